/*
 * Typed holder for layout_dialog_biopsy_fail, whose ConstraintLayout root contains two plain View
 * dividers and four text views. Callers get an instance from inflate, which inflates and then
 * binds, or from bind on an existing root. bind resolves each view by id, and the private
 * constructor stores them in final fields. No instance exists unless all six views were found.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class LayoutDialogBiopsyFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so no widget-specific methods are assumed for either divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReUpload;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogBiopsyFailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerLine, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvReUpload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerLine = dividerLine;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvReUpload = tvReUpload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout parameters and stays unattached.
   */
  @NonNull
  public static LayoutDialogBiopsyFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only provides layout parameters during inflation; the root is added to
   * it only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static LayoutDialogBiopsyFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_biopsy_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is divider, divider_line, tv_cancel, tv_content, tv_re_upload, tv_title, and the
   * first absent view ends the search. For example, if tv_cancel and tv_title are both missing,
   * the message names tv_cancel and tv_title is never looked up. The root has to be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static LayoutDialogBiopsyFailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_re_upload;
      TextView tvReUpload = rootView.findViewById(id);
      if (tvReUpload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogBiopsyFailBinding((ConstraintLayout) rootView, divider, dividerLine,
          tvCancel, tvContent, tvReUpload, tvTitle);
    }
    // The id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
