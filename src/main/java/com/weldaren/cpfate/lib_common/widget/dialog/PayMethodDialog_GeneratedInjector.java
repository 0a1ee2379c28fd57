package com.weldaren.cpfate.lib_common.widget.dialog;

/**
 * Hilt_PayMethodDialog casts its fragment component to this type; ComponentWrappers'
 * FragmentComponent implements it.
 */
public interface PayMethodDialog_GeneratedInjector {
  void injectPayMethodDialog(PayMethodDialog payMethodDialog);
}
