/*
 * Holds typed references to the nineteen child views of the life mark image and video layout,
 * rooted in a ConstraintLayout. The inflate overloads create that tree from its layout resource
 * and pass the root to bind. bind resolves every child by id, one after another, before building
 * the instance through the private constructor. Because the constructor is reached only after all
 * lookups succeed, each public field is non-null; the first failed lookup throws a
 * NullPointerException naming the missing id instead. The layout mixes AlbumMaskView,
 * ImageFilterView, ShapeableImageView and a PrepareView from the xyz.doikki videocontroller
 * package with plain framework widgets.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_common.widget.AlbumMaskView;

import xyz.doikki.videocontroller.component.PrepareView;

public final class ModulePersonalLayoutLifeMarkImageVideoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to ConstraintLayout, so binding a
   * tree whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlbumMaskView albumMaskViewSecondPhoto1;

  @NonNull
  public final AlbumMaskView albumMaskViewSecondPhoto2;

  @NonNull
  public final AlbumMaskView albumMaskViewSingle;

  @NonNull
  public final AlbumMaskView albumMaskViewThirdPhoto1;

  @NonNull
  public final AlbumMaskView albumMaskViewThirdPhoto2;

  @NonNull
  public final AlbumMaskView albumMaskViewThirdPhoto3;

  @NonNull
  public final LinearLayout clImageNum;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ConstraintLayout clThird;

  @NonNull
  public final FrameLayout flVideoView;

  @NonNull
  public final ImageView imgVideoPlayBtn;

  @NonNull
  public final ImageFilterView ivSecondPhoto1;

  @NonNull
  public final ImageFilterView ivSecondPhoto2;

  @NonNull
  public final ImageFilterView ivSinglePhoto;

  @NonNull
  public final ShapeableImageView ivThirdPhoto1;

  @NonNull
  public final ShapeableImageView ivThirdPhoto2;

  @NonNull
  public final ShapeableImageView ivThirdPhoto3;

  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final TextView tvPhotoNum;

  private ModulePersonalLayoutLifeMarkImageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumMaskView albumMaskViewSecondPhoto1, @NonNull AlbumMaskView albumMaskViewSecondPhoto2,
      @NonNull AlbumMaskView albumMaskViewSingle, @NonNull AlbumMaskView albumMaskViewThirdPhoto1,
      @NonNull AlbumMaskView albumMaskViewThirdPhoto2, @NonNull AlbumMaskView albumMaskViewThirdPhoto3,
      @NonNull LinearLayout clImageNum, @NonNull ConstraintLayout clSecond,
      @NonNull ConstraintLayout clThird, @NonNull FrameLayout flVideoView,
      @NonNull ImageView imgVideoPlayBtn, @NonNull ImageFilterView ivSecondPhoto1,
      @NonNull ImageFilterView ivSecondPhoto2, @NonNull ImageFilterView ivSinglePhoto,
      @NonNull ShapeableImageView ivThirdPhoto1, @NonNull ShapeableImageView ivThirdPhoto2,
      @NonNull ShapeableImageView ivThirdPhoto3, @NonNull PrepareView prepareView,
      @NonNull TextView tvPhotoNum) {
    this.rootView = rootView;
    this.albumMaskViewSecondPhoto1 = albumMaskViewSecondPhoto1;
    this.albumMaskViewSecondPhoto2 = albumMaskViewSecondPhoto2;
    this.albumMaskViewSingle = albumMaskViewSingle;
    this.albumMaskViewThirdPhoto1 = albumMaskViewThirdPhoto1;
    this.albumMaskViewThirdPhoto2 = albumMaskViewThirdPhoto2;
    this.albumMaskViewThirdPhoto3 = albumMaskViewThirdPhoto3;
    this.clImageNum = clImageNum;
    this.clSecond = clSecond;
    this.clThird = clThird;
    this.flVideoView = flVideoView;
    this.imgVideoPlayBtn = imgVideoPlayBtn;
    this.ivSecondPhoto1 = ivSecondPhoto1;
    this.ivSecondPhoto2 = ivSecondPhoto2;
    this.ivSinglePhoto = ivSinglePhoto;
    this.ivThirdPhoto1 = ivThirdPhoto1;
    this.ivThirdPhoto2 = ivThirdPhoto2;
    this.ivThirdPhoto3 = ivThirdPhoto3;
    this.prepareView = prepareView;
    this.tvPhotoNum = tvPhotoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalLayoutLifeMarkImageVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout params from a container and is
    // returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalLayoutLifeMarkImageVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater generate layout params that
    // suit that parent while still returning this layout's own root. With true it would return the
    // parent, and bind would then be handed the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.module_personal_layout_life_mark_image_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalLayoutLifeMarkImageVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // findViewById is generic, so each assignment casts the found view to the variable's type.
      // If the layout declared album_mask_view_second_photo1 as another class, a
      // ClassCastException would be thrown here rather than the NullPointerException below. When
      // several views share an id, the first one found in the tree is bound.
      id = R.id.album_mask_view_second_photo1;
      AlbumMaskView albumMaskViewSecondPhoto1 = rootView.findViewById(id);
      if (albumMaskViewSecondPhoto1 == null) {
        break missingId;
      }

      id = R.id.album_mask_view_second_photo2;
      AlbumMaskView albumMaskViewSecondPhoto2 = rootView.findViewById(id);
      if (albumMaskViewSecondPhoto2 == null) {
        break missingId;
      }

      id = R.id.album_mask_view_single;
      AlbumMaskView albumMaskViewSingle = rootView.findViewById(id);
      if (albumMaskViewSingle == null) {
        break missingId;
      }

      id = R.id.album_mask_view_third_photo1;
      AlbumMaskView albumMaskViewThirdPhoto1 = rootView.findViewById(id);
      if (albumMaskViewThirdPhoto1 == null) {
        break missingId;
      }

      id = R.id.album_mask_view_third_photo2;
      AlbumMaskView albumMaskViewThirdPhoto2 = rootView.findViewById(id);
      if (albumMaskViewThirdPhoto2 == null) {
        break missingId;
      }

      id = R.id.album_mask_view_third_photo3;
      AlbumMaskView albumMaskViewThirdPhoto3 = rootView.findViewById(id);
      if (albumMaskViewThirdPhoto3 == null) {
        break missingId;
      }

      // The lookup order follows the field list. With cl_image_num and tv_photo_num both absent,
      // only cl_image_num appears in the exception, since the block exits at the first failure.
      id = R.id.cl_image_num;
      LinearLayout clImageNum = rootView.findViewById(id);
      if (clImageNum == null) {
        break missingId;
      }

      id = R.id.cl_second;
      ConstraintLayout clSecond = rootView.findViewById(id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.cl_third;
      ConstraintLayout clThird = rootView.findViewById(id);
      if (clThird == null) {
        break missingId;
      }

      id = R.id.fl_video_view;
      FrameLayout flVideoView = rootView.findViewById(id);
      if (flVideoView == null) {
        break missingId;
      }

      id = R.id.img_video_play_btn;
      ImageView imgVideoPlayBtn = rootView.findViewById(id);
      if (imgVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_second_photo1;
      ImageFilterView ivSecondPhoto1 = rootView.findViewById(id);
      if (ivSecondPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_second_photo2;
      ImageFilterView ivSecondPhoto2 = rootView.findViewById(id);
      if (ivSecondPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_single_photo;
      ImageFilterView ivSinglePhoto = rootView.findViewById(id);
      if (ivSinglePhoto == null) {
        break missingId;
      }

      id = R.id.iv_third_photo1;
      ShapeableImageView ivThirdPhoto1 = rootView.findViewById(id);
      if (ivThirdPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_third_photo2;
      ShapeableImageView ivThirdPhoto2 = rootView.findViewById(id);
      if (ivThirdPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_third_photo3;
      ShapeableImageView ivThirdPhoto3 = rootView.findViewById(id);
      if (ivThirdPhoto3 == null) {
        break missingId;
      }

      // PrepareView is located and null-checked exactly like the framework widgets, with no extra
      // setup here.
      id = R.id.prepare_view;
      PrepareView prepareView = rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.tv_photo_num;
      TextView tvPhotoNum = rootView.findViewById(id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the six AlbumMaskView values or the three ShapeableImageView values, so swapping
      // two of them would still compile but leave fields pointing at the wrong views.
      return new ModulePersonalLayoutLifeMarkImageVideoBinding((ConstraintLayout) rootView,
          albumMaskViewSecondPhoto1, albumMaskViewSecondPhoto2, albumMaskViewSingle,
          albumMaskViewThirdPhoto1, albumMaskViewThirdPhoto2, albumMaskViewThirdPhoto3, clImageNum,
          clSecond, clThird, flVideoView, imgVideoPlayBtn, ivSecondPhoto1, ivSecondPhoto2,
          ivSinglePhoto, ivThirdPhoto1, ivThirdPhoto2, ivThirdPhoto3, prepareView, tvPhotoNum);
    }
    // Reached only by a break: id then holds the last value assigned, which is the one whose
    // lookup returned null, and getResourceName turns it into a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
