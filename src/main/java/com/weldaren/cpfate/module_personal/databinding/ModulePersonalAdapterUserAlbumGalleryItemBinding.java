/*
 * Holds a ConstraintLayout root and satisfies ViewBinding by having getRoot delegate to
 * getRootLayout; both return the same rootLayout field, typed as View or ConstraintLayout.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalAdapterUserAlbumGalleryItemBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootLayout;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
