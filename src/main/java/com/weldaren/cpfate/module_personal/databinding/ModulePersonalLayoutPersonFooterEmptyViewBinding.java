/*
 * Creates the empty footer layout: inflate builds the view hierarchy and bind wraps its root,
 * which must be a ConstraintLayout. No children are looked up, so the binding exposes only the
 * root.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutPersonFooterEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  private ModulePersonalLayoutPersonFooterEmptyViewBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalLayoutPersonFooterEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated view is returned detached, and the
    // root's layout_ attributes have no parent to resolve against; the caller must add it to a
    // container.
    return bind(inflater.inflate(R.layout.module_personal_layout_person_footer_empty_view, null, false));
  }

  @NonNull
  public static ModulePersonalLayoutPersonFooterEmptyViewBinding bind(@NonNull View rootView) {
    return new ModulePersonalLayoutPersonFooterEmptyViewBinding((ConstraintLayout) rootView);
  }
}
