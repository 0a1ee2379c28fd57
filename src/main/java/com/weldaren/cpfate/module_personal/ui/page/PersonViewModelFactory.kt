/*
 * Returns the given activity's default ViewModel factory each time it is invoked, reading it from
 * the activity on every call instead of storing it.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PersonViewModelFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
