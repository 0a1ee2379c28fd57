/*
 * Binds the reply section of the person page. bind looks up a reply button, a divider, a
 * RecyclerView and a title text inside a ConstraintLayout root, then constructs the binding from
 * them. The first null lookup breaks out of the labeled block, and the exception names that view's
 * ID. Otherwise every public field is set once and stays fixed.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutPersonHimReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView replyButton;

  /**
   * Filled from R.id.line, the same ID that the album-list, base-info and signature bindings here
   * use for their divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private ModulePersonalLayoutPersonHimReplyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView replyButton, @NonNull View divider, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.replyButton = replyButton;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalLayoutPersonHimReplyBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The reply button is checked before the line, recycler_view and tv_title_text IDs, so its
      // absence is reported ahead of theirs.
      id = R.id.iv_reply_btn;
      ImageView replyButton = view.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = view.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = view.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ModulePersonalLayoutPersonHimReplyBinding((ConstraintLayout) view, replyButton,
          divider, recyclerView, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
