/*
 * Applies a successful like or unlike to one list item in place, without refetching. It flips
 * likeStatus, moves likeCount by one, adds or removes the current user in likeUserList, then
 * redraws that row.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.weldaren.cpfate.lib_core.toast.showToast

internal class DoLikeReqResultHandler(
  private val activity: PersonDetailsActivity,
  private val position: Int,
) : (SuccessResult<CommonBean>) -> Unit {
  override fun invoke(it: SuccessResult<CommonBean>) {
    showToast(it.msg)
    val item = activity.markAdapter.data[position]
    // The item's state before the request sets the direction: true means this request unliked it.
    if (item.likeStatus) {
      item.likeStatus = false
      activity.markAdapter.data[position].likeCount -= 1
      val likeUserList = item.likeUserList
      // Drops every entry with the current user's id, including duplicates, while likeCount falls
      // by exactly one.
      val cutFilterUser = likeUserList.filter {
        it.userIdentification != AccountHelper.getUserId()
      }
      item.likeUserList = cutFilterUser as ArrayList<DynamicBean.UserLikeBean>
    } else {
      item.likeStatus = true
      activity.markAdapter.data[position].likeCount += 1
      // An empty list is replaced by a new ArrayList holding the current user; otherwise the user
      // is appended to the existing list.
      if (item.likeUserList.isEmpty()) {
        item.likeUserList = arrayListOf(
          DynamicBean.UserLikeBean(
            userIdentification = AccountHelper.getUserId(),
            userIcon = AccountHelper.getAvatar(),
          )
        )
      } else {
        item.likeUserList.add(
          DynamicBean.UserLikeBean(
            userIdentification = AccountHelper.getUserId(),
            userIcon = AccountHelper.getAvatar(),
          )
        )
      }
    }
    // The data index is turned into the adapter row by counting the header views above it.
    activity.markAdapter.notifyItemChanged(position + activity.markAdapter.headerLayoutCount)
  }
}
