/*
 * Typed view holder for the fragment_settings layout, built the same way as the other bindings.
 * inflate creates the tree and passes it to bind, which fetches all 13 required children by ID and
 * hands them to the private constructor. getRoot returns the root given to bind. A missing child
 * stops binding at the first gap and throws with that view's resource name, so a returned object
 * never has a null field.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain FrameLayout. bind assigns it whatever view carries R.id.adView, so that view
   * must be a FrameLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final MaterialButton btnGetPro;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvCancelPro;

  @NonNull
  public final CardView cvPrivacy;

  @NonNull
  public final CardView cvRate;

  @NonNull
  public final CardView cvShare;

  @NonNull
  public final CardView cvSite;

  @NonNull
  public final CardView cvSupport;

  @NonNull
  public final CardView cvTerms;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final AppCompatTextView tvMenu;

  @NonNull
  public final AppCompatTextView tvPhoneModel;

  /**
   * Stores the views in the exact order bind passes them. Eight parameters are CardView and two
   * are FrameLayout, so swapping two arguments of the same type would still compile and would bind
   * the wrong views.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull MaterialButton btnGetPro, @NonNull CardView cvBack, @NonNull CardView cvCancelPro,
      @NonNull CardView cvPrivacy, @NonNull CardView cvRate, @NonNull CardView cvShare,
      @NonNull CardView cvSite, @NonNull CardView cvSupport, @NonNull CardView cvTerms,
      @NonNull FrameLayout flAds, @NonNull AppCompatTextView tvMenu,
      @NonNull AppCompatTextView tvPhoneModel) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnGetPro = btnGetPro;
    this.cvBack = cvBack;
    this.cvCancelPro = cvCancelPro;
    this.cvPrivacy = cvPrivacy;
    this.cvRate = cvRate;
    this.cvShare = cvShare;
    this.cvSite = cvSite;
    this.cvSupport = cvSupport;
    this.cvTerms = cvTerms;
    this.flAds = flAds;
    this.tvMenu = tvMenu;
    this.tvPhoneModel = tvPhoneModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A parent, when given, only supplies layout parameters, and
    // attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Lookups start with adView, so if adView is absent, no other view is searched.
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

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvCancelPro;
      CardView cvCancelPro = ViewBindings.findChildViewById(rootView, id);
      if (cvCancelPro == null) {
        break missingId;
      }

      id = R.id.cvPrivacy;
      CardView cvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivacy == null) {
        break missingId;
      }

      id = R.id.cvRate;
      CardView cvRate = ViewBindings.findChildViewById(rootView, id);
      if (cvRate == null) {
        break missingId;
      }

      id = R.id.cvShare;
      CardView cvShare = ViewBindings.findChildViewById(rootView, id);
      if (cvShare == null) {
        break missingId;
      }

      id = R.id.cvSite;
      CardView cvSite = ViewBindings.findChildViewById(rootView, id);
      if (cvSite == null) {
        break missingId;
      }

      id = R.id.cvSupport;
      CardView cvSupport = ViewBindings.findChildViewById(rootView, id);
      if (cvSupport == null) {
        break missingId;
      }

      id = R.id.cvTerms;
      CardView cvTerms = ViewBindings.findChildViewById(rootView, id);
      if (cvTerms == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      AppCompatTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvPhoneModel;
      AppCompatTextView tvPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneModel == null) {
        break missingId;
      }

      // Reached only when all 13 lookups found a view. The root must itself be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, adView, btnGetPro, cvBack,
          cvCancelPro, cvPrivacy, cvRate, cvShare, cvSite, cvSupport, cvTerms, flAds, tvMenu,
          tvPhoneModel);
    }
    // Turns the failing numeric ID into its resource name for the message. Only the first missing
    // view is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
