/*
 * Exposes an AffectionsView root through ViewBinding. Its only members are that field and getRoot,
 * which returns it as is.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_dynamic.widget.AffectionsView;

public final class ModuleDynamicAdapterImageItemBinding implements ViewBinding {
  private AffectionsView rootView;

  @Override
  public AffectionsView getRoot() {
    return rootView;
  }
}
