package com.weldaren.cpfate.module_dynamic.ui

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.weldaren.cpfate.lib_core.base.BaseApp

class AppViewModelFactoryProvider(private val activity: Activity) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Has the same BaseApp check as AppViewModelStoreProvider, and throws
        // IllegalStateException otherwise.
        val app = activity.application as? BaseApp
        check(app != null) {
            "Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call."
        }
        // getInstance reuses one shared factory bound to the application.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(app)
    }

}
