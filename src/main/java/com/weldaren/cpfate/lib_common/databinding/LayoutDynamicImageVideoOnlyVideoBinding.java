/*
 * Binds layout_dynamic_image_video_only_video, whose FrameLayout root also serves as the video
 * frame and contains a play-button ImageView and a thumbnail ImageView. inflate builds the view
 * tree and hands its root to bind. bind checks the two image children in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class LayoutDynamicImageVideoOnlyVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the value returned by getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout flVideoFrame;

  @NonNull
  public final ImageView imgVideoPlayBtn;

  @NonNull
  public final ImageView ivThumb;

  private LayoutDynamicImageVideoOnlyVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoFrame, @NonNull ImageView imgVideoPlayBtn,
      @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.flVideoFrame = flVideoFrame;
    this.imgVideoPlayBtn = imgVideoPlayBtn;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicImageVideoOnlyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicImageVideoOnlyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's layout parameters, while the
    // addView below decides whether the root is attached.
    View root = inflater.inflate(R.layout.layout_dynamic_image_video_only_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicImageVideoOnlyVideoBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-ID message.
    missingId: {
      // The root view itself is the video frame.
      FrameLayout flVideoFrame = (FrameLayout) rootView;

      id = R.id.img_video_play_btn;
      ImageView imgVideoPlayBtn = rootView.findViewById(id);
      if (imgVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      return new LayoutDynamicImageVideoOnlyVideoBinding((FrameLayout) rootView, flVideoFrame,
          imgVideoPlayBtn, ivThumb);
    }
    // id still holds the ID of the lookup that returned null, so the message names
    // img_video_play_btn or iv_thumb accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
