/*
 * Exposes the layout_blur_background_view tree: a FrameLayout root holding an ImageView and a
 * plain View. inflate creates the tree, and bind fills the fields by id lookup. If either child is
 * missing, bind throws a NullPointerException naming its id.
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

public final class LayoutBlurBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as View, so bind accepts a view of any class under view_blur_mask.
   */
  @NonNull
  public final View viewBlurMask;

  private LayoutBlurBackgroundViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull View viewBlurMask) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.viewBlurMask = viewBlurMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlurBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlurBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.layout_blur_background_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlurBackgroundViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_image is checked before view_blur_mask, so when both are missing only iv_image is
    // reported.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.view_blur_mask;
      View viewBlurMask = rootView.findViewById(id);
      if (viewBlurMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutBlurBackgroundViewBinding((FrameLayout) rootView, ivImage, viewBlurMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
