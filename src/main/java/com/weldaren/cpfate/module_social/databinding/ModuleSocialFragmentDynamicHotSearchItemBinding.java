/*
 * Binds the hot search item layout, whose root is a StateLayout containing a RecyclerView. inflate
 * passes the layout to bind, which looks up recycler_view and throws with that id's resource name
 * if it is absent.
 */
package com.weldaren.cpfate.module_social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_social.R;

public final class ModuleSocialFragmentDynamicHotSearchItemBinding implements ViewBinding {
  private final StateLayout rootView;

  public final RecyclerView recyclerView;

  public final StateLayout stateLayout;

  private ModuleSocialFragmentDynamicHotSearchItemBinding(StateLayout rootView,
      RecyclerView recyclerView, StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  public StateLayout getRoot() {
    return rootView;
  }

  public static ModuleSocialFragmentDynamicHotSearchItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleSocialFragmentDynamicHotSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params, while the returned
    // view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.module_social_fragment_dynamic_hot_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleSocialFragmentDynamicHotSearchItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The stateLayout field is the root view itself, so it and getRoot return the same object
      // and no lookup can fail for it. A root that is not a StateLayout makes this cast throw
      // ClassCastException before any instance is built.
      StateLayout stateLayout = (StateLayout) rootView;

      return new ModuleSocialFragmentDynamicHotSearchItemBinding((StateLayout) rootView,
          recyclerView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
