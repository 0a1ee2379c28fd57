package com.weldaren.cpfate.module_dynamic.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldaren.cpfate.lib_core.base.BaseApp

class AppViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws unless the activity's application is a BaseApp; requireActivity also throws when
        // detached.
        val application = fragment.requireActivity().application as? BaseApp
            ?: throw IllegalStateException(
                "Your activity is not yet attached to "
                        + "BaseApp. You can't request ViewModel before onCreate call."
            )
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
