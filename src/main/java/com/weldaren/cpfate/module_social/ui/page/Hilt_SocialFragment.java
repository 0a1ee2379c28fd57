/*
 * Base class that ties SocialFragment into Hilt dependency injection on top of
 * ViewBindingFragment. On attach it first lets the superclass attach, then wraps the host context
 * in a Hilt context wrapper. It then injects SocialFragment's members once through the fragment
 * component, which a lazily created FragmentComponentManager supplies. The wrapper is also
 * returned from getContext and used to clone the layout inflater, and the default ViewModel
 * factory is routed through Hilt.
 */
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SocialFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements
    GeneratedComponentManager<Object>
 {
  /**
   * Created at most once, by getComponentManager's double-checked lock on componentLock. It is
   * volatile so other threads see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }
  @CallSuper
  @Override
  public void onAttach(@NonNull @SuppressWarnings("deprecation") Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach is allowed only to the same activity the existing wrapper belongs to;
    // otherwise checkState fails.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.",
        new Object[0]);
    initContextWrapper();
    injectOnce();
  }
  private ContextWrapper contextWrapper;
  private boolean hasHiltBaseContext;
  private void initContextWrapper() {
    // Builds the wrapper only on the first call. super.getContext must already be set, which both
    // onAttach overloads ensure by calling super.onAttach first.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Views inflated through the fragment get a context that wraps this fragment, so they can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  public final FragmentComponentManager getComponentManager() {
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
    // The flag stops the two onAttach overloads, and any later attach, from injecting twice. The
    // cast means a subclass other than SocialFragment fails here.
    if (!injected) {
      injected = true;
      ((SocialFragmentInjector) generatedComponent())
          .injectSocialFragment((SocialFragment)
           UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
