/*
 * Returns the activity's defaultViewModelProviderFactory on each invoke, instead of the
 * application-wide AndroidViewModelFactory used by AppViewModelFactoryProvider.
 */
package com.weldaren.cpfate.module_dynamic.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {

    override fun invoke() = activity.defaultViewModelProviderFactory

}
