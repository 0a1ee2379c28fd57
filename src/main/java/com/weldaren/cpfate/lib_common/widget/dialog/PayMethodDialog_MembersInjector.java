/*
 * Sets PayMethodDialog's imCallback from the provider. injectMembers asks the provider for a value
 * on each call, and the static helper assigns a value the caller already has.
 */
package com.weldaren.cpfate.lib_common.widget.dialog;

import com.weldaren.cpfate.lib_common.hilt.ImCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMethodDialog_MembersInjector implements MembersInjector<PayMethodDialog> {
  private final Provider<ImCallback> imCallbackProvider;

  public PayMethodDialog_MembersInjector(Provider<ImCallback> imCallbackProvider) {
    this.imCallbackProvider = imCallbackProvider;
  }

  @Override
  public void injectMembers(PayMethodDialog instance) {
    // One provider lookup per injected instance.
    injectImCallback(instance, imCallbackProvider.get());
  }

  /**
   * Writes the field directly; imCallback is a public lateinit field.
   */
  public static void injectImCallback(PayMethodDialog instance, ImCallback imCallback) {
    instance.imCallback = imCallback;
  }
}
