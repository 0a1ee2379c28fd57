/*
 * Base application class that owns the root injection component and injects the application once
 * at startup: the manager builds the component through HiltComponents on first use, and onCreate()
 * runs the injection before BaseApp's own onCreate().
 */
package com.weldaren.cpfate;

import com.weldaren.cpfate.lib_core.base.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyApplication extends BaseApp implements GeneratedComponentManagerHolder {
  /**
   * The supplier wraps this application in an ApplicationContextModule, and the manager keeps the
   * component it returns.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return HiltComponents.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
          .build();
    }
  });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Runs first so that injection is finished before BaseApp.onCreate() starts.
    injectIfNecessary();
    super.onCreate();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the call, so any repeat call skips injection.
      injected = true;
      ((MyApplicationInjector) generatedComponent()).injectMyApplication((MyApplication) UnsafeCasts.unsafeCast(this));
    }
  }
}
