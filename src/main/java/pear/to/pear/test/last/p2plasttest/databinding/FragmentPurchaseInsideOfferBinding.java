/*
 * Wraps the fragment_purchase_inside_offer layout in a typed holder of its views. The inflate
 * methods build the view tree and pass its root to bind. bind looks up eleven children by id in a
 * fixed order and creates the holder only when every lookup returns a view. The first id it cannot
 * find ends the search with an exception naming that id. The root view fills two fields: the
 * private one returned by getRoot and the public clRoot.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.github.armcha.autolink.AutoLinkTextView;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Instances come only from bind, and each field is assigned once in the constructor and never
 * changes.
 */
@SuppressWarnings({"ALL", "deprecation"})
public final class FragmentPurchaseInsideOfferBinding implements ViewBinding {
  // Holds the same object as clRoot; it is kept private and exposed through getRoot for the
  // ViewBinding contract.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clLoading;

  // This view is not looked up by id; it is the root view cast, so changing the layout's root
  // element to another type breaks bind.
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final HorizontalScrollView hsvFeatures;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llFree;

  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvMonthDaily;

  @NonNull
  public final AppCompatTextView tvTitle;

  // Private, so bind is the only caller, and bind passes a view only after its null check.
  private FragmentPurchaseInsideOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatTextView header, @NonNull HorizontalScrollView hsvFeatures,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayoutCompat llFree, @NonNull AutoLinkTextView tvBottomHint,
      @NonNull AppCompatTextView tvMonthDaily, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clInfo = clInfo;
    this.clLoading = clLoading;
    this.clRoot = clRoot;
    this.header = header;
    this.hsvFeatures = hsvFeatures;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llFree = llFree;
    this.tvBottomHint = tvBottomHint;
    this.tvMonthDaily = tvMonthDaily;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseInsideOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseInsideOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
    // view is the layout's own root rather than the parent, which is what bind expects. A given
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_purchase_inside_offer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseInsideOfferBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Any break leaves this labeled block and skips the constructor call, so execution reaches the
    // exception below. Only a pass in which every lookup is non-null reaches the return.
    missingId: {
      id = R.id.btnBuy;
      // findChildViewById searches the root's descendants, not the root itself. A root that is not
      // a ViewGroup yields null here, so the error would name btnBuy.
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here instead of the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hsvFeatures;
      HorizontalScrollView hsvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (hsvFeatures == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llFree;
      LinearLayoutCompat llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_month_daily;
      AppCompatTextView tvMonthDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDaily == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPurchaseInsideOfferBinding((ConstraintLayout) rootView, btnBuy, clInfo,
          clLoading, clRoot, header, hsvFeatures, ivClose, ivLogo, llFree, tvBottomHint,
          tvMonthDaily, tvTitle);
    }
    // For example, if tvTitle is absent, id holds R.id.tvTitle and the message reads "Missing
    // required view with ID:" followed by a name of the form package:id/tvTitle. Only the first
    // missing view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
