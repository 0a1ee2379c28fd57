package com.weldaren.cpfate;

import com.weldaren.cpfate.lib_common.page.PayResultActivity_GeneratedInjector;
import com.weldaren.cpfate.lib_common.widget.dialog.PayMethodDialog_GeneratedInjector;
import com.weldaren.cpfate.module_home.ui.page.MainActivityInjector;
import com.weldaren.cpfate.module_index.ui.page.IndexFragmentInjector;
import com.weldaren.cpfate.module_personal.ui.page.AccountBalanceActivityInjector;
import com.weldaren.cpfate.module_personal.ui.page.VipActivityInjector;
import com.weldaren.cpfate.module_social.ui.page.SocialFragmentInjector;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.h;
import dagger.hilt.android.internal.managers.i;

/**
 * Abstract bases for the components in HiltComponents. Each base lists the injector interfaces it
 * serves: activity injectors go on ActivityComponent, and fragment and dialog injectors go on
 * FragmentComponent. A newly injected class needs its injector added here and an implementation in
 * HiltComponents.
 */
public final class ComponentWrappers {
    public static abstract class ApplicationComponent implements MyApplicationInjector, dagger.hilt.a.a,
            dagger.hilt.android.b.a.a_2, dagger.hilt.android.internal.managers.g {}

    public static abstract class ActivityRetainedComponent implements dagger.hilt.a.a, dagger.hilt.android.a.b,
            dagger.hilt.android.internal.managers.a.a_2, h {

        /**
         * The nested Builder interfaces let the private builders in HiltComponents be returned
         * under these types.
         */
        interface Builder extends dagger.hilt.android.internal.a.b {
        }
    }
    public static abstract class ActivityComponent implements PayResultActivity_GeneratedInjector, MainActivityInjector,
            AccountBalanceActivityInjector, VipActivityInjector, dagger.hilt.a.a, dagger.hilt.android.a.a,
            dagger.hilt.android.internal.lifecycle.a.a_2, dagger.hilt.android.internal.managers.f.a, i.b {
        interface Builder extends dagger.hilt.android.internal.a.a {
        }
    }
    public static abstract class ViewModelComponent implements dagger.hilt.a.a, dagger.hilt.android.a.e, HiltViewModelFactory.a {

        interface Builder extends dagger.hilt.android.internal.a.e {
        }
    }

    public static abstract class FragmentComponent implements PayMethodDialog_GeneratedInjector, IndexFragmentInjector,
            SocialFragmentInjector, dagger.hilt.a.a, dagger.hilt.android.a.c,
            dagger.hilt.android.internal.lifecycle.a.b, i.c {

        interface Builder extends dagger.hilt.android.internal.a.c {
        }
    }

    public static abstract class ViewComponent implements dagger.hilt.a.a, dagger.hilt.android.a.d {

        interface Builder extends dagger.hilt.android.internal.a.d {
        }
    }

    public static abstract class ViewWithFragmentComponent implements dagger.hilt.a.a, dagger.hilt.android.a.f {

        interface Builder extends dagger.hilt.android.internal.a.f {
        }
    }
}
