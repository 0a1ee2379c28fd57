/*
 * Success callback for the user's own paged feed: it stops the refresh or load-more indicator,
 * then hands the page to the fragment's handlePageData with an empty-view action and a list
 * update.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.showEmptyData
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

class MyDynamicListSuccessHandler(private val owner: StandardDynamicListFragment) :
    (SuccessResult<BasePageBean<DynamicBean>>) -> Unit {
    override fun invoke(it: SuccessResult<BasePageBean<DynamicBean>>) = owner.run {
        finishRefreshOrLoadMore()
        handlePageData(
            it.data,
            onEmptyView = {
                getStateLayout()?.showEmptyData(
                    R.mipmap.img_empty_dynamic_white, "还没有发布生活碎片哦！"
                )
            },
            result = { isRefresh, list ->
                if (isRefresh) adapter.setList(list) else adapter.addData(list)
            })
    }
}
