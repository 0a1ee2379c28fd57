/*
 * Producer of a ViewModelStore that asks ownerProducer for its owner on each call and returns that
 * owner's store.
 */
package com.weldaren.cpfate.module_dynamic.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
