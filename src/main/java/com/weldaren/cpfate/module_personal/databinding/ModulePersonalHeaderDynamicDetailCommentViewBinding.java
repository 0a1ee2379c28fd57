/*
 * Keeps typed references to four children of a comment header layout whose root is a LinearLayout.
 * bind finds them by id in a fixed order, throws on the first absent one, and otherwise stores
 * them with the root in final fields. Callers inflate the layout themselves and pass its root to
 * bind.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalHeaderDynamicDetailCommentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from R.id.cl_comment_empty, while totalLayout comes from R.id.cl_comment_total. Both must
   * be ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView totalText;

  private ModulePersonalHeaderDynamicDetailCommentViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout totalLayout,
      @NonNull ImageView emptyImage, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.totalLayout = totalLayout;
    this.emptyImage = emptyImage;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalHeaderDynamicDetailCommentViewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // If iv_empty is absent, both layouts have matched, id holds R.id.iv_empty on exit, and the
    // message names it.
    missingId: {
      id = R.id.cl_comment_empty;
      ConstraintLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.cl_comment_total;
      ConstraintLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.tv_comment_total;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, the type getRoot returns.
      return new ModulePersonalHeaderDynamicDetailCommentViewBinding((LinearLayout) rootView,
          emptyLayout, totalLayout, emptyImage, totalText);
    }
    // Builds the message from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
