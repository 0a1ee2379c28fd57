/*
 * Declares the abstract component types that the Impl classes in HiltComponents extend, one per
 * injection scope. Each class joins this app's injector interfaces for its scope with Hilt's
 * component marker and entry-point interfaces, so Hilt's managers can cast one component object to
 * whichever entry point they need. The nested Builder interfaces tie each scope to Hilt's builder
 * types, through which a parent creates its children: the application makes retained components,
 * these make activity components, and activities make fragment, view and view-model components.
 */
package com.weldaren.cpfate;

import com.weldaren.cpfate.lib_common.page.PayResultActivity_GeneratedInjector;
import com.weldaren.cpfate.lib_common.widget.dialog.PayMethodDialog_GeneratedInjector;
import com.weldaren.cpfate.module_home.ui.page.MainActivityInjector;
import com.weldaren.cpfate.module_index.ui.page.IndexFragmentInjector;
import com.weldaren.cpfate.module_personal.ui.page.AccountBalanceActivityInjector;
import com.weldaren.cpfate.module_personal.ui.page.VipActivityInjector;
import com.weldaren.cpfate.module_social.ui.page.SocialFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public final class ComponentWrappers {
    /**
     * Root type: it injects MyApplication, reports the fragment context-fix flag set and hands out
     * builders for retained components.
     */
    public static abstract class ApplicationComponent implements MyApplicationInjector, GeneratedComponent,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {}

    /**
     * Exposes the builder for activity components and the retained lifecycle that those activities
     * share.
     */
    public static abstract class ActivityRetainedComponent implements GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        }
    }
    /**
     * Injects PayResultActivity, MainActivity, AccountBalanceActivity and VipActivity, and
     * supplies the view-model factory plus the fragment and view builders.
     */
    public static abstract class ActivityComponent implements PayResultActivity_GeneratedInjector, MainActivityInjector,
            AccountBalanceActivityInjector, VipActivityInjector, GeneratedComponent, dagger.hilt.android.components.ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint {
        interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        }
    }
    /**
     * Offers only the map of view-model providers that HiltViewModelFactory reads.
     */
    public static abstract class ViewModelComponent implements GeneratedComponent, dagger.hilt.android.components.ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        }
    }

    /**
     * Injects PayMethodDialog, IndexFragment and SocialFragment, and exposes the view-model
     * factory and the builder for views inside a fragment.
     */
    public static abstract class FragmentComponent implements PayMethodDialog_GeneratedInjector, IndexFragmentInjector,
            SocialFragmentInjector, GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {

        interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        }
    }

    /**
     * Leaf scopes with no injector interfaces, made up of marker types alone.
     */
    public static abstract class ViewComponent implements GeneratedComponent, dagger.hilt.android.components.ViewComponent {

        interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        }
    }

    public static abstract class ViewWithFragmentComponent implements GeneratedComponent, dagger.hilt.android.components.ViewWithFragmentComponent {

        interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        }
    }
}
