/*
 * Gives typed access to the five required child views of the fragment_prepare_sender layout, among
 * them a MaterialButton and two CardViews. The inflate overloads build the layout and delegate to
 * bind. bind resolves every view by id and stops with an exception on the first that is absent;
 * otherwise it passes the views, with the root, to the private constructor. The fields are final
 * and set once, so a returned binding never holds a null view.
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

public final class FragmentPrepareSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDiscover;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvSend;

  @NonNull
  public final AppCompatTextView tvPhoneModel;

  @NonNull
  public final AppCompatTextView tvReceive;

  private FragmentPrepareSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDiscover, @NonNull CardView cvBack, @NonNull CardView cvSend,
      @NonNull AppCompatTextView tvPhoneModel, @NonNull AppCompatTextView tvReceive) {
    this.rootView = rootView;
    this.btnDiscover = btnDiscover;
    this.cvBack = cvBack;
    this.cvSend = cvSend;
    this.tvPhoneModel = tvPhoneModel;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepareSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepareSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params for the root, and attachment is left to the
    // addView call. That call throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_prepare_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepareSenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnDiscover;
      // The result of findChildViewById is assigned to the declared type, so a view with this id
      // but of another class fails with ClassCastException rather than being reported as missing.
      MaterialButton btnDiscover = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscover == null) {
        break missingId;
      }

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvSend;
      CardView cvSend = ViewBindings.findChildViewById(rootView, id);
      if (cvSend == null) {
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

      // Reached only when all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentPrepareSenderBinding((ConstraintLayout) rootView, btnDiscover, cvBack,
          cvSend, tvPhoneModel, tvReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
