/*
 * Binds the dialog_select_city_view layout, a FrameLayout root with a nested FrameLayout, a plain
 * divider View and three TextViews, to typed final fields. Both inflate overloads inflate the
 * layout and then call bind. bind finds the five children by ID in a fixed order and constructs an
 * instance only when all are present, so no field is ever null. pickerParentView is bound
 * empty-handed: nothing is added to it here.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class DialogSelectCityViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming root to FrameLayout, so another root class
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerLine;

  /**
   * A FrameLayout nested under the root and distinct from it; a view with this ID of another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout pickerParentView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectCityViewBinding(@NonNull FrameLayout rootView, @NonNull View dividerLine,
      @NonNull FrameLayout pickerParentView, @NonNull TextView tvCancel,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.pickerParentView = pickerParentView;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView; otherwise the parent only shapes
   * the root's layout params.
   */
  @NonNull
  public static DialogSelectCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_city_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCityViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is divider_line, picker_parent_view, tv_cancel, tv_save, tv_title. With tv_save
    // and tv_title both missing, only tv_save is reported.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.picker_parent_view;
      FrameLayout pickerParentView = rootView.findViewById(id);
      if (pickerParentView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      // Reached only when every lookup returned a view.
      return new DialogSelectCityViewBinding((FrameLayout) rootView, dividerLine, pickerParentView,
          tvCancel, tvSave, tvTitle);
    }
    // Uses the root's resources to turn the failing id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
