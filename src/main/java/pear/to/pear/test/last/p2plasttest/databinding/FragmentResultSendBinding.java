/*
 * Binds the fragment_result_send layout to typed fields for its OK button, six cards, four image
 * views and eleven text views. inflate builds the tree from the layout and passes it to bind, and
 * bind can also be called on a tree made elsewhere. Each required id is searched for under the
 * root in a fixed order, and the object is constructed only after every search has returned a
 * view. The first missing id ends the search and is reported by name in the exception.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * All fields are final and are assigned once in the private constructor; a new tree needs a new
 * binding.
 */
public final class FragmentResultSendBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are read directly by callers and are all non-null once bind has returned.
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
  public final AppCompatImageView ivAudios;

  @NonNull
  public final AppCompatImageView ivFiles;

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
   * Called only from bind, once all twenty-two child lookups have produced a view.
   */
  private FragmentResultSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull CardView cvAudio, @NonNull CardView cvFiles,
      @NonNull CardView cvHome, @NonNull CardView cvPictures, @NonNull CardView cvResults,
      @NonNull CardView cvVideos, @NonNull AppCompatImageView ivAudios,
      @NonNull AppCompatImageView ivFiles, @NonNull AppCompatImageView ivPictures,
      @NonNull AppCompatImageView ivVideos, @NonNull AppCompatTextView tvAudioSize,
      @NonNull AppCompatTextView tvAudioTitle, @NonNull AppCompatTextView tvFilesSize,
      @NonNull AppCompatTextView tvFilesTitle, @NonNull AppCompatTextView tvFinishing,
      @NonNull AppCompatTextView tvPhoneModel, @NonNull AppCompatTextView tvPicturesSize,
      @NonNull AppCompatTextView tvPicturesTitle, @NonNull AppCompatTextView tvTransferProcess,
      @NonNull AppCompatTextView tvVideoTitle, @NonNull AppCompatTextView tvVideosSize) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cvAudio = cvAudio;
    this.cvFiles = cvFiles;
    this.cvHome = cvHome;
    this.cvPictures = cvPictures;
    this.cvResults = cvResults;
    this.cvVideos = cvVideos;
    this.ivAudios = ivAudios;
    this.ivFiles = ivFiles;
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
   * Gives back the root that bind received, the view to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent, so nothing is attached and the root's own layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static FragmentResultSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent fails at addView, so a parent is required whenever
   * attachToParent is set.
   */
  @NonNull
  public static FragmentResultSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, so the inflater returns
    // the new root and not the parent.
    View root = inflater.inflate(R.layout.fragment_result_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws here if the layout is missing any required id.
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout and must contain every required id; any view satisfying
   * that can be bound, whether inflated here or not.
   */
  @NonNull
  public static FragmentResultSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label lets each failed lookup jump past the constructor call straight to the error path.
    missingId: {
      // id is set before each search, so after a break it names the failed view; if ivFiles is
      // absent, for instance, the eight lookups before it have passed and id equals R.id.ivFiles.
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

      // Runs only after all searches succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentResultSendBinding((ConstraintLayout) rootView, btnOk, cvAudio, cvFiles,
          cvHome, cvPictures, cvResults, cvVideos, ivAudios, ivFiles, ivPictures, ivVideos,
          tvAudioSize, tvAudioTitle, tvFilesSize, tvFilesTitle, tvFinishing, tvPhoneModel,
          tvPicturesSize, tvPicturesTitle, tvTransferProcess, tvVideoTitle, tvVideosSize);
    }
    // Reached only by a break; getResourceName gives the id in package:type/entry form, so the
    // missing ivFiles case yields a name ending in id/ivFiles.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id's name shows which view the layout lacks, instead of leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
