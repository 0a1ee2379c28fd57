/*
 * Fills IndexFragment's home callback. injectMembers asks the provider for a value on each call
 * and passes it to the static setter, which can also be called directly with any callback.
 */
package com.weldaren.cpfate.module_index.ui.page;

import com.weldaren.cpfate.lib_common.hilt.IHomeCallback;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IndexFragmentMembersInjector implements MembersInjector<IndexFragment> {
  /**
   * What get() returns, whether shared or new, depends on how this binding is scoped.
   */
  private final Provider<IHomeCallback> homeCallbackProvider;

  public IndexFragmentMembersInjector(Provider<IHomeCallback> homeCallbackProvider) {
    this.homeCallbackProvider = homeCallbackProvider;
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    injectHomeCallback(instance, homeCallbackProvider.get());
  }

  /**
   * Writes the field directly, so mHomeCallback must not be private.
   */
  public static void injectHomeCallback(IndexFragment instance, IHomeCallback homeCallback) {
    instance.mHomeCallback = homeCallback;
  }
}
