/*
 * Binds the privacy chat settings layout. inflate inflates the layout resource and hands its root
 * to bind, which looks up one avatar image, six LinearLayout rows, three SwitchMaterial toggles
 * and the title view by ID. bind stores them in final fields. The constructor is private, so bind
 * is the only way to build an instance, and every instance holds all eleven child views plus the
 * root. A missing view makes bind throw instead of returning a partly filled object.
 */
package com.weldaren.cpfate.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_message.R;

public final class ModuleMessageActivityPrivacyChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llChatRecord;

  @NonNull
  public final LinearLayout llGoDetail;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final SwitchMaterial switchBlock;

  @NonNull
  public final SwitchMaterial switchHide;

  @NonNull
  public final SwitchMaterial switchMsg;

  @NonNull
  public final CommonTitleView titleLayout;

  /**
   * Only reached from bind after every lookup has returned a view, so none of these arguments is
   * null.
   */
  private ModuleMessageActivityPrivacyChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llChatRecord, @NonNull LinearLayout llGoDetail,
      @NonNull LinearLayout llHide, @NonNull LinearLayout llMsg, @NonNull LinearLayout llReport,
      @NonNull SwitchMaterial switchBlock, @NonNull SwitchMaterial switchHide,
      @NonNull SwitchMaterial switchMsg, @NonNull CommonTitleView titleLayout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llBlock = llBlock;
    this.llChatRecord = llChatRecord;
    this.llGoDetail = llGoDetail;
    this.llHide = llHide;
    this.llMsg = llMsg;
    this.llReport = llReport;
    this.switchBlock = switchBlock;
    this.switchHide = switchHide;
    this.switchMsg = switchMsg;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityPrivacyChatSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityPrivacyChatSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToParent is passed as
    // false here; attaching is done by addView below. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.module_message_activity_privacy_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in declaration order with findViewById, which also matches rootView itself and
   * any descendant. The shared id variable always holds the ID of the lookup in progress, so the
   * first null result breaks out of the labeled block with that ID still set. For example, if the
   * layout lacks ll_hide, the four earlier lookups succeed, id equals R.id.ll_hide, and the
   * exception names that resource.
   */
  @NonNull
  public static ModuleMessageActivityPrivacyChatSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_block;
      LinearLayout llBlock = rootView.findViewById(id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.ll_chat_record;
      LinearLayout llChatRecord = rootView.findViewById(id);
      if (llChatRecord == null) {
        break missingId;
      }

      id = R.id.ll_go_detail;
      LinearLayout llGoDetail = rootView.findViewById(id);
      if (llGoDetail == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      LinearLayout llHide = rootView.findViewById(id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.switch_block;
      SwitchMaterial switchBlock = rootView.findViewById(id);
      if (switchBlock == null) {
        break missingId;
      }

      id = R.id.switch_hide;
      SwitchMaterial switchHide = rootView.findViewById(id);
      if (switchHide == null) {
        break missingId;
      }

      id = R.id.switch_msg;
      SwitchMaterial switchMsg = rootView.findViewById(id);
      if (switchMsg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ModuleMessageActivityPrivacyChatSettingBinding((LinearLayout) rootView, ivAvatar,
          llBlock, llChatRecord, llGoDetail, llHide, llMsg, llReport, switchBlock, switchHide,
          switchMsg, titleLayout);
    }
    // Reached only through a break; the resource name turns the numeric ID into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
