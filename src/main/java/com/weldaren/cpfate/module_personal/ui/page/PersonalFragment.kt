/*
 * Renders the signed-in user's personal page and routes taps on its tiles, counters and badges to
 * other screens by ARouter path. initView sizes the toolbar and sets up the click listeners, and
 * initData labels three function tiles. getMyInfo, called from initData and again from onResume,
 * collects myInfoFlow from the activity-scoped PersonalViewModel and passes each non-null
 * MyInfoBean to setUserInfo. setUserInfo ends by calling showExpireDialogIfNeeded, which picks a
 * VIP or real-auth dialog. Whether a dialog shows depends on the view model's renewDialogShown and
 * openVipDialogShown flags and on this fragment's dialogAllowed field.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.netease.nim.uikit.api.NimUIKit
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.MyInfoBean
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.setPersonalSexIcon
import com.weldaren.cpfate.lib_common.route.normalGo2Auth
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleWholePictureDialog
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.base.collectData
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentPersonalBinding
import com.weldaren.cpfate.module_personal.vm.PersonalViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 个人主页
 */
class PersonalFragment : ViewBindingFragment<ModulePersonalFragmentPersonalBinding>() {


    /**
     * Scoped to the host activity, so the dialog flags and readFlashMomentNum kept here outlive a
     * re-created fragment as long as the activity lives.
     */
    private val personalViewModel by activityViewModels<PersonalViewModel>()
    /**
     * Backed by BaseApp's viewModelStore, so every screen that builds it this way shares one
     * instance. Both lambdas run lazily on first access and throw IllegalStateException if the
     * application is not a BaseApp.
     */
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )
    /**
     * Holds the pending delayed real-auth dialog so it can be cancelled in onPause or replaced by
     * a newer request.
     */
    private var job: Job? = null
    /**
     * A plain fragment field, so it starts true again whenever the fragment is re-created, unlike
     * the view-model flags.
     */
    private var dialogAllowed = true//开通VIP弹窗显示后置为false，不再显示

    override fun getLayoutViewBinding(inflater: LayoutInflater) = ModulePersonalFragmentPersonalBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.blurBackground.setMaskColor(R.color.color_84_000000)

        mBinding.toolBar.updateLayoutParams {

            // Sizing the toolbar to exactly the status bar height keeps the content below it clear
            // of the status bar.
            this.height = BarUtils.getStatusBarHeight()

            this.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        initListener()
    }

    override fun initData() {
        mBinding.funcNote.apply {
            // The module's own R is spelled out because the imported R refers to lib_common
            // resources.
            icon.setImageResource(com.weldaren.cpfate.module_personal.R.mipmap.module_personal_icon_note_)
            title.text = "生活碎片"
        }

        mBinding.funcAlbum.apply {
            icon.setImageResource(com.weldaren.cpfate.module_personal.R.mipmap.module_personal_icon_photo)
            title.text = "相册合集"
        }

        mBinding.funcSetting.apply {
            icon.setImageResource(com.weldaren.cpfate.module_personal.R.mipmap.module_personal_icon_setting)
            title.text = "设置"
        }

        getMyInfo()
    }

    private fun initListener() {

        mBinding.masterImage.fastClick {
            // Opens a one-to-one IM session with the account id held in ImConst.LOGO.
            NimUIKit.startP2PSession(requireContext(), ImConst.LOGO)
        }

        //个人信息
        mBinding.simpleUser.root.fastClick {
            ARouter.getInstance().build("/personal/edit/profile/act").navigation()
        }

        //生活碎片
        mBinding.funcNote.root.fastClick {
            ARouter.getInstance().build("/dynamic/list2/act")
                .withInt("actType", 1)
                .navigation()
        }

        //相册
        mBinding.funcAlbum.root.fastClick {
            UserAlbumActivity.navigate(
                actType = 1,
                userId = AccountHelper.userId,
                isMale = AccountHelper.isMale,
                readFlashNum = personalViewModel.readFlashMomentNum
            )
        }

        //设置
        mBinding.funcSetting.root.fastClick {
            ARouter.getInstance().build("/personal/setting/act").navigation()
        }

        //钱包（账户余额）
        mBinding.userProperty.clWallet.fastClick {
            ARouter.getInstance().build("/personal/account/balance/act").navigation()
        }

        //去认证
        mBinding.userProperty.clAuth.fastClick {
            // Only male users get a nonzero page type. A male with real auth gets 3, a male
            // without it gets 1, and every female user gets 0 whatever her auth state.
            val page = when {
                AccountHelper.isMale && AccountHelper.isRealAuth -> 3
                AccountHelper.isMale && !AccountHelper.isRealAuth -> 1
                else -> 0
            }
            ARouter.getInstance().build("/personal/auth/center/act")
                .withInt("key_auth_page_type", page)
                .navigation()
        }

        //关注
        mBinding.userCommunicative.focusButton.fastClick {
            // The focus and fans buttons open the same route and differ only by fgType, 1 for
            // following and 2 for fans.
            ARouter.getInstance().build("/personal/fans/focus/act")
                .withInt("fgType", 1)
                .navigation()
        }

        //粉丝
        mBinding.userCommunicative.fansButton.fastClick {
            ARouter.getInstance().build("/personal/fans/focus/act")
                .withInt("fgType", 2)
                .navigation()
        }

        //VIP
        mBinding.userVip.fastClick {
            ARouter.getInstance().build("/personal/vip/act").navigation()
        }

        //访客
        mBinding.userCommunicative.visitorButton.fastClick {
            ARouter.getInstance().build("/personal/visitor/list/act").navigation()
        }

        mBinding.simpleUser.imgUserAvatar.fastClick {
            ARouter.getInstance().build("/personal/person/details/act")
                .withString("key_user_identification", AccountHelper.userId)
                .navigation()
        }
    }

    private fun setUserInfo(user: MyInfoBean) {

        // The blurred background uses the original avatar URL, while the small avatar below uses
        // avatarUrl.
        mBinding.blurBackground.loadBlurImage(user.originalAvatarUrl)

        mBinding.simpleUser.apply {
            imgUserAvatar.load(user.avatarUrl) {
                // The fallback image is keyed on the numeric sex field, where 0 gives the male
                // default and any other value the lady default. The gender icon below uses isMale
                // instead.
                error(if (user.sex == 0) R.mipmap.img_def_avatar_male_min else R.mipmap.img_def_avatar_lady_min)
            }

            tvUserNick.text = user.userName

            tvUserNumber.text = "媛圈号：${user.userIdentification}"

            imgUserGender.setPersonalSexIcon(isMale = user.isMale)

            imgUserVip.visibility = if (user.vipStatus) View.VISIBLE else View.GONE
        }

        mBinding.userCommunicative.apply {
            fansCount.text = user.fansNum.toString()
            focusCount.text = user.followNum.toString()
            visitorCount.text = user.visitorNum.toString()
        }

        mBinding.userProperty.apply {
            tvBalanceNum.text = user.walletRemai.toInt().toString()
            // Males see only real-auth status. For others, either popularity flag wins over real
            // auth. For example, a female with goddessStatus true and realStatus false reads
            // "已完成人气认证".
            tvAuthStateText.text = when {
                user.isMale -> if (user.realStatus) "已认证" else "未认证"
                //雷神、女神两者只要其中一个认证成功，都为已完成人气认证
                user.godlessStatus || user.goddessStatus -> "已完成人气认证"
                else -> if (user.realStatus) "已完成真人认证" else "未认证"
            }
            // The selected style follows realStatus alone, so the popularity case above can show
            // its text without the selected look.
            tvAuthStateText.isSelected = user.realStatus
        }

        mBinding.userVip.setVipState(user.vipStatus, user.invalidTime, user.expireDays, user.expireHint)

        //显示dialog弹窗
        showExpireDialogIfNeeded(user)
    }

    /**
     * 根据会员和认证状态，弹出开通VIP或真人认证弹窗
     */
    private fun showExpireDialogIfNeeded(bean: MyInfoBean) {
        // renewDialogShown works as a one-shot ticket that is consumed at once. Later emissions of
        // myInfoFlow therefore skip every dialog until something sets the flag true again.
        if (!personalViewModel.renewDialogShown) return
        personalViewModel.renewDialogShown = false
        // Male VIPs are prompted only when expireHint is set. Male non-VIPs are prompted every
        // time the ticket is consumed, subject to dialogAllowed.
        if (bean.isMale) {
            if (bean.vipStatus) {//已开会员
                if (bean.expireHint && dialogAllowed) showOpenVipDialog(bean.expireDays, bean.expireHint)
            } else {//未开会员
                if (dialogAllowed) showOpenVipDialog(bean.expireDays, bean.expireHint)
            }
        } else {
            if (bean.vipStatus) {
                if (!bean.realStatus) {
                    // A female VIP without real auth gets at most one prompt per activity. It is a
                    // renewal dialog if expireHint is set, otherwise the real-auth dialog.
                    if (!personalViewModel.openVipDialogShown) {
                        if (bean.expireHint) {
                            if (dialogAllowed) showOpenVipDialog(bean.expireDays, bean.expireHint)
                        } else {
                            showRealAuthDialog()
                        }
                        // The flag is set even when dialogAllowed blocked the renewal dialog and
                        // nothing appeared.
                        personalViewModel.openVipDialogShown = true
                    }
                } else {//只弹续费
                    if (bean.expireHint && dialogAllowed) {
                        showOpenVipDialog(bean.expireDays, bean.expireHint)
                    }
                }
            } else {
                //去认证，只弹一次
                if (!bean.realStatus && !personalViewModel.openVipDialogShown) {
                    showRealAuthDialog()
                    personalViewModel.openVipDialogShown = true
                }
            }
        }
    }

    /**
     * 我的信息
     */
    private fun getMyInfo() {
        scopeWithLife {
            personalViewModel.myInfoFlow.collectData {
                // Null emissions are dropped, so the page keeps its last rendered state.
                it?.let(::setUserInfo)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Data is requested again on every resume, so the page picks up changes made on the
        // screens it opens.
        getMyInfo()

        appViewModel.updateUserInfo()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here drops a real-auth dialog that is still waiting on its delay. Because the
        // ticket is already consumed, it does not come back on the next resume.
        job?.cancel()
    }

    /**
     * real auth dialog
     */
    private fun showRealAuthDialog() {
        job?.cancel()
        // The dialog appears one second after the request, and only while the fragment is resumed.
        // The earlier job is cancelled first, so at most one is pending.
        job = lifecycleScope.launchWhenResumed {
            delay(1000L)
            SimpleWholePictureDialog(
                context = requireContext(),
                pictureResId = R.mipmap.img_dialog_go_to_real_auth,
                pictureRatio = "h,343:417"
            ) {
                normalGo2Auth()
            }.show()
        }
    }

    /**
     * open vip dialog
     */
    private fun showOpenVipDialog(expireDays: String, expireHint: Boolean) {
        // Cleared before showing, so any later VIP prompt from this fragment instance is
        // suppressed even if this dialog is dismissed without action.
        dialogAllowed = false
        // The expiry text shows only when expireHint is true.
        SimpleWholePictureDialog(
            context = requireContext(),
            pictureResId = if (expireHint) R.mipmap.img_dialog_go_to_open_vip else R.mipmap.img_dialog_go_to_not_vip,
            pictureRatio = "h,343:396",
            expireDays = expireDays,
            expireHint = expireHint,
            isVip = true
        ) {
            ARouter.getInstance().build("/personal/vip/act").navigation()
        }.show()
    }
}
