package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Holds the views of activity_main that the activity uses: the banner container and the frame the
 * banner is added to. The navigation host in the same layout is not looked up here; the activity
 * finds it through its id.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The frame that loadAdBanner adds the banner view to. It sits inside flIsShowBanner.
   */
  @NonNull
  public final FrameLayout adBanner;

  /**
   * The container whose visibility decides whether the banner area shows at all.
   */
  @NonNull
  public final FrameLayout flIsShowBanner;

  /**
   * Private, so an instance only comes from bind after both views were found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull FrameLayout flIsShowBanner) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.flIsShowBanner = flIsShowBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is always the inflated ConstraintLayout, never the parent, even when attached.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether it was attached or not.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block: the return inside is the only way out on success, and any break falls
    // through to the throw.
    missingId: {
      id = R.id.adBanner;
      // Looks among rootView's descendants only, so the root's own id never matches.
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        // adBanner is checked first, so when both views are missing the message names adBanner.
        break missingId;
      }

      id = R.id.flIsShowBanner;
      FrameLayout flIsShowBanner = ViewBindings.findChildViewById(rootView, id);
      if (flIsShowBanner == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout. adBanner and flIsShowBanner
      // are both FrameLayout, so swapping these arguments would still compile.
      return new ActivityMainBinding((ConstraintLayout) rootView, adBanner, flIsShowBanner);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so the layout and these ids must stay in step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
