/*
 * Binds the layout layout_dynamic_image_video_has_two_image, whose ConstraintLayout root holds two
 * ImageViews, to typed fields. Callers either inflate the layout here or pass an existing root to
 * bind. Both paths end in bind, which looks up each child by ID in a fixed order and throws as
 * soon as one is missing.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class LayoutDynamicImageVideoHasTwoImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  private LayoutDynamicImageVideoHasTwoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicImageVideoHasTwoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicImageVideoHasTwoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only shapes the root's layout parameters and
    // attaching happens in the next step; a true attachToParent with a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_dynamic_image_video_has_two_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicImageVideoHasTwoImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so when the block is left early the message names exactly
    // that view, e.g. iv_image2 when iv_image1 was found but iv_image2 was not.
    missingId: {
      id = R.id.iv_image1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      return new LayoutDynamicImageVideoHasTwoImageBinding((ConstraintLayout) rootView, ivImage1,
          ivImage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
