/*
 * Typed view holder for the fragment_sender layout. inflate builds the view tree from that layout
 * and hands it to bind. bind looks up each of the 24 required child views by resource ID and
 * passes them, with the root, to the private constructor. Callers either inflate a new tree or
 * call bind on one that already exists, and both paths end in bind. A failed lookup stops at the
 * first missing ID and throws, so a returned binding never has a null field.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Every field is final and set once in the constructor, so the view references held by an instance
 * never change after bind returns.
 */
public final class FragmentSenderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * ConstraintLayout, so the fragment_sender root element must be a ConstraintLayout.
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
   * Declared as LinearLayoutCompat, not CardView. bind assigns the view found under
   * R.id.cvTransfer here, so if that view's type changes in the layout and this field does not,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat cvTransfer;

  @NonNull
  public final CardView cvTransferFilesInfo;

  @NonNull
  public final CardView cvVideos;

  @NonNull
  public final AppCompatRadioButton rbAudios;

  @NonNull
  public final AppCompatRadioButton rbFiles;

  @NonNull
  public final AppCompatRadioButton rbPictures;

  @NonNull
  public final AppCompatRadioButton rbVideos;

  /**
   * Bound from R.id.total_files_size. The field name is the camel-case form of that snake-case ID,
   * whereas the other fields match their IDs exactly.
   */
  @NonNull
  public final AppCompatTextView totalFilesSize;

  @NonNull
  public final AppCompatTextView tvAudioSize;

  @NonNull
  public final AppCompatTextView tvAudioTitle;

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
  public final AppCompatTextView tvTotalFilesSelected;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  @NonNull
  public final AppCompatTextView tvVideosSize;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It only stores references and does no lookups of its own.
   */
  private FragmentSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTransfer, @NonNull CardView cvAudio, @NonNull CardView cvBack,
      @NonNull CardView cvFiles, @NonNull CardView cvPictures,
      @NonNull LinearLayoutCompat cvTransfer, @NonNull CardView cvTransferFilesInfo,
      @NonNull CardView cvVideos, @NonNull AppCompatRadioButton rbAudios,
      @NonNull AppCompatRadioButton rbFiles, @NonNull AppCompatRadioButton rbPictures,
      @NonNull AppCompatRadioButton rbVideos, @NonNull AppCompatTextView totalFilesSize,
      @NonNull AppCompatTextView tvAudioSize, @NonNull AppCompatTextView tvAudioTitle,
      @NonNull AppCompatTextView tvFilesSize, @NonNull AppCompatTextView tvFilesTitle,
      @NonNull AppCompatTextView tvPhoneModel, @NonNull AppCompatTextView tvPicturesSize,
      @NonNull AppCompatTextView tvPicturesTitle, @NonNull AppCompatTextView tvReceive,
      @NonNull AppCompatTextView tvTotalFilesSelected, @NonNull AppCompatTextView tvVideoTitle,
      @NonNull AppCompatTextView tvVideosSize) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.cvAudio = cvAudio;
    this.cvBack = cvBack;
    this.cvFiles = cvFiles;
    this.cvPictures = cvPictures;
    this.cvTransfer = cvTransfer;
    this.cvTransferFilesInfo = cvTransferFilesInfo;
    this.cvVideos = cvVideos;
    this.rbAudios = rbAudios;
    this.rbFiles = rbFiles;
    this.rbPictures = rbPictures;
    this.rbVideos = rbVideos;
    this.totalFilesSize = totalFilesSize;
    this.tvAudioSize = tvAudioSize;
    this.tvAudioTitle = tvAudioTitle;
    this.tvFilesSize = tvFilesSize;
    this.tvFilesTitle = tvFilesTitle;
    this.tvPhoneModel = tvPhoneModel;
    this.tvPicturesSize = tvPicturesSize;
    this.tvPicturesTitle = tvPicturesTitle;
    this.tvReceive = tvReceive;
    this.tvTotalFilesSelected = tvTotalFilesSelected;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideosSize = tvVideosSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. Without a parent,
   * the root's layout parameters from the XML are not applied.
   */
  @NonNull
  public static FragmentSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the root's layout parameters are built against it. Inflating this way makes the call
    // return the layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_sender, parent, false);
    // attachToParent set to true requires a non-null parent, because the addView call below
    // dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still holds the failing ID, which
    // the exception message then reports.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks to the code after the block
    // and skips the constructor call. Lookups run in field order, so only the first missing view
    // is reported. For example, if btnTransfer is found but cvAudio is not, id equals R.id.cvAudio
    // when the block exits.
    missingId: {
      id = R.id.btnTransfer;
      // findChildViewById returns null when no view with this ID exists under rootView. Its
      // generic result is cast to the declared local type at the assignment.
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
      LinearLayoutCompat cvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cvTransfer == null) {
        break missingId;
      }

      id = R.id.cvTransferFilesInfo;
      CardView cvTransferFilesInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvTransferFilesInfo == null) {
        break missingId;
      }

      id = R.id.cvVideos;
      CardView cvVideos = ViewBindings.findChildViewById(rootView, id);
      if (cvVideos == null) {
        break missingId;
      }

      id = R.id.rbAudios;
      AppCompatRadioButton rbAudios = ViewBindings.findChildViewById(rootView, id);
      if (rbAudios == null) {
        break missingId;
      }

      id = R.id.rbFiles;
      AppCompatRadioButton rbFiles = ViewBindings.findChildViewById(rootView, id);
      if (rbFiles == null) {
        break missingId;
      }

      id = R.id.rbPictures;
      AppCompatRadioButton rbPictures = ViewBindings.findChildViewById(rootView, id);
      if (rbPictures == null) {
        break missingId;
      }

      id = R.id.rbVideos;
      AppCompatRadioButton rbVideos = ViewBindings.findChildViewById(rootView, id);
      if (rbVideos == null) {
        break missingId;
      }

      id = R.id.total_files_size;
      AppCompatTextView totalFilesSize = ViewBindings.findChildViewById(rootView, id);
      if (totalFilesSize == null) {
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

      id = R.id.tvTotalFilesSelected;
      AppCompatTextView tvTotalFilesSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFilesSelected == null) {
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

      // Reached only after all 24 lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here even though every
      // child was found.
      return new FragmentSenderBinding((ConstraintLayout) rootView, btnTransfer, cvAudio, cvBack,
          cvFiles, cvPictures, cvTransfer, cvTransferFilesInfo, cvVideos, rbAudios, rbFiles,
          rbPictures, rbVideos, totalFilesSize, tvAudioSize, tvAudioTitle, tvFilesSize,
          tvFilesTitle, tvPhoneModel, tvPicturesSize, tvPicturesTitle, tvReceive,
          tvTotalFilesSelected, tvVideoTitle, tvVideosSize);
    }
    // Runs only after a break from the block above. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message identifies the missing view by name instead of by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
