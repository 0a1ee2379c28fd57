/*
 * Implements ViewBinding with a ConstraintLayout-typed root: getRoot() returns whatever the
 * private rootView field holds, with no inflate or bind helpers.
 */
package com.weldaren.cpfate.module_index.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModuleIndexHeaderAdapterDebutanteViewBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
