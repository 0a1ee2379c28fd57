/*
 * Callback that applies one page of DynamicBean items to the list fragment's adapter: a refresh
 * replaces the whole list, and otherwise the items are appended.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean

internal class ListUpdateAction(private val fragment: DynamicListFragment) : (Boolean, List<DynamicBean>) -> Unit {
    override fun invoke(isRefresh: Boolean, list: List<DynamicBean>) {
        if (isRefresh) {
            fragment.adapter.setList(list)
        } else {
            fragment.adapter.addData(list)
        }
    }
}
