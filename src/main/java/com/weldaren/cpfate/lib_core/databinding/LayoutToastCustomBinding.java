/*
 * Binds the layout_toast_custom layout, exposing its single text view as the final textView field
 * alongside a ConstraintLayout root. Callers use an inflate overload or call bind on an existing
 * root. The private constructor makes bind the only way to build an instance.
 */
package com.weldaren.cpfate.lib_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.R;

public final class LayoutToastCustomBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView textView;

    private LayoutToastCustomBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutToastCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView, since inflation itself never
     * attaches.
     */
    public static LayoutToastCustomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_toast_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException with the resource name when text_view is absent under rootView.
     */
    public static LayoutToastCustomBinding bind(View rootView) {
        TextView textView = rootView.findViewById(R.id.text_view);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_view));
        }
        return new LayoutToastCustomBinding((ConstraintLayout) rootView, textView);
    }
}
