/*
 * Binds a layout rooted in a ConstraintLayout, keeping references to two divider views and three
 * TextViews so callers skip repeated lookups. bind is the only way to build an instance: it casts
 * the root, searches for each child by id in a fixed order, and either passes all of them to the
 * private constructor or throws naming the first id it could not find. getRoot and getRootLayout
 * return the same root.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalDialogAuthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Receives the same object as rootLayout from bind, so this is the root itself, not a separate
     * child view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final View dividerLineVertical;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;

    private ModulePersonalDialogAuthBinding(
            @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull View dividerLine,
            @NonNull View dividerLineVertical,
            @NonNull TextView leftText,
            @NonNull TextView rightText,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.dividerLine = dividerLine;
        this.dividerLineVertical = dividerLineVertical;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static ModulePersonalDialogAuthBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
        // before any child is searched.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup returned null.
        int id;
        missingId:
        {
            id = R.id.divider_line;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }
            id = R.id.divider_line_vertical;
            View dividerLineVertical = rootView.findViewById(id);
            if (dividerLineVertical == null) {
                break missingId;
            }
            // For example, if tv_left is absent the break happens here, tv_right and tv_title are
            // never searched, and the exception names tv_left.
            id = R.id.tv_left;
            TextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }
            id = R.id.tv_right;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ModulePersonalDialogAuthBinding(
                    rootLayout, rootLayout, dividerLine, dividerLineVertical,
                    leftText, rightText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
        );
    }
}
