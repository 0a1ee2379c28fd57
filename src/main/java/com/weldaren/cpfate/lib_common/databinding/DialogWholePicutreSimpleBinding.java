/*
 * Binds the dialog_whole_picutre_simple layout, which has a close image, a full-picture image and
 * a text view under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves the
 * three IDs in order, and on the first missing one throws instead of returning. The public final
 * fields give callers direct access to the views for images, text and click handling.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class DialogWholePicutreSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWholePicture;

  @NonNull
  public final TextView tvVipDayText;

  private DialogWholePicutreSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivWholePicture,
      @NonNull TextView tvVipDayText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWholePicture = ivWholePicture;
    this.tvVipDayText = tvVipDayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWholePicutreSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholePicutreSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so that root is always the layout's own root. The optional
    // attach below is a separate step.
    View root = inflater.inflate(R.layout.dialog_whole_picutre_simple, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise NullPointerException
      // is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWholePicutreSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block acts as a single error exit: each null lookup breaks to the code after
      // it, with id set to the failing ID.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_whole_picture;
      ImageView ivWholePicture = rootView.findViewById(id);
      if (ivWholePicture == null) {
        break missingId;
      }

      id = R.id.tv_vip_day_text;
      TextView tvVipDayText = rootView.findViewById(id);
      if (tvVipDayText == null) {
        break missingId;
      }

      return new DialogWholePicutreSimpleBinding((ConstraintLayout) rootView, ivClose,
          ivWholePicture, tvVipDayText);
    }
    // Builds the message from the resource name of the ID that failed. Only the first missing view
    // is named, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
