/*
 * Holds typed references to the bottom navigation bar: a center image button and five
 * BottomTabItem slots, one of which is tab_hidden, all under a ConstraintLayout root. bind is the
 * only factory, and it succeeds only if all six child views exist in the given view.
 */
package com.weldaren.cpfate.module_home.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_home.R;
import com.weldaren.cpfate.module_home.widget.BottomTabItem;

public final class ModuleHomeLayoutNavigationBottomGroupBinding implements ViewBinding {
    public final AppCompatImageView centerButton;
    private final ConstraintLayout rootView;
    public final BottomTabItem tabFour;
    public final BottomTabItem tabHidden;
    public final BottomTabItem tabOne;
    public final BottomTabItem tabThrees;
    public final BottomTabItem tabTwo;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    /**
     * Tabs arrive in ID-name order (four, hidden, one, threes, two), not visual order. All five
     * share one type, so swapping two arguments would compile and silently wire a field to the
     * wrong tab.
     */
    private ModuleHomeLayoutNavigationBottomGroupBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, BottomTabItem bottomTabItem, BottomTabItem bottomTabItem2, BottomTabItem bottomTabItem3, BottomTabItem bottomTabItem4, BottomTabItem bottomTabItem5) {
        this.rootView = constraintLayout;
        this.centerButton = appCompatImageView;
        this.tabFour = bottomTabItem;
        this.tabHidden = bottomTabItem2;
        this.tabOne = bottomTabItem3;
        this.tabThrees = bottomTabItem4;
        this.tabTwo = bottomTabItem5;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Looks up nav_bottom_center_btn first, then the tabs in the constructor's order, setting i
     * before each lookup. If tab_one is absent, the message names tab_one, even though the center
     * button, tab_four and tab_hidden were all found.
     */
    public static ModuleHomeLayoutNavigationBottomGroupBinding bind(View view) {
        int i = R.id.nav_bottom_center_btn;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
        if (appCompatImageView != null) {
            i = R.id.tab_four;
            BottomTabItem bottomTabItem = (BottomTabItem) view.findViewById(i);
            if (bottomTabItem != null) {
                i = R.id.tab_hidden;
                BottomTabItem bottomTabItem2 = (BottomTabItem) view.findViewById(i);
                if (bottomTabItem2 != null) {
                    i = R.id.tab_one;
                    BottomTabItem bottomTabItem3 = (BottomTabItem) view.findViewById(i);
                    if (bottomTabItem3 != null) {
                        i = R.id.tab_threes;
                        BottomTabItem bottomTabItem4 = (BottomTabItem) view.findViewById(i);
                        if (bottomTabItem4 != null) {
                            i = R.id.tab_two;
                            BottomTabItem bottomTabItem5 = (BottomTabItem) view.findViewById(i);
                            if (bottomTabItem5 != null) {
                                return new ModuleHomeLayoutNavigationBottomGroupBinding((ConstraintLayout) view, appCompatImageView, bottomTabItem, bottomTabItem2, bottomTabItem3, bottomTabItem4, bottomTabItem5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
