/*
 * Exposes a FrameLayout root through ViewBinding. Its only members are that field and getRoot,
 * which returns it as is.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ModuleDynamicAdapterTiktokVideoBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
