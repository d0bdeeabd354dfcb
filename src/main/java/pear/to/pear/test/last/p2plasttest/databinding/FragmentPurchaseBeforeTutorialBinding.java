/*
 * Binds the views of the fragment_purchase_before_tutorial layout to typed public fields. Both
 * inflate overloads inflate the layout, optionally add it to a parent, and hand the root to bind.
 * Callers holding an existing view call bind directly. bind either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find. The root is kept
 * for getRoot and also exposed as clRoot.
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

import com.google.android.material.button.MaterialButton;

import io.github.armcha.autolink.AutoLinkTextView;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Binds the views of R.layout.fragment_purchase_before_tutorial. bind() checks all thirteen
 * children before construction, so no field is null.
 */
public final class FragmentPurchaseBeforeTutorialBinding implements ViewBinding {
  /**
   * The root view, also published as clRoot, since bind uses the root itself for that field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clPrices;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivEllipseBig;

  @NonNull
  public final LinearLayoutCompat llFeatures;

  @NonNull
  public final LinearLayoutCompat llTrial;

  @NonNull
  public final LinearLayoutCompat llWithoutTrial;

  @NonNull
  public final AppCompatTextView tvAnnually;

  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvFeaturesHeader;

  @NonNull
  public final AppCompatTextView tvPriceThen;

  @NonNull
  public final AppCompatTextView tvWeekly;

  /**
   * Stores references without checking them. Nulls were already ruled out by bind, the only
   * caller.
   */
  private FragmentPurchaseBeforeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clPrices, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivEllipseBig, @NonNull LinearLayoutCompat llFeatures,
      @NonNull LinearLayoutCompat llTrial, @NonNull LinearLayoutCompat llWithoutTrial,
      @NonNull AppCompatTextView tvAnnually, @NonNull AutoLinkTextView tvBottomHint,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvFeaturesHeader,
      @NonNull AppCompatTextView tvPriceThen, @NonNull AppCompatTextView tvWeekly) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clLoading = clLoading;
    this.clPrices = clPrices;
    this.clRoot = clRoot;
    this.ivEllipseBig = ivEllipseBig;
    this.llFeatures = llFeatures;
    this.llTrial = llTrial;
    this.llWithoutTrial = llWithoutTrial;
    this.tvAnnually = tvAnnually;
    this.tvBottomHint = tvBottomHint;
    this.tvClose = tvClose;
    this.tvFeaturesHeader = tvFeaturesHeader;
    this.tvPriceThen = tvPriceThen;
    this.tvWeekly = tvWeekly;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, leaving the caller to place the returned root.
   */
  @NonNull
  public static FragmentPurchaseBeforeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false to the inflater keeps attachment under this method's control. A true
   * attachToParent needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentPurchaseBeforeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase_before_tutorial, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a missing child still leaves the root inside parent
      // when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast in the order below: if both llTrial and tv_weekly were absent, only llTrial would
   * be reported, because its lookup runs earlier. A root that is not a ConstraintLayout produces a
   * ClassCastException, not the NullPointerException.
   */
  @NonNull
  public static FragmentPurchaseBeforeTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return straight to the throw, with id naming that
    // check.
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

      id = R.id.clPrices;
      ConstraintLayout clPrices = ViewBindings.findChildViewById(rootView, id);
      if (clPrices == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so clRoot always equals rootView. The cast runs
      // only after btnBuy, cl_loading and clPrices are found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivEllipseBig;
      AppCompatImageView ivEllipseBig = ViewBindings.findChildViewById(rootView, id);
      if (ivEllipseBig == null) {
        break missingId;
      }

      id = R.id.llFeatures;
      LinearLayoutCompat llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      id = R.id.llTrial;
      LinearLayoutCompat llTrial = ViewBindings.findChildViewById(rootView, id);
      if (llTrial == null) {
        break missingId;
      }

      id = R.id.llWithoutTrial;
      LinearLayoutCompat llWithoutTrial = ViewBindings.findChildViewById(rootView, id);
      if (llWithoutTrial == null) {
        break missingId;
      }

      id = R.id.tv_annually;
      AppCompatTextView tvAnnually = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnually == null) {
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

      id = R.id.tvPriceThen;
      AppCompatTextView tvPriceThen = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceThen == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      AppCompatTextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      // Only reached with every lookup non-null, so each argument is safe to store.
      return new FragmentPurchaseBeforeTutorialBinding((ConstraintLayout) rootView, btnBuy,
          clLoading, clPrices, clRoot, ivEllipseBig, llFeatures, llTrial, llWithoutTrial, tvAnnually,
          tvBottomHint, tvClose, tvFeaturesHeader, tvPriceThen, tvWeekly);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
