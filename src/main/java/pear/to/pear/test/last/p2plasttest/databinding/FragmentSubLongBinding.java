/*
 * Holds typed references to the views of the fragment_sub_long layout so callers can reach them
 * without looking up ids themselves. Callers get an instance through inflate, which builds the
 * view tree from R.layout.fragment_sub_long and hands it to bind, or by calling bind directly on a
 * tree that is already inflated. bind looks up each required child by id in a fixed order and
 * either returns a fully populated instance or throws, so a returned binding never holds a null
 * view. All fields are final and are set once in the private constructor.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.armcha.autolink.AutoLinkTextView;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Each public field mirrors one view of the layout. The declared class of a field must match the
 * class used for that id in the layout, because bind assigns each lookup result to a field of that
 * type.
 */
public final class FragmentSubLongBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as fragmentSubLong.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBenefits;

  @NonNull
  public final ConstraintLayout flProgressBar;

  @NonNull
  public final ConstraintLayout fragmentSubLong;

  @NonNull
  public final FrameLayout frameBuy;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivStars;

  @NonNull
  public final AppCompatImageView ivTopIcon;

  @NonNull
  public final LinearLayoutCompat llAutoConnect;

  @NonNull
  public final LinearLayoutCompat llAutoOff;

  @NonNull
  public final LinearLayoutCompat llConnect;

  @NonNull
  public final LinearLayoutCompat llLast;

  @NonNull
  public final LinearLayoutCompat llPriority;

  @NonNull
  public final LinearLayoutCompat llQuick;

  @NonNull
  public final LinearLayoutCompat llReviews;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvDescr;

  @NonNull
  public final AppCompatTextView tvRatings;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleLimit;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first;
   * the arguments are stored as given, in the same order as the fields.
   */
  private FragmentSubLongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBenefits, @NonNull ConstraintLayout flProgressBar,
      @NonNull ConstraintLayout fragmentSubLong, @NonNull FrameLayout frameBuy,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivStars,
      @NonNull AppCompatImageView ivTopIcon, @NonNull LinearLayoutCompat llAutoConnect,
      @NonNull LinearLayoutCompat llAutoOff, @NonNull LinearLayoutCompat llConnect,
      @NonNull LinearLayoutCompat llLast, @NonNull LinearLayoutCompat llPriority,
      @NonNull LinearLayoutCompat llQuick, @NonNull LinearLayoutCompat llReviews,
      @NonNull ScrollView scrollView, @NonNull AutoLinkTextView tvBottomHint,
      @NonNull AppCompatTextView tvDescr, @NonNull AppCompatTextView tvRatings,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleLimit) {
    this.rootView = rootView;
    this.clBenefits = clBenefits;
    this.flProgressBar = flProgressBar;
    this.fragmentSubLong = fragmentSubLong;
    this.frameBuy = frameBuy;
    this.ivClose = ivClose;
    this.ivStars = ivStars;
    this.ivTopIcon = ivTopIcon;
    this.llAutoConnect = llAutoConnect;
    this.llAutoOff = llAutoOff;
    this.llConnect = llConnect;
    this.llLast = llLast;
    this.llPriority = llPriority;
    this.llQuick = llQuick;
    this.llReviews = llReviews;
    this.scrollView = scrollView;
    this.tvBottomHint = tvBottomHint;
    this.tvDescr = tvDescr;
    this.tvRatings = tvRatings;
    this.tvTitle = tvTitle;
    this.tvTitleLimit = tvTitleLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentSubLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false, since
   * attaching calls parent.addView.
   */
  @NonNull
  public static FragmentSubLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, while attaching is
    // always done by hand below. This way inflate returns the layout root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_sub_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children one by one and stops at the first id not found; rootView must be the
   * root of this layout and a ConstraintLayout.
   */
  @NonNull
  public static FragmentSubLongBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, leaving id set to the view that was
    // missing; only a full pass reaches the return inside it.
    missingId: {
      id = R.id.clBenefits;
      ConstraintLayout clBenefits = ViewBindings.findChildViewById(rootView, id);
      if (clBenefits == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      ConstraintLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, since it is the fragmentSubLong view
      // itself; a root of another class throws ClassCastException here.
      ConstraintLayout fragmentSubLong = (ConstraintLayout) rootView;

      id = R.id.frameBuy;
      FrameLayout frameBuy = ViewBindings.findChildViewById(rootView, id);
      if (frameBuy == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStars;
      AppCompatImageView ivStars = ViewBindings.findChildViewById(rootView, id);
      if (ivStars == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      AppCompatImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.llAutoConnect;
      LinearLayoutCompat llAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (llAutoConnect == null) {
        break missingId;
      }

      id = R.id.llAutoOff;
      LinearLayoutCompat llAutoOff = ViewBindings.findChildViewById(rootView, id);
      if (llAutoOff == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayoutCompat llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.llLast;
      LinearLayoutCompat llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.llPriority;
      LinearLayoutCompat llPriority = ViewBindings.findChildViewById(rootView, id);
      if (llPriority == null) {
        break missingId;
      }

      id = R.id.llQuick;
      LinearLayoutCompat llQuick = ViewBindings.findChildViewById(rootView, id);
      if (llQuick == null) {
        break missingId;
      }

      id = R.id.llReviews;
      LinearLayoutCompat llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id is spelled with underscores while the field uses camel case; callers see only the
      // field name.
      id = R.id.tv_bottom_hint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tvDescr;
      AppCompatTextView tvDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvDescr == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      AppCompatTextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLimit;
      AppCompatTextView tvTitleLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLimit == null) {
        break missingId;
      }

      return new FragmentSubLongBinding((ConstraintLayout) rootView, clBenefits, flProgressBar,
          fragmentSubLong, frameBuy, ivClose, ivStars, ivTopIcon, llAutoConnect, llAutoOff,
          llConnect, llLast, llPriority, llQuick, llReviews, scrollView, tvBottomHint, tvDescr,
          tvRatings, tvTitle, tvTitleLimit);
    }
    // Reached only after a break. getResourceName turns the stored id into its full name, so a
    // missing ivStars gives a message ending in ":id/ivStars" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time rather than as a null later
    // in use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
