/*
 * Calls ownerProducer on every invocation and returns that owner's view-model store, so no owner
 * is needed at construction.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PersonDetailViewModelStoreOf(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
