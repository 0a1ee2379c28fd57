package com.weldaren.cpfate.module_index.ui.page;

import com.weldaren.cpfate.lib_common.hilt.IHomeCallback;

public final class IndexFragmentMembersInjector implements dagger.a<IndexFragment> {
  /**
   * Writes the field directly, so homeCallback must not be private.
   */
  public static void injectHomeCallback(IndexFragment instance, IHomeCallback homeCallback) {
    instance.homeCallback = homeCallback;
  }
}
