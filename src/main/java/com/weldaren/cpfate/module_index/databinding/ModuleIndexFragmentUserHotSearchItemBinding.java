/*
 * Binds the module_index_fragment_user_hot_search_item layout, whose root is a StateLayout holding
 * a RecyclerView. inflate() creates the tree and hands its root to bind(), which finds the
 * recycler_view child by ID and throws a NullPointerException with the resource name if that view
 * is absent.
 */
package com.weldaren.cpfate.module_index.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_index.R;

public final class ModuleIndexFragmentUserHotSearchItemBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView: bind() casts the root itself instead of searching for a child, so
     * no ID lookup can fail for this field.
     */
    @NonNull
    public final StateLayout stateLayout;

    private ModuleIndexFragmentUserHotSearchItemBinding(@NonNull StateLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleIndexFragmentUserHotSearchItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleIndexFragmentUserHotSearchItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params that suit
        // that parent, while attaching stays under the flag below.
        View root = inflater.inflate(R.layout.module_index_fragment_user_hot_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleIndexFragmentUserHotSearchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup happens here; a root that is not a StateLayout fails with
            // ClassCastException instead of the missing-ID exception.
            StateLayout stateLayout = (StateLayout) rootView;

            return new ModuleIndexFragmentUserHotSearchItemBinding((StateLayout) rootView,
                recyclerView, stateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
