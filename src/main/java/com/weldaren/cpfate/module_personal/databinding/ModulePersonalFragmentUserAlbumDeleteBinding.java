/*
 * Exposes a single ConstraintLayout root through getRootView, which getRoot returns to satisfy the
 * ViewBinding contract; no child views are held.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalFragmentUserAlbumDeleteBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private ConstraintLayout rootView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }
}
