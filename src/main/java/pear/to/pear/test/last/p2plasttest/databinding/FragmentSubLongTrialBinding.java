/*
 * Gives typed access to the views of the fragment_sub_long_trial layout, a screen that mixes plain
 * text views with a checkbox, a Lottie animation view and two link-aware AutoLinkTextView fields.
 * An instance comes either from inflate, which builds the tree from
 * R.layout.fragment_sub_long_trial and passes its root to bind, or from bind on a tree inflated
 * elsewhere. bind resolves 31 ids below the root in a fixed order and takes the root itself as
 * fragmentSubLongTrial, so a returned binding has all 32 public views set. A layout lacking any of
 * them makes bind throw before any instance exists.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import io.github.armcha.autolink.AutoLinkTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Fields are final and public for direct use. Each field's declared class must match the class of
 * the view with that id, because the assignment in bind checks the cast.
 */
public final class FragmentSubLongTrialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; holds the same object as fragmentSubLongTrial.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnYearPerMonth;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Declared as a LinearLayoutCompat, so the view with id clBenefits in this layout has to be of
   * that class, even though the field of the same name in FragmentSubLongBinding is a
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayoutCompat clBenefits;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final ConstraintLayout flProgressBar;

  @NonNull
  public final ConstraintLayout fragmentSubLongTrial;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLeftWreath;

  @NonNull
  public final AppCompatImageView ivRightWreath;

  /**
   * Typed as a LottieAnimationView, so callers can control its animation directly instead of only
   * setting an image.
   */
  @NonNull
  public final LottieAnimationView ivTop;

  /**
   * Typed only as View, so bind accepts any view class for this id and callers get no subclass
   * methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llInnerTrial;

  @NonNull
  public final LinearLayoutCompat llInnerYear;

  @NonNull
  public final LinearLayoutCompat llReviews;

  @NonNull
  public final LinearLayoutCompat llSub;

  @NonNull
  public final LinearLayoutCompat llTrial;

  @NonNull
  public final AppCompatTextView tv5000000;

  @NonNull
  public final AppCompatTextView tv8k;

  @NonNull
  public final TextView tvAccessHeader;

  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvBottomTitle;

  @NonNull
  public final AppCompatTextView tvContinue;

  /**
   * Unlike the FragmentSubLongBinding field of the same name, tvDescr here is an AutoLinkTextView,
   * so code shared between the two screens cannot treat both fields as the same type.
   */
  @NonNull
  public final AutoLinkTextView tvDescr;

  @NonNull
  public final AppCompatTextView tvDownloads;

  @NonNull
  public final AppCompatTextView tvEnableDisable;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserTitle;

  @NonNull
  public final AppCompatTextView tvYearPerMonth;

  /**
   * Private, so instances exist only after bind has checked every view; takes the root plus 32
   * views and stores each in the field of the same name.
   */
  private FragmentSubLongTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnYearPerMonth, @NonNull MaterialCheckBox checkBox,
      @NonNull LinearLayoutCompat clBenefits, @NonNull ConstraintLayout clContinue,
      @NonNull ConstraintLayout flProgressBar, @NonNull ConstraintLayout fragmentSubLongTrial,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivLeftWreath, @NonNull AppCompatImageView ivRightWreath,
      @NonNull LottieAnimationView ivTop, @NonNull View line,
      @NonNull LinearLayoutCompat llInnerTrial, @NonNull LinearLayoutCompat llInnerYear,
      @NonNull LinearLayoutCompat llReviews, @NonNull LinearLayoutCompat llSub,
      @NonNull LinearLayoutCompat llTrial, @NonNull AppCompatTextView tv5000000,
      @NonNull AppCompatTextView tv8k, @NonNull TextView tvAccessHeader,
      @NonNull AutoLinkTextView tvBottomHint, @NonNull AppCompatTextView tvBottomTitle,
      @NonNull AppCompatTextView tvContinue, @NonNull AutoLinkTextView tvDescr,
      @NonNull AppCompatTextView tvDownloads, @NonNull AppCompatTextView tvEnableDisable,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceTitle,
      @NonNull AppCompatTextView tvReview, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserTitle, @NonNull AppCompatTextView tvYearPerMonth) {
    this.rootView = rootView;
    this.btnYearPerMonth = btnYearPerMonth;
    this.checkBox = checkBox;
    this.clBenefits = clBenefits;
    this.clContinue = clContinue;
    this.flProgressBar = flProgressBar;
    this.fragmentSubLongTrial = fragmentSubLongTrial;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivLeftWreath = ivLeftWreath;
    this.ivRightWreath = ivRightWreath;
    this.ivTop = ivTop;
    this.line = line;
    this.llInnerTrial = llInnerTrial;
    this.llInnerYear = llInnerYear;
    this.llReviews = llReviews;
    this.llSub = llSub;
    this.llTrial = llTrial;
    this.tv5000000 = tv5000000;
    this.tv8k = tv8k;
    this.tvAccessHeader = tvAccessHeader;
    this.tvBottomHint = tvBottomHint;
    this.tvBottomTitle = tvBottomTitle;
    this.tvContinue = tvContinue;
    this.tvDescr = tvDescr;
    this.tvDownloads = tvDownloads;
    this.tvEnableDisable = tvEnableDisable;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvReview = tvReview;
    this.tvTitle = tvTitle;
    this.tvUserTitle = tvUserTitle;
    this.tvYearPerMonth = tvYearPerMonth;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, which is the view a
   * fragment or activity would show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is left detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentSubLongTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static FragmentSubLongTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout root itself rather than the
    // parent, and parent only supplies layout parameters. Attaching during inflation would instead
    // hand bind the parent and break the cast of the root.
    View root = inflater.inflate(R.layout.fragment_sub_long_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the root of this layout and a ConstraintLayout. Lookups search
   * below it, so passing some inner view fails on the first id it does not contain.
   */
  @NonNull
  public static FragmentSubLongTrialBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still holding the id that failed;
    // falling out of the block is the only path to the throw.
    missingId: {
      id = R.id.btnYearPerMonth;
      FrameLayout btnYearPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnYearPerMonth == null) {
        break missingId;
      }

      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clBenefits;
      LinearLayoutCompat clBenefits = ViewBindings.findChildViewById(rootView, id);
      if (clBenefits == null) {
        break missingId;
      }

      id = R.id.clContinue;
      ConstraintLayout clContinue = ViewBindings.findChildViewById(rootView, id);
      if (clContinue == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      ConstraintLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      // The root needs no lookup and is cast as is; if it is not a ConstraintLayout,
      // ClassCastException is thrown here, before the remaining lookups run.
      ConstraintLayout fragmentSubLongTrial = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeftWreath;
      AppCompatImageView ivLeftWreath = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftWreath == null) {
        break missingId;
      }

      id = R.id.ivRightWreath;
      AppCompatImageView ivRightWreath = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWreath == null) {
        break missingId;
      }

      id = R.id.ivTop;
      LottieAnimationView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.llReviews;
      LinearLayoutCompat llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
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

      id = R.id.tv5000000;
      AppCompatTextView tv5000000 = ViewBindings.findChildViewById(rootView, id);
      if (tv5000000 == null) {
        break missingId;
      }

      id = R.id.tv8k;
      AppCompatTextView tv8k = ViewBindings.findChildViewById(rootView, id);
      if (tv8k == null) {
        break missingId;
      }

      // The id uses underscores while the field uses camel case; renaming the id in the layout
      // means changing this R.id reference too.
      id = R.id.tv_access_header;
      TextView tvAccessHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessHeader == null) {
        break missingId;
      }

      // Here the id is camel case, tvBottomHint, whereas the other binding looks up tv_bottom_hint
      // for its field of the same name, so the two layouts do not share this id.
      id = R.id.tvBottomHint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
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

      id = R.id.tvDescr;
      AutoLinkTextView tvDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvDescr == null) {
        break missingId;
      }

      id = R.id.tvDownloads;
      AppCompatTextView tvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloads == null) {
        break missingId;
      }

      id = R.id.tvEnableDisable;
      AppCompatTextView tvEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableDisable == null) {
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

      id = R.id.tvReview;
      AppCompatTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserTitle;
      AppCompatTextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.tvYearPerMonth;
      AppCompatTextView tvYearPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPerMonth == null) {
        break missingId;
      }

      // Arguments are matched by position and many share the type AppCompatTextView, so their
      // order must follow the constructor's parameter list exactly. A swap would still compile but
      // would bind views to the wrong fields. The root is passed twice, once as rootView and once
      // as fragmentSubLongTrial.
      return new FragmentSubLongTrialBinding((ConstraintLayout) rootView, btnYearPerMonth, checkBox,
          clBenefits, clContinue, flProgressBar, fragmentSubLongTrial, ivArrow, ivClose,
          ivLeftWreath, ivRightWreath, ivTop, line, llInnerTrial, llInnerYear, llReviews, llSub,
          llTrial, tv5000000, tv8k, tvAccessHeader, tvBottomHint, tvBottomTitle, tvContinue, tvDescr,
          tvDownloads, tvEnableDisable, tvPrice, tvPriceTitle, tvReview, tvTitle, tvUserTitle,
          tvYearPerMonth);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a layout without tvPrice, with every earlier id present, yields a message naming
    // the id/tvPrice entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order; any later missing ids stay unreported
    // until that one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
