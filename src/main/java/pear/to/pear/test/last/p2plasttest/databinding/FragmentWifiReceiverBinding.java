/*
 * Binds the fragment_wifi_receiver layout: a ConstraintLayout root and fifteen children, including
 * one button, three CardViews, two image views and nine text views. The inflate overloads create
 * the root and pass it to bind, and bind also accepts a root inflated elsewhere. bind resolves the
 * fifteen children in a fixed order and stops at the first id it cannot find, throwing with that
 * id's name. Because the constructor is private and only bind calls it, every public field of an
 * instance refers to an existing view.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentWifiReceiverBinding implements ViewBinding {
  /**
   * Private; returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final CardView cvWifiInfo;

  @NonNull
  public final AppCompatImageView ivWifiConnectIndicator;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Held as an AppCompatImageView despite the tv prefix, so the layout element with this id must
   * be an image view.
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
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWaitingDescription;

  @NonNull
  public final AppCompatTextView tvWifiInfoTitle;

  @NonNull
  public final AppCompatTextView tvWifiName;

  /**
   * Only bind calls this, and only after all fifteen lookups have succeeded.
   */
  private FragmentWifiReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull CardView cvBack, @NonNull CardView cvInfo,
      @NonNull CardView cvWifiInfo, @NonNull AppCompatImageView ivWifiConnectIndicator,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatImageView tvIcon,
      @NonNull AppCompatTextView tvPhoneModel, @NonNull AppCompatTextView tvReceive,
      @NonNull AppCompatTextView tvSender, @NonNull AppCompatTextView tvSenderModel,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWaitingDescription,
      @NonNull AppCompatTextView tvWifiInfoTitle, @NonNull AppCompatTextView tvWifiName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvBack = cvBack;
    this.cvInfo = cvInfo;
    this.cvWifiInfo = cvWifiInfo;
    this.ivWifiConnectIndicator = ivWifiConnectIndicator;
    this.tvDescription = tvDescription;
    this.tvIcon = tvIcon;
    this.tvPhoneModel = tvPhoneModel;
    this.tvReceive = tvReceive;
    this.tvSender = tvSender;
    this.tvSenderModel = tvSenderModel;
    this.tvTitle = tvTitle;
    this.tvWaitingDescription = tvWaitingDescription;
    this.tvWifiInfoTitle = tvWifiInfoTitle;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params, then adds the root
    // by hand; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_wifi_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiReceiverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the error.
    int id;
    // The lookups run in the same order as the fields, and each one sets id first; for example, if
    // the three CardViews are found but ivWifiConnectIndicator is not, the message names
    // ivWifiConnectIndicator and the remaining ten ids are not checked.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvInfo;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.cvWifiInfo;
      CardView cvWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvWifiInfo == null) {
        break missingId;
      }

      id = R.id.ivWifiConnectIndicator;
      AppCompatImageView ivWifiConnectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiConnectIndicator == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      // The found view is assigned to an AppCompatImageView variable, so a view of another type
      // under this id makes the assignment throw ClassCastException rather than break to the error
      // path.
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitingDescription;
      AppCompatTextView tvWaitingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingDescription == null) {
        break missingId;
      }

      id = R.id.tvWifiInfoTitle;
      AppCompatTextView tvWifiInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      AppCompatTextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reached only if no lookup failed; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentWifiReceiverBinding((ConstraintLayout) rootView, btnContinue, cvBack, cvInfo,
          cvWifiInfo, ivWifiConnectIndicator, tvDescription, tvIcon, tvPhoneModel, tvReceive,
          tvSender, tvSenderModel, tvTitle, tvWaitingDescription, tvWifiInfoTitle, tvWifiName);
    }
    // Converts the failing int id into its resource name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
