/*
 * Wraps the inflated fragment_result_receiver layout and holds typed references to its button,
 * cards, frames, images and text views. Callers either go through inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a tree they already have. bind looks up
 * every required id under the root and builds the object only when all of them are found, so each
 * public field is non-null afterwards. The first id that can't be found stops the lookup and
 * raises an exception that names it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Immutable holder: every field is final and is set once by the private constructor, so each newly
 * inflated tree needs its own binding.
 */
public final class FragmentResultReceiverBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read the public view fields directly; none can be null once bind has returned.
   */
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final CardView cvAudio;

  @NonNull
  public final CardView cvFiles;

  @NonNull
  public final CardView cvHome;

  @NonNull
  public final CardView cvPictures;

  @NonNull
  public final CardView cvResults;

  @NonNull
  public final CardView cvVideos;

  @NonNull
  public final FrameLayout flInfo;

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
  public final AppCompatTextView tvFilesSize;

  @NonNull
  public final AppCompatTextView tvFilesTitle;

  @NonNull
  public final AppCompatTextView tvFinishing;

  @NonNull
  public final AppCompatTextView tvPhoneModel;

  @NonNull
  public final AppCompatTextView tvPicturesSize;

  @NonNull
  public final AppCompatTextView tvPicturesTitle;

  @NonNull
  public final AppCompatTextView tvTransferProcess;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  @NonNull
  public final AppCompatTextView tvVideosSize;

  /**
   * Only bind calls this, after each lookup has returned a view, which is what backs the NonNull
   * markings on the fields.
   */
  private FragmentResultReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull CardView cvAudio, @NonNull CardView cvFiles,
      @NonNull CardView cvHome, @NonNull CardView cvPictures, @NonNull CardView cvResults,
      @NonNull CardView cvVideos, @NonNull FrameLayout flInfo, @NonNull FrameLayout flLoading,
      @NonNull AppCompatImageView ivAudios, @NonNull AppCompatImageView ivFiles,
      @NonNull AppCompatImageView ivLoading, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivPictures, @NonNull AppCompatImageView ivVideos,
      @NonNull AppCompatTextView tvAudioSize, @NonNull AppCompatTextView tvAudioTitle,
      @NonNull AppCompatTextView tvFilesSize, @NonNull AppCompatTextView tvFilesTitle,
      @NonNull AppCompatTextView tvFinishing, @NonNull AppCompatTextView tvPhoneModel,
      @NonNull AppCompatTextView tvPicturesSize, @NonNull AppCompatTextView tvPicturesTitle,
      @NonNull AppCompatTextView tvTransferProcess, @NonNull AppCompatTextView tvVideoTitle,
      @NonNull AppCompatTextView tvVideosSize) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cvAudio = cvAudio;
    this.cvFiles = cvFiles;
    this.cvHome = cvHome;
    this.cvPictures = cvPictures;
    this.cvResults = cvResults;
    this.cvVideos = cvVideos;
    this.flInfo = flInfo;
    this.flLoading = flLoading;
    this.ivAudios = ivAudios;
    this.ivFiles = ivFiles;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.ivPictures = ivPictures;
    this.ivVideos = ivVideos;
    this.tvAudioSize = tvAudioSize;
    this.tvAudioTitle = tvAudioTitle;
    this.tvFilesSize = tvFilesSize;
    this.tvFilesTitle = tvFilesTitle;
    this.tvFinishing = tvFinishing;
    this.tvPhoneModel = tvPhoneModel;
    this.tvPicturesSize = tvPicturesSize;
    this.tvPicturesTitle = tvPicturesTitle;
    this.tvTransferProcess = tvTransferProcess;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideosSize = tvVideosSize;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no parent to
   * build layout params for, so the layout params the root declares are not applied here.
   */
  @NonNull
  public static FragmentResultReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentResultReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // left to the next step so the inflater returns the new root rather than the parent, and bind
    // gets the right view.
    View root = inflater.inflate(R.layout.fragment_result_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This can still throw if the inflated layout lacks one of the required ids.
    return bind(root);
  }

  /**
   * Accepts any view, inflated here or elsewhere, as long as it is a ConstraintLayout holding all
   * twenty-six required ids.
   */
  @NonNull
  public static FragmentResultReceiverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block works as a forward jump: any failed lookup exits it and skips the
    // constructor call.
    missingId: {
      // id is overwritten before each lookup, so on a break it holds the id that failed; for
      // example, if cvHome is absent, the three earlier lookups have succeeded and id equals
      // R.id.cvHome.
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cvAudio;
      CardView cvAudio = ViewBindings.findChildViewById(rootView, id);
      if (cvAudio == null) {
        break missingId;
      }

      id = R.id.cvFiles;
      CardView cvFiles = ViewBindings.findChildViewById(rootView, id);
      if (cvFiles == null) {
        break missingId;
      }

      id = R.id.cvHome;
      CardView cvHome = ViewBindings.findChildViewById(rootView, id);
      if (cvHome == null) {
        break missingId;
      }

      id = R.id.cvPictures;
      CardView cvPictures = ViewBindings.findChildViewById(rootView, id);
      if (cvPictures == null) {
        break missingId;
      }

      id = R.id.cvResults;
      CardView cvResults = ViewBindings.findChildViewById(rootView, id);
      if (cvResults == null) {
        break missingId;
      }

      id = R.id.cvVideos;
      CardView cvVideos = ViewBindings.findChildViewById(rootView, id);
      if (cvVideos == null) {
        break missingId;
      }

      id = R.id.flInfo;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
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

      id = R.id.tvFinishing;
      AppCompatTextView tvFinishing = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishing == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new FragmentResultReceiverBinding((ConstraintLayout) rootView, btnOk, cvAudio, cvFiles,
          cvHome, cvPictures, cvResults, cvVideos, flInfo, flLoading, ivAudios, ivFiles, ivLoading,
          ivLogo, ivPictures, ivVideos, tvAudioSize, tvAudioTitle, tvFilesSize, tvFilesTitle,
          tvFinishing, tvPhoneModel, tvPicturesSize, tvPicturesTitle, tvTransferProcess,
          tvVideoTitle, tvVideosSize);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so in the missing cvHome case the name ends in id/cvHome.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the ids therefore fails here at bind time, rather than later at the
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
