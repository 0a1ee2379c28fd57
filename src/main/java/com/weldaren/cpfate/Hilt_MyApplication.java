package com.weldaren.cpfate;

import com.weldaren.cpfate.lib_core.base.BaseApp;

import dagger.hilt.a.f;
import dagger.hilt.android.internal.managers.d;
import dagger.hilt.android.internal.managers.e;

public abstract class Hilt_MyApplication extends BaseApp implements dagger.hilt.a.c {
  private final d componentManager = new d(new e() {
    @Override
    public Object a() {
      return HiltComponents.builder()
          .applicationContextModule(new dagger.hilt.android.internal.b.a(Hilt_MyApplication.this))
          .build();
    }
  });

  public final d a() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return a().generatedComponent();
  }

  private boolean injected = false;

  /**
   * Injection precedes super.onCreate, so members are set before BaseApp's onCreate runs.
   */
  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }

  protected void injectIfNecessary() {
    // The flag is set before injecting, so repeated or nested calls skip and injection happens
    // once.
    if (!injected) {
      injected = true;
      ((MyApplicationInjector) generatedComponent()).injectMyApplication((MyApplication) f.a(this));
    }
  }
}
