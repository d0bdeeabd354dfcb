/*
 * Wraps the fragment_purchase_offer layout in a typed holder of its views. inflate creates the
 * view tree and hands its root to bind. bind fetches each child by id in a fixed order, stops at
 * the first id it cannot find, and reports that id by resource name. The root fills both the
 * private field behind getRoot and the public clRoot, so both refer to the same ConstraintLayout.
 * Instances come only from bind, and no field changes after construction.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.github.armcha.autolink.AutoLinkTextView;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Holds the views of fragment_purchase_offer that carry an id; the constructor runs only when all
 * fifteen child lookups succeed, so every field is non-null.
 */
@SuppressWarnings({"ALL", "deprecation"})
public final class FragmentPurchaseOfferBinding implements ViewBinding {
  // Returned by getRoot; it is the same object as clRoot.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clPrices;

  // This view is the layout root cast, not found by id, so its type must stay ConstraintLayout for
  // bind to succeed.
  @NonNull
  public final ConstraintLayout clRoot;

  // Each of the four feature rows is looked up separately. Removing any one from the layout makes
  // bind throw instead of leaving the field null.
  @NonNull
  public final LinearLayoutCompat llFeature1;

  @NonNull
  public final LinearLayoutCompat llFeature2;

  @NonNull
  public final LinearLayoutCompat llFeature3;

  @NonNull
  public final LinearLayoutCompat llFeature4;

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

  // The arguments must arrive in bind's order. Many share a type: six LinearLayoutCompat, five
  // AppCompatTextView and four ConstraintLayout. Swapping two of the same type would still compile
  // but would bind the wrong view.
  private FragmentPurchaseOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clPrices, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayoutCompat llFeature1, @NonNull LinearLayoutCompat llFeature2,
      @NonNull LinearLayoutCompat llFeature3, @NonNull LinearLayoutCompat llFeature4,
      @NonNull LinearLayoutCompat llTrial, @NonNull LinearLayoutCompat llWithoutTrial,
      @NonNull AppCompatTextView tvAnnually, @NonNull AutoLinkTextView tvBottomHint,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvFeaturesHeader,
      @NonNull AppCompatTextView tvPriceThen, @NonNull AppCompatTextView tvWeekly) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clLoading = clLoading;
    this.clPrices = clPrices;
    this.clRoot = clRoot;
    this.llFeature1 = llFeature1;
    this.llFeature2 = llFeature2;
    this.llFeature3 = llFeature3;
    this.llFeature4 = llFeature4;
    this.llTrial = llTrial;
    this.llWithoutTrial = llWithoutTrial;
    this.tvAnnually = tvAnnually;
    this.tvBottomHint = tvBottomHint;
    this.tvClose = tvClose;
    this.tvFeaturesHeader = tvFeaturesHeader;
    this.tvPriceThen = tvPriceThen;
    this.tvWeekly = tvWeekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout root itself, which
    // bind casts to ConstraintLayout. Attaching happens manually just below.
    View root = inflater.inflate(R.layout.fragment_purchase_offer, parent, false);
    // A true flag with a null parent fails at addView, so callers pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseOfferBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path knows which id was missing.
    int id;
    // Each failed lookup breaks out of this block, bypassing the return, and falls through to the
    // exception. Only a pass with all lookups present builds the holder.
    missingId: {
      id = R.id.btnBuy;
      // Searches only the root's descendants. If the root is not a ViewGroup, this returns null
      // and the reported id is btnBuy.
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

      // This cast comes after three lookups, so a missing btnBuy, cl_loading or clPrices is
      // reported before a wrong root type could raise ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.llFeature1;
      LinearLayoutCompat llFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (llFeature1 == null) {
        break missingId;
      }

      id = R.id.llFeature2;
      LinearLayoutCompat llFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (llFeature2 == null) {
        break missingId;
      }

      id = R.id.llFeature3;
      LinearLayoutCompat llFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (llFeature3 == null) {
        break missingId;
      }

      id = R.id.llFeature4;
      LinearLayoutCompat llFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (llFeature4 == null) {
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

      // Casts rootView again for the root field, so rootView and clRoot end up being one object.
      return new FragmentPurchaseOfferBinding((ConstraintLayout) rootView, btnBuy, clLoading,
          clPrices, clRoot, llFeature1, llFeature2, llFeature3, llFeature4, llTrial, llWithoutTrial,
          tvAnnually, tvBottomHint, tvClose, tvFeaturesHeader, tvPriceThen, tvWeekly);
    }
    // For example, with tvClose absent, id holds R.id.tvClose and the message ends with a name
    // like package:id/tvClose. The checks run in field order, so a layout missing both tvClose and
    // tv_weekly reports only tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
