/*
 * Binds a ConstraintLayout root to one AppCompatImageView, one ImageView and two TextViews. The
 * bind method looks up all four by id and throws a NullPointerException naming the first one that
 * is missing. Otherwise it wraps the root, cast to ConstraintLayout.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutUserVipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgVipBg;

  @NonNull
  public final ImageView ivVipText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvVipMatureTime;

  private ModulePersonalLayoutUserVipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgVipBg, @NonNull ImageView ivVipText,
      @NonNull TextView tvConfirm, @NonNull TextView tvVipMatureTime) {
    this.rootView = rootView;
    this.imgVipBg = imgVipBg;
    this.ivVipText = ivVipText;
    this.tvConfirm = tvConfirm;
    this.tvVipMatureTime = tvVipMatureTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed only as View to satisfy ViewBinding.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalLayoutUserVipItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor parameters. The first null jumps past the return
    // to the error path, so the ids after it are never searched.
    missingId: {
      id = R.id.img_vip_bg;
      AppCompatImageView imgVipBg = rootView.findViewById(id);
      if (imgVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_text;
      ImageView ivVipText = rootView.findViewById(id);
      if (ivVipText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_vip_mature_time;
      TextView tvVipMatureTime = rootView.findViewById(id);
      if (tvVipMatureTime == null) {
        break missingId;
      }

      return new ModulePersonalLayoutUserVipItemBinding((ConstraintLayout) rootView, imgVipBg,
          ivVipText, tvConfirm, tvVipMatureTime);
    }
    // This line is reached only through a break, so id holds the constant of the lookup that
    // failed, e.g. tv_confirm if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
