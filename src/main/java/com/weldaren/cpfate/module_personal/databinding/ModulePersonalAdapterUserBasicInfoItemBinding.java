/*
 * Unlike its siblings, exposes a LinearLayout as the root; getRoot delegates to getRootLayout, so
 * both accessors return the same rootLayout field, typed View or LinearLayout.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalAdapterUserBasicInfoItemBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootLayout;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
