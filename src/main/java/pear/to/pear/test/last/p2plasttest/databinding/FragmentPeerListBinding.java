/*
 * Holds direct references to the views of the fragment_peer_list layout, so callers can use them
 * without looking each one up by id. Either inflate overload builds the layout and hands its root
 * to bind. bind finds each of nine required child views by id and passes them, with the root, to
 * the private constructor. Instances are only created through bind, so every public field is set
 * once and is never null. A layout missing any of these ids makes bind throw instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentPeerListBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RecyclerView peerListView;

  @NonNull
  public final AppCompatTextView tvConnectedTo;

  @NonNull
  public final AppCompatTextView tvHost;

  @NonNull
  public final AppCompatTextView tvPhoneModel;

  @NonNull
  public final AppCompatTextView tvReceive;

  private FragmentPeerListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBack,
      @NonNull FrameLayout flLoading, @NonNull AppCompatImageView ivLoading,
      @NonNull AppCompatImageView ivLogo, @NonNull RecyclerView peerListView,
      @NonNull AppCompatTextView tvConnectedTo, @NonNull AppCompatTextView tvHost,
      @NonNull AppCompatTextView tvPhoneModel, @NonNull AppCompatTextView tvReceive) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.flLoading = flLoading;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.peerListView = peerListView;
    this.tvConnectedTo = tvConnectedTo;
    this.tvHost = tvHost;
    this.tvPhoneModel = tvPhoneModel;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attachment happens only through the explicit
    // addView below. If attachToParent is true and parent is null, that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_peer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeerListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order and stop at the first absent view, so if several are missing only
    // the first is reported. For example, with cvBack present and flLoading absent, id is left at
    // R.id.flLoading and the message ends with a resource name like ...:id/flLoading.
    missingId: {
      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.peerListView;
      RecyclerView peerListView = ViewBindings.findChildViewById(rootView, id);
      if (peerListView == null) {
        break missingId;
      }

      id = R.id.tvConnectedTo;
      AppCompatTextView tvConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedTo == null) {
        break missingId;
      }

      id = R.id.tvHost;
      AppCompatTextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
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

      return new FragmentPeerListBinding((ConstraintLayout) rootView, cvBack, flLoading, ivLoading,
          ivLogo, peerListView, tvConnectedTo, tvHost, tvPhoneModel, tvReceive);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the error
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
