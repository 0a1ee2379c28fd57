/*
 * Toggles the like on a dynamic after the like request succeeds, keeping likeStatus, likeCount and
 * likeUserList in step, then redraws the like view and posts a refresh.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

/**
 * 点赞回调
 */
class DoLikeCallback(
    private val data: DynamicBean,
    private val activity: DynamicDetailActivity
) :
    (SuccessResult<CommonBean>) -> Unit {

    override fun invoke(it: SuccessResult<CommonBean>) {
        if (data.likeStatus) {
            data.likeStatus = false
            data.likeCount = data.likeCount - 1
            // Unliking drops every entry whose user id matches the current account, so duplicate
            // entries for the same user are all removed.
            data.likeUserList =
                data.likeUserList.filter { item -> item.userIdentification != AccountHelper.userId }
                        as ArrayList<DynamicBean.UserLikeBean>
        } else {
            data.likeStatus = true
            data.likeCount = data.likeCount + 1
            // An empty list is replaced by a new one-element list; otherwise the current user's
            // entry is appended to the end of the existing list.
            if (data.likeUserList.isEmpty()) {
                data.likeUserList =
                    arrayListOf(
                        DynamicBean.UserLikeBean(
                            false,
                            false,
                            AccountHelper.avatar,
                            userIdentification = AccountHelper.userId
                        )
                    )
            } else {
                data.likeUserList.add(
                    DynamicBean.UserLikeBean(
                        false,
                        false,
                        AccountHelper.avatar,
                        userIdentification = AccountHelper.userId
                    )
                )
            }
        }
        // This runs after the fields above change, so the like view draws the new state.
        activity.showLikeView(data)
        activity.postRefresh()
    }

}
