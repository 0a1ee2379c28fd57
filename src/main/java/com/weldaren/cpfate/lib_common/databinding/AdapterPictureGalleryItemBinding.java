/*
 * Gives typed access to the three views of the adapter_picture_gallery_item layout: a FrameLayout,
 * a PhotoView and a PrepareView, under a ConstraintLayout root. inflate loads the layout and calls
 * bind. bind finds the views by id in order and either builds the holder or throws, naming the
 * first missing id.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.weldaren.cpfate.lib_common.R;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * Created only by bind, so flVideoView, ivPhoto and prepareView are never null on a live instance.
 */
public final class AdapterPictureGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoView;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final PrepareView prepareView;

  /**
   * Private; bind passes in references it has already checked for null, in this parameter order.
   */
  private AdapterPictureGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoView, @NonNull PhotoView ivPhoto,
      @NonNull PrepareView prepareView) {
    this.rootView = rootView;
    this.flVideoView = flVideoView;
    this.ivPhoto = ivPhoto;
    this.prepareView = prepareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPictureGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPictureGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The addView below attaches it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_picture_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPictureGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return. For example, with iv_photo missing, fl_video_view is found, id
    // becomes R.id.iv_photo, the check breaks, and prepare_view is never looked up.
    missingId: {
      id = R.id.fl_video_view;
      FrameLayout flVideoView = rootView.findViewById(id);
      if (flVideoView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      PrepareView prepareView = rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new AdapterPictureGalleryItemBinding((ConstraintLayout) rootView, flVideoView,
          ivPhoto, prepareView);
    }
    // Resolves the id left by the failed check to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
