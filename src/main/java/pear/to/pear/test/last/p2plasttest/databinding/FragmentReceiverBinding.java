/*
 * Wraps the fragment_receiver layout, a ConstraintLayout root holding six views with ids, in a
 * typed holder. inflate builds the tree and passes its root to bind. bind checks each child in
 * turn and constructs the holder only if all six are present; otherwise it throws, naming the
 * first missing id. getRoot hands back the same root view that bind received.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pear.to.pear.test.last.p2plasttest.R;

@SuppressWarnings({"ALL", "deprecation"})
public final class FragmentReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBack;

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

  // Private; bind is its only caller and has already checked every argument for null.
  private FragmentReceiverBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBack,
      @NonNull RecyclerView peerListView, @NonNull AppCompatTextView tvConnectedTo,
      @NonNull AppCompatTextView tvHost, @NonNull AppCompatTextView tvPhoneModel,
      @NonNull AppCompatTextView tvReceive) {
    this.rootView = rootView;
    this.cvBack = cvBack;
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
  public static FragmentReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root itself, then attaches it
    // manually. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiverBinding bind(@NonNull View rootView) {
    // Set just before each lookup; on failure, it is the id reported in the exception.
    int id;
    // A break here skips the return and reaches the throw below. The constructor runs only when
    // all six lookups succeed.
    missingId: {
      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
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

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every child was found.
      return new FragmentReceiverBinding((ConstraintLayout) rootView, cvBack, peerListView,
          tvConnectedTo, tvHost, tvPhoneModel, tvReceive);
    }
    // For example, if tvHost is missing, the message names it in the form package:id/tvHost.
    // Lookups run in field order, so cvBack is reported before any later missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
