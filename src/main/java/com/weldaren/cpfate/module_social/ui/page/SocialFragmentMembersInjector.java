/*
 * Fills SocialFragment's mHomeCallback from a provider. injectMembers fetches one IHomeCallback
 * per call and hands it to the static injectHomeCallback, which writes the field.
 */
package com.weldaren.cpfate.module_social.ui.page;

import com.weldaren.cpfate.lib_common.hilt.IHomeCallback;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects members into {@link SocialFragment}.
 */
public final class SocialFragmentMembersInjector
    implements
        MembersInjector<SocialFragment> {

  private final Provider<IHomeCallback> homeCallbackProvider;

  public SocialFragmentMembersInjector(Provider<IHomeCallback> homeCallbackProvider) {
    this.homeCallbackProvider = homeCallbackProvider;
  }

  @Override
  public void injectMembers(SocialFragment instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is bound.
    injectHomeCallback(instance, homeCallbackProvider.get());
  }

  /**
   * Assigns mHomeCallback directly, so that field cannot be private to SocialFragment.
   */
  public static void injectHomeCallback(SocialFragment instance,
      IHomeCallback homeCallback) {
    instance.mHomeCallback = homeCallback;
  }
}
