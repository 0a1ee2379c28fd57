/*
 * Supplies the activity's ViewModelStore as a function, reading it on each call instead of keeping
 * a reference.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
