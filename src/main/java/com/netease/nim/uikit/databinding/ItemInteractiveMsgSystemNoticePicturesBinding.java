/*
 * Binds the item_interactive_msg_system_notice_pictures layout, a LinearLayout root with a
 * ShapeableImageView and three TextViews, to typed fields. The two inflate overloads create the
 * view tree and both call bind. bind finds each child by id and builds the binding when all four
 * exist; otherwise it throws with the name of the first missing id.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.netease.nim.uikit.R;

public final class ItemInteractiveMsgSystemNoticePicturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ShapeableImageView, so the view under iv_image must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemInteractiveMsgSystemNoticePicturesBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveMsgSystemNoticePicturesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form of the overload below, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveMsgSystemNoticePicturesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interactive_msg_system_notice_pictures, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is added only after
      // inflation has finished.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveMsgSystemNoticePicturesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_image;
      // The generic findViewById casts to ShapeableImageView at this assignment. A different view
      // class under this id throws ClassCastException rather than breaking out.
      ShapeableImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInteractiveMsgSystemNoticePicturesBinding((LinearLayout) rootView, ivImage,
          tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
