/*
 * Wraps the views of the bottom_sheet_dialog layout in typed fields. The inflate overloads build
 * the view tree and hand its root to bind, which can also be called directly on a tree inflated
 * elsewhere. Bind finds the content frame, the two buttons, the middle text and the title row by
 * id, and fails when any of them is absent. The root itself must be a LinearLayout, because bind
 * casts it to one.
 */
package com.weldaren.cpfate.lib_3dpickerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_3dpickerview.R;

/**
 * @noinspection ALL
 */
public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentDialog;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView middleTxt;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final LinearLayout title;

  private BottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentDialog, @NonNull Button leftBtn, @NonNull TextView middleTxt,
      @NonNull Button rightBtn, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.contentDialog = contentDialog;
    this.leftBtn = leftBtn;
    this.middleTxt = middleTxt;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root; attaching is then done by hand, so attachToParent true with a null parent throws. The
    // one-argument overload passes null and false, so the root gets no parent params and is not
    // attached.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id,
    // which skips construction and reaches the error below.
    missingId: {
      id = R.id.content_dialog;
      FrameLayout contentDialog = rootView.findViewById(id);
      if (contentDialog == null) {
        break missingId;
      }

      id = R.id.left_btn;
      Button leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.middle_txt;
      TextView middleTxt = rootView.findViewById(id);
      if (middleTxt == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, even when all five children were
      // found.
      return new BottomSheetDialogBinding((LinearLayout) rootView, contentDialog, leftBtn,
          middleTxt, rightBtn, title);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
