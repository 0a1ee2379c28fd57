/*
 * Binds the complaint-reason layout. inflate builds the tree, and bind resolves a RecyclerView, a
 * StateLayout and a CommonTitleView by id, then hands them with the ConstraintLayout root to the
 * private constructor. A layout lacking any of the three ids fails in bind with a
 * NullPointerException that names it.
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
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAccountComplaintReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleView titleLayout;

  private ModulePersonalFragmentAccountComplaintReasonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull CommonTitleView titleLayout) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the inflated root, and
    // bind needs that root. So the inflater never attaches, and the flag is applied by hand.
    View root = inflater.inflate(R.layout.module_personal_fragment_account_complaint_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintReasonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order recycler_view, state_layout, title_layout. The first one absent is
    // the one reported, and later ones are not tried.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = (CommonTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casts the root, so this layout must have a ConstraintLayout at its top.
      return new ModulePersonalFragmentAccountComplaintReasonBinding((ConstraintLayout) rootView,
          recyclerView, stateLayout, titleLayout);
    }
    // id still holds the value stored just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
