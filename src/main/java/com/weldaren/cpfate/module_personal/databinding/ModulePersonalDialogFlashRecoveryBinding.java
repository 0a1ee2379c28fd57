/*
 * Binds a layout rooted in a ConstraintLayout, keeping references to a background view, a
 * Guideline and four TextViews. bind looks these up in the order declared, stops at the first id
 * that resolves to null and throws with that resource's name, and otherwise passes all six to the
 * private constructor with the root cast to ConstraintLayout. getRoot and getRootLayout both
 * return that root.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalDialogFlashRecoveryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View background;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;

    private ModulePersonalDialogFlashRecoveryBinding(
            @NonNull ConstraintLayout rootLayout, @NonNull View background,
            @NonNull Guideline guideline,
            @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView tipText,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.background = background;
        this.guideline = guideline;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.tipText = tipText;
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

    /**
     * Every lookup must succeed: a layout lacking only tv_tip runs four successful lookups, breaks
     * at the fifth and reports tv_tip without ever searching for tv_title.
     */
    public static ModulePersonalDialogFlashRecoveryBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.background;
        View background = rootView.findViewById(id);
        if (background == null) {
          break missingId;
        }

        // The Guideline type is inferred from this assignment, so a non-Guideline view carrying
        // this id throws ClassCastException here rather than reaching the null check.
        id = R.id.guideline;
        Guideline guideline = rootView.findViewById(id);
        if (guideline == null) {
          break missingId;
        }

        id = R.id.tv_cancel;
        TextView cancelText = rootView.findViewById(id);
        if (cancelText == null) {
          break missingId;
        }

        id = R.id.tv_confirm;
        TextView confirmText = rootView.findViewById(id);
        if (confirmText == null) {
          break missingId;
        }

        id = R.id.tv_tip;
        TextView tipText = rootView.findViewById(id);
        if (tipText == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
          break missingId;
        }

        // The root cast happens only after all six children are found, so a root of the wrong type
        // surfaces here, after the lookups.
        return new ModulePersonalDialogFlashRecoveryBinding((ConstraintLayout) rootView, background,
            guideline, cancelText, confirmText, tipText, titleText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
