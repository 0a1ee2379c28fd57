package com.weldaren.cpfate.module_dynamic.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Activity-scoped store, cleared when the activity finishes, unlike AppViewModelStoreProvider.
 * The owner is resolved on each call, not captured at construction.
 */
class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {

    constructor(activity: ComponentActivity) : this({ activity })

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

}
