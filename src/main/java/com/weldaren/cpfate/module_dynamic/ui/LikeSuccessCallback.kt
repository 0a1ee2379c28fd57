/*
 * Applies a successful like or unlike locally. It flips the bean's like status, adjusts the count
 * and liker list for the current account, redraws both like views, and sends refresh event 3.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

class LikeSuccessCallback(
        private val data: DynamicBean,
        private val activity: DynamicDetailActivity
) : (SuccessResult<CommonBean>) -> Unit {

    override fun invoke(it: SuccessResult<CommonBean>) {
        // Already liked, so this success means unlike: a count of 5 becomes 4 and every list entry
        // matching the current user id is dropped.
        if (data.likeStatus) {
            data.likeStatus = false
            data.likeCount = data.likeCount - 1
            data.likeUserList = data.likeUserList.filter { item ->
                item.userIdentification != AccountHelper.userId
            } as ArrayList<DynamicBean.UserLikeBean>
        } else {
            data.likeStatus = true
            data.likeCount = data.likeCount + 1
            // An empty list is replaced by a new one holding the user; otherwise the user is
            // appended without checking for an existing entry.
            if (data.likeUserList.isEmpty()) {
                data.likeUserList = arrayListOf(
                        DynamicBean.UserLikeBean(
                                userIdentification = AccountHelper.userId,
                                userIcon = AccountHelper.avatar
                        )
                )
            } else {
                data.likeUserList.add(
                        DynamicBean.UserLikeBean(
                                userIdentification = AccountHelper.userId,
                                userIcon = AccountHelper.avatar
                        )
                )
            }
        }
        // Both the passed bean and the activity's dynamicData are redrawn; if they are the same
        // object, it is simply drawn twice.
        activity.setLikeView(data)
        activity.setLikeView(activity.dynamicData)
        activity.mAdapter.itemHelper.sendRefreshEvent(3)
    }
}
