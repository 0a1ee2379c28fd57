/*
 * Base for MainActivity that adds Hilt member injection to an activity built on
 * ViewBindingActivity. The constructor registers a context-available listener that calls inject.
 * inject takes the activity component from a lazily created ActivityComponentManager and injects
 * this instance as a MainActivity, at most once. The default ViewModel factory is also passed
 * through Hilt's activity factory helper.
 */
package com.weldaren.cpfate.module_home.ui.page;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.base.ViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity<VB extends ViewBinding> extends ViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;
    private final Object componentLock = new Object();

    Hilt_MainActivity() {
        registerContextListener();
    }

    // Injection runs once the activity's context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * This is double-checked locking. The volatile field lets the unlocked read see a fully built
     * manager, and componentLock ensures only one manager is created even when threads race.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The injected flag makes any repeated context callback a no-op. The unchecked cast relies on
     * this object actually being a MainActivity.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's helper, which returns the factory used for this
        // activity's view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
