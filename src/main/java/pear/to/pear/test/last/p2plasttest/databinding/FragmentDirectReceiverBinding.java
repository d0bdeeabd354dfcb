/*
 * Wraps the fragment_direct_receiver view tree, whose root is itself one of the exposed views.
 * bind looks up fifteen required children by id and stops at the first missing one. It takes the
 * root directly, by a cast, as clRoot, so the finished object holds sixteen public view fields
 * besides the root. inflate only creates the tree and delegates to bind. Because rootView and
 * clRoot are the same ConstraintLayout, changes made through either reference affect one view.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentDirectReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDisconnect;

  @NonNull
  public final ConstraintLayout clAd;

  /**
   * Same object as rootView and getRoot(); it is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvWaiting;

  @NonNull
  public final AppCompatImageView ivQrCodeAd;

  @NonNull
  public final AppCompatTextView tvAd;

  @NonNull
  public final AppCompatTextView tvAdTitle;

  @NonNull
  public final AppCompatTextView tvAdWithIcon;

  /**
   * Typed as AppCompatImageView, so the view under R.id.tvIcon must be an image view or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvIcon;

  @NonNull
  public final AppCompatTextView tvPhoneModel;

  @NonNull
  public final AppCompatTextView tvReceive;

  @NonNull
  public final AppCompatTextView tvSender;

  @NonNull
  public final AppCompatTextView tvSenderModel;

  @NonNull
  public final AppCompatTextView tvWaiting;

  @NonNull
  public final AppCompatTextView tvWaitingDescription;

  /**
   * Private and reached only from bind; rootView and clRoot arrive as the same reference.
   */
  private FragmentDirectReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDisconnect, @NonNull ConstraintLayout clAd,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvBack, @NonNull CardView cvWaiting,
      @NonNull AppCompatImageView ivQrCodeAd, @NonNull AppCompatTextView tvAd,
      @NonNull AppCompatTextView tvAdTitle, @NonNull AppCompatTextView tvAdWithIcon,
      @NonNull AppCompatImageView tvIcon, @NonNull AppCompatTextView tvPhoneModel,
      @NonNull AppCompatTextView tvReceive, @NonNull AppCompatTextView tvSender,
      @NonNull AppCompatTextView tvSenderModel, @NonNull AppCompatTextView tvWaiting,
      @NonNull AppCompatTextView tvWaitingDescription) {
    this.rootView = rootView;
    this.btnDisconnect = btnDisconnect;
    this.clAd = clAd;
    this.clRoot = clRoot;
    this.cvBack = cvBack;
    this.cvWaiting = cvWaiting;
    this.ivQrCodeAd = ivQrCodeAd;
    this.tvAd = tvAd;
    this.tvAdTitle = tvAdTitle;
    this.tvAdWithIcon = tvAdWithIcon;
    this.tvIcon = tvIcon;
    this.tvPhoneModel = tvPhoneModel;
    this.tvReceive = tvReceive;
    this.tvSender = tvSender;
    this.tvSenderModel = tvSenderModel;
    this.tvWaiting = tvWaiting;
    this.tvWaitingDescription = tvWaitingDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no container layout parameters, and the caller
    // must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attachToRoot stays false so the inflated
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_direct_receiver, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed. The first null result ends the labeled block, and the method throws
   * instead of returning a partly filled binding.
   */
  @NonNull
  public static FragmentDirectReceiverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so with several views absent only the earliest is reported; for
    // example, missing both clAd and tvSender names clAd.
    missingId: {
      id = R.id.btnDisconnect;
      AppCompatButton btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.clAd;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      // The cast runs after btnDisconnect and clAd are found but before the remaining lookups. A
      // root that is not a ConstraintLayout therefore throws ClassCastException here, even if
      // later children would also be missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvWaiting;
      CardView cvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (cvWaiting == null) {
        break missingId;
      }

      id = R.id.ivQrCodeAd;
      AppCompatImageView ivQrCodeAd = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeAd == null) {
        break missingId;
      }

      id = R.id.tvAd;
      AppCompatTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      AppCompatTextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAdWithIcon;
      AppCompatTextView tvAdWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAdWithIcon == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      AppCompatImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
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

      id = R.id.tvSender;
      AppCompatTextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvSenderModel;
      AppCompatTextView tvSenderModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderModel == null) {
        break missingId;
      }

      id = R.id.tvWaiting;
      AppCompatTextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      id = R.id.tvWaitingDescription;
      AppCompatTextView tvWaitingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingDescription == null) {
        break missingId;
      }

      // clRoot is passed twice: as the root returned by getRoot and as the public clRoot field.
      return new FragmentDirectReceiverBinding(clRoot, btnDisconnect, clAd, clRoot, cvBack,
          cvWaiting, ivQrCodeAd, tvAd, tvAdTitle, tvAdWithIcon, tvIcon, tvPhoneModel, tvReceive,
          tvSender, tvSenderModel, tvWaiting, tvWaitingDescription);
    }
    // If tvWaiting were absent, id would still hold R.id.tvWaiting, and the message would end in
    // its full resource name, a package prefix followed by id/tvWaiting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
