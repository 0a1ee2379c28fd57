/*
 * Binds the user-search layout to three required views: blurBackground, searchTitleView and
 * viewPager. inflate inflates R.layout.module_index_activity_user_search and passes the root to
 * bind. bind finds each child by ID and fails with a NullPointerException naming the first one
 * that is absent.
 */
package com.weldaren.cpfate.module_index.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.lib_common.widget.SearchTitleView;
import com.weldaren.cpfate.module_index.R;

public final class ModuleIndexActivityUserSearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView blurBackground;

    public final SearchTitleView searchTitleView;

    public final ViewPager2 viewPager;

    private ModuleIndexActivityUserSearchBinding(
            ConstraintLayout rootView,
            ImageView blurBackground,
            SearchTitleView searchTitleView,
            ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.searchTitleView = searchTitleView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static ModuleIndexActivityUserSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModuleIndexActivityUserSearchBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false and adds the view manually, so the returned view is
        // the layout root. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.module_index_activity_user_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at the return throws ClassCastException.
     * The lookups run in a fixed order, and id keeps the one in progress.
     */
    public static ModuleIndexActivityUserSearchBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.blur_background;
            ImageView blurBackground = rootView.findViewById(id);
            if (blurBackground == null) {
                break missingId;
            }

            id = R.id.search_title_view;
            SearchTitleView searchTitleView = rootView.findViewById(id);
            if (searchTitleView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // The generic findViewById casts to ViewPager2 from the variable type, so a view of
            // another class under view_pager throws ClassCastException.
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three lookups are non-null, so no field of the returned
            // binding is null.
            return new ModuleIndexActivityUserSearchBinding((ConstraintLayout) rootView, blurBackground,
                    searchTitleView, viewPager);
        }
        // Example: if search_title_view is missing, blurBackground is found, id becomes
        // R.id.search_title_view, and the break leads here, where that resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
