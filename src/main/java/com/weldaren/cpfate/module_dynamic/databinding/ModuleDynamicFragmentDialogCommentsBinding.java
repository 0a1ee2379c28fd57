/*
 * Binds a comments dialog layout: a close icon, a list, a state layout, two text views and an
 * included bottom input row with its own nested binding. bind resolves ids in order and hands the
 * bottomLayout view to ModuleDynamicLayoutBottomInputBinding.bind. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicFragmentDialogCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a child binding rather than a view, built from the view found under the bottomLayout id.
   */
  @NonNull
  public final ModuleDynamicLayoutBottomInputBinding bottomLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvReplyNum;

  private ModuleDynamicFragmentDialogCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModuleDynamicLayoutBottomInputBinding bottomLayout, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView tvLine, @NonNull TextView tvReplyNum) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvLine = tvLine;
    this.tvReplyNum = tvReplyNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicFragmentDialogCommentsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    // Every null check breaks to the throw below with id left at the failed lookup. The return
    // inside the block is the only exit that produces a binding.
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining ids here are checked. Any exception
      // it raises therefore takes precedence over a missing iv_close or tv_line in this layout.
      ModuleDynamicLayoutBottomInputBinding bindBottomLayout = ModuleDynamicLayoutBottomInputBinding.bind(bottomLayout);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = rootView.findViewById(id);
      if (tvReplyNum == null) {
        break missingId;
      }

      // The root is cast only after all lookups and the nested bind succeed, so a root that is not
      // a ConstraintLayout gives ClassCastException.
      return new ModuleDynamicFragmentDialogCommentsBinding((ConstraintLayout) rootView, bindBottomLayout,
          ivClose, recyclerView, stateLayout, tvLine, tvReplyNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
