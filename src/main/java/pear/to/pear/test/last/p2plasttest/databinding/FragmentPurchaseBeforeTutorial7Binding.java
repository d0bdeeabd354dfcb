/*
 * Binds the views of the fragment_purchase_before_tutorial_7 layout to typed fields, so callers
 * reach each child without repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated root straight to
 * bind. bind resolves each required child in a fixed order and builds the object only when all of
 * them are found. Otherwise it throws, naming the first absent id. Every field is final and set
 * once in the private constructor, so a binding keeps pointing at the views present when bind ran.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.github.armcha.autolink.AutoLinkTextView;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Holds one reference per required view. Instances come only from bind, because the constructor is
 * private.
 */
public final class FragmentPurchaseBeforeTutorial7Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object as clRoot, because bind casts
   * the root itself instead of searching beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvBuyInfo;

  @NonNull
  public final CardView cvTrialBuyInfo;

  @NonNull
  public final LinearLayoutCompat llSubCards;

  @NonNull
  public final AppCompatRadioButton rbBuy;

  @NonNull
  public final AppCompatRadioButton rbTrialBuy;

  /**
   * Typed as the autolink library's AutoLinkTextView, so the view under tv_bottom_hint must be
   * that class. If it is not, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvBuyDescription;

  @NonNull
  public final AppCompatTextView tvBuyTitle;

  @NonNull
  public final AppCompatTextView tvCancelAnytime;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvFeaturesDescription;

  @NonNull
  public final AppCompatTextView tvFeaturesHeader;

  @NonNull
  public final AppCompatTextView tvJustDescription;

  @NonNull
  public final AppCompatTextView tvJustTitle;

  @NonNull
  public final AppCompatTextView tvMoneyBack;

  @NonNull
  public final AppCompatTextView tvTrialBuyDescription;

  @NonNull
  public final AppCompatTextView tvTrialBuyTitle;

  /**
   * Stores references without checking them. Its only caller, bind, has already rejected every
   * null.
   */
  private FragmentPurchaseBeforeTutorial7Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvBuyInfo,
      @NonNull CardView cvTrialBuyInfo, @NonNull LinearLayoutCompat llSubCards,
      @NonNull AppCompatRadioButton rbBuy, @NonNull AppCompatRadioButton rbTrialBuy,
      @NonNull AutoLinkTextView tvBottomHint, @NonNull AppCompatTextView tvBuyDescription,
      @NonNull AppCompatTextView tvBuyTitle, @NonNull AppCompatTextView tvCancelAnytime,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvFeaturesDescription,
      @NonNull AppCompatTextView tvFeaturesHeader, @NonNull AppCompatTextView tvJustDescription,
      @NonNull AppCompatTextView tvJustTitle, @NonNull AppCompatTextView tvMoneyBack,
      @NonNull AppCompatTextView tvTrialBuyDescription,
      @NonNull AppCompatTextView tvTrialBuyTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clLoading = clLoading;
    this.clRoot = clRoot;
    this.cvBuyInfo = cvBuyInfo;
    this.cvTrialBuyInfo = cvTrialBuyInfo;
    this.llSubCards = llSubCards;
    this.rbBuy = rbBuy;
    this.rbTrialBuy = rbTrialBuy;
    this.tvBottomHint = tvBottomHint;
    this.tvBuyDescription = tvBuyDescription;
    this.tvBuyTitle = tvBuyTitle;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvClose = tvClose;
    this.tvFeaturesDescription = tvFeaturesDescription;
    this.tvFeaturesHeader = tvFeaturesHeader;
    this.tvJustDescription = tvJustDescription;
    this.tvJustTitle = tvJustTitle;
    this.tvMoneyBack = tvMoneyBack;
    this.tvTrialBuyDescription = tvTrialBuyDescription;
    this.tvTrialBuyTitle = tvTrialBuyTitle;
  }

  /**
   * Satisfies ViewBinding while returning the narrower ConstraintLayout type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and the caller adds it wherever needed.
   */
  @NonNull
  public static FragmentPurchaseBeforeTutorial7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but told not to attach, so parent can still inform the root's
   * layout params while attachment is decided here. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentPurchaseBeforeTutorial7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase_before_tutorial_7, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so it stays attached to parent even if bind then
      // throws for a missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the order below and stops at the first that is absent. For example, if
   * both tvClose and tvMoneyBack were missing, only tvClose would be named, since its lookup comes
   * first. The root must be a ConstraintLayout, or the casts throw a ClassCastException instead of
   * the NullPointerException at the end.
   */
  @NonNull
  public static FragmentPurchaseBeforeTutorial7Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break leaves this labeled block and skips the return, landing at the throw with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      // The root itself serves as clRoot, so it needs no lookup or null check. This cast runs only
      // after btnBuy and cl_loading are found, so a wrong root type surfaces only once those two
      // exist.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cvBuyInfo;
      CardView cvBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyInfo == null) {
        break missingId;
      }

      id = R.id.cvTrialBuyInfo;
      CardView cvTrialBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvTrialBuyInfo == null) {
        break missingId;
      }

      id = R.id.llSubCards;
      LinearLayoutCompat llSubCards = ViewBindings.findChildViewById(rootView, id);
      if (llSubCards == null) {
        break missingId;
      }

      id = R.id.rbBuy;
      AppCompatRadioButton rbBuy = ViewBindings.findChildViewById(rootView, id);
      if (rbBuy == null) {
        break missingId;
      }

      id = R.id.rbTrialBuy;
      AppCompatRadioButton rbTrialBuy = ViewBindings.findChildViewById(rootView, id);
      if (rbTrialBuy == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tvBuyDescription;
      AppCompatTextView tvBuyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDescription == null) {
        break missingId;
      }

      id = R.id.tvBuyTitle;
      AppCompatTextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tvCancelAnytime;
      AppCompatTextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvFeaturesDescription;
      AppCompatTextView tvFeaturesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesDescription == null) {
        break missingId;
      }

      id = R.id.tvFeaturesHeader;
      AppCompatTextView tvFeaturesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesHeader == null) {
        break missingId;
      }

      id = R.id.tvJustDescription;
      AppCompatTextView tvJustDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvJustDescription == null) {
        break missingId;
      }

      id = R.id.tvJustTitle;
      AppCompatTextView tvJustTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJustTitle == null) {
        break missingId;
      }

      id = R.id.tvMoneyBack;
      AppCompatTextView tvMoneyBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyBack == null) {
        break missingId;
      }

      id = R.id.tvTrialBuyDescription;
      AppCompatTextView tvTrialBuyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialBuyDescription == null) {
        break missingId;
      }

      id = R.id.tvTrialBuyTitle;
      AppCompatTextView tvTrialBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialBuyTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new FragmentPurchaseBeforeTutorial7Binding((ConstraintLayout) rootView, btnBuy,
          clLoading, clRoot, cvBuyInfo, cvTrialBuyInfo, llSubCards, rbBuy, rbTrialBuy, tvBottomHint,
          tvBuyDescription, tvBuyTitle, tvCancelAnytime, tvClose, tvFeaturesDescription,
          tvFeaturesHeader, tvJustDescription, tvJustTitle, tvMoneyBack, tvTrialBuyDescription,
          tvTrialBuyTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry form for the message,
    // for example ending in id/tvClose when tvClose is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
