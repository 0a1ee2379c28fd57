/*
 * Ends the page's loading state on every success and passes the fetched comment page to
 * showCommentList; when the response has no data, only the loading state is completed.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

/**
 * 评论列表回调
 */
class CommentListCallback(private val activity: DynamicDetailActivity) :
    (SuccessResult<PageList<CommentBean>>) -> Unit {

    override fun invoke(it: SuccessResult<PageList<CommentBean>>) {
        activity.pageStateWithComplete()
        it.data?.let { pageList ->
            activity.showCommentList(pageList)
        }
    }
}
