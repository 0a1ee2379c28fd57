/*
 * Declares the single injection entry point that the activity component exposes.
 */
package com.weldaren.cpfate.module_home.ui.page;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
