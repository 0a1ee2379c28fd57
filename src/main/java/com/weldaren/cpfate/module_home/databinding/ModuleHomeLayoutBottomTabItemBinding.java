/*
 * Holds typed references to one bottom tab's views: an image, a label and a mark text inside a
 * ConstraintLayout root. Only bind is offered, so the caller must supply a view that is already
 * inflated.
 */
package com.weldaren.cpfate.module_home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_home.R;

public final class ModuleHomeLayoutBottomTabItemBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final TextView markText;
    private final ConstraintLayout rootView;
    public final TextView textView;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    private ModuleHomeLayoutBottomTabItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.textView = textView;
        this.markText = textView2;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Checks item_image, then item_text, then mark_text. The first ID that is not found ends the
     * chain, and its resource name is placed in the NullPointerException message.
     */
    public static ModuleHomeLayoutBottomTabItemBinding bind(View view) {
        int i = R.id.item_image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
        if (appCompatImageView != null) {
            i = R.id.item_text;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.mark_text;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    // The second argument is the item_text view and becomes textView; the third is
                    // mark_text and becomes markText.
                    return new ModuleHomeLayoutBottomTabItemBinding((ConstraintLayout) view, appCompatImageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
