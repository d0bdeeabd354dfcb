/*
 * Binds the fragment_tutorial_dark_5 layout: a ConstraintLayout root plus ten children, including
 * a RelativeLayout, a SeekBar and several text views. The inflate overloads create the root and
 * pass it to bind, and bind can also be given a root inflated elsewhere. bind looks the ten
 * children up by id in a fixed order and returns a holder only when all of them exist, otherwise
 * it throws with the name of the first missing id. As a result, every public field of a returned
 * instance refers to a live view.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentTutorialDark5Binding implements ViewBinding {
  /**
   * Private; the same object is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final RelativeLayout rlSeekBar;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Bound to the id tv10_20; the field name drops the underscore, so a search by field name will
   * not find the layout id.
   */
  @NonNull
  public final TextView tv1020;

  /**
   * Bound to the id tv20_, without its trailing underscore.
   */
  @NonNull
  public final TextView tv20;

  /**
   * Bound to the id tv5_10.
   */
  @NonNull
  public final TextView tv510;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final AppCompatTextView tvSizeNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind once all ten children have been found.
   */
  private FragmentTutorialDark5Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSkip, @NonNull AppCompatImageView ivProgress,
      @NonNull RelativeLayout rlSeekBar, @NonNull SeekBar seekBar, @NonNull TextView tv1020,
      @NonNull TextView tv20, @NonNull TextView tv510, @NonNull TextView tvOther,
      @NonNull AppCompatTextView tvSizeNumber, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivProgress = ivProgress;
    this.rlSeekBar = rlSeekBar;
    this.seekBar = seekBar;
    this.tv1020 = tv1020;
    this.tv20 = tv20;
    this.tv510 = tv510;
    this.tvOther = tvOther;
    this.tvSizeNumber = tvSizeNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialDark5Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialDark5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply, then added by hand when
    // asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_tutorial_dark_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialDark5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the error.
    int id;
    // Each failed lookup breaks here with id still naming that view; for example, if seekBar is
    // missing, the error names seekBar and the lookups for tv10_20 through tvTitle are skipped.
    missingId: {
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

      id = R.id.rlSeekBar;
      RelativeLayout rlSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The SeekBar is looked up on its own, not through rlSeekBar, so the layout must contain
      // both ids.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv10_20;
      TextView tv1020 = ViewBindings.findChildViewById(rootView, id);
      if (tv1020 == null) {
        break missingId;
      }

      id = R.id.tv20_;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv5_10;
      TextView tv510 = ViewBindings.findChildViewById(rootView, id);
      if (tv510 == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvSizeNumber;
      AppCompatTextView tvSizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentTutorialDark5Binding((ConstraintLayout) rootView, btnSkip, ivProgress,
          rlSeekBar, seekBar, tv1020, tv20, tv510, tvOther, tvSizeNumber, tvTitle);
    }
    // Converts the int id into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
