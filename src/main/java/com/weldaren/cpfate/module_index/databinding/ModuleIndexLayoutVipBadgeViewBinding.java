/*
 * Implements ViewBinding with an AppCompatImageView as root; getRoot() returns the private
 * rootView field, and no inflate or bind helper is provided.
 */
package com.weldaren.cpfate.module_index.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ModuleIndexLayoutVipBadgeViewBinding implements ViewBinding {
    private AppCompatImageView rootView;

    @Override
    public AppCompatImageView getRoot() {
        return rootView;
    }
}
