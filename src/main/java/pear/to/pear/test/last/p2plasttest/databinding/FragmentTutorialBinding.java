/*
 * Gives typed access to the seven required child views of the fragment_tutorial layout, among them
 * a ViewPager2 and three LinearLayoutCompat containers. The inflate overloads build the layout and
 * pass its root to bind. bind looks up each child by id in declaration order and returns a binding
 * only if all of them are present. Otherwise the first absent id becomes a NullPointerException
 * that names it, so no field of a returned binding is null.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentTutorialBinding implements ViewBinding {
  /**
   * Root of the layout, stored after bind casts it to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final LinearLayoutCompat llBack;

  @NonNull
  public final LinearLayoutCompat llIndicator;

  @NonNull
  public final LinearLayoutCompat llNext;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpTutorial;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSkip, @NonNull LinearLayoutCompat llBack,
      @NonNull LinearLayoutCompat llIndicator, @NonNull LinearLayoutCompat llNext,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 vpTutorial) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.llBack = llBack;
    this.llIndicator = llIndicator;
    this.llNext = llNext;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vpTutorial = vpTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root, not parent; attaching,
    // when asked, happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it on the missing view; for
      // example, with no llNext, id ends as R.id.llNext and tvDescription, tvTitle and vpTutorial
      // are never looked up.
      id = R.id.btnSkip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayoutCompat llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayoutCompat llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayoutCompat llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpTutorial;
      // The lookup result is assigned to ViewPager2, so a view of another class under this id
      // throws ClassCastException instead of reaching the break.
      ViewPager2 vpTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpTutorial == null) {
        break missingId;
      }

      return new FragmentTutorialBinding((ConstraintLayout) rootView, btnSkip, llBack, llIndicator,
          llNext, tvDescription, tvTitle, vpTutorial);
    }
    // Only a break reaches this line; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
