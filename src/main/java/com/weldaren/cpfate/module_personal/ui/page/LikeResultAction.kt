/*
 * Toasts the like request's message, then toggles the like state of the item at the given position
 * in markAdapter locally. The status flips, the count moves by one, and the current user is
 * removed from or added to the liker list. The server's response data is not used for this update.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.weldaren.cpfate.lib_core.toast.showToast

/**
 * doLikeReq 的成功回调。
 * 提示返回消息，并切换该条动态的点赞状态、点赞数和点赞用户列表。
 */
internal class LikeResultAction(
    private val fragment: PersonDetailFragment,
    private val position: Int
) : (SuccessResult<CommonBean>) -> Unit {
    override fun invoke(it: SuccessResult<CommonBean>) {
        it.msg.showToast()
        // 更新适配器本地状态，使点赞计数和列表立即更新。
        fragment.markAdapter.run {
            // Unliking removes every entry whose id equals the current user's, so duplicate
            // entries go too; for example, a count of 5 becomes 4.
            if (data[position].likeStatus) {
                data[position].likeStatus = false
                data[position].likeCount -= 1
                data[position].likeUserList =
                    data[position].likeUserList.filter { item -> item.userIdentification != AccountHelper.getUserId() } as ArrayList<DynamicBean.UserLikeBean>
            } else {
                data[position].likeStatus = true
                data[position].likeCount += 1
                // An empty liker list is replaced by a new one-item ArrayList instead of being
                // appended to in place.
                if (data[position].likeUserList.isEmpty()) {
                    data[position].likeUserList =
                        arrayListOf(DynamicBean.UserLikeBean(userIcon = AccountHelper.getAvatar(), userIdentification = AccountHelper.getUserId()))
                } else {
                    data[position].likeUserList.add(DynamicBean.UserLikeBean(userIcon = AccountHelper.getAvatar(), userIdentification = AccountHelper.getUserId()))
                }
            }
            // The child-click position counts data rows only, while notifyItemChanged needs the
            // adapter row, which also counts the header views above them.
            notifyItemChanged(position + headerLayoutCount)
        }
    }
}
