/*
 * Result page of appearance scoring, filled from the shared view model's scoreInfo. It shows
 * either a success panel with the percentage and appraisal text or a fail panel. When
 * appearanceScoreStatus is true, the toolbar back button and system back both open a confirm
 * dialog. Confirming resets the view model and returns to authPopularityScoreFragment, while
 * "继续认证" moves on to authPopularityFragment. With a false status or null scoreInfo, the toolbar
 * back button and restart reset and return without asking.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.extend.backToTarget
import com.weldaren.cpfate.lib_common.extend.dealBackEvent
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAuthPopularityScoreResultBinding
import com.weldaren.cpfate.module_personal.vm.AuthRealViewModel

/**
 * 颜值评分结果页
 */
class AuthPopularityScoreResultFragment : BaseFragment() {

    private var binding: ModulePersonalFragmentAuthPopularityScoreResultBinding? = null
    /**
     * Throws if read after onDestroyView has cleared binding.
     */
    private val requireBinding get() = binding!!

    private val viewModel by activityViewModels<AuthRealViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  ModulePersonalFragmentAuthPopularityScoreResultBinding
            .inflate(inflater, container, false)

        val root = requireBinding.root
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()

        requireBinding.titleLayout.btnBack.apply {
            fastClick {
                // A null scoreInfo counts as not passed, so the user goes straight back without a
                // prompt.
                if (viewModel.scoreInfo?.appearanceScoreStatus == true) {
                    showExitDialog()
                } else {
                    // The view model is reset before navigating, so the first page is reached with
                    // the state already cleared.
                    viewModel.resetState()
                    backToTarget(R.id.authPopularityScoreFragment)
                }
            }
            setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_back_white)
        }

        //加载模糊背景
        viewModel.avatarUrl?.let {
            requireBinding.blurBackground.loadBlurImage(it)
        }

        requireBinding.ivNextBtn.fastClick {
            go(R.id.authPopularityFragment)
        }

        requireBinding.ivRestartBtn.fastClick {
            viewModel.resetState()
            backToTarget(R.id.authPopularityScoreFragment)
        }

        // realName holds the photo path saved on the first page.
        requireBinding.ivAvatar.load(viewModel.realName)

        //拦截返回操作
        dealBackEvent(R.id.authPopularityScoreFragment) {
            // The lambda returns true only when it has opened the exit dialog, and false
            // otherwise.
            var hasData = false
            if (viewModel.scoreInfo?.appearanceScoreStatus == true) {
                showExitDialog()
                hasData = true
            }
            hasData
        }
        bindScore()
        return root
    }

    //绑定数据
    private fun bindScore() {
        // If scoreInfo is null, neither panel's visibility is touched and the layout defaults
        // stay.
        viewModel.scoreInfo?.let {
            if (it.appearanceScoreStatus) {
                requireBinding.clPopularitySuccess.visibility = View.VISIBLE
                requireBinding.clPopularityFail.visibility = View.GONE
                // For example, an overPercentage of 85 is shown as "85%".
                requireBinding.tvScorePercent.text = "${it.overPercentage}%"
                requireBinding.tvPopularityAppraise.text = " ”${it.appearanceWrite}“ "
            } else {
                requireBinding.clPopularitySuccess.visibility = View.GONE
                requireBinding.clPopularityFail.visibility = View.VISIBLE
            }
        }
    }

    //确认退出
    private fun showExitDialog() {
        // The left button gives up and restarts the step, and the right button continues forward
        // rather than staying on this page.
        SimpleDialog(requireContext(), SimpleDialog.SimpleBean(
            contentText = "你的认证申请只差一步完成，若返回将重新开始，确认返回吗？",
            leftText = "确认",
            rightText = "继续认证"
        ), onLeftClick = {
            viewModel.resetState()
            backToTarget(R.id.authPopularityScoreFragment)
        }, onRightClick = {
            //继续认证
            go(R.id.authPopularityFragment)
        }).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the view can be released once it is destroyed.
        binding = null
    }
}
