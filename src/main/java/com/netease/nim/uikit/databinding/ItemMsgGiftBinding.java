/*
 * Binds the item_msg_gift layout, whose ConstraintLayout root also serves as cvGift, to an image,
 * a plain View and two text views. The inflate overloads inflate without attaching, optionally add
 * the root to the parent, and pass it to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first one not found.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

public final class ItemMsgGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout cvGift;

  @NonNull
  public final ImageFilterView ivRight;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final TextView tvGiftNameLeft;

  @NonNull
  public final TextView tvInfoBottom;

  private ItemMsgGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cvGift,
      @NonNull ImageFilterView ivRight, @NonNull View lineLeft, @NonNull TextView tvGiftNameLeft,
      @NonNull TextView tvInfoBottom) {
    this.rootView = rootView;
    this.cvGift = cvGift;
    this.ivRight = ivRight;
    this.lineLeft = lineLeft;
    this.tvGiftNameLeft = tvGiftNameLeft;
    this.tvInfoBottom = tvInfoBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_msg_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout cvGift = (ConstraintLayout) rootView;

      id = R.id.iv_right;
      ImageFilterView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_left;
      TextView tvGiftNameLeft = rootView.findViewById(id);
      if (tvGiftNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_info_bottom;
      TextView tvInfoBottom = rootView.findViewById(id);
      if (tvInfoBottom == null) {
        break missingId;
      }

      return new ItemMsgGiftBinding((ConstraintLayout) rootView, cvGift, ivRight, lineLeft,
          tvGiftNameLeft, tvInfoBottom);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
