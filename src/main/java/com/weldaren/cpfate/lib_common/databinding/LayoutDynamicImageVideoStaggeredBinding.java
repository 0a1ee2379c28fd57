/*
 * Binds layout_dynamic_image_video_staggered: a FrameLayout root with an ImageFilterView, a
 * player-button ImageView and a TextView. Control runs from either inflate overload into bind.
 * bind looks up image_view, iv_player_btn and tv_image_num in that order, stops at the first one
 * that is absent and reports it by resource name. When all three are found, it returns a holder
 * whose final fields point straight at the views.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class LayoutDynamicImageVideoStaggeredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ImageFilterView, so the view under image_view must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final ImageView ivPlayerBtn;

  @NonNull
  public final TextView tvImageNum;

  private LayoutDynamicImageVideoStaggeredBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView imageView, @NonNull ImageView ivPlayerBtn,
      @NonNull TextView tvImageNum) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivPlayerBtn = ivPlayerBtn;
    this.tvImageNum = tvImageNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicImageVideoStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicImageVideoStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dynamic_image_video_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicImageVideoStaggeredBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for reporting: if both the button and the text view are absent,
    // the exception names iv_player_btn.
    missingId: {
      id = R.id.image_view;
      ImageFilterView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_player_btn;
      ImageView ivPlayerBtn = rootView.findViewById(id);
      if (ivPlayerBtn == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      return new LayoutDynamicImageVideoStaggeredBinding((FrameLayout) rootView, imageView,
          ivPlayerBtn, tvImageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
