/*
 * Binds the module_index_fragment_user_search_list layout, a FrameLayout root containing a
 * RecyclerView, a SmartRefreshLayout and a StateLayout, each located by ID. Control runs from
 * either inflate() overload to bind(), which checks the three IDs in turn and passes the results
 * to the private constructor. An absent view stops binding with a NullPointerException carrying
 * its resource name, so every public field is non-null once an instance exists.
 */
package com.weldaren.cpfate.module_index.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_index.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleIndexFragmentUserSearchListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Unlike the hot-search item binding, here the StateLayout is a child found by state_layout,
     * not the root itself.
     */
    @NonNull
    public final StateLayout stateLayout;

    private ModuleIndexFragmentUserSearchListBinding(@NonNull FrameLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleIndexFragmentUserSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root receives no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleIndexFragmentUserSearchListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_index_fragment_user_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleIndexFragmentUserSearchListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout; any other root type throws
            // ClassCastException, and only after all three lookups have succeeded.
            return new ModuleIndexFragmentUserSearchListBinding((FrameLayout) rootView, recyclerView,
                refreshLayout, stateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
