package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonSearchView;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_personal.R;

/**
 * Binding for module_personal_activity_dynamic_location_search with four required children: search
 * view, list, state layout and title.
 */
public final class ModulePersonalActivityDynamicLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonSearchView csvLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleView titleLayout;

  private ModulePersonalActivityDynamicLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSearchView csvLayout, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull CommonTitleView titleLayout) {
    this.rootView = rootView;
    this.csvLayout = csvLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout for this View Binding class without attaching it to a parent.
   *
   * @param inflater The LayoutInflater object to inflate the view
   * @return The inflated View Binding instance
   */
  @NonNull
  public static ModulePersonalActivityDynamicLocationSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout for this View Binding class into a ViewGroup.
   *
   * @param inflater The LayoutInflater object to inflate the view
   * @param parent The ViewGroup to attach the inflated view to
   * @param attachToParent Whether to attach the inflated view to the parent ViewGroup
   * @return The inflated View Binding instance
   */
  @NonNull
  public static ModulePersonalActivityDynamicLocationSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.module_personal_activity_dynamic_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an existing root View object and returns a View Binding instance.
   *
   * @param rootView The root View object to bind
   * @return The View Binding instance
   */
  @NonNull
  public static ModulePersonalActivityDynamicLocationSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order; the first null leaves the block with id set to that view, and
    // later views are not checked.
    missingId: {
      id = R.id.csv_layout;
      // A null rootView is not checked separately and throws NullPointerException at this call.
      CommonSearchView csvLayout = (CommonSearchView) rootView.findViewById(id);
      if (csvLayout == null) {
        break missingId;
      }

      // recycler_view and state_layout are also used by the dynamic detail binding; each lookup
      // searches only this root's subtree.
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

      return new ModulePersonalActivityDynamicLocationSearchBinding((ConstraintLayout) rootView,
          csvLayout, recyclerView, stateLayout, titleLayout);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, and then
    // the missing-view message is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
