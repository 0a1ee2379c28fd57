/*
 * Exposes the RecyclerView and CommonTitleView of the
 * module_personal_fragment_message_notification layout as typed fields, with the ConstraintLayout
 * root behind getRoot. The inflate overloads produce the tree, and bind resolves rv_list and
 * title_layout from it. bind throws a NullPointerException naming the first id it cannot find. All
 * references are fixed at construction.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id rv_list. bind only finds it and sets no adapter or layout manager, so it shows
   * nothing until a caller sets them.
   */
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final CommonTitleView titleLayout;

  private ModulePersonalFragmentMessageNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView messageList, @NonNull CommonTitleView titleLayout) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach the new root.
   */
  @NonNull
  public static ModulePersonalFragmentMessageNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentMessageNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_personal_fragment_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentMessageNotificationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // rv_list is checked before title_layout, and that order decides which id the error names.
    missingId: {
      id = R.id.rv_list;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ModulePersonalFragmentMessageNotificationBinding((ConstraintLayout) rootView,
          messageList, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
