/*
 * Gives typed access to the four child views of the layout_state_empty_view layout, three text
 * views and one image view, held in final fields fixed at construction. inflate builds the view
 * tree and hands the root to bind, which looks up each child by ID and only then calls the private
 * constructor. An instance therefore never holds a null child.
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

public final class LayoutStateEmptyViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView btnView;

    public final ImageView imageView;

    public final TextView textTipView;

    public final TextView textView;

    private LayoutStateEmptyViewBinding(ConstraintLayout rootView, TextView btnView,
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

    public static LayoutStateEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate with false lets the parent supply layout params while attaching
     * stays under the caller's flag. With attachToParent true, parent must be non-null.
     */
    public static LayoutStateEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_state_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in a fixed order: btn_view, image_view, text__tip_view, text_view. When several
     * are absent, the NullPointerException names the first one; a layout missing both image_view
     * and text_view reports image_view.
     */
    public static LayoutStateEmptyViewBinding bind(View rootView) {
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
        return new LayoutStateEmptyViewBinding((ConstraintLayout) rootView, btnView, imageView, textTipView, textView);
    }
}
