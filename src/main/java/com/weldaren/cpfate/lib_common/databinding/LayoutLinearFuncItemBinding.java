/*
 * Binds layout_linear_func_item, a ConstraintLayout row that holds a SwitchMaterial, an icon, an
 * arrow ImageView and four TextViews. Either inflate overload builds the tree and passes its root
 * to bind, which looks up seven IDs in a fixed order and stops at the first one that returns null.
 * On success every field refers to a view inside the same root. On failure a NullPointerException
 * carries the resource name of the missing ID. The binding requires all seven views, so the layout
 * must contain every one of these IDs for bind to succeed.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldaren.cpfate.lib_common.R;

public final class LayoutLinearFuncItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as SwitchMaterial, so the view under btn_switch must be that class or a subclass; a
   * view of another switch class there makes bind throw ClassCastException.
   */
  @NonNull
  public final SwitchMaterial btnSwitch;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final TextView tvTipText;

  private LayoutLinearFuncItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial btnSwitch, @NonNull AppCompatImageView imgIcon,
      @NonNull ImageView ivArrowRight, @NonNull TextView tvExtraInfo,
      @NonNull TextView tvFuncName, @NonNull TextView tvRecovery, @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.imgIcon = imgIcon;
    this.ivArrowRight = ivArrowRight;
    this.tvExtraInfo = tvExtraInfo;
    this.tvFuncName = tvFuncName;
    this.tvRecovery = tvRecovery;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinearFuncItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinearFuncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_linear_func_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinearFuncItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_switch, img_icon, iv_arrow_right, tv_extra_info, tv_func_name,
    // tv_recovery, tv_tip_text. If, say, tv_extra_info and tv_tip_text were both absent, the
    // exception would name tv_extra_info and the later lookups would not run.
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

      id = R.id.tv_extra_info;
      TextView tvExtraInfo = rootView.findViewById(id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_func_name;
      TextView tvFuncName = rootView.findViewById(id);
      if (tvFuncName == null) {
        break missingId;
      }

      id = R.id.tv_recovery;
      TextView tvRecovery = rootView.findViewById(id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      TextView tvTipText = rootView.findViewById(id);
      if (tvTipText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two TextViews here would still compile but would bind the wrong views.
      return new LayoutLinearFuncItemBinding((ConstraintLayout) rootView, btnSwitch, imgIcon,
          ivArrowRight, tvExtraInfo, tvFuncName, tvRecovery, tvTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
