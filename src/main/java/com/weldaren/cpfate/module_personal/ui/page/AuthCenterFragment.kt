/*
 * Shows the auth center's two verification entries, real-person and popularity, each with its
 * current state, and sends each button to the matching step of its flow. Real-person state is read
 * from AccountHelper once, in initView. Popularity state comes from fetchAuthStatus in initData.
 * Until that request succeeds, the popularity button opens the flow with no status, so only the
 * goddess flag can send it to the result page. On success the click handler is replaced with one
 * that carries the fetched status. On failure the card is drawn from the goddess flag alone.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.weldaren.cpfate.lib_common.extend.backEventToFinish
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.base.appViewModel
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.PopularityAuthStatusBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAuthCenterBinding
import com.weldaren.cpfate.module_personal.vm.AuthPopularityViewModel
import com.weldaren.cpfate.module_personal.vm.AuthRealViewModel

/**
 * 认证中心（key_auth_page_type 为 0 时的起始页）：真人认证与人气认证两个入口及各自状态
 */
class AuthCenterFragment : ViewBindingFragment<ModulePersonalFragmentAuthCenterBinding>() {

    /**
     * Scoped to the activity, so the activity's other fragments, such as the result page opened
     * below, see the retryCount written here.
     */
    private val realViewModel by activityViewModels<AuthRealViewModel>()

    /** The popularity flow keeps its state in the application store, as its pages do. */
    private val popularityViewModel: AuthPopularityViewModel by appViewModel()

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentAuthCenterBinding {
        return ModulePersonalFragmentAuthCenterBinding.inflate(inflater, null, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.tvTitle.setText(R.string.module_personal_auth_center_title)
        mBinding.titleLayout.btnBack.fastClick { finish() }
        backEventToFinish()

        // 真人认证
        val realAuth = AccountHelper.isRealAuth
        // realAuth is read once, so the image, label and click target show the state as it was
        // when the view was created.
        mBinding.realImg1.setImageResource(
            if (realAuth) R.mipmap.img_auth_center_real_true else R.mipmap.img_auth_center_real_false
        )
        mBinding.realBtn.titleTextView.text = if (realAuth) "已认证" else "去认证"
        mBinding.realBtn.fastClick {
            if (realAuth) {
                // Same entry as page type 3: the result page in its "already verified" state
                realViewModel.retryCount = 2
                go(R.id.authRealResultFragment)
            } else {
                go(R.id.authRealFragment)
            }
        }
        // Temporary handler. With a null status, openPopularity can only choose the result page
        // for a goddess or the face-score page; initData replaces this handler on success.
        mBinding.popularityBtn.fastClick { openPopularity(null) }
    }

    override fun initData() {
        // The loading state covers the page until either callback shows the content.
        mBinding.stateLayout.showLoading()
        scopeWithLife {
            popularityViewModel.fetchAuthStatus().asChain()
                .onSuccess { result ->
                    mBinding.stateLayout.showContent()
                    showPopularityState(result.data)
                    mBinding.popularityBtn.fastClick { openPopularity(result.data) }
                }
                .onFailOrError {
                    mBinding.stateLayout.showContent()
                    showPopularityState(null)
                }
                .action()
        }
    }

    private fun showPopularityState(status: PopularityAuthStatusBean?) {
        // Order matters: the goddess flag wins over a pending review, so a goddess whose status
        // still reports underReview is shown as "已认证".
        when {
            AccountHelper.isGoddess -> {
                mBinding.popularityImg1.setImageResource(R.mipmap.img_auth_center_popularity_true)
                mBinding.popularityBtn.titleTextView.text = "已认证"
            }
            status?.underReview == true -> {
                mBinding.popularityImg1.setImageResource(R.mipmap.img_auth_center_popularity_auditing)
                mBinding.popularityBtn.titleTextView.text = "审核中"
            }
            else -> {
                mBinding.popularityImg1.setImageResource(R.mipmap.img_auth_center_popularity_false)
                mBinding.popularityBtn.titleTextView.text = "去认证"
            }
        }
    }

    /**
     * Verified, under review and frozen go to the result page with its matching step
     * (0, 2, 4); otherwise the popularity flow starts at the face-score page.
     */
    private fun openPopularity(status: PopularityAuthStatusBean?) {
        when {
            AccountHelper.isGoddess -> {
                popularityViewModel.authStep = 0
                go(R.id.authPopularityResultFragment)
            }
            status?.underReview == true -> {
                popularityViewModel.authStep = 2
                go(R.id.authPopularityResultFragment)
            }
            // A non-empty freezeEndTime marks a frozen account and reaches the result page through
            // uploadedPath. Under review is tested first, so a status that is both under review
            // and frozen goes to step 2.
            !status?.freezeEndTime.isNullOrEmpty() -> {
                popularityViewModel.authStep = 4
                popularityViewModel.uploadedPath = status?.freezeEndTime
                go(R.id.authPopularityResultFragment)
            }
            else -> go(R.id.authPopularityScoreFragment)
        }
    }
}
