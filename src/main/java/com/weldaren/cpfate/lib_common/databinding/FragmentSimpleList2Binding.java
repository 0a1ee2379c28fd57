/*
 * Binds the fragment_simple_list2 layout, whose root is a SmartRefreshLayout containing a
 * RecyclerView and a StateLayout. inflate builds the tree and bind resolves the two child IDs. The
 * refreshLayout field is simply the root, so refreshLayout and getRoot return the same object. As
 * in the other bindings, the first missing child makes bind throw instead of returning.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSimpleList2Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentSimpleList2Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the SmartRefreshLayout itself, which bind later casts
    // twice.
    View root = inflater.inflate(R.layout.fragment_simple_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleList2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view is checked before the root is cast. A missing list is therefore reported by
      // ID even when the root has the wrong type.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // No lookup is made for refresh_layout. Only state_layout remains, and if it is missing, id
      // is updated to its ID before breaking.
      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      // Both this cast and the earlier one use the same object, so refreshLayout and rootView are
      // identical. A root that is not a SmartRefreshLayout already failed with ClassCastException
      // at the earlier cast.
      return new FragmentSimpleList2Binding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout, stateLayout);
    }
    // Reached only after a break, with id naming the first of the two lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
