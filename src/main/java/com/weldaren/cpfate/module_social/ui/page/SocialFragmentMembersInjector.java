package com.weldaren.cpfate.module_social.ui.page;

import com.weldaren.cpfate.lib_common.hilt.IHomeCallback;

/**
 * Injects members into {@link SocialFragment}.
 */
public final class SocialFragmentMembersInjector
    implements
        dagger.a<SocialFragment> {

  /**
   * Assigns homeCallback directly, so that field cannot be private to SocialFragment.
   */
  public static void injectHomeCallback(SocialFragment instance,
      IHomeCallback homeCallback) {
    instance.homeCallback = homeCallback;
  }
}
