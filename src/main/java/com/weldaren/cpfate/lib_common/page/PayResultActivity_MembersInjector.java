package com.weldaren.cpfate.lib_common.page;

import com.weldaren.cpfate.lib_common.hilt.ImCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
  private final Provider<ImCallback> imCallbackProvider;

  public PayResultActivity_MembersInjector(Provider<ImCallback> imCallbackProvider) {
    this.imCallbackProvider = imCallbackProvider;
  }

  @Override
  public void injectMembers(PayResultActivity instance) {
    injectImCallback(instance, imCallbackProvider.get());
  }

  /**
   * Writes the field directly; imCallback is a public lateinit field.
   */
  public static void injectImCallback(PayResultActivity instance, ImCallback imCallback) {
    instance.imCallback = imCallback;
  }
}
