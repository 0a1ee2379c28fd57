package com.weldaren.cpfate.module_dynamic.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldaren.cpfate.lib_core.base.BaseApp

/**
 * The activity is resolved on each invoke, so a fragment owner is read only when the factory is
 * asked for (requireActivity throws while the fragment is detached).
 */
class AppViewModelFactoryProvider(private val activityProducer: () -> Activity) : Function0<ViewModelProvider.Factory> {

    constructor(activity: Activity) : this({ activity })

    constructor(fragment: Fragment) : this({ fragment.requireActivity() })

    override fun invoke(): ViewModelProvider.Factory {
        // Has the same BaseApp check as AppViewModelStoreProvider, and throws
        // IllegalStateException otherwise.
        val app = activityProducer().application as? BaseApp
        check(app != null) {
            "Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call."
        }
        // getInstance reuses one shared factory bound to the application.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(app)
    }

}
