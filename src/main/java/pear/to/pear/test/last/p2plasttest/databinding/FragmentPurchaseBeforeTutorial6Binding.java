/*
 * Binds the fragment_purchase_before_tutorial_6 layout to eighteen typed public fields plus a
 * private root. The types are a MaterialButton, ConstraintLayouts, a CardView,
 * LinearLayoutCompats, a SwitchCompat, an AutoLinkTextView, AppCompatTextViews and a ViewPager2.
 * The inflate overloads create the view tree and hand the root to bind. bind resolves seventeen
 * children by id in a fixed order and fails on the first that is absent. clRoot is not looked up:
 * it is the root view itself, so clRoot and getRoot() return the same object.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import io.github.armcha.autolink.AutoLinkTextView;

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentPurchaseBeforeTutorial6Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ConstraintLayout clLoading;

  /**
   * Holds the same object as rootView, set from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvTrialInfo;

  @NonNull
  public final LinearLayoutCompat llIndicator;

  @NonNull
  public final LinearLayoutCompat llPage1;

  @NonNull
  public final LinearLayoutCompat llPage2;

  @NonNull
  public final LinearLayoutCompat llPage3;

  @NonNull
  public final LinearLayoutCompat llPage4;

  @NonNull
  public final SwitchCompat switchTrial;

  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvCheckDescription;

  @NonNull
  public final AppCompatTextView tvCheckTitle;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvFreeDaysTrial;

  @NonNull
  public final AppCompatTextView tvPriceDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpFeatures;

  private FragmentPurchaseBeforeTutorial6Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvTrialInfo,
      @NonNull LinearLayoutCompat llIndicator, @NonNull LinearLayoutCompat llPage1,
      @NonNull LinearLayoutCompat llPage2, @NonNull LinearLayoutCompat llPage3,
      @NonNull LinearLayoutCompat llPage4, @NonNull SwitchCompat switchTrial,
      @NonNull AutoLinkTextView tvBottomHint, @NonNull AppCompatTextView tvCheckDescription,
      @NonNull AppCompatTextView tvCheckTitle, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvFreeDaysTrial, @NonNull AppCompatTextView tvPriceDescription,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vpFeatures) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clLoading = clLoading;
    this.clRoot = clRoot;
    this.cvTrialInfo = cvTrialInfo;
    this.llIndicator = llIndicator;
    this.llPage1 = llPage1;
    this.llPage2 = llPage2;
    this.llPage3 = llPage3;
    this.llPage4 = llPage4;
    this.switchTrial = switchTrial;
    this.tvBottomHint = tvBottomHint;
    this.tvCheckDescription = tvCheckDescription;
    this.tvCheckTitle = tvCheckTitle;
    this.tvClose = tvClose;
    this.tvFreeDaysTrial = tvFreeDaysTrial;
    this.tvPriceDescription = tvPriceDescription;
    this.tvTitle = tvTitle;
    this.vpFeatures = vpFeatures;
  }

  /**
   * Returns the same instance on every call, which is also the object held in clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBeforeTutorial6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and nothing is
    // attached. The caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBeforeTutorial6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater. A true flag
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_purchase_before_tutorial_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBeforeTutorial6Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Seventeen children are looked up in this order, and the block is left at the first null. For
    // example, with btnBuy and cl_loading present but cvTrialInfo absent, id is R.id.cvTrialInfo
    // when the throw below runs, and views later in the list are never checked.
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

      // The root is not searched for; it is cast directly. This cast runs after the btnBuy and
      // cl_loading lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // here, before any later view is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cvTrialInfo;
      CardView cvTrialInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvTrialInfo == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayoutCompat llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.llPage1;
      LinearLayoutCompat llPage1 = ViewBindings.findChildViewById(rootView, id);
      if (llPage1 == null) {
        break missingId;
      }

      id = R.id.llPage2;
      LinearLayoutCompat llPage2 = ViewBindings.findChildViewById(rootView, id);
      if (llPage2 == null) {
        break missingId;
      }

      id = R.id.llPage3;
      LinearLayoutCompat llPage3 = ViewBindings.findChildViewById(rootView, id);
      if (llPage3 == null) {
        break missingId;
      }

      id = R.id.llPage4;
      LinearLayoutCompat llPage4 = ViewBindings.findChildViewById(rootView, id);
      if (llPage4 == null) {
        break missingId;
      }

      id = R.id.switchTrial;
      SwitchCompat switchTrial = ViewBindings.findChildViewById(rootView, id);
      if (switchTrial == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tvCheckDescription;
      AppCompatTextView tvCheckDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDescription == null) {
        break missingId;
      }

      id = R.id.tvCheckTitle;
      AppCompatTextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvFreeDaysTrial;
      AppCompatTextView tvFreeDaysTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDaysTrial == null) {
        break missingId;
      }

      id = R.id.tvPriceDescription;
      AppCompatTextView tvPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpFeatures;
      // The generic lookup is assigned straight to ViewPager2, so a view with this id but of
      // another class fails with ClassCastException instead of being reported as missing.
      ViewPager2 vpFeatures = ViewBindings.findChildViewById(rootView, id);
      if (vpFeatures == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clRoot, so both references
      // point to one view.
      return new FragmentPurchaseBeforeTutorial6Binding((ConstraintLayout) rootView, btnBuy,
          clLoading, clRoot, cvTrialInfo, llIndicator, llPage1, llPage2, llPage3, llPage4,
          switchTrial, tvBottomHint, tvCheckDescription, tvCheckTitle, tvClose, tvFreeDaysTrial,
          tvPriceDescription, tvTitle, vpFeatures);
    }
    // Converts the id left by the last failed lookup into its resource name, such as one ending in
    // id/cvTrialInfo, so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
