/*
 * Implements ViewBinding for a layout rooted in the shared SwipeLayout widget; getRoot returns the
 * private rootView field.
 */
package com.weldaren.cpfate.module_message.databinding;

import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.swipe.SwipeLayout;

public final class ModuleMessageConversationP2pViewHolderBinding implements ViewBinding {
  private SwipeLayout rootView;

  @Override
  public SwipeLayout getRoot() {
    return rootView;
  }
}
