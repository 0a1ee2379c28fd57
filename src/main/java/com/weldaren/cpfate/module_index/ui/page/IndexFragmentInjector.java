/*
 * Entry point through which Hilt_IndexFragment's generated component injects an IndexFragment.
 */
package com.weldaren.cpfate.module_index.ui.page;

public interface IndexFragmentInjector {
  void inject(IndexFragment indexFragment);
}
