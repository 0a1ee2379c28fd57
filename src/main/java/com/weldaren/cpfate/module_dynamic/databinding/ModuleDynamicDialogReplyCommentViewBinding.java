/*
 * Binds a reply-comment input layout: an avatar image, a button and an editable text field under a
 * ConstraintLayout root. bind casts the root first, then looks up the three children in order. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicDialogReplyCommentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. The layout root is exposed publicly under this name, while
   * getRoot returns it through the ViewBinding interface.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageFilterView commentAvatar;

  @NonNull
  public final ImageView commentBtn;

  @NonNull
  public final AppCompatEditText commentContent;

  private ModuleDynamicDialogReplyCommentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageFilterView commentAvatar,
      @NonNull ImageView commentBtn, @NonNull AppCompatEditText commentContent) {
    this.rootView = rootView;
    this.container = container;
    this.commentAvatar = commentAvatar;
    this.commentBtn = commentBtn;
    this.commentContent = commentContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicDialogReplyCommentViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all three ids are present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.comment_avatar;
      ImageFilterView commentAvatar = rootView.findViewById(id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      ImageView commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_content;
      AppCompatEditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      // The same root reference is passed twice, once for getRoot and once as the public container
      // field.
      return new ModuleDynamicDialogReplyCommentViewBinding((ConstraintLayout) rootView, container,
          commentAvatar, commentBtn, commentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
