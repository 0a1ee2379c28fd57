package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.module_dynamic.adapter.DynamicAdapter

/**
 * Each call builds a new adapter; no instance is cached or shared.
 */
internal object DynamicAdapterFactory :
    () -> DynamicAdapter {
    override fun invoke(): DynamicAdapter = DynamicAdapter()
}
