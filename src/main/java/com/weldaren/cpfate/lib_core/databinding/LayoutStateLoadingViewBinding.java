/*
 * Binds the layout_state_loading_view layout, whose ConstraintLayout root holds one required image
 * view exposed as ivImage. inflate routes through bind, which rejects a root lacking iv_image with
 * a NullPointerException naming that ID.
 */
package com.weldaren.cpfate.lib_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.R;

public final class LayoutStateLoadingViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivImage;

    private LayoutStateLoadingViewBinding(ConstraintLayout rootView, ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutStateLoadingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent's layout params apply, then adds the root only if
     * attachToParent is true. The short overload passes a null parent and false.
     */
    public static LayoutStateLoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_state_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutStateLoadingViewBinding bind(View rootView) {
        ImageView ivImage = rootView.findViewById(R.id.iv_image);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image));
        }
        // The cast fails if the root is not a ConstraintLayout.
        return new LayoutStateLoadingViewBinding((ConstraintLayout) rootView, ivImage);
    }
}
