/*
 * Binds layout_common_search_title_view, a ConstraintLayout root containing a nested
 * ConstraintLayout, an EditText, three ImageViews and two TextViews. inflate creates the tree and
 * delegates to bind, which resolves seven ids in a fixed order and only then builds the holder.
 * The first id that cannot be found is reported in a NullPointerException, and the ids after it
 * are never searched. Every field is final, so a holder stays tied to the tree it was bound from.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class LayoutCommonSearchTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchTitle;

  /**
   * The view at et_search_text must be an EditText or a subclass, otherwise the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivDeleteBtn;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView tvConfirmBtn;

  private LayoutCommonSearchTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchTitle, @NonNull EditText etSearchText,
      @NonNull ImageView image1, @NonNull ImageView ivBackBtn, @NonNull ImageView ivDeleteBtn,
      @NonNull TextView statusView, @NonNull TextView tvConfirmBtn) {
    this.rootView = rootView;
    this.clSearchTitle = clSearchTitle;
    this.etSearchText = etSearchText;
    this.image1 = image1;
    this.ivBackBtn = ivBackBtn;
    this.ivDeleteBtn = ivDeleteBtn;
    this.statusView = statusView;
    this.tvConfirmBtn = tvConfirmBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSearchTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSearchTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root rather than parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_common_search_title_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSearchTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is cl_search_title, et_search_text, image1, iv_back_btn, iv_delete_btn, status_view,
    // tv_confirm_btn; if only status_view is absent, the first five resolve, id ends as
    // R.id.status_view, and tv_confirm_btn is never looked up.
    missingId: {
      id = R.id.cl_search_title;
      ConstraintLayout clSearchTitle = rootView.findViewById(id);
      if (clSearchTitle == null) {
        break missingId;
      }

      id = R.id.et_search_text;
      EditText etSearchText = rootView.findViewById(id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_back_btn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.iv_delete_btn;
      ImageView ivDeleteBtn = rootView.findViewById(id);
      if (ivDeleteBtn == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView tvConfirmBtn = rootView.findViewById(id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      // All seven children exist by this point; the root cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutCommonSearchTitleViewBinding((ConstraintLayout) rootView, clSearchTitle,
          etSearchText, image1, ivBackBtn, ivDeleteBtn, statusView, tvConfirmBtn);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
