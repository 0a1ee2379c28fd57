package com.weldaren.cpfate.lib_common.page;

/**
 * Hilt_PayResultActivity casts its activity component to this type; ComponentWrappers'
 * ActivityComponent implements it.
 */
public interface PayResultActivity_GeneratedInjector {
  void injectPayResultActivity(PayResultActivity payResultActivity);
}
