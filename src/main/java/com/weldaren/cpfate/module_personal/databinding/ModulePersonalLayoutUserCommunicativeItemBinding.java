/*
 * Binds the user-communication counter row, which has three ConstraintLayout groups for fans,
 * focus and visitors, each with a count text and a label text. bind looks up all nine children
 * under the ConstraintLayout root in a fixed order. It stops at the first missing one and throws
 * with its resource name; otherwise it hands all nine to the private constructor.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutUserCommunicativeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The three group layouts are typed ConstraintLayout and are distinct from the root, which stays
   * private behind getRootLayout.
   */
  @NonNull
  public final ConstraintLayout fansButton;

  @NonNull
  public final ConstraintLayout focusButton;

  @NonNull
  public final ConstraintLayout visitorButton;

  /**
   * Count and label views come in pairs per group: fansCount with fansText, focusCount with
   * focusText, and visitorCount with visitorText.
   */
  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView focusCount;

  @NonNull
  public final TextView focusText;

  @NonNull
  public final TextView visitorCount;

  @NonNull
  public final TextView visitorText;

  private ModulePersonalLayoutUserCommunicativeItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout fansButton, @NonNull ConstraintLayout focusButton,
      @NonNull ConstraintLayout visitorButton, @NonNull TextView fansCount,
      @NonNull TextView fansText, @NonNull TextView focusCount, @NonNull TextView focusText,
      @NonNull TextView visitorCount, @NonNull TextView visitorText) {
    this.rootLayout = rootLayout;
    this.fansButton = fansButton;
    this.focusButton = focusButton;
    this.visitorButton = visitorButton;
    this.fansCount = fansCount;
    this.fansText = fansText;
    this.focusCount = focusCount;
    this.focusText = focusText;
    this.visitorCount = visitorCount;
    this.visitorText = visitorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalLayoutUserCommunicativeItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The three group IDs are checked before the six texts, so a layout lacking btn_fans reports
      // it even if other views are also absent.
      id = R.id.btn_fans;
      ConstraintLayout fansButton = view.findViewById(id);
      if (fansButton == null) {
        break missingId;
      }

      id = R.id.btn_focus;
      ConstraintLayout focusButton = view.findViewById(id);
      if (focusButton == null) {
        break missingId;
      }

      id = R.id.btn_visitor;
      ConstraintLayout visitorButton = view.findViewById(id);
      if (visitorButton == null) {
        break missingId;
      }

      // The count views use the _num IDs and the label views the _text IDs; since both are
      // TextView, a mix-up between them in the layout would not be caught here.
      id = R.id.tv_fans_num;
      TextView fansCount = view.findViewById(id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_text;
      TextView fansText = view.findViewById(id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.tv_focus_num;
      TextView focusCount = view.findViewById(id);
      if (focusCount == null) {
        break missingId;
      }

      id = R.id.tv_focus_text;
      TextView focusText = view.findViewById(id);
      if (focusText == null) {
        break missingId;
      }

      id = R.id.tv_visitor_num;
      TextView visitorCount = view.findViewById(id);
      if (visitorCount == null) {
        break missingId;
      }

      id = R.id.tv_visitor_text;
      TextView visitorText = view.findViewById(id);
      if (visitorText == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; the six TextView arguments share a type, so
      // swapping two would compile silently and misassign fields.
      return new ModulePersonalLayoutUserCommunicativeItemBinding((ConstraintLayout) view,
          fansButton, focusButton, visitorButton, fansCount, fansText, focusCount, focusText,
          visitorCount, visitorText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
