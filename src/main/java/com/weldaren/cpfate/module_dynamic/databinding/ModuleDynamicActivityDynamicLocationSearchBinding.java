/*
 * Binds the location-search layout, exposing a search view, a list, a state layout and a title as
 * typed fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks the four children up by id in order and throws a NullPointerException with the resource
 * name of the first one missing. Only bind constructs instances, so each public field is non-null
 * once one exists.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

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
import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicActivityDynamicLocationSearchBinding implements ViewBinding {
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

  private ModuleDynamicActivityDynamicLocationSearchBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ModuleDynamicActivityDynamicLocationSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDynamicActivityDynamicLocationSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_dynamic_activity_dynamic_location_search, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDynamicActivityDynamicLocationSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.csv_layout;
      CommonSearchView csvLayout = rootView.findViewById(id);
      if (csvLayout == null) {
        break missingId;
      }

      // recycler_view and title_layout are id names also used by the detail layout in this module.
      // findViewById searches only rootView and its descendants, so the matches come from this
      // layout alone.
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

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only if csv_layout, recycler_view, state_layout and title_layout were all found;
      // the root is then cast to ConstraintLayout.
      return new ModuleDynamicActivityDynamicLocationSearchBinding((ConstraintLayout) rootView,
          csvLayout, recyclerView, stateLayout, titleLayout);
    }
    // If state_layout were absent, id would still be R.id.state_layout here, so the message would
    // end with id/state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
