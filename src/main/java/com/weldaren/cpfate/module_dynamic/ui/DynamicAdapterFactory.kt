/*
 * Creates a new DynamicAdapter each time it is invoked, as a function object.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.module_dynamic.adapter.DynamicAdapter

object DynamicAdapterFactory : () -> DynamicAdapter {
    override fun invoke(): DynamicAdapter {
        return DynamicAdapter()
    }
}
