/*
 * Binds a comment header layout whose root is a LinearLayout, collecting two ConstraintLayout
 * sections, an ImageView and two TextViews by id. bind is the only way to build an instance. It
 * checks ids in a fixed order, stops at the first absent one and throws a NullPointerException
 * naming it. The fields are final and set once, so a binding keeps pointing at the view tree
 * passed to bind.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicHeaderDynamicDetailCommentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView totalText;

  private ModuleDynamicHeaderDynamicDetailCommentViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout totalLayout,
      @NonNull ImageView emptyImage, @NonNull TextView textView, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.totalLayout = totalLayout;
    this.emptyImage = emptyImage;
    this.textView = textView;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicHeaderDynamicDetailCommentViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // Code after this labeled block runs only through a break, so the constructor call and the
    // throw never both happen for one call.
    missingId: {
      id = R.id.cl_comment_empty;
      ConstraintLayout emptyLayout = (ConstraintLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.cl_comment_total;
      ConstraintLayout totalLayout = (ConstraintLayout) rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_comment_total;
      TextView totalText = (TextView) rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the cast also requires the bound view
      // itself to be a LinearLayout.
      return new ModuleDynamicHeaderDynamicDetailCommentViewBinding((LinearLayout) rootView,
          emptyLayout, totalLayout, emptyImage, textView, totalText);
    }
    // getResourceName turns the integer id into its full package:type/name form, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
