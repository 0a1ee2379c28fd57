package com.weldaren.cpfate.module_social.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.base.ViewBindingFragment;

import dagger.hilt.a.c;
import dagger.hilt.a.d;
import dagger.hilt.android.internal.managers.f;

/**
 * Base class for SocialFragment that sets up injection and a wrapped context; generatedComponent()
 * is the entry point.
 */
public abstract class Hilt_SocialFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements
    c
 {
  private volatile f componentManager;

  private final Object componentLock = new Object();
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Injection runs on the first attach, before subclass code uses injected members. Later
    // attaches skip it.
    injectOnce();
  }
  @CallSuper
  @Override
  public void onAttach(@NonNull @SuppressWarnings("deprecation") Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the same activity the wrapper was built on, because the
    // wrapper is created once and kept.
    ContextWrapper wrapper = contextWrapper;
    d.a(
        wrapper == null || f.a(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.",
        new Object[0]);
    initContextWrapper();
    injectOnce();
  }
  private ContextWrapper contextWrapper;
  private boolean hasHiltBaseContext;
  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Built from the first attached context and reused for every later getContext call.
      contextWrapper = f.a(super.getContext(), this);
      hasHiltBaseContext = dagger.hilt.android.b.a.a(super.getContext());
    }
  }
  @Override
  @Nullable
  public Context getContext() {
    // No context before attach, unless hasHiltBaseContext is set.
    if (super.getContext() == null && !hasHiltBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  @CallSuper
  @NonNull
  @Override
  @SuppressWarnings("deprecation")
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get a context derived from this fragment instead of the
    // plain host context.
    return inflater.cloneInContext(f.a(inflater, this));
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  protected f createComponentManager() {
    return new f(this);
  }
  public final f getComponentManager() {
    // Double-checked locking. componentManager is volatile, so an instance created under the lock
    // is visible to other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  protected void injectOnce() {
    // Both onAttach overloads call this on one attach, and the flag keeps injection to a single
    // run.
    if (!injected) {
      injected = true;
      ((SocialFragmentInjector) generatedComponent())
          .injectSocialFragment((SocialFragment)
           dagger.hilt.a.f.a(this));
    }
  }
  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a.a(
        this, super.getDefaultViewModelProviderFactory());
  }
}
