/*
 * Binds the album-list section layout. bind takes an already inflated view whose root is a
 * ConstraintLayout, looks up seven child views by resource ID and passes them to the private
 * constructor, which stores them in final fields that callers read directly. A missing child stops
 * the lookup and raises an exception naming that ID. A caller therefore either gets a binding with
 * every reference non-null or gets no binding at all.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutPersonAlbumListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final DynamicImageVideoView imageVideoView;

  @NonNull
  public final ImageView albumArrow;

  @NonNull
  public final ImageView ivAlbumEmptyBtn;

  /**
   * Holds the view found under R.id.line; it is typed as plain View, so any widget with that ID
   * satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llMoreCount;

  @NonNull
  public final TextView moreCountText;

  @NonNull
  public final TextView titleText;

  private ModulePersonalLayoutPersonAlbumListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull DynamicImageVideoView imageVideoView, @NonNull ImageView albumArrow,
      @NonNull ImageView albumEmptyButton, @NonNull View divider,
      @NonNull LinearLayout moreCountLayout, @NonNull TextView moreCountText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.imageVideoView = imageVideoView;
    this.albumArrow = albumArrow;
    this.ivAlbumEmptyBtn = albumEmptyButton;
    this.divider = divider;
    this.llMoreCount = moreCountLayout;
    this.moreCountText = moreCountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot delegates here so the ViewBinding contract and the typed accessor return the same
    // object, and callers that need the ConstraintLayout type avoid a cast.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalLayoutPersonAlbumListBinding bind(@NonNull View view) {
    // Each lookup stores its ID before running, so after a break this variable still names the
    // child that was not found.
    int id;
    missingId: {
      id = R.id.image_video_view;
      DynamicImageVideoView imageVideoView = view.findViewById(id);
      if (imageVideoView == null) {
        break missingId;
      }

      id = R.id.iv_album_arrow;
      ImageView albumArrow = view.findViewById(id);
      if (albumArrow == null) {
        break missingId;
      }

      id = R.id.iv_album_empty_btn;
      ImageView albumEmptyButton = view.findViewById(id);
      if (albumEmptyButton == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = view.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_more_count;
      LinearLayout moreCountLayout = view.findViewById(id);
      if (moreCountLayout == null) {
        break missingId;
      }

      id = R.id.tv_more_count;
      TextView moreCountText = view.findViewById(id);
      if (moreCountText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the passed view is itself the ConstraintLayout root; a root of any other
      // type throws ClassCastException here, after all lookups have succeeded.
      return new ModulePersonalLayoutPersonAlbumListBinding((ConstraintLayout) view, imageVideoView,
          albumArrow, albumEmptyButton, divider, moreCountLayout, moreCountText, titleText);
    }
    // Reached only through a break. For example, if image_video_view is found but iv_album_arrow
    // is not, id still holds R.id.iv_album_arrow and the message ends with that resource's full
    // name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
