package com.weldaren.cpfate.module_dynamic.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.weldaren.cpfate.lib_core.base.BaseApp

class AppViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This store lives at application scope, and any application that is not a BaseApp throws.
        val application = fragment.requireActivity().application as? BaseApp
            ?: throw IllegalStateException(
                "Your activity is not yet attached to "
                        + "BaseApp. You can't request ViewModel before onCreate call."
            )
        return application.viewModelStore
    }
}
