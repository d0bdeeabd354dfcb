/*
 * Binds the fragment_purchase_after_tutorial layout to seven typed fields, including two
 * LinearLayouts, two ImageViews and an AutoLinkTextView from the autolink library. inflate creates
 * the view tree and calls bind, which looks up each child by its snake_case id. bind builds the
 * binding only if every lookup succeeds. The first id not found is turned into its resource name
 * and thrown as a NullPointerException, so callers never get a partly filled binding.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.armcha.autolink.AutoLinkTextView;

import pear.to.pear.test.last.p2plasttest.R;

public final class FragmentPurchaseAfterTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout to match the view found under R.id.btn_buy. A view of a different class
   * under that id would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final TextView tvPerYear;

  @NonNull
  public final TextView tvTry;

  private FragmentPurchaseAfterTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBuy, @NonNull ImageView imageView, @NonNull ImageView ivCloseDialog,
      @NonNull LinearLayout llBenefits, @NonNull AutoLinkTextView tvBottomHint,
      @NonNull TextView tvPerYear, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.imageView = imageView;
    this.ivCloseDialog = ivCloseDialog;
    this.llBenefits = llBenefits;
    this.tvBottomHint = tvBottomHint;
    this.tvPerYear = tvPerYear;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseAfterTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseAfterTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the explicit addView below does it when
    // attachToParent is true. That addView throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_purchase_after_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseAfterTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Ids are checked in this fixed order. If, say, btn_buy exists but imageView does not, id
    // holds R.id.imageView when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.btn_buy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ll_benefits;
      LinearLayout llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_per_year;
      TextView tvPerYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPerYear == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      return new FragmentPurchaseAfterTutorialBinding((ConstraintLayout) rootView, btnBuy, imageView,
          ivCloseDialog, llBenefits, tvBottomHint, tvPerYear, tvTry);
    }
    // Only reached via break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
