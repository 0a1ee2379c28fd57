/*
 * Applies a loaded dynamic to the detail screen: it stores isComment and the author id on the view
 * model for later callbacks, shows the content state and the bottom input bar, and fills the
 * header. When commenting is closed, it switches the empty layout and the comment button to their
 * disabled images.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.core.view.isVisible
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

/**
 * 详情请求成功回调
 */
class DetailCallback(private val activity: DynamicDetailActivity) :
    (SuccessResult<DynamicBean>) -> Unit {

    override fun invoke(it: SuccessResult<DynamicBean>) {
        it.data?.let { data ->
            activity.viewModel.isComment = data.isComment
            activity.viewModel.dynamicAuthorId = data.userIdentification
            val stateView =
                activity.mBinding.stateLayout
            stateView.showContent()
            val bottomView = activity.mBinding.bottomInputLayout
            bottomView.isVisible = true
            if (!data.isComment) {
                // isInitialized is not available outside the activity, so probe the lateinit property
                val headerReady = try {
                    // Reading the property throws UninitializedPropertyAccessException until the
                    // header binding is assigned, so a detail that arrives first skips the
                    // empty-layout change.
                    activity.headerCommentTotalBinding
                    true
                } catch (e: UninitializedPropertyAccessException) {
                    false
                }
                if (headerReady) {
                    activity.headerCommentTotalBinding.emptyLayout.isVisible = true
                    activity.headerCommentTotalBinding.emptyImage.setImageResource(R.mipmap.img_empty_ban_reply)
                }
                activity.mBinding.commentBtn.setImageResource(R.mipmap.img_btn_comment_unsend)
            }
            activity.setHeaderData(data)
        }
    }
}
