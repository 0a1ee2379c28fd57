/*
 * Binds the personal-signature section. bind looks up a divider, the signature text and a title
 * text inside a ConstraintLayout root and builds the binding from them. Lookups stop at the first
 * null result, and the code after the labeled block turns the stored ID into a resource name for
 * the exception message.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutPersonPerSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView perSignText;

  @NonNull
  public final TextView titleText;

  private ModulePersonalLayoutPersonPerSignBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View divider, @NonNull TextView perSignText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.perSignText = perSignText;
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
  public static ModulePersonalLayoutPersonPerSignBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.line;
      View divider = view.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Example: if line is present but tv_per_sign is absent, the break leaves id at
      // R.id.tv_per_sign, and tv_title_text is never searched.
      id = R.id.tv_per_sign;
      TextView perSignText = view.findViewById(id);
      if (perSignText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Every argument here passed its null check, so the binding's @NonNull fields are filled.
      return new ModulePersonalLayoutPersonPerSignBinding((ConstraintLayout) view, divider,
          perSignText, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
