/*
 * Applies one page of DynamicBean results to markAdapter, using the fragment's mPageNum and
 * mPageSize to choose between replacing the list, appending to it and ending load-more.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.view.View
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

/**
 * getLifePieces 的成功回调。
 * 分页填充 [DynamicBean] 列表，并按是否有数据设置页脚标题可见性。
 */
internal class LifePiecesResultAction(
    private val fragment: PersonDetailFragment
) : (SuccessResult<PageList<DynamicBean>>) -> Unit {
    override fun invoke(it: SuccessResult<PageList<DynamicBean>>) {
        // Page state is completed before the data check, so this step runs even when the data is
        // null.
        fragment.pageStateWithComplete()
        it.data?.apply {
            // An empty first page hides the noteBinding view and leaves the adapter untouched.
            if (list.size <= 0 && fragment.mPageNum <= 1) {
                fragment.noteBinding.root.visibility = View.GONE
            } else {
                fragment.noteBinding.root.visibility = View.VISIBLE
                fragment.markAdapter.run {
                    // Page 1 replaces the list and later pages append. A later page shorter than
                    // mPageSize, for example 7 items when the page size is 10, marks load-more as
                    // ended.
                    if (fragment.mPageNum == 1) {
                        data.clear()
                        setList(list)
                    } else {
                        if (list.size > 0) {
                            addData(list)
                        }
                        if (list.size < fragment.mPageSize) {
                            loadMoreModule.loadMoreEnd(false)
                        }
                    }
                }
            }
        }
    }
}
