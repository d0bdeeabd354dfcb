/*
 * Binds the fragment_splash layout: inflate builds it and calls bind, which finds btnStart,
 * ivSplashIcon and tvTitle by ID under the root, in that order, and throws at the first one
 * missing.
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

/**
 * ViewBinding giúp truy cập view mà không cần findViewById.
 * Holds the three views of the fragment_splash layout that carry an ID, plus its root.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final AppCompatImageView ivSplashIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStart, @NonNull AppCompatImageView ivSplashIcon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivSplashIcon = ivSplashIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root even when it is later added
    // to parent, and that root is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call. For example, if btnStart exists but ivSplashIcon does
    // not, id holds R.id.ivSplashIcon and the message names that view.
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivSplashIcon;
      AppCompatImageView ivSplashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all three views were found.
      return new FragmentSplashBinding((ConstraintLayout) rootView, btnStart, ivSplashIcon,
          tvTitle);
    }
    // Runs only after a break, with id still holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
