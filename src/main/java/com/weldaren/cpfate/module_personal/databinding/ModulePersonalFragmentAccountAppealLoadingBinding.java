/*
 * Binds the module_personal_fragment_account_appeal_loading layout: inflate creates the tree, and
 * bind fetches a CommonTitleView, a StateLayout and a TextView from it by ID, then wraps them with
 * the root in one object whose fields never change. If any lookup comes back null, no binding is
 * built and a NullPointerException names the ID that failed.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAccountAppealLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView clTitleLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvEmpty;

  private ModulePersonalFragmentAccountAppealLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView clTitleLayout, @NonNull StateLayout stateLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.stateLayout = stateLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays unattached.
   */
  @NonNull
  public static ModulePersonalFragmentAccountAppealLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentAccountAppealLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_personal_fragment_account_appeal_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAccountAppealLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID to report.
    int id;
    missingId: {
      id = R.id.cl_title_layout;
      // findViewById is generic, so a view found under this ID that is not a CommonTitleView makes
      // the assignment throw ClassCastException rather than take the break.
      CommonTitleView clTitleLayout = rootView.findViewById(id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ModulePersonalFragmentAccountAppealLoadingBinding((ConstraintLayout) rootView,
          clTitleLayout, stateLayout, tvEmpty);
    }
    // Reached only through a break, so id always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
