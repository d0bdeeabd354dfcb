/*
 * Holds typed references to the views of the fragment_sub_trial layout, so callers reach them as
 * fields instead of through repeated id lookups. Either inflate overload builds the layout and
 * hands its root to bind, or a caller with an already inflated root calls bind directly. bind
 * looks up twenty-six required children by id in a fixed order. Only when all of them are present
 * does it pass them, with the root, to the private constructor. The first id that yields no view
 * stops the lookup and becomes a NullPointerException naming that id's resource, so a returned
 * binding never holds a null field.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.github.armcha.autolink.AutoLinkTextView;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Every field is final and set once by the private constructor, so a binding can only be obtained
 * through bind or inflate and always refers to one fixed view tree.
 */
public final class FragmentSubTrialBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and exposed through getRoot; bind casts the passed view to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnYearPerMonth;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final MaterialCardView cvMonth;

  @NonNull
  public final MaterialCardView cvYear;

  @NonNull
  public final ConstraintLayout flProgressBar;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LottieAnimationView ivTop;

  @NonNull
  public final LinearLayoutCompat llFeatures1;

  @NonNull
  public final LinearLayoutCompat llFeatures2;

  @NonNull
  public final LinearLayoutCompat llInnerTrial;

  @NonNull
  public final LinearLayoutCompat llInnerYear;

  @NonNull
  public final LinearLayoutCompat llSub;

  @NonNull
  public final LinearLayoutCompat llTrial;

  @NonNull
  public final LinearLayoutCompat llYear;

  @NonNull
  public final AppCompatTextView tvBottomTitle;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvContinueBtn;

  @NonNull
  public final AppCompatTextView tvEnableDisable;

  /**
   * tvPolicy and tvTerms are the only fields typed AutoLinkTextView, so the views under their ids
   * must be of that class for bind to assign them.
   */
  @NonNull
  public final AutoLinkTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final AutoLinkTextView tvTerms;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYeaPrice;

  @NonNull
  public final AppCompatTextView tvYearPriceTitle;

  /**
   * Takes the root plus one argument per field in declaration order; it only copies references and
   * checks nothing, relying on bind to have rejected nulls first.
   */
  private FragmentSubTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnYearPerMonth, @NonNull MaterialCheckBox checkBox,
      @NonNull ConstraintLayout clContinue, @NonNull MaterialCardView cvMonth,
      @NonNull MaterialCardView cvYear, @NonNull ConstraintLayout flProgressBar,
      @NonNull AppCompatImageView ivArrow, @NonNull LottieAnimationView ivTop,
      @NonNull LinearLayoutCompat llFeatures1, @NonNull LinearLayoutCompat llFeatures2,
      @NonNull LinearLayoutCompat llInnerTrial, @NonNull LinearLayoutCompat llInnerYear,
      @NonNull LinearLayoutCompat llSub, @NonNull LinearLayoutCompat llTrial,
      @NonNull LinearLayoutCompat llYear, @NonNull AppCompatTextView tvBottomTitle,
      @NonNull AppCompatTextView tvContinue, @NonNull AppCompatTextView tvContinueBtn,
      @NonNull AppCompatTextView tvEnableDisable, @NonNull AutoLinkTextView tvPolicy,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceTitle,
      @NonNull AutoLinkTextView tvTerms, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvYeaPrice, @NonNull AppCompatTextView tvYearPriceTitle) {
    this.rootView = rootView;
    this.btnYearPerMonth = btnYearPerMonth;
    this.checkBox = checkBox;
    this.clContinue = clContinue;
    this.cvMonth = cvMonth;
    this.cvYear = cvYear;
    this.flProgressBar = flProgressBar;
    this.ivArrow = ivArrow;
    this.ivTop = ivTop;
    this.llFeatures1 = llFeatures1;
    this.llFeatures2 = llFeatures2;
    this.llInnerTrial = llInnerTrial;
    this.llInnerYear = llInnerYear;
    this.llSub = llSub;
    this.llTrial = llTrial;
    this.llYear = llYear;
    this.tvBottomTitle = tvBottomTitle;
    this.tvContinue = tvContinue;
    this.tvContinueBtn = tvContinueBtn;
    this.tvEnableDisable = tvEnableDisable;
    this.tvPolicy = tvPolicy;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.tvYeaPrice = tvYeaPrice;
    this.tvYearPriceTitle = tvYearPriceTitle;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent and stays outside any view tree until a caller adds it.
   */
  @NonNull
  public static FragmentSubTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh view tree on each call and binds it; a missing required view surfaces here as
   * the same NullPointerException bind throws.
   */
  @NonNull
  public static FragmentSubTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent;
    // parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_sub_trial, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // view is added only after inflation succeeds and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required ids, such as one already inflated
   * elsewhere; the root itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentSubTrialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step first stores the id it is about to look up, so at a break id still names the
      // view that was not found.
      id = R.id.btnYearPerMonth;
      // findChildViewById searches rootView's descendants and its result is assigned to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // rather than a break.
      MaterialButton btnYearPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnYearPerMonth == null) {
        break missingId;
      }

      // Example: if btnYearPerMonth is found but no checkBox exists, id is R.id.checkBox at the
      // break, the remaining twenty-four lookups are skipped, and the error names checkBox's
      // resource.
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clContinue;
      ConstraintLayout clContinue = ViewBindings.findChildViewById(rootView, id);
      if (clContinue == null) {
        break missingId;
      }

      id = R.id.cvMonth;
      MaterialCardView cvMonth = ViewBindings.findChildViewById(rootView, id);
      if (cvMonth == null) {
        break missingId;
      }

      id = R.id.cvYear;
      MaterialCardView cvYear = ViewBindings.findChildViewById(rootView, id);
      if (cvYear == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      ConstraintLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivTop;
      LottieAnimationView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llFeatures1;
      LinearLayoutCompat llFeatures1 = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures1 == null) {
        break missingId;
      }

      id = R.id.llFeatures2;
      LinearLayoutCompat llFeatures2 = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures2 == null) {
        break missingId;
      }

      id = R.id.llInnerTrial;
      LinearLayoutCompat llInnerTrial = ViewBindings.findChildViewById(rootView, id);
      if (llInnerTrial == null) {
        break missingId;
      }

      id = R.id.llInnerYear;
      LinearLayoutCompat llInnerYear = ViewBindings.findChildViewById(rootView, id);
      if (llInnerYear == null) {
        break missingId;
      }

      id = R.id.llSub;
      LinearLayoutCompat llSub = ViewBindings.findChildViewById(rootView, id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.llTrial;
      LinearLayoutCompat llTrial = ViewBindings.findChildViewById(rootView, id);
      if (llTrial == null) {
        break missingId;
      }

      id = R.id.llYear;
      LinearLayoutCompat llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      AppCompatTextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvContinueBtn;
      AppCompatTextView tvContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBtn == null) {
        break missingId;
      }

      id = R.id.tvEnableDisable;
      AppCompatTextView tvEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableDisable == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AutoLinkTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      AppCompatTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AutoLinkTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYeaPrice;
      AppCompatTextView tvYeaPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYeaPrice == null) {
        break missingId;
      }

      id = R.id.tvYearPriceTitle;
      AppCompatTextView tvYearPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPriceTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; rootView is cast here, so a root that
      // is not a ConstraintLayout throws ClassCastException even though every child was found.
      return new FragmentSubTrialBinding((ConstraintLayout) rootView, btnYearPerMonth, checkBox,
          clContinue, cvMonth, cvYear, flProgressBar, ivArrow, ivTop, llFeatures1, llFeatures2,
          llInnerTrial, llInnerYear, llSub, llTrial, llYear, tvBottomTitle, tvContinue,
          tvContinueBtn, tvEnableDisable, tvPolicy, tvPrice, tvPriceTitle, tvTerms, tvTitle,
          tvYeaPrice, tvYearPriceTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
