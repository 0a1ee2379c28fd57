/*
 * View binding for the activity_interactive layout: a ConstraintLayout root containing a
 * CommonTitleView, a RecyclerView and a SmartRefreshLayout. inflate builds the layout and passes
 * its root to bind, which requires all three views and otherwise throws with the resource name of
 * the first one not found.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInteractiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView llTitle;

  @NonNull
  public final RecyclerView rcvInteractive;

  @NonNull
  public final SmartRefreshLayout srlInteractive;

  private ActivityInteractiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView llTitle, @NonNull RecyclerView rcvInteractive,
      @NonNull SmartRefreshLayout srlInteractive) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcvInteractive = rcvInteractive;
    this.srlInteractive = srlInteractive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params;
    // attachToParent true adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in order title, list, refresh layout; the first null leaves the labeled block
    // with that view's id still in id.
    missingId: {
      id = R.id.ll_title;
      CommonTitleView llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rcv_interactive;
      RecyclerView rcvInteractive = rootView.findViewById(id);
      if (rcvInteractive == null) {
        break missingId;
      }

      id = R.id.srl_interactive;
      SmartRefreshLayout srlInteractive = rootView.findViewById(id);
      if (srlInteractive == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast.
      return new ActivityInteractiveBinding((ConstraintLayout) rootView, llTitle, rcvInteractive,
          srlInteractive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
