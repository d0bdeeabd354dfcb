/*
 * Binds the fragment_tutorial_dark_1 layout, making its ConstraintLayout root and five required
 * children reachable as final fields: a MaterialButton, two image views and two text views.
 * inflate builds the layout and calls bind. bind finds each child by id in declaration order and
 * either returns the binding or throws a NullPointerException naming the first id with no view.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentTutorialDark1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final AppCompatImageView ivTutImage;

  @NonNull
  public final AppCompatTextView tvDescr;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentTutorialDark1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSkip, @NonNull AppCompatImageView ivProgress,
      @NonNull AppCompatImageView ivTutImage, @NonNull AppCompatTextView tvDescr,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivProgress = ivProgress;
    this.ivTutImage = ivTutImage;
    this.tvDescr = tvDescr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialDark1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialDark1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attachToParent true
    // then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_dark_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialDark1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup records its id first, so a break leaves id on the view that was missing; a
      // missing ivTutImage, for instance, leaves id at R.id.ivTutImage and skips tvDescr and
      // tvTitle.
      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ivTutImage;
      AppCompatImageView ivTutImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTutImage == null) {
        break missingId;
      }

      id = R.id.tvDescr;
      AppCompatTextView tvDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvDescr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new FragmentTutorialDark1Binding((ConstraintLayout) rootView, btnSkip, ivProgress,
          ivTutImage, tvDescr, tvTitle);
    }
    // Only the first missing id is reported; getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
