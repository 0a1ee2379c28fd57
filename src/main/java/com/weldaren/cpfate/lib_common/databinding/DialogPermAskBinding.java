/*
 * Binds the dialog_perm_ask layout, a LinearLayout root holding a RecyclerView and four TextViews,
 * to typed final fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by ID and constructs the binding only when all five are found, so every
 * field of an instance is non-null. The RecyclerView is handed back as found; no adapter or layout
 * manager is set here.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class DialogPermAskBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the root to that type, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listPermission;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitleText;

  private DialogPermAskBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listPermission, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.listPermission = listPermission;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true with a null parent fails at addView. Otherwise the parent only
   * supplies layout params to the inflated root, which is added to it when attachToParent is true.
   */
  @NonNull
  public static DialogPermAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_perm_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermAskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup jumps past the return to the throw below, leaving id set to the view that
    // was missing.
    missingId: {
      // The order is list_permission, tv_cancel, tv_confirm, tv_hint, tv_title_text. When several
      // views are absent, only the earliest in this order is reported.
      id = R.id.list_permission;
      RecyclerView listPermission = rootView.findViewById(id);
      if (listPermission == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      // Only reached once all five lookups are non-null.
      return new DialogPermAskBinding((LinearLayout) rootView, listPermission, tvCancel, tvConfirm,
          tvHint, tvTitleText);
    }
    // Resolves the numeric id to its resource name, so the message reads as an ID name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
