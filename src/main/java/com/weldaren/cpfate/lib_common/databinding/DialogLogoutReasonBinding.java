/*
 * Binds the logout reason dialog layout: a FrameLayout root with an EditText, four text views and
 * a divider view. Whichever inflate overload is used, the view tree goes through bind, which fails
 * on the first absent child, so a built instance has all six fields set.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class DialogLogoutReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText etReasonText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReasonNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogLogoutReasonBinding(@NonNull FrameLayout rootView, @NonNull View dividerLine,
      @NonNull EditText etReasonText, @NonNull TextView tvCancel, @NonNull TextView tvReasonNum,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.etReasonText = etReasonText;
    this.tvCancel = tvCancel;
    this.tvReasonNum = tvReasonNum;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root never attaches during inflation. The explicit addView below does that when asked,
    // and it dereferences parent at that point.
    View root = inflater.inflate(R.layout.dialog_logout_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null, leaving id on that view so the
    // thrown message can name it.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this id that is not an EditText fails with
      // ClassCastException at the assignment, not with the missing-view error.
      id = R.id.et_reason_text;
      EditText etReasonText = rootView.findViewById(id);
      if (etReasonText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reason_num;
      TextView tvReasonNum = rootView.findViewById(id);
      if (tvReasonNum == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here after all
      // six children are found.
      return new DialogLogoutReasonBinding((FrameLayout) rootView, dividerLine, etReasonText,
          tvCancel, tvReasonNum, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
