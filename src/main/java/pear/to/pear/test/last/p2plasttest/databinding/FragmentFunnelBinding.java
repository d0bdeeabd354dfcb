/*
 * Holds typed references to the views of the fragment_funnel layout, so callers reach each view
 * through a field instead of repeated id lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind can also wrap a view tree that already exists. bind looks up every
 * required child by id in a fixed order and, only when all are found, hands them to the private
 * constructor, which stores them in final fields. Otherwise it throws, naming the first id it
 * could not find. getRoot returns the ConstraintLayout the lookups started from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Every view field is public, final and set once in the constructor, so an instance always
 * describes the one view tree it was bound to; a freshly inflated layout needs a new binding.
 */
public final class FragmentFunnelBinding implements ViewBinding {
  /**
   * Private, and getRoot is its only reader. It is the very object bind received, cast to
   * ConstraintLayout, and every view field below is found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final CardView cvAudio;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvFiles;

  @NonNull
  public final CardView cvPictures;

  /**
   * Typed LinearLayoutCompat, unlike the CardView fields around it. bind assigns the
   * R.id.cvTransfer lookup to this type, so the element with that id must be a LinearLayoutCompat
   * or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat cvTransfer;

  @NonNull
  public final CardView cvVideos;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivAudios;

  @NonNull
  public final AppCompatImageView ivFiles;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPictures;

  @NonNull
  public final AppCompatImageView ivVideos;

  @NonNull
  public final AppCompatTextView tvAudioSize;

  @NonNull
  public final AppCompatTextView tvAudioTitle;

  @NonNull
  public final AppCompatTextView tvConnectedTo;

  @NonNull
  public final AppCompatTextView tvFilesSize;

  @NonNull
  public final AppCompatTextView tvFilesTitle;

  @NonNull
  public final AppCompatTextView tvPhoneModel;

  @NonNull
  public final AppCompatTextView tvPicturesSize;

  @NonNull
  public final AppCompatTextView tvPicturesTitle;

  @NonNull
  public final AppCompatTextView tvReceive;

  @NonNull
  public final AppCompatTextView tvReceiverTitle;

  @NonNull
  public final AppCompatTextView tvTransferProcess;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  @NonNull
  public final AppCompatTextView tvVideosSize;

  /**
   * Private, so bind is the only caller. Arguments are positional and many share a type (thirteen
   * AppCompatTextView, five CardView), so swapping two of them still compiles but wires the wrong
   * view to a field.
   */
  private FragmentFunnelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTransfer, @NonNull CardView cvAudio, @NonNull CardView cvBack,
      @NonNull CardView cvFiles, @NonNull CardView cvPictures,
      @NonNull LinearLayoutCompat cvTransfer, @NonNull CardView cvVideos,
      @NonNull FrameLayout flLoading, @NonNull AppCompatImageView ivAudios,
      @NonNull AppCompatImageView ivFiles, @NonNull AppCompatImageView ivLoading,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivPictures,
      @NonNull AppCompatImageView ivVideos, @NonNull AppCompatTextView tvAudioSize,
      @NonNull AppCompatTextView tvAudioTitle, @NonNull AppCompatTextView tvConnectedTo,
      @NonNull AppCompatTextView tvFilesSize, @NonNull AppCompatTextView tvFilesTitle,
      @NonNull AppCompatTextView tvPhoneModel, @NonNull AppCompatTextView tvPicturesSize,
      @NonNull AppCompatTextView tvPicturesTitle, @NonNull AppCompatTextView tvReceive,
      @NonNull AppCompatTextView tvReceiverTitle, @NonNull AppCompatTextView tvTransferProcess,
      @NonNull AppCompatTextView tvVideoTitle, @NonNull AppCompatTextView tvVideosSize) {
    // Each argument goes into the field of the same name with no checks, because bind has already
    // rejected every null before calling this.
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.cvAudio = cvAudio;
    this.cvBack = cvBack;
    this.cvFiles = cvFiles;
    this.cvPictures = cvPictures;
    this.cvTransfer = cvTransfer;
    this.cvVideos = cvVideos;
    this.flLoading = flLoading;
    this.ivAudios = ivAudios;
    this.ivFiles = ivFiles;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.ivPictures = ivPictures;
    this.ivVideos = ivVideos;
    this.tvAudioSize = tvAudioSize;
    this.tvAudioTitle = tvAudioTitle;
    this.tvConnectedTo = tvConnectedTo;
    this.tvFilesSize = tvFilesSize;
    this.tvFilesTitle = tvFilesTitle;
    this.tvPhoneModel = tvPhoneModel;
    this.tvPicturesSize = tvPicturesSize;
    this.tvPicturesTitle = tvPicturesTitle;
    this.tvReceive = tvReceive;
    this.tvReceiverTitle = tvReceiverTitle;
    this.tvTransferProcess = tvTransferProcess;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideosSize = tvVideosSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Not a copy: the same root that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentFunnelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's own
    // layout_ attributes are not applied. The caller must also attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's LayoutParams from its
    // layout_ attributes. attachToRoot stays false so that inflate returns the inflated root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_funnel, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these ids, including one inflated elsewhere. The root must
   * be a ConstraintLayout, and each child must have its declared class. The lookups happen once,
   * so the binding holds whatever views sat under rootView at this call.
   */
  @NonNull
  public static FragmentFunnelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Each failed check jumps past the constructor call to the throw below. Locals declared inside
    // this block go out of scope at its end, so only id carries information out.
    missingId: {
      id = R.id.btnTransfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.cvAudio;
      CardView cvAudio = ViewBindings.findChildViewById(rootView, id);
      if (cvAudio == null) {
        break missingId;
      }

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvFiles;
      CardView cvFiles = ViewBindings.findChildViewById(rootView, id);
      if (cvFiles == null) {
        break missingId;
      }

      id = R.id.cvPictures;
      CardView cvPictures = ViewBindings.findChildViewById(rootView, id);
      if (cvPictures == null) {
        break missingId;
      }

      id = R.id.cvTransfer;
      // The generic lookup's result is cast to LinearLayoutCompat on this assignment. If the
      // element with this id is another view class, this throws ClassCastException instead of
      // reaching the null check.
      LinearLayoutCompat cvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cvTransfer == null) {
        break missingId;
      }

      id = R.id.cvVideos;
      CardView cvVideos = ViewBindings.findChildViewById(rootView, id);
      if (cvVideos == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivAudios;
      AppCompatImageView ivAudios = ViewBindings.findChildViewById(rootView, id);
      if (ivAudios == null) {
        break missingId;
      }

      id = R.id.ivFiles;
      AppCompatImageView ivFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivFiles == null) {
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

      id = R.id.ivPictures;
      AppCompatImageView ivPictures = ViewBindings.findChildViewById(rootView, id);
      if (ivPictures == null) {
        break missingId;
      }

      id = R.id.ivVideos;
      AppCompatImageView ivVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivVideos == null) {
        break missingId;
      }

      id = R.id.tvAudioSize;
      AppCompatTextView tvAudioSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSize == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      AppCompatTextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvConnectedTo;
      AppCompatTextView tvConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedTo == null) {
        break missingId;
      }

      id = R.id.tvFilesSize;
      AppCompatTextView tvFilesSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesSize == null) {
        break missingId;
      }

      id = R.id.tvFilesTitle;
      AppCompatTextView tvFilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneModel;
      AppCompatTextView tvPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneModel == null) {
        break missingId;
      }

      id = R.id.tvPicturesSize;
      AppCompatTextView tvPicturesSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPicturesSize == null) {
        break missingId;
      }

      id = R.id.tvPicturesTitle;
      AppCompatTextView tvPicturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicturesTitle == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvReceiverTitle;
      AppCompatTextView tvReceiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverTitle == null) {
        break missingId;
      }

      id = R.id.tvTransferProcess;
      AppCompatTextView tvTransferProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferProcess == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvVideosSize;
      AppCompatTextView tvVideosSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideosSize == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all twenty-seven children were found. Arguments must follow
      // the constructor's positional order exactly.
      return new FragmentFunnelBinding((ConstraintLayout) rootView, btnTransfer, cvAudio, cvBack,
          cvFiles, cvPictures, cvTransfer, cvVideos, flLoading, ivAudios, ivFiles, ivLoading, ivLogo,
          ivPictures, ivVideos, tvAudioSize, tvAudioTitle, tvConnectedTo, tvFilesSize, tvFilesTitle,
          tvPhoneModel, tvPicturesSize, tvPicturesTitle, tvReceive, tvReceiverTitle,
          tvTransferProcess, tvVideoTitle, tvVideosSize);
    }
    // Only reached through a break, so id holds the first missing view's id. For example, if
    // btnTransfer and cvAudio are found but cvBack is not, id is R.id.cvBack, and getResourceName
    // gives a package:type/entry string ending in id/cvBack. That is readable in the message,
    // where the raw int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported by this exception, so a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
