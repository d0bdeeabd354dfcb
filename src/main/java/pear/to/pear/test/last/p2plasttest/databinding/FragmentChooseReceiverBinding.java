/*
 * Holds one inflated fragment_choose_receiver view tree, with final references to its root and
 * sixteen child views. Both inflate overloads build the tree and pass it to bind. bind looks up
 * every child by id in a fixed order and constructs the object only when all of them are found. If
 * any is missing it throws, naming the first id it could not find. After construction nothing
 * changes, so callers read the public fields instead of searching the tree again.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the layout's top
 * view through getRoot.
 */
public final class FragmentChooseReceiverBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot, which returns
   * it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final MaterialButton btnGetPro;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvDirect;

  @NonNull
  public final CardView cvWifi;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final AppCompatImageView ivReceive;

  @NonNull
  public final MaterialButton ivReceiveNext;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final MaterialButton ivSendNext;

  @NonNull
  public final AppCompatTextView tvPhoneModel;

  @NonNull
  public final AppCompatTextView tvReceive;

  @NonNull
  public final AppCompatTextView tvReceiveDescription;

  @NonNull
  public final AppCompatTextView tvReceiveTitle;

  @NonNull
  public final AppCompatTextView tvSendDescription;

  @NonNull
  public final AppCompatTextView tvSendTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself checks nothing and only stores each reference.
   */
  private FragmentChooseReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull MaterialButton btnGetPro, @NonNull CardView cvBack,
      @NonNull CardView cvDirect, @NonNull CardView cvWifi, @NonNull FrameLayout flAds,
      @NonNull AppCompatImageView ivReceive, @NonNull MaterialButton ivReceiveNext,
      @NonNull AppCompatImageView ivSend, @NonNull MaterialButton ivSendNext,
      @NonNull AppCompatTextView tvPhoneModel, @NonNull AppCompatTextView tvReceive,
      @NonNull AppCompatTextView tvReceiveDescription, @NonNull AppCompatTextView tvReceiveTitle,
      @NonNull AppCompatTextView tvSendDescription, @NonNull AppCompatTextView tvSendTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnGetPro = btnGetPro;
    this.cvBack = cvBack;
    this.cvDirect = cvDirect;
    this.cvWifi = cvWifi;
    this.flAds = flAds;
    this.ivReceive = ivReceive;
    this.ivReceiveNext = ivReceiveNext;
    this.ivSend = ivSend;
    this.ivSendNext = ivSendNext;
    this.tvPhoneModel = tvPhoneModel;
    this.tvReceive = tvReceive;
    this.tvReceiveDescription = tvReceiveDescription;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvSendDescription = tvSendDescription;
    this.tvSendTitle = tvSendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, and
   * nothing is attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentChooseReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout attributes become LayoutParams for
    // that container. Attaching is always false here and done by hand below, so the returned view
    // is the inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_choose_receiver, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout. rootView must be a ConstraintLayout or the
   * cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentChooseReceiverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so a null result leaves the failed id in place when it
    // breaks out. Only the first missing view in this order is reported: if both cvBack and
    // tvSendTitle are absent, the message names cvBack.
    missingId: {
      id = R.id.adView;
      // The result type is taken from the variable, so a view that has this id but a different
      // class fails with ClassCastException instead of yielding null.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnGetPro;
      MaterialButton btnGetPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPro == null) {
        break missingId;
      }

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvDirect;
      CardView cvDirect = ViewBindings.findChildViewById(rootView, id);
      if (cvDirect == null) {
        break missingId;
      }

      id = R.id.cvWifi;
      CardView cvWifi = ViewBindings.findChildViewById(rootView, id);
      if (cvWifi == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.ivReceive;
      AppCompatImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.ivReceiveNext;
      MaterialButton ivReceiveNext = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveNext == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSendNext;
      MaterialButton ivSendNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSendNext == null) {
        break missingId;
      }

      id = R.id.tvPhoneModel;
      AppCompatTextView tvPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneModel == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvReceiveDescription;
      AppCompatTextView tvReceiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveDescription == null) {
        break missingId;
      }

      id = R.id.tvReceiveTitle;
      AppCompatTextView tvReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      id = R.id.tvSendDescription;
      AppCompatTextView tvSendDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDescription == null) {
        break missingId;
      }

      id = R.id.tvSendTitle;
      AppCompatTextView tvSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentChooseReceiverBinding((ConstraintLayout) rootView, adView, btnGetPro,
          cvBack, cvDirect, cvWifi, flAds, ivReceive, ivReceiveNext, ivSend, ivSendNext,
          tvPhoneModel, tvReceive, tvReceiveDescription, tvReceiveTitle, tvSendDescription,
          tvSendTitle);
    }
    // getResourceName turns the numeric id into its full resource name, a package prefix followed
    // by a form such as id/cvWifi, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout that lacks a required view never yields a binding
    // with a null field that would break on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
