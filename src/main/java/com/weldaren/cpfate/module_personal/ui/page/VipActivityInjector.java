/*
 * Declares the hook that Hilt_VipActivity's component uses to inject a VipActivity.
 */
package com.weldaren.cpfate.module_personal.ui.page;

public interface VipActivityInjector {
  void inject(VipActivity unused);
}
