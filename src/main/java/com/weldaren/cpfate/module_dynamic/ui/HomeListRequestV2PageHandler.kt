/*
 * Applies one V2 home-list page. A refresh scrolls to the top and replaces the list, while a later
 * page is appended.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean

internal class HomeListRequestV2PageHandler(
    private val fragment: StandardDynamicListFragment,
) : (Boolean, List<DynamicBean>) -> Unit {
    override fun invoke(isRefresh: Boolean, data: List<DynamicBean>) {
        // Records the last item's piecesId in dynamicListParamV2. An empty page keeps the earlier
        // value, and the guard prevents last() from throwing.
        if (data.isNotEmpty()) {
            fragment.mDynamicVm.dynamicListParamV2.piecesId = data.last().piecesId
        }
        if (isRefresh) {
            fragment.getRecyclerView()?.scrollToPosition(0)
            fragment.adapter.setList(data)
        } else {
            fragment.adapter.addData(data)
        }
    }
}
