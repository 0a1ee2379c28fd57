/*
 * Lazily yields the ViewModelStore owned by the BaseApp application, giving fragments one store
 * shared across activities.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.weldaren.cpfate.lib_core.base.BaseApp

class AppViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // A non-BaseApp application, or a detached fragment, makes this throw.
        val application = fragment.requireActivity().application as? BaseApp
        return (application ?: error("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call."))
            .viewModelStore
    }
}
