/*
 * Wraps the home screen's main layout so callers get typed references to its ConstraintLayout
 * root, a NavigationBottomGroup and a ViewPager2. Both inflate overloads inflate the layout and
 * pass the result to bind, which looks up each child by ID and throws if one is missing.
 */
package com.weldaren.cpfate.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.module_home.R;
import com.weldaren.cpfate.module_home.widget.NavigationBottomGroup;

public final class ModuleHomeActivityMainBinding implements ViewBinding {
    public final NavigationBottomGroup bottomLayout;
    private final ConstraintLayout rootView;
    public final ViewPager2 viewPager;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    private ModuleHomeActivityMainBinding(ConstraintLayout constraintLayout, NavigationBottomGroup navigationBottomGroup, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.bottomLayout = navigationBottomGroup;
        this.viewPager = viewPager2;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ModuleHomeActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false and added by hand only when
     * requested, so bind receives the same root view either way; passing true requires a non-null
     * viewGroup.
     */
    public static ModuleHomeActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.module_home_activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ModuleHomeActivityMainBinding bind(View view) {
        // i always holds the ID being looked up, so a failed lookup puts that exact ID in the
        // exception; for example, a missing view_pager reports view_pager, not bottom_layout.
        int i = R.id.bottom_layout;
        NavigationBottomGroup navigationBottomGroup = (NavigationBottomGroup) view.findViewById(i);
        if (navigationBottomGroup != null) {
            i = R.id.view_pager;
            ViewPager2 viewPager2 = (ViewPager2) view.findViewById(i);
            if (viewPager2 != null) {
                // The root is cast to ConstraintLayout, so binding a view whose root is any other
                // type throws ClassCastException.
                return new ModuleHomeActivityMainBinding((ConstraintLayout) view, navigationBottomGroup, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
