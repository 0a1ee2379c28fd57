/*
 * Binds the nim_watch_picture_activity layout, a LinearLayout root with a menu ImageView, a back
 * ImageView, a simple_image_view ImageView, index and title TextViews and a ViewPager. inflate
 * builds the tree, and bind checks the six IDs in declaration order. bind throws a
 * NullPointerException that names the first ID not found; otherwise it returns a binding whose
 * fields all point into that tree.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.R;

public final class NimWatchPictureActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarMenu;

  /**
   * The iv_back and tv_title IDs are also looked up by the pic/video menu binding; each binding
   * searches only the tree it is given, so sharing IDs across layouts does not mix the views up.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView simpleImageView;

  @NonNull
  public final TextView tvPicIndex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found and typed only; no adapter is set here.
   */
  @NonNull
  public final ViewPager viewPagerImage;

  private NimWatchPictureActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarMenu, @NonNull ImageView ivBack,
      @NonNull ImageView simpleImageView, @NonNull TextView tvPicIndex, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPagerImage) {
    this.rootView = rootView;
    this.actionbarMenu = actionbarMenu;
    this.ivBack = ivBack;
    this.simpleImageView = simpleImageView;
    this.tvPicIndex = tvPicIndex;
    this.tvTitle = tvTitle;
    this.viewPagerImage = viewPagerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimWatchPictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimWatchPictureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_watch_picture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimWatchPictureActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar_menu;
      ImageView actionbarMenu = rootView.findViewById(id);
      if (actionbarMenu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.simple_image_view;
      ImageView simpleImageView = rootView.findViewById(id);
      if (simpleImageView == null) {
        break missingId;
      }

      id = R.id.tv_pic_index;
      TextView tvPicIndex = rootView.findViewById(id);
      if (tvPicIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_image;
      ViewPager viewPagerImage = rootView.findViewById(id);
      if (viewPagerImage == null) {
        break missingId;
      }

      // The root cast runs last, only after all six lookups succeed.
      return new NimWatchPictureActivityBinding((LinearLayout) rootView, actionbarMenu, ivBack,
          simpleImageView, tvPicIndex, tvTitle, viewPagerImage);
    }
    // The message ends with the ID's full name, for example package:id/view_pager_image when the
    // pager alone was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
