/*
 * Returns the given activity's ViewModelStore when invoked, reading it from the activity on every
 * call instead of keeping a copy.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PersonViewModelStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
