/*
 * Lazily builds an application-wide AndroidViewModelFactory from the BaseApp instance.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldaren.cpfate.lib_core.base.BaseApp

class AppViewModelFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // as? yields null when the application is not a BaseApp, which error then turns into an
        // IllegalStateException.
        val application = fragment.requireActivity().application as? BaseApp
        return ViewModelProvider.AndroidViewModelFactory.getInstance(
            application ?: error("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
        )
    }
}
