/*
 * After a like request succeeds, updates the item at position locally instead of reloading it. It
 * flips likeStatus, moves likeCount by one, and removes or appends the current user in
 * likeUserList, then redraws that row. The item's current likeStatus decides which way the toggle
 * goes.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

internal class DoLikeReqSuccessHandler(
    private val fragment: StandardDynamicListFragment,
    private val position: Int
) : (SuccessResult<CommonBean>) -> Unit {
    override fun invoke(it: SuccessResult<CommonBean>) {
        val adapter = fragment.adapter
        if (adapter.data[position].likeStatus) {
            adapter.data[position].likeStatus = false
            adapter.data[position].likeCount -= 1
            // Unliking drops every entry carrying the current user's id, and the filtered result
            // is cast back to ArrayList to fit the field.
            adapter.data[position].likeUserList =
                adapter.data[position].likeUserList.filter { person ->
                    person.userIdentification != AccountHelper.getUserId()
                } as ArrayList<DynamicBean.UserLikeBean>
        } else {
            adapter.data[position].likeStatus = true
            adapter.data[position].likeCount += 1
            // An empty list is replaced by a new one-entry list. Otherwise the current user is
            // appended to the existing list.
            if (adapter.data[position].likeUserList.isEmpty()) {
                adapter.data[position].likeUserList = arrayListOf(
                    DynamicBean.UserLikeBean(
                        userIdentification = AccountHelper.getUserId(),
                        userIcon = AccountHelper.getAvatar()
                    )
                )
            } else {
                adapter.data[position].likeUserList.add(
                    DynamicBean.UserLikeBean(
                        userIdentification = AccountHelper.getUserId(),
                        userIcon = AccountHelper.getAvatar()
                    )
                )
            }
        }
        // A header view takes adapter row 0, so data index 2 is redrawn at row 3.
        if (adapter.hasHeaderLayout()) {
            adapter.notifyItemChanged(position + 1)
        } else {
            adapter.notifyItemChanged(position)
        }
    }
}
