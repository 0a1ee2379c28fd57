/*
 * Acts as a ViewBinding whose root is the rootLayout ConstraintLayout; getRoot calls getRootLayout
 * and returns its result typed as View.
 */
package com.weldaren.cpfate.module_index.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModuleIndexAdapterSearchUserItem2Binding implements ViewBinding {
    private ConstraintLayout rootLayout;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
