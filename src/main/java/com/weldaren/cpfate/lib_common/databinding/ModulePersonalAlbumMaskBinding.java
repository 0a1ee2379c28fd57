/*
 * Wraps the album mask layout in a typed holder. The inflate overloads build the view tree from
 * its layout resource and hand the root to bind. bind resolves five child views by id and passes
 * them, with the root, to the private constructor. Callers either inflate fresh or call bind on a
 * tree that already holds this layout. A child that cannot be found stops construction with a
 * NullPointerException naming its id, so no field is ever null.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.lib_common.R;

public final class ModulePersonalAlbumMaskBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot. bind casts the view it gets to ConstraintLayout, so
   * a tree with another root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhotoType;

  @NonNull
  public final ImageView ivPhotoType;

  @NonNull
  public final ShapeableImageView ivRealFlag;

  @NonNull
  public final LinearLayout llFlashPhoto;

  @NonNull
  public final TextView tvPhotoTypeName;

  private ModulePersonalAlbumMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhotoType, @NonNull ImageView ivPhotoType,
      @NonNull ShapeableImageView ivRealFlag, @NonNull LinearLayout llFlashPhoto,
      @NonNull TextView tvPhotoTypeName) {
    this.rootView = rootView;
    this.clPhotoType = clPhotoType;
    this.ivPhotoType = ivPhotoType;
    this.ivRealFlag = ivRealFlag;
    this.llFlashPhoto = llFlashPhoto;
    this.tvPhotoTypeName = tvPhotoTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalAlbumMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalAlbumMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout root. The parent is still passed so the root's layout params are generated for
    // it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.module_personal_album_mask, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalAlbumMaskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view; if iv_photo_type and
      // tv_photo_type_name were both missing, only iv_photo_type would be named.
      id = R.id.cl_photo_type;
      ConstraintLayout clPhotoType = rootView.findViewById(id);
      if (clPhotoType == null) {
        break missingId;
      }

      id = R.id.iv_photo_type;
      ImageView ivPhotoType = rootView.findViewById(id);
      if (ivPhotoType == null) {
        break missingId;
      }

      id = R.id.iv_real_flag;
      ShapeableImageView ivRealFlag = rootView.findViewById(id);
      if (ivRealFlag == null) {
        break missingId;
      }

      id = R.id.ll_flash_photo;
      LinearLayout llFlashPhoto = rootView.findViewById(id);
      if (llFlashPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_type_name;
      TextView tvPhotoTypeName = rootView.findViewById(id);
      if (tvPhotoTypeName == null) {
        break missingId;
      }

      return new ModulePersonalAlbumMaskBinding((ConstraintLayout) rootView, clPhotoType,
          ivPhotoType, ivRealFlag, llFlashPhoto, tvPhotoTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
