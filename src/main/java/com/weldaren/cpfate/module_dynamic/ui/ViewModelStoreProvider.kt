package com.weldaren.cpfate.module_dynamic.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Activity-scoped store, cleared when the activity finishes, unlike AppViewModelStoreProvider.
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke() = activity.viewModelStore

}
