/*
 * Lists the picture or video records of a chat and lets the user toggle a selection mode. initView
 * hands the launch fields to the view model and wires the title and bottom buttons. initData then
 * lets the view model's editingStatus and noData flows drive the title action label and the bottom
 * bar.
 */
package com.weldaren.cpfate.module_message.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ColorUtils
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_message.databinding.ModuleMessageActivityChatRecordPictureOrVideoBinding
import com.weldaren.cpfate.module_message.vm.ChatRecordPicOrMediaViewModel

/**
 * 聊天记录中的图片或视频
 */
class ChatRecordPictureOrVideoActivity : ViewBindingActivity<ModuleMessageActivityChatRecordPictureOrVideoBinding>() {

    private val viewModel by viewModels<ChatRecordPicOrMediaViewModel>()


    // 0 为图片，其他为视频
    @Autowired(name = "key_message_type") @JvmField
    var messageType = 0
    @Autowired(name = "key_acc_id")
    @JvmField
    var accId = ""


    override fun getViewBinding(layoutInflater: LayoutInflater) =
        ModuleMessageActivityChatRecordPictureOrVideoBinding.inflate(layoutInflater)


    override fun initView(savedInstanceState: Bundle?) {
        // messageType is passed through unchanged, and the account id becomes the view model's
        // currentKeyword.
        viewModel.mediaType = messageType
        viewModel.currentKeyword = accId

        mBinding.titleLayout.apply {
            btnBack.fastClick { onBackPressed() }
            tvTitle.text = if (messageType == 0) "图片" else "视频"
            tvRightText.visibility = View.VISIBLE
            // The label follows the current editing state: "取消" while editing, "选择" otherwise.
            tvRightText.text = if (viewModel.editingStatus.value) "取消" else "选择"
            tvRightText.setTextColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e))
            tvRightText.fastClick {
                viewModel.reverseEditingStatus()
                tvRightText.text = if (viewModel.editingStatus.value) "取消" else "选择"
            }
        }

        // Both buttons do nothing when the view model's callback is null.
        mBinding.llDelete.fastClick { viewModel.onEditCallback?.invoke() } // 删除
        mBinding.llSave.fastClick { viewModel.onCancelCallback?.invoke() } // 保存
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // While selecting, the first back press only leaves selection mode, and a second one
        // closes the screen.
        if (viewModel.editingStatus.value) {
            viewModel.reverseEditingStatus()
            return
        }
        super.onBackPressed()
    }

    override fun initData() {

        scopeWithLife {
            viewModel.editingStatus.collect {
                // The bottom bar is shown only while editing, and this collector also keeps the
                // title label in sync.
                mBinding.clBottom.visibility = if (it) View.VISIBLE else View.GONE
                mBinding.titleLayout.tvRightText.text = if (it) "取消" else "选择"
            }
        }

        scopeWithLife {
            viewModel.noData.collect {
                mBinding.titleLayout.tvRightText.visibility = if (it) View.GONE else View.VISIBLE
                // The bottom bar needs both data and editing to be visible. Both collectors write
                // clBottom, so the latest emission from either flow decides its visibility.
                mBinding.clBottom.visibility = if (it || !viewModel.editingStatus.value) View.GONE else View.VISIBLE
            }
        }

    }

}
