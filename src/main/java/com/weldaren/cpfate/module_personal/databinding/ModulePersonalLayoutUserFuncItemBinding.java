/*
 * Wraps a ConstraintLayout row that holds a switch, an icon, a right arrow and a label, and gives
 * typed access to each of them. The static bind method finds every child by id under the given
 * root before it builds the instance, so a binding never exists with a null child view. Both
 * getRoot and getRootLayout return that same root object.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutUserFuncItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial btnSwitch;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView title;

  private ModulePersonalLayoutUserFuncItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial btnSwitch, @NonNull AppCompatImageView imgIcon,
      @NonNull ImageView ivArrowRight, @NonNull TextView tvFuncName) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    // The icon field is filled from R.id.img_icon and title from R.id.tv_func_name, so these field
    // names differ from the layout ids.
    this.icon = imgIcon;
    this.ivArrowRight = ivArrowRight;
    this.title = tvFuncName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalLayoutUserFuncItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view that was not found. For example, a missing iv_arrow_right stops the search
    // before tv_func_name is tried.
    missingId: {
      id = R.id.btn_switch;
      SwitchMaterial btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_func_name;
      TextView tvFuncName = rootView.findViewById(id);
      if (tvFuncName == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another type throws
      // ClassCastException here even when all four children are found.
      return new ModulePersonalLayoutUserFuncItemBinding((ConstraintLayout) rootView, btnSwitch,
          imgIcon, ivArrowRight, tvFuncName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
