package com.weldaren.cpfate.module_dynamic.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.weldaren.cpfate.lib_core.base.BaseApp

internal class AppViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * The application must be a BaseApp; requireActivity also throws while the fragment is
     * detached.
     */
    override fun invoke(): ViewModelProvider.Factory = ViewModelProvider.AndroidViewModelFactory.getInstance(
        fragment.requireActivity().application as? BaseApp
            ?: error("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
    )
}
