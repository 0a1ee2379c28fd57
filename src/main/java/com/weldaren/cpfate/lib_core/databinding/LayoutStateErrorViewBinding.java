/*
 * Binds the layout_state_error_view layout to typed final fields for its three text views and one
 * image view. It uses the same IDs and field names as the empty-state binding but a different
 * layout resource. Either inflate overload inflates and forwards the root to bind, and bind may
 * also be called alone on a root inflated elsewhere. All four children must be found for an
 * instance to exist.
 */
package com.weldaren.cpfate.lib_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.R;

public final class LayoutStateErrorViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView btnView;

    public final ImageView imageView;

    public final TextView textTipView;

    public final TextView textView;

    private LayoutStateErrorViewBinding(ConstraintLayout rootView, TextView btnView,
            ImageView imageView, TextView textTipView, TextView textView) {
        this.rootView = rootView;
        this.btnView = btnView;
        this.imageView = imageView;
        this.textTipView = textTipView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutStateErrorViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; the explicit addView afterwards does, and only when
     * attachToParent is true. A null parent is allowed only when that flag is false.
     */
    public static LayoutStateErrorViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_state_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants. The first missing ID in order throws a
     * NullPointerException whose message carries the resource name from getResourceName.
     */
    public static LayoutStateErrorViewBinding bind(View rootView) {
        TextView btnView = rootView.findViewById(R.id.btn_view);
        if (btnView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_view));
        }
        ImageView imageView = rootView.findViewById(R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_view));
        }
        TextView textTipView = rootView.findViewById(R.id.text__tip_view);
        if (textTipView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text__tip_view));
        }
        TextView textView = rootView.findViewById(R.id.text_view);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_view));
        }
        // Throws ClassCastException here if the layout's root element is not a ConstraintLayout.
        return new LayoutStateErrorViewBinding((ConstraintLayout) rootView, btnView, imageView, textTipView, textView);
    }
}
