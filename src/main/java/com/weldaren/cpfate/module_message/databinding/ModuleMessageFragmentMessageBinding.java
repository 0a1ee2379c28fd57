/*
 * Implements ViewBinding with getRoot returning the private ConstraintLayout rootView field; the
 * class declares nothing else.
 */
package com.weldaren.cpfate.module_message.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModuleMessageFragmentMessageBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
