/*
 * Shows the frozen-account screen for the current user. initView wires the back, complaint and
 * back-event handling, then initData shows the loading state and asks AppealViewModel for the
 * user's appeal record. A successful response with data switches the state layout to content and
 * fills the freeze reason, unfreeze time, a link to the ban-reasons page and a clickable rules
 * sentence. A failure or error shows the error view instead.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.weldaren.cpfate.lib_common.extend.backEventToFinish
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.AppealBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountComplaintFreezeBinding
import com.weldaren.cpfate.module_personal.vm.AppealViewModel

class AccountAppealFreezeFragment :
    ViewBindingFragment<ModulePersonalFragmentAccountComplaintFreezeBinding>() {

    /**
     * viewModels() with no owner argument scopes the view model to this fragment, not to the
     * hosting activity.
     */
    private val viewModel by viewModels<AppealViewModel>()

    override fun getLayoutViewBinding(inflater: LayoutInflater) =
        ModulePersonalFragmentAccountComplaintFreezeBinding.inflate(inflater)


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.clTitleLayout.btnBack.fastClick {
            finish()
        }
        mBinding.cibComplaintBtn.fastClick {
            go(R.id.accountComplaintInputFragment)
        }
        backEventToFinish()
    }

    override fun initData() {
        mBinding.stateLayout.showLoading()
        checkRequest()
    }

    private fun checkRequest() {
        scopeWithLife {
            viewModel.fetchAppeal(AccountHelper.getUserId())
                .asChain()
                .onSuccess { bean ->
                    bean.data?.let {
                        mBinding.stateLayout.showContent()
                        mBinding.bindAppeal(it)
                    }
                }
                .onFailOrError { error ->
                    mBinding.stateLayout.showErrorOrFailView(error)
                }
                .action()
        }
    }

    /**
     * Written as a binding extension so the view ids resolve directly. Bean fields are shown
     * exactly as received, with no null or format handling.
     */
    private fun ModulePersonalFragmentAccountComplaintFreezeBinding.bindAppeal(bean: AppealBean) {
        tvFreezeTitle.text = "你的账号因违反平台使用规范已被冻结"
        text1.text = "冻结原因："
        tvFreezeReason.text = bean.auditCopywriting
        tvFreezeReason.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner6_f5f5f5)

        text2.text = "解冻时间："
        tvFreeTime.text = bean.unBanTime
        tvFreeTime.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner6_f5f5f5)

        tvFreezeQuestion.text = "哪些情况会被封禁？"
        tvFreezeQuestion.fastClick {
            go(R.id.accountComplaintReasonFragment)
        }

        // setClickSpan applies only to the part appended just before it, so only the middle title
        // is coloured and clickable; false turns off the underline.
        val spanStr = SpanUtils()
            .append("你可以通过")
            .append("《媛圈平台使用规范》").setClickSpan(
                ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e), false
            ) {
                WebActivity.open("https://api.app.example/html/userstandard.html", "平台使用协议")
            }
            .append("了解规则")
            .create()
        tvFreezeAgreement.text = spanStr
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpan, so the
        // rules link would not open.
        tvFreezeAgreement.movementMethod = LinkMovementMethod.getInstance()
    }
}
