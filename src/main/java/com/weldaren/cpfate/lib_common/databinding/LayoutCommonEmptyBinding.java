/*
 * Binds layout_common_empty: a ConstraintLayout root with an ImageView and three TextViews,
 * including the btnView field. bind checks the four ids in the order btn_view, image_view,
 * text__tip_view, text_view and builds the holder only when all of them resolve. The first id that
 * does not resolve is the one reported in the thrown NullPointerException.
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

public final class LayoutCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view under btn_view that is not a TextView makes the lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView btnView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textTipView;

  @NonNull
  public final TextView textView;

  private LayoutCommonEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnView,
      @NonNull ImageView imageView, @NonNull TextView textTipView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.imageView = imageView;
    this.textTipView = textTipView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_view;
      TextView btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // textTipView is filled from R.id.text__tip_view, so renaming that id in the layout requires
      // changing this lookup.
      id = R.id.text__tip_view;
      TextView textTipView = rootView.findViewById(id);
      if (textTipView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutCommonEmptyBinding((ConstraintLayout) rootView, btnView, imageView,
          textTipView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
