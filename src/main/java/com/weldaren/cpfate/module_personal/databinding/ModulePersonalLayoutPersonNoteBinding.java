/*
 * Binds the note section, whose only looked-up child is a title text view under a ConstraintLayout
 * root. bind throws with the ID's resource name if tv_title_text is missing; otherwise it returns
 * a binding that holds both views.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutPersonNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  private ModulePersonalLayoutPersonNoteBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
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
  public static ModulePersonalLayoutPersonNoteBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.tv_title_text;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast and the single lookup together mean bind needs the layout's own top-level
      // view, not a parent or a sibling.
      return new ModulePersonalLayoutPersonNoteBinding((ConstraintLayout) view, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
