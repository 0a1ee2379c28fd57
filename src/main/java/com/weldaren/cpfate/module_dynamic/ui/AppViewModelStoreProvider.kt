package com.weldaren.cpfate.module_dynamic.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.weldaren.cpfate.lib_core.base.BaseApp

/**
 * Uses the BaseApp store, so these ViewModels outlive the activity or fragment; the owner's
 * activity is resolved on each invoke.
 */
class AppViewModelStoreProvider(private val activityProducer: () -> Activity) : Function0<ViewModelStore> {

    constructor(activity: Activity) : this({ activity })

    constructor(fragment: Fragment) : this({ fragment.requireActivity() })

    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException unless the application is a BaseApp. The ViewModels are
        // then scoped to the application, not to this activity.
        val app = activityProducer().application as? BaseApp
        check(app != null) {
            "Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call."
        }
        return app.viewModelStore
    }

}
