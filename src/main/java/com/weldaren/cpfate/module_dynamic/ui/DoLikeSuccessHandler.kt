/*
 * Applies a finished like or unlike request to the item at position in the fragment's adapter,
 * then redraws that row. The new state comes from flipping the item's current likeStatus, not from
 * the response body, so the handler must be built with the position of the tapped item.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

class DoLikeSuccessHandler(private val fragment: DynamicListFragment, private val position: Int) :
    (SuccessResult<CommonBean?>) -> Unit {
    override fun invoke(it: SuccessResult<CommonBean?>) {
        // Unliking: likeCount 3 becomes 2, and every entry carrying the current user's id is
        // dropped from likeUserList.
        if (fragment.adapter.data[position].likeStatus) {
            fragment.adapter.data[position].likeStatus = false
            fragment.adapter.data[position].likeCount -= 1
            fragment.adapter.data[position].likeUserList =
                fragment.adapter.data[position].likeUserList.filter {
                    it.userIdentification != AccountHelper.getUserId()
                } as ArrayList<DynamicBean.UserLikeBean>
        } else {
            fragment.adapter.data[position].likeStatus = true
            fragment.adapter.data[position].likeCount += 1
            // Liking adds the current user's avatar and id; an empty list is replaced by a new
            // one-element list instead of being appended to.
            if (fragment.adapter.data[position].likeUserList.isEmpty()) {
                fragment.adapter.data[position].likeUserList =
                    arrayListOf(
                        DynamicBean.UserLikeBean(
                            userIcon = AccountHelper.getAvatar(),
                            userIdentification = AccountHelper.getUserId(),
                    )
                    )
            } else {
                fragment.adapter.data[position].likeUserList.add(
                    DynamicBean.UserLikeBean(
                        userIcon = AccountHelper.getAvatar(),
                        userIdentification = AccountHelper.getUserId(),
                    )
                )
            }
        }
        // With a header, adapter positions are shifted by one
        if (fragment.adapter.hasHeaderLayout()) {
            fragment.adapter.notifyItemChanged(position + 1)
        } else {
            fragment.adapter.notifyItemChanged(position)
        }
    }
}
