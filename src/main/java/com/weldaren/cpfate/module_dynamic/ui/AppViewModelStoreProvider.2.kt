package com.weldaren.cpfate.module_dynamic.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import com.weldaren.cpfate.lib_core.base.BaseApp

/**
 * Uses the BaseApp store, so these ViewModels outlive the fragment; throws otherwise.
 */
internal class AppViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (fragment.requireActivity().application as? BaseApp
        ?: error("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")).viewModelStore
}
