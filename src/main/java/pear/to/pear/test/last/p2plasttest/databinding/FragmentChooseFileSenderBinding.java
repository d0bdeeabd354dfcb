/*
 * Exposes the root and seven children of the fragment_choose_file_sender layout: two Material
 * buttons, two card views and three text views. Callers get an instance either from inflate, which
 * builds the tree and may add it to a parent, or from bind on an existing view. Either way the
 * result is a holder whose fields are fixed at construction. bind stops at the first absent child
 * and throws with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentChooseFileSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field order matches the order in which bind looks the views up, and that order decides which
   * id is reported when several are missing.
   */
  @NonNull
  public final MaterialButton btnChooseFiles;

  @NonNull
  public final MaterialButton btnDisconnect;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvConnectedInfo;

  @NonNull
  public final AppCompatTextView tvConnectedTo;

  @NonNull
  public final AppCompatTextView tvPhoneModel;

  @NonNull
  public final AppCompatTextView tvReceive;

  private FragmentChooseFileSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChooseFiles, @NonNull MaterialButton btnDisconnect,
      @NonNull CardView cvBack, @NonNull CardView cvConnectedInfo,
      @NonNull AppCompatTextView tvConnectedTo, @NonNull AppCompatTextView tvPhoneModel,
      @NonNull AppCompatTextView tvReceive) {
    this.rootView = rootView;
    this.btnChooseFiles = btnChooseFiles;
    this.btnDisconnect = btnDisconnect;
    this.cvBack = cvBack;
    this.cvConnectedInfo = cvConnectedInfo;
    this.tvConnectedTo = tvConnectedTo;
    this.tvPhoneModel = tvPhoneModel;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFileSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a container; the returned root is not attached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFileSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_file_sender, parent, false);
    // The root is added to parent only when attachToParent is true; a null parent in that case
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseFileSenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven checks guard the constructor call; a break from any of them skips the return and falls
    // through to building the error message from the id last assigned.
    missingId: {
      id = R.id.btnChooseFiles;
      MaterialButton btnChooseFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFiles == null) {
        break missingId;
      }

      id = R.id.btnDisconnect;
      MaterialButton btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvConnectedInfo;
      CardView cvConnectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvConnectedInfo == null) {
        break missingId;
      }

      id = R.id.tvConnectedTo;
      AppCompatTextView tvConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedTo == null) {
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

      // The cast needs the passed view to be a ConstraintLayout; binding a view of another class
      // fails here even though all children were found.
      return new FragmentChooseFileSenderBinding((ConstraintLayout) rootView, btnChooseFiles,
          btnDisconnect, cvBack, cvConnectedInfo, tvConnectedTo, tvPhoneModel, tvReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
