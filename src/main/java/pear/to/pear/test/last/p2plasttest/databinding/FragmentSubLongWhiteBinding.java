/*
 * Binds the views of the fragment_sub_long_white layout to typed, final fields so callers can
 * reach each one without repeated id lookups. A caller either inflates the layout through one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks up every listed id under that root in a fixed order and, at the first id it
 * cannot find, throws a NullPointerException naming that resource. As a result, any binding it
 * returns has every field set. The private constructor only stores the found references, and
 * getRoot hands back the root ConstraintLayout so a fragment or activity can use it as its content
 * view.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.github.armcha.autolink.AutoLinkTextView;

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentSubLongWhiteBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is the same object that was passed to bind, cast to
   * ConstraintLayout, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned exactly once, in the constructor. bind reaches
   * the constructor only after every lookup returned non-null, so the NonNull annotation holds for
   * every binding bind returns. The declared type is also the type the layout view must have,
   * because the lookup result is cast to it on assignment.
   */
  @NonNull
  public final HorizontalScrollView bottomSubsSw;

  /**
   * Many fields come in pairs whose second name ends in Bottom, such as btnSale and btnSaleBottom.
   * Each member of a pair has its own id and its own lookup, and nothing in this class links the
   * two, so text, listeners or visibility set on one view are not copied to its twin.
   */
  @NonNull
  public final AppCompatButton btnSale;

  @NonNull
  public final AppCompatButton btnSaleBottom;

  @NonNull
  public final ConstraintLayout clContinue;

  /**
   * Container layouts bound as ConstraintLayout. The view with each id must be a ConstraintLayout
   * or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clLifeUnchecked;

  @NonNull
  public final ConstraintLayout clLifeUncheckedBottom;

  @NonNull
  public final ConstraintLayout clMonthUnchecked;

  @NonNull
  public final ConstraintLayout clMonthUncheckedBottom;

  @NonNull
  public final ConstraintLayout clSubsBottom;

  @NonNull
  public final ConstraintLayout clYearly;

  @NonNull
  public final ConstraintLayout clYearlyBottom;

  /**
   * Card containers bound as MaterialCardView, with the same type rule: a plain CardView under one
   * of these ids would fail the cast in bind.
   */
  @NonNull
  public final MaterialCardView cvLifeUnchecked;

  @NonNull
  public final MaterialCardView cvLifeUncheckedBottom;

  @NonNull
  public final MaterialCardView cvMonthUnchecked;

  @NonNull
  public final MaterialCardView cvMonthUncheckedBottom;

  @NonNull
  public final MaterialCardView cvReview;

  @NonNull
  public final MaterialCardView cvYearly;

  @NonNull
  public final MaterialCardView cvYearlyBottom;

  /**
   * Declared as plain View, so whatever view class the layout uses under this id binds without a
   * cast failure, but callers get only the View API unless they cast it themselves.
   */
  @NonNull
  public final View divider;

  /**
   * Bound as ConstraintLayout. Changing this element's class in the layout to a different
   * container type means changing this field, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final ConstraintLayout flProgressBar;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivWingEnd;

  @NonNull
  public final AppCompatImageView ivWingStart;

  /**
   * Typed as HorizontalScrollView, like bottomSubsSw and topSubsSw. The layout view under this id
   * must be a HorizontalScrollView for bind to succeed.
   */
  @NonNull
  public final HorizontalScrollView llFeaturesCard;

  @NonNull
  public final LinearLayoutCompat llReviews;

  /**
   * Bound as a ConstraintLayout, while llReviews and llTime are LinearLayoutCompat. Each field's
   * type follows its own layout element, not a shared rule.
   */
  @NonNull
  public final ConstraintLayout llSubsTop;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final HorizontalScrollView topSubsSw;

  /**
   * These three text views are looked up by R.id.tv1200, R.id.tv250 and R.id.tv42. Renaming one of
   * those ids in the layout requires renaming the matching R.id reference in bind, or the build
   * fails at that reference.
   */
  @NonNull
  public final AppCompatTextView tv1200;

  @NonNull
  public final AppCompatTextView tv250;

  @NonNull
  public final AppCompatTextView tv42;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvActive;

  /**
   * The only field whose type comes from the autolink library rather than AppCompat. It is also
   * the only field whose layout id, tv_bottom_hint, differs from the field name, so a search for
   * R.id.tvBottomHint finds nothing.
   */
  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvFeedback;

  /**
   * Hour, minute and second text views each come as a numbered pair of separate views. All six
   * must exist in the layout, because each one has its own required lookup.
   */
  @NonNull
  public final AppCompatTextView tvHours1;

  @NonNull
  public final AppCompatTextView tvHours2;

  /**
   * The Life group has four text views per side, for full price, per week, price and title, and
   * each has a Bottom twin. The Monthly and Yearly groups below follow the same shape.
   */
  @NonNull
  public final AppCompatTextView tvLifeFullPriceUnchecked;

  @NonNull
  public final AppCompatTextView tvLifeFullPriceUncheckedBottom;

  @NonNull
  public final AppCompatTextView tvLifePerWeekUnchecked;

  @NonNull
  public final AppCompatTextView tvLifePerWeekUncheckedBottom;

  @NonNull
  public final AppCompatTextView tvLifePriceUnchecked;

  @NonNull
  public final AppCompatTextView tvLifePriceUncheckedBottom;

  @NonNull
  public final AppCompatTextView tvLifeTitle;

  @NonNull
  public final AppCompatTextView tvLifeTitleBottom;

  @NonNull
  public final AppCompatTextView tvMinutes1;

  @NonNull
  public final AppCompatTextView tvMinutes2;

  @NonNull
  public final AppCompatTextView tvMonthlyFullPriceUnchecked;

  @NonNull
  public final AppCompatTextView tvMonthlyFullPriceUncheckedBottom;

  @NonNull
  public final AppCompatTextView tvMonthlyPerWeekUnchecked;

  @NonNull
  public final AppCompatTextView tvMonthlyPerWeekUncheckedBottom;

  @NonNull
  public final AppCompatTextView tvMonthlyPriceUnchecked;

  @NonNull
  public final AppCompatTextView tvMonthlyPriceUncheckedBottom;

  @NonNull
  public final AppCompatTextView tvMonthlyTitle;

  @NonNull
  public final AppCompatTextView tvMonthlyTitleBottom;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvSeconds1;

  @NonNull
  public final AppCompatTextView tvSeconds2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The Yearly fields carry no Unchecked suffix, unlike the Life and Monthly ones. They are still
   * bound and checked in exactly the same way as the other text views.
   */
  @NonNull
  public final AppCompatTextView tvYearlyFullPrice;

  @NonNull
  public final AppCompatTextView tvYearlyFullPriceBottom;

  @NonNull
  public final AppCompatTextView tvYearlyPerWeek;

  @NonNull
  public final AppCompatTextView tvYearlyPerWeekBottom;

  @NonNull
  public final AppCompatTextView tvYearlyPrice;

  @NonNull
  public final AppCompatTextView tvYearlyPriceBottom;

  @NonNull
  public final AppCompatTextView tvYearlyTitle;

  @NonNull
  public final AppCompatTextView tvYearlyTitleBottom;

  /**
   * Only bind calls this constructor. It performs no checks and relies on bind having already
   * rejected null lookups. Its parameters follow the field order, and because many parameters
   * share a type, the compiler cannot catch two arguments given in swapped positions.
   */
  private FragmentSubLongWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView bottomSubsSw, @NonNull AppCompatButton btnSale,
      @NonNull AppCompatButton btnSaleBottom, @NonNull ConstraintLayout clContinue,
      @NonNull ConstraintLayout clLifeUnchecked, @NonNull ConstraintLayout clLifeUncheckedBottom,
      @NonNull ConstraintLayout clMonthUnchecked,
      @NonNull ConstraintLayout clMonthUncheckedBottom, @NonNull ConstraintLayout clSubsBottom,
      @NonNull ConstraintLayout clYearly, @NonNull ConstraintLayout clYearlyBottom,
      @NonNull MaterialCardView cvLifeUnchecked,
      @NonNull MaterialCardView cvLifeUncheckedBottom,
      @NonNull MaterialCardView cvMonthUnchecked,
      @NonNull MaterialCardView cvMonthUncheckedBottom, @NonNull MaterialCardView cvReview,
      @NonNull MaterialCardView cvYearly, @NonNull MaterialCardView cvYearlyBottom,
      @NonNull View divider, @NonNull ConstraintLayout flProgressBar,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivWingEnd, @NonNull AppCompatImageView ivWingStart,
      @NonNull HorizontalScrollView llFeaturesCard, @NonNull LinearLayoutCompat llReviews,
      @NonNull ConstraintLayout llSubsTop, @NonNull LinearLayoutCompat llTime,
      @NonNull HorizontalScrollView topSubsSw, @NonNull AppCompatTextView tv1200,
      @NonNull AppCompatTextView tv250, @NonNull AppCompatTextView tv42,
      @NonNull AppCompatTextView tvAbout, @NonNull AppCompatTextView tvActive,
      @NonNull AutoLinkTextView tvBottomHint, @NonNull AppCompatTextView tvContinue,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvHours1,
      @NonNull AppCompatTextView tvHours2, @NonNull AppCompatTextView tvLifeFullPriceUnchecked,
      @NonNull AppCompatTextView tvLifeFullPriceUncheckedBottom,
      @NonNull AppCompatTextView tvLifePerWeekUnchecked,
      @NonNull AppCompatTextView tvLifePerWeekUncheckedBottom,
      @NonNull AppCompatTextView tvLifePriceUnchecked,
      @NonNull AppCompatTextView tvLifePriceUncheckedBottom,
      @NonNull AppCompatTextView tvLifeTitle, @NonNull AppCompatTextView tvLifeTitleBottom,
      @NonNull AppCompatTextView tvMinutes1, @NonNull AppCompatTextView tvMinutes2,
      @NonNull AppCompatTextView tvMonthlyFullPriceUnchecked,
      @NonNull AppCompatTextView tvMonthlyFullPriceUncheckedBottom,
      @NonNull AppCompatTextView tvMonthlyPerWeekUnchecked,
      @NonNull AppCompatTextView tvMonthlyPerWeekUncheckedBottom,
      @NonNull AppCompatTextView tvMonthlyPriceUnchecked,
      @NonNull AppCompatTextView tvMonthlyPriceUncheckedBottom,
      @NonNull AppCompatTextView tvMonthlyTitle,
      @NonNull AppCompatTextView tvMonthlyTitleBottom, @NonNull AppCompatTextView tvRate,
      @NonNull AppCompatTextView tvSeconds1, @NonNull AppCompatTextView tvSeconds2,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvYearlyFullPrice,
      @NonNull AppCompatTextView tvYearlyFullPriceBottom,
      @NonNull AppCompatTextView tvYearlyPerWeek,
      @NonNull AppCompatTextView tvYearlyPerWeekBottom, @NonNull AppCompatTextView tvYearlyPrice,
      @NonNull AppCompatTextView tvYearlyPriceBottom, @NonNull AppCompatTextView tvYearlyTitle,
      @NonNull AppCompatTextView tvYearlyTitleBottom) {
    // Plain reference stores: the binding keeps the very view objects found in the tree and does
    // not copy them. Changes made through a field therefore show up on screen directly.
    this.rootView = rootView;
    this.bottomSubsSw = bottomSubsSw;
    this.btnSale = btnSale;
    this.btnSaleBottom = btnSaleBottom;
    this.clContinue = clContinue;
    this.clLifeUnchecked = clLifeUnchecked;
    this.clLifeUncheckedBottom = clLifeUncheckedBottom;
    this.clMonthUnchecked = clMonthUnchecked;
    this.clMonthUncheckedBottom = clMonthUncheckedBottom;
    this.clSubsBottom = clSubsBottom;
    this.clYearly = clYearly;
    this.clYearlyBottom = clYearlyBottom;
    this.cvLifeUnchecked = cvLifeUnchecked;
    this.cvLifeUncheckedBottom = cvLifeUncheckedBottom;
    this.cvMonthUnchecked = cvMonthUnchecked;
    this.cvMonthUncheckedBottom = cvMonthUncheckedBottom;
    this.cvReview = cvReview;
    this.cvYearly = cvYearly;
    this.cvYearlyBottom = cvYearlyBottom;
    this.divider = divider;
    this.flProgressBar = flProgressBar;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivWingEnd = ivWingEnd;
    this.ivWingStart = ivWingStart;
    this.llFeaturesCard = llFeaturesCard;
    this.llReviews = llReviews;
    this.llSubsTop = llSubsTop;
    this.llTime = llTime;
    this.topSubsSw = topSubsSw;
    this.tv1200 = tv1200;
    this.tv250 = tv250;
    this.tv42 = tv42;
    this.tvAbout = tvAbout;
    this.tvActive = tvActive;
    this.tvBottomHint = tvBottomHint;
    this.tvContinue = tvContinue;
    this.tvFeedback = tvFeedback;
    this.tvHours1 = tvHours1;
    this.tvHours2 = tvHours2;
    this.tvLifeFullPriceUnchecked = tvLifeFullPriceUnchecked;
    this.tvLifeFullPriceUncheckedBottom = tvLifeFullPriceUncheckedBottom;
    this.tvLifePerWeekUnchecked = tvLifePerWeekUnchecked;
    this.tvLifePerWeekUncheckedBottom = tvLifePerWeekUncheckedBottom;
    this.tvLifePriceUnchecked = tvLifePriceUnchecked;
    this.tvLifePriceUncheckedBottom = tvLifePriceUncheckedBottom;
    this.tvLifeTitle = tvLifeTitle;
    this.tvLifeTitleBottom = tvLifeTitleBottom;
    this.tvMinutes1 = tvMinutes1;
    this.tvMinutes2 = tvMinutes2;
    this.tvMonthlyFullPriceUnchecked = tvMonthlyFullPriceUnchecked;
    this.tvMonthlyFullPriceUncheckedBottom = tvMonthlyFullPriceUncheckedBottom;
    this.tvMonthlyPerWeekUnchecked = tvMonthlyPerWeekUnchecked;
    this.tvMonthlyPerWeekUncheckedBottom = tvMonthlyPerWeekUncheckedBottom;
    this.tvMonthlyPriceUnchecked = tvMonthlyPriceUnchecked;
    this.tvMonthlyPriceUncheckedBottom = tvMonthlyPriceUncheckedBottom;
    this.tvMonthlyTitle = tvMonthlyTitle;
    this.tvMonthlyTitleBottom = tvMonthlyTitleBottom;
    this.tvRate = tvRate;
    this.tvSeconds1 = tvSeconds1;
    this.tvSeconds2 = tvSeconds2;
    this.tvTitle = tvTitle;
    this.tvYearlyFullPrice = tvYearlyFullPrice;
    this.tvYearlyFullPriceBottom = tvYearlyFullPriceBottom;
    this.tvYearlyPerWeek = tvYearlyPerWeek;
    this.tvYearlyPerWeekBottom = tvYearlyPerWeekBottom;
    this.tvYearlyPrice = tvYearlyPrice;
    this.tvYearlyPriceBottom = tvYearlyPriceBottom;
    this.tvYearlyTitle = tvYearlyTitle;
    this.tvYearlyTitleBottom = tvYearlyTitleBottom;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed to ConstraintLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root and does no lookup. Repeated calls return the same instance.
    return rootView;
  }

  /**
   * Inflates the layout with no parent. With a null parent, LayoutInflater does not apply the root
   * element's layout_ attributes, so sizing comes from whatever container the root is later added
   * to.
   */
  @NonNull
  public static FragmentSubLongWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. This skips the addView branch, which
    // would otherwise be called on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentSubLongWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for the attach flag, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the layout root, and bind would then
    // search from the wrong view and cast the parent to ConstraintLayout. Passing parent still
    // lets the root's layout_ attributes resolve against it.
    View root = inflater.inflate(R.layout.fragment_sub_long_white, parent, false);
    // Attaching is done by hand after inflation, so root stays the layout's own root view whether
    // or not it is attached. bind therefore always receives the same kind of view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails with the same
    // NullPointerException as a direct bind call.
    return bind(root);
  }

  /**
   * Builds a binding for a view tree that is already inflated. rootView must be the layout's root
   * ConstraintLayout, because the constructor call casts it. Every required child must be findable
   * below it, or the method throws instead of returning.
   */
  @NonNull
  public static FragmentSubLongWhiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block. Falling out of its end is impossible because the last statement inside
    // returns, so control reaches the code after the block only through a break.
    missingId: {
      // The id is stored before each lookup so that, on a break, it still holds the id that
      // failed. For example, if btnSale is absent, id equals R.id.btnSale when control reaches
      // getResourceName.
      id = R.id.bottomSubsSw;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // id. The assignment casts the found view to HorizontalScrollView, so a view of another
      // class throws ClassCastException here rather than NullPointerException.
      HorizontalScrollView bottomSubsSw = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss. If both btnSale and tvTitle were
      // absent, only btnSale would be reported.
      if (bottomSubsSw == null) {
        break missingId;
      }

      id = R.id.btnSale;
      AppCompatButton btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      id = R.id.btnSaleBottom;
      AppCompatButton btnSaleBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleBottom == null) {
        break missingId;
      }

      id = R.id.clContinue;
      ConstraintLayout clContinue = ViewBindings.findChildViewById(rootView, id);
      if (clContinue == null) {
        break missingId;
      }

      id = R.id.clLifeUnchecked;
      ConstraintLayout clLifeUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (clLifeUnchecked == null) {
        break missingId;
      }

      id = R.id.clLifeUncheckedBottom;
      ConstraintLayout clLifeUncheckedBottom = ViewBindings.findChildViewById(rootView, id);
      if (clLifeUncheckedBottom == null) {
        break missingId;
      }

      id = R.id.clMonthUnchecked;
      ConstraintLayout clMonthUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (clMonthUnchecked == null) {
        break missingId;
      }

      id = R.id.clMonthUncheckedBottom;
      ConstraintLayout clMonthUncheckedBottom = ViewBindings.findChildViewById(rootView, id);
      if (clMonthUncheckedBottom == null) {
        break missingId;
      }

      id = R.id.clSubsBottom;
      ConstraintLayout clSubsBottom = ViewBindings.findChildViewById(rootView, id);
      if (clSubsBottom == null) {
        break missingId;
      }

      id = R.id.clYearly;
      ConstraintLayout clYearly = ViewBindings.findChildViewById(rootView, id);
      if (clYearly == null) {
        break missingId;
      }

      id = R.id.clYearlyBottom;
      ConstraintLayout clYearlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (clYearlyBottom == null) {
        break missingId;
      }

      id = R.id.cvLifeUnchecked;
      MaterialCardView cvLifeUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (cvLifeUnchecked == null) {
        break missingId;
      }

      id = R.id.cvLifeUncheckedBottom;
      MaterialCardView cvLifeUncheckedBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvLifeUncheckedBottom == null) {
        break missingId;
      }

      id = R.id.cvMonthUnchecked;
      MaterialCardView cvMonthUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthUnchecked == null) {
        break missingId;
      }

      id = R.id.cvMonthUncheckedBottom;
      MaterialCardView cvMonthUncheckedBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthUncheckedBottom == null) {
        break missingId;
      }

      id = R.id.cvReview;
      MaterialCardView cvReview = ViewBindings.findChildViewById(rootView, id);
      if (cvReview == null) {
        break missingId;
      }

      id = R.id.cvYearly;
      MaterialCardView cvYearly = ViewBindings.findChildViewById(rootView, id);
      if (cvYearly == null) {
        break missingId;
      }

      id = R.id.cvYearlyBottom;
      MaterialCardView cvYearlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvYearlyBottom == null) {
        break missingId;
      }

      // Because the local is plain View, this lookup can fail only when the id is absent, never on
      // type.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWingEnd;
      AppCompatImageView ivWingEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivWingEnd == null) {
        break missingId;
      }

      id = R.id.ivWingStart;
      AppCompatImageView ivWingStart = ViewBindings.findChildViewById(rootView, id);
      if (ivWingStart == null) {
        break missingId;
      }

      id = R.id.llFeaturesCard;
      HorizontalScrollView llFeaturesCard = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturesCard == null) {
        break missingId;
      }

      id = R.id.llReviews;
      LinearLayoutCompat llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.llSubsTop;
      ConstraintLayout llSubsTop = ViewBindings.findChildViewById(rootView, id);
      if (llSubsTop == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.topSubsSw;
      HorizontalScrollView topSubsSw = ViewBindings.findChildViewById(rootView, id);
      if (topSubsSw == null) {
        break missingId;
      }

      id = R.id.tv1200;
      AppCompatTextView tv1200 = ViewBindings.findChildViewById(rootView, id);
      if (tv1200 == null) {
        break missingId;
      }

      id = R.id.tv250;
      AppCompatTextView tv250 = ViewBindings.findChildViewById(rootView, id);
      if (tv250 == null) {
        break missingId;
      }

      id = R.id.tv42;
      AppCompatTextView tv42 = ViewBindings.findChildViewById(rootView, id);
      if (tv42 == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvActive;
      AppCompatTextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      // The lookup uses the snake_case id from the layout, while the field and local use
      // camelCase. Both names must be kept in step when either changes.
      id = R.id.tv_bottom_hint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvHours1;
      AppCompatTextView tvHours1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHours1 == null) {
        break missingId;
      }

      id = R.id.tvHours2;
      AppCompatTextView tvHours2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHours2 == null) {
        break missingId;
      }

      id = R.id.tvLifeFullPriceUnchecked;
      AppCompatTextView tvLifeFullPriceUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeFullPriceUnchecked == null) {
        break missingId;
      }

      id = R.id.tvLifeFullPriceUncheckedBottom;
      AppCompatTextView tvLifeFullPriceUncheckedBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeFullPriceUncheckedBottom == null) {
        break missingId;
      }

      id = R.id.tvLifePerWeekUnchecked;
      AppCompatTextView tvLifePerWeekUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (tvLifePerWeekUnchecked == null) {
        break missingId;
      }

      id = R.id.tvLifePerWeekUncheckedBottom;
      AppCompatTextView tvLifePerWeekUncheckedBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLifePerWeekUncheckedBottom == null) {
        break missingId;
      }

      id = R.id.tvLifePriceUnchecked;
      AppCompatTextView tvLifePriceUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (tvLifePriceUnchecked == null) {
        break missingId;
      }

      id = R.id.tvLifePriceUncheckedBottom;
      AppCompatTextView tvLifePriceUncheckedBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLifePriceUncheckedBottom == null) {
        break missingId;
      }

      id = R.id.tvLifeTitle;
      AppCompatTextView tvLifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTitle == null) {
        break missingId;
      }

      id = R.id.tvLifeTitleBottom;
      AppCompatTextView tvLifeTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTitleBottom == null) {
        break missingId;
      }

      id = R.id.tvMinutes1;
      AppCompatTextView tvMinutes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes1 == null) {
        break missingId;
      }

      id = R.id.tvMinutes2;
      AppCompatTextView tvMinutes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes2 == null) {
        break missingId;
      }

      id = R.id.tvMonthlyFullPriceUnchecked;
      AppCompatTextView tvMonthlyFullPriceUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyFullPriceUnchecked == null) {
        break missingId;
      }

      id = R.id.tvMonthlyFullPriceUncheckedBottom;
      AppCompatTextView tvMonthlyFullPriceUncheckedBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyFullPriceUncheckedBottom == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPerWeekUnchecked;
      AppCompatTextView tvMonthlyPerWeekUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPerWeekUnchecked == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPerWeekUncheckedBottom;
      AppCompatTextView tvMonthlyPerWeekUncheckedBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPerWeekUncheckedBottom == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPriceUnchecked;
      AppCompatTextView tvMonthlyPriceUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPriceUnchecked == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPriceUncheckedBottom;
      AppCompatTextView tvMonthlyPriceUncheckedBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPriceUncheckedBottom == null) {
        break missingId;
      }

      id = R.id.tvMonthlyTitle;
      AppCompatTextView tvMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthlyTitleBottom;
      AppCompatTextView tvMonthlyTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTitleBottom == null) {
        break missingId;
      }

      id = R.id.tvRate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSeconds1;
      AppCompatTextView tvSeconds1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds1 == null) {
        break missingId;
      }

      id = R.id.tvSeconds2;
      AppCompatTextView tvSeconds2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYearlyFullPrice;
      AppCompatTextView tvYearlyFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyFullPrice == null) {
        break missingId;
      }

      id = R.id.tvYearlyFullPriceBottom;
      AppCompatTextView tvYearlyFullPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyFullPriceBottom == null) {
        break missingId;
      }

      id = R.id.tvYearlyPerWeek;
      AppCompatTextView tvYearlyPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPerWeek == null) {
        break missingId;
      }

      id = R.id.tvYearlyPerWeekBottom;
      AppCompatTextView tvYearlyPerWeekBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPerWeekBottom == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      AppCompatTextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = R.id.tvYearlyPriceBottom;
      AppCompatTextView tvYearlyPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPriceBottom == null) {
        break missingId;
      }

      id = R.id.tvYearlyTitle;
      AppCompatTextView tvYearlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyTitle == null) {
        break missingId;
      }

      id = R.id.tvYearlyTitleBottom;
      AppCompatTextView tvYearlyTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyTitleBottom == null) {
        break missingId;
      }

      // Arguments are positional and mirror the constructor's parameter order exactly. Several
      // neighbours share a type, so a reordering compiles but stores the wrong view in a field.
      // The cast on rootView throws ClassCastException when the bound root is not a
      // ConstraintLayout.
      return new FragmentSubLongWhiteBinding((ConstraintLayout) rootView, bottomSubsSw, btnSale,
          btnSaleBottom, clContinue, clLifeUnchecked, clLifeUncheckedBottom, clMonthUnchecked,
          clMonthUncheckedBottom, clSubsBottom, clYearly, clYearlyBottom, cvLifeUnchecked,
          cvLifeUncheckedBottom, cvMonthUnchecked, cvMonthUncheckedBottom, cvReview, cvYearly,
          cvYearlyBottom, divider, flProgressBar, ivArrow, ivClose, ivWingEnd, ivWingStart,
          llFeaturesCard, llReviews, llSubsTop, llTime, topSubsSw, tv1200, tv250, tv42, tvAbout,
          tvActive, tvBottomHint, tvContinue, tvFeedback, tvHours1, tvHours2, tvLifeFullPriceUnchecked,
          tvLifeFullPriceUncheckedBottom, tvLifePerWeekUnchecked, tvLifePerWeekUncheckedBottom,
          tvLifePriceUnchecked, tvLifePriceUncheckedBottom, tvLifeTitle, tvLifeTitleBottom,
          tvMinutes1, tvMinutes2, tvMonthlyFullPriceUnchecked, tvMonthlyFullPriceUncheckedBottom,
          tvMonthlyPerWeekUnchecked, tvMonthlyPerWeekUncheckedBottom, tvMonthlyPriceUnchecked,
          tvMonthlyPriceUncheckedBottom, tvMonthlyTitle, tvMonthlyTitleBottom, tvRate, tvSeconds1,
          tvSeconds2, tvTitle, tvYearlyFullPrice, tvYearlyFullPriceBottom, tvYearlyPerWeek,
          tvYearlyPerWeekBottom, tvYearlyPrice, tvYearlyPriceBottom, tvYearlyTitle,
          tvYearlyTitleBottom);
    }
    // Turns the numeric id into its full resource name, of the form package:id/btnSale.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying the resource name, so the
    // failure names the exact layout id rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
