/*
 * Holds typed references to the views of the fragment_main layout, so callers reach each view
 * through a field. inflate builds the layout and passes its root to bind, which can also wrap an
 * existing view tree. bind checks each required id in field order, builds the instance only when
 * all eighteen are present, and otherwise throws with the first missing id's resource name. Fields
 * are final and set once, and getRoot exposes the ConstraintLayout they were found under.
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

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed FrameLayout; bind assigns the R.id.adView lookup to that type, so the element with that
   * id must be a FrameLayout or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final MaterialButton btnGetPro;

  @NonNull
  public final CardView cvReceive;

  @NonNull
  public final CardView cvSend;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final FrameLayout flInterAd;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final AppCompatImageView ivReceive;

  /**
   * A MaterialButton, unlike ivReceive, which is an AppCompatImageView; ivSendNext is also a
   * MaterialButton. Code that treats it as an image view will not compile against this field.
   */
  @NonNull
  public final MaterialButton ivReceiveNext;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final MaterialButton ivSendNext;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatTextView tvReceiveDescription;

  @NonNull
  public final AppCompatTextView tvReceiveTitle;

  @NonNull
  public final AppCompatTextView tvSendDescription;

  @NonNull
  public final AppCompatTextView tvSendTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull MaterialButton btnGetPro, @NonNull CardView cvReceive, @NonNull CardView cvSend,
      @NonNull FrameLayout flAds, @NonNull FrameLayout flInterAd, @NonNull AppCompatImageView icLogo,
      @NonNull AppCompatImageView ivPro, @NonNull AppCompatImageView ivReceive,
      @NonNull MaterialButton ivReceiveNext, @NonNull AppCompatImageView ivSend,
      @NonNull MaterialButton ivSendNext, @NonNull AppCompatImageView ivSettings,
      @NonNull AppCompatTextView tvReceiveDescription, @NonNull AppCompatTextView tvReceiveTitle,
      @NonNull AppCompatTextView tvSendDescription, @NonNull AppCompatTextView tvSendTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnGetPro = btnGetPro;
    this.cvReceive = cvReceive;
    this.cvSend = cvSend;
    this.flAds = flAds;
    this.flInterAd = flInterAd;
    this.icLogo = icLogo;
    this.ivPro = ivPro;
    this.ivReceive = ivReceive;
    this.ivReceiveNext = ivReceiveNext;
    this.ivSend = ivSend;
    this.ivSendNext = ivSendNext;
    this.ivSettings = ivSettings;
    this.tvReceiveDescription = tvReceiveDescription;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvSendDescription = tvSendDescription;
    this.tvSendTitle = tvSendTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes get no LayoutParams and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind. The parent,
    // if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and only the first absent id is reported, so a layout missing
   * several views shows them one per failed call.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnGetPro;
      MaterialButton btnGetPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPro == null) {
        break missingId;
      }

      id = R.id.cvReceive;
      CardView cvReceive = ViewBindings.findChildViewById(rootView, id);
      if (cvReceive == null) {
        break missingId;
      }

      id = R.id.cvSend;
      CardView cvSend = ViewBindings.findChildViewById(rootView, id);
      if (cvSend == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.flInterAd;
      FrameLayout flInterAd = ViewBindings.findChildViewById(rootView, id);
      if (flInterAd == null) {
        break missingId;
      }

      id = R.id.icLogo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.ivPro;
      AppCompatImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.ivReceive;
      AppCompatImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.ivReceiveNext;
      // Assigned to MaterialButton, so the view with this id must be a MaterialButton or a
      // subclass, or this line throws ClassCastException.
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

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // every child was found. The argument order must match the constructor's parameter list
      // position by position.
      return new FragmentMainBinding((ConstraintLayout) rootView, adView, btnGetPro, cvReceive,
          cvSend, flAds, flInterAd, icLogo, ivPro, ivReceive, ivReceiveNext, ivSend, ivSendNext,
          ivSettings, tvReceiveDescription, tvReceiveTitle, tvSendDescription, tvSendTitle, tvTitle);
    }
    // id is whatever the last assignment set before the break. If adView is found but btnGetPro is
    // not, the message ends with the resource name for R.id.btnGetPro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
