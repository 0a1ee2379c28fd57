/*
 * Binds the base-info section layout. bind looks up a divider, a RecyclerView and a title text
 * under the given ConstraintLayout root and passes them to the private constructor. Lookups run in
 * a fixed order, and the first one that returns null aborts with an exception naming its ID, so a
 * returned binding never holds a null child.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutPersonBaseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private ModulePersonalLayoutPersonBaseInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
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
  public static ModulePersonalLayoutPersonBaseInfoBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // This lookup runs first, so if both line and recycler_view were absent the exception would
      // report line.
      id = R.id.line;
      View divider = view.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = view.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the layout's top-level view,
      // not a parent that contains it.
      return new ModulePersonalLayoutPersonBaseInfoBinding((ConstraintLayout) view, divider,
          recyclerView, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
