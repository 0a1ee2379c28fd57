/*
 * Declares the call a generated component uses to inject a SocialFragment.
 */
package com.weldaren.cpfate.module_social.ui.page;

public interface SocialFragmentInjector {
  void injectSocialFragment(SocialFragment SocialFragment);
}
