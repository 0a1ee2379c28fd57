/*
 * Binds a layout rooted in a ConstraintLayout that holds an avatar ImageFilterView, a TextView
 * button and an AppCompatEditText input. bind casts the root first, then resolves the three
 * children by id in order, returning a binding when all exist and throwing a NullPointerException
 * naming the first missing id otherwise. getRoot returns the root through getRootLayout.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalDialogReplyCommentViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * bind sets this to the very same ConstraintLayout as rootLayout, so it aliases the root
     * rather than naming a separate child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageFilterView avatarImage;
    @NonNull
    public final TextView commentButton;
    @NonNull
    public final AppCompatEditText commentInput;

    private ModulePersonalDialogReplyCommentViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageFilterView avatarImage,
            @NonNull TextView commentButton,
            @NonNull AppCompatEditText commentInput
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.commentButton = commentButton;
        this.commentInput = commentInput;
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

    public static ModulePersonalDialogReplyCommentViewBinding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException here, before the three child lookups
        // run.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.comment_avatar;
            ImageFilterView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.comment_btn;
            TextView commentButton = rootView.findViewById(id);
            if (commentButton == null) {
                break missingId;
            }
            // If comment_avatar and comment_btn are found but this lookup returns null, id is left
            // as comment_content and the exception reports that name.
            id = R.id.comment_content;
            AppCompatEditText commentInput = rootView.findViewById(id);
            if (commentInput == null) {
                break missingId;
            }
            return new ModulePersonalDialogReplyCommentViewBinding(
                    rootLayout, rootLayout,
                    avatarImage, commentButton, commentInput
            );
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
        );
    }
}
