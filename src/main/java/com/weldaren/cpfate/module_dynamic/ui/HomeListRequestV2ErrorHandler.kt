/*
 * Handles a failed V2 home-list request. It ends any running refresh or load-more first. Then,
 * when the fragment has a state layout, it shows an error or failure view chosen from the
 * response.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

internal class HomeListRequestV2ErrorHandler(
    private val fragment: StandardDynamicListFragment
) : (BaseResponse<BasePageBean<DynamicBean>>) -> Unit {
    override fun invoke(it: BaseResponse<BasePageBean<DynamicBean>>) {
        fragment.finishRefreshOrLoadMore()
        fragment.getStateLayout()?.let { layout ->
            layout.showErrorOrFailView(it)
        }
    }

}
