/*
 * Binds the activity_im_location_info layout, exposing only its root view; no child views are
 * looked up. Each inflate overload inflates the layout, optionally attaches it to a parent, then
 * hands the root to bind, which wraps it after a null check.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class ActivityImLocationInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityImLocationInfoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImLocationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing the parent with attach false only sets layout parameters; the attaching below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_im_location_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImLocationInfoBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is caught here and
        // reported with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout's top element to be a ConstraintLayout.
        return new ActivityImLocationInfoBinding((ConstraintLayout) rootView);
    }
}
