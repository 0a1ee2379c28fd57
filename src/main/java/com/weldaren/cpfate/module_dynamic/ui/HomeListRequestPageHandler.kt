/*
 * Applies one page of home-list data. A refresh scrolls to the top and replaces the adapter's
 * list, while any later page is appended.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean

internal class HomeListRequestPageHandler(
    private val fragment: StandardDynamicListFragment,
) : (Boolean, List<DynamicBean>) -> Unit {
    override fun invoke(isRefresh: Boolean, data: List<DynamicBean>) {
        if (isRefresh) {
            fragment.getRecyclerView()?.scrollToPosition(0)
            fragment.adapter.setList(data)
        } else {
            fragment.adapter.addData(data)
        }
    }

}
