/*
 * Gives typed references to the views of the chat-record picture-or-video layout: a fragment
 * container, a bottom bar with delete and save icons and the rows around them, and a title view.
 * inflate builds the layout and passes its root to bind. bind checks seven child ids in a fixed
 * order and either wraps the views in a holder or throws an exception naming the first id it could
 * not find. getRoot returns the root cast to ConstraintLayout, so the layout's top view must be
 * one.
 */
package com.weldaren.cpfate.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_message.R;

public final class ModuleMessageActivityChatRecordPictureOrVideoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView chatRecordPicOrVideoFragment;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final CommonTitleView titleLayout;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private ModuleMessageActivityChatRecordPictureOrVideoBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull FragmentContainerView chatRecordPicOrVideoFragment,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivDelete, @NonNull ImageView ivSave,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llSave,
      @NonNull CommonTitleView titleLayout) {
    this.rootLayout = rootLayout;
    this.chatRecordPicOrVideoFragment = chatRecordPicOrVideoFragment;
    this.clBottom = clBottom;
    this.ivDelete = ivDelete;
    this.ivSave = ivSave;
    this.llDelete = llDelete;
    this.llSave = llSave;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleMessageActivityChatRecordPictureOrVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityChatRecordPictureOrVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, if any, only supplies layout parameters. Attaching is left
    // to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_message_activity_chat_record_picture_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityChatRecordPictureOrVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names
      // chat_record_pic_or_video_fragment before cl_bottom, and so on down the list.
      id = R.id.chat_record_pic_or_video_fragment;
      FragmentContainerView chatRecordPicOrVideoFragment = rootView.findViewById(id);
      if (chatRecordPicOrVideoFragment == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ModuleMessageActivityChatRecordPictureOrVideoBinding((ConstraintLayout) rootView,
          chatRecordPicOrVideoFragment, clBottom, ivDelete, ivSave, llDelete, llSave, titleLayout);
    }
    // id holds whichever lookup broke out; for example, R.id.iv_save when ivDelete was found but
    // ivSave was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
