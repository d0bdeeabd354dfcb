/*
 * Binds the views of the fragment_purchase_inside layout to typed fields. The inflate overloads
 * inflate the layout, optionally attach it to a parent, and then delegate to bind. bind can also
 * take a root inflated elsewhere. bind looks up every required child in a fixed sequence and
 * constructs the binding only if none is missing; otherwise it throws with the first missing id's
 * resource name. After construction all fields are final, so the binding always refers to the same
 * views.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.github.armcha.autolink.AutoLinkTextView;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * One reference per required view. Instances come only from bind, since the constructor is
 * private.
 */
public final class FragmentPurchaseInsideBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. bind also stores this same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuyTrial;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clWeek;

  @NonNull
  public final ConstraintLayout clYear;

  /**
   * A platform HorizontalScrollView, unlike the AppCompat views around it. The view under
   * hsvFeatures must be of that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView hsvFeatures;

  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvFeaturesHeader;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvMonthDaily;

  @NonNull
  public final AppCompatTextView tvWeekly;

  @NonNull
  public final AppCompatTextView tvWeeklyDaily;

  @NonNull
  public final AppCompatTextView tvYear;

  @NonNull
  public final AppCompatTextView tvYearDaily;

  /**
   * Only assigns. bind, its only caller, has already checked every argument for null.
   */
  private FragmentPurchaseInsideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuyTrial, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clMonth, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clWeek, @NonNull ConstraintLayout clYear,
      @NonNull HorizontalScrollView hsvFeatures, @NonNull AutoLinkTextView tvBottomHint,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvFeaturesHeader,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvMonthDaily,
      @NonNull AppCompatTextView tvWeekly, @NonNull AppCompatTextView tvWeeklyDaily,
      @NonNull AppCompatTextView tvYear, @NonNull AppCompatTextView tvYearDaily) {
    this.rootView = rootView;
    this.btnBuyTrial = btnBuyTrial;
    this.clLoading = clLoading;
    this.clMonth = clMonth;
    this.clRoot = clRoot;
    this.clWeek = clWeek;
    this.clYear = clYear;
    this.hsvFeatures = hsvFeatures;
    this.tvBottomHint = tvBottomHint;
    this.tvClose = tvClose;
    this.tvFeaturesHeader = tvFeaturesHeader;
    this.tvMonth = tvMonth;
    this.tvMonthDaily = tvMonthDaily;
    this.tvWeekly = tvWeekly;
    this.tvWeeklyDaily = tvWeeklyDaily;
    this.tvYear = tvYear;
    this.tvYearDaily = tvYearDaily;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of the plain View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the caller decides where the root goes.
   */
  @NonNull
  public static FragmentPurchaseInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater while passing false separates inflation from attachment. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentPurchaseInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase_inside, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs, so a later missing-view exception does not undo
      // the attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child in the order below. If cl_week and tv_year were both missing,
   * the message would name cl_week, since that lookup runs first. A root that is not a
   * ConstraintLayout fails with a ClassCastException instead.
   */
  @NonNull
  public static FragmentPurchaseInsideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.btnBuyTrial;
      MaterialButton btnBuyTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTrial == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_month;
      ConstraintLayout clMonth = ViewBindings.findChildViewById(rootView, id);
      if (clMonth == null) {
        break missingId;
      }

      // clRoot is the root itself, cast rather than searched for, so it has no null check. The
      // cast runs only once btnBuyTrial, cl_loading and cl_month are found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_week;
      ConstraintLayout clWeek = ViewBindings.findChildViewById(rootView, id);
      if (clWeek == null) {
        break missingId;
      }

      id = R.id.cl_year;
      ConstraintLayout clYear = ViewBindings.findChildViewById(rootView, id);
      if (clYear == null) {
        break missingId;
      }

      id = R.id.hsvFeatures;
      HorizontalScrollView hsvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (hsvFeatures == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvFeaturesHeader;
      AppCompatTextView tvFeaturesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesHeader == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_daily;
      AppCompatTextView tvMonthDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDaily == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      AppCompatTextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tv_weekly_daily;
      AppCompatTextView tvWeeklyDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyDaily == null) {
        break missingId;
      }

      id = R.id.tv_year;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_daily;
      AppCompatTextView tvYearDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDaily == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so every argument is non-null.
      return new FragmentPurchaseInsideBinding((ConstraintLayout) rootView, btnBuyTrial, clLoading,
          clMonth, clRoot, clWeek, clYear, hsvFeatures, tvBottomHint, tvClose, tvFeaturesHeader,
          tvMonth, tvMonthDaily, tvWeekly, tvWeeklyDaily, tvYear, tvYearDaily);
    }
    // Resolves the failed id to its package:type/entry name, so the message ends in id/ followed
    // by the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
