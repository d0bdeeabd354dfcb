/*
 * Holds the twelve child views of the fragment_after_after layout that callers reach by field,
 * including a Lottie animation view and an auto-link text view, along with the ConstraintLayout
 * root. inflate creates the tree, attaches it to a parent only on request, and passes it to bind.
 * bind resolves the twelve ids one after another and calls the private constructor only if every
 * lookup succeeds. On the first failed lookup it throws with that id's resource name, so callers
 * never receive a partly filled binding.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentAfterAfterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field's type must match the class of the view with that id in the layout, because
   * bind casts each lookup result to these types.
   */
  @NonNull
  public final LinearLayoutCompat clBenefits;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final ConstraintLayout flProgressBar;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView ivTop;

  @NonNull
  public final LinearLayoutCompat llReviews;

  @NonNull
  public final TextView tvAccessHeader;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AutoLinkTextView tvDescr;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserTitle;

  /**
   * Stores the references as given; only bind calls this, after confirming that none of them is
   * null.
   */
  private FragmentAfterAfterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clBenefits, @NonNull ConstraintLayout clContinue,
      @NonNull ConstraintLayout flProgressBar, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivClose, @NonNull LottieAnimationView ivTop,
      @NonNull LinearLayoutCompat llReviews, @NonNull TextView tvAccessHeader,
      @NonNull AppCompatTextView tvContinue, @NonNull AutoLinkTextView tvDescr,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserTitle) {
    this.rootView = rootView;
    this.clBenefits = clBenefits;
    this.clContinue = clContinue;
    this.flProgressBar = flProgressBar;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llReviews = llReviews;
    this.tvAccessHeader = tvAccessHeader;
    this.tvContinue = tvContinue;
    this.tvDescr = tvDescr;
    this.tvTitle = tvTitle;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfterAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfterAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent argument only supplies layout params; attachment, if requested, happens at
    // the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_after_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfterAfterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order from clBenefits to tvUserTitle, so if both ivTop and tvTitle are
    // absent, id still holds R.id.ivTop when the break fires, and that is the name reported.
    missingId: {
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

      id = R.id.ivTop;
      LottieAnimationView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llReviews;
      LinearLayoutCompat llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      // The resource id here is tv_access_header, while the field it fills is named
      // tvAccessHeader; the two names must be kept in step when either one changes.
      id = R.id.tv_access_header;
      TextView tvAccessHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessHeader == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDescr;
      // Typed as AutoLinkTextView, so the layout must declare that library class for this id, or
      // the assignment throws ClassCastException.
      AutoLinkTextView tvDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvDescr == null) {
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

      // Reached only when all twelve lookups returned a view; the root must be a ConstraintLayout
      // for this cast to succeed.
      return new FragmentAfterAfterBinding((ConstraintLayout) rootView, clBenefits, clContinue,
          flProgressBar, ivArrow, ivClose, ivTop, llReviews, tvAccessHeader, tvContinue, tvDescr,
          tvTitle, tvUserTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
