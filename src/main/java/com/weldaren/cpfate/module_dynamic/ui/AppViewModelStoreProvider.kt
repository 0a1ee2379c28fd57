package com.weldaren.cpfate.module_dynamic.ui

import android.app.Activity
import androidx.lifecycle.ViewModelStore
import com.weldaren.cpfate.lib_core.base.BaseApp

class AppViewModelStoreProvider(private val activity: Activity) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException unless the application is a BaseApp. The ViewModels are
        // then scoped to the application, not to this activity.
        val app = activity.application as? BaseApp
        check(app != null) {
            "Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call."
        }
        return app.viewModelStore
    }

}
