/*
 * Fills the detail screen once the dynamic loads. It stores the comment permission and author id
 * on the view model, shows the content and the bottom input bar, and then passes the bean to the
 * header setup.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.view.View
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

class DetailSuccessCallback(
        private val activity: DynamicDetailActivity
) : (SuccessResult<DynamicBean>) -> Unit {

    override fun invoke(it: SuccessResult<DynamicBean>) {
        // With null data nothing runs, so the state layout and the input bar stay as they were.
        it.data?.let { data ->
            activity.dynamicViewModel.commentEnabled = data.isComment
            activity.dynamicViewModel.authorId = data.userIdentification
            activity.mBinding.stateLayout.showContent()
            activity.mBinding.bottomInputLayout.visibility = View.VISIBLE
            // When comments are banned, the header's empty area (only if its binding exists) and
            // the bottom input both switch to a banned icon and notice text.
            if (!data.isComment) {
                activity.headerCommentTotalBinding?.let { binding ->
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.emptyImage.setImageResource(R.mipmap.img_reply_ban_white)
                    binding.textView.text = "作者已设置禁止评论！"
                }
                activity.mBinding.commentBtn.setImageResource(R.mipmap.img_reply_not_white)
                activity.mBinding.commentContent.hint = "作者已设置禁止评论"
            }
            // Header data is set last, whether comments are allowed or banned.
            activity.setHeaderData(data)
        }
    }
}
