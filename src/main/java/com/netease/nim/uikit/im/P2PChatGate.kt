/*
 * Stands between a chat screen and its sending of messages. It watches the contact's info from the
 * activity's ImViewModel and keeps the latest copy in info. allowSend reads that copy to refuse,
 * warn or offer an unlock, and a finished unlock calls back into onUnlocked. Gift requests arrive
 * through the event bus, and settings open by route. Every observer here is bound to the
 * activity's lifecycle.
 */
package com.netease.nim.uikit.im

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.util.NimUserInfoHelper
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.ImUserInfoBean
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.constant.IntentKeyConstant
import com.weldaren.cpfate.lib_common.page.gift.GiftListDialog
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.vm.ImViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.FemaleChatDialog
import com.weldaren.cpfate.lib_common.widget.dialog.ImgMsgInfoDialog
import com.weldaren.cpfate.lib_common.widget.dialog.MsgAccountAbnormalityDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog

/**
 * 单聊页的业务：对方的聊天信息（进入页面和 "refreshChatInfoBean" 时获取），发消息前的私聊解锁，
 * 送礼物（"chatShowSendGiftDialog"），对方注销或冻结的提示，聊天设置。
 */
class P2PChatGate(private val activity: FragmentActivity, private val accId: String) {

    /**
     * Scoped to the activity, so this gate shares one ImViewModel with anything else in that
     * activity that asks for it.
     */
    private val imViewModel = ViewModelProvider(activity)[ImViewModel::class.java]

    /**
     * Null until the first info arrives; while it is null, allowSend returns false and gift
     * requests show nothing.
     */
    var info: ImUserInfoBean? = null
        private set

    init {
        // Special accounts get no info queries or observers, so info stays null for them;
        // allowSend lets them through before it looks at info.
        if (!ImConst.isSpecialAccount(accId)) {
            imViewModel.imUserInfoBeanLiveData.observe(activity) { onInfo(it) }
            LiveEventBus.get<String>("refreshChatInfoBean").observe(activity) { imViewModel.queryUserInfo(accId) }
            // Asked again on each return to the chat, e.g. from its settings.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) imViewModel.queryUserInfo(accId)
            })
            imViewModel.updateUserOnline()
        }
        // Observed for every account, but showGifts returns early while info is null, so for
        // special accounts this event shows nothing.
        LiveEventBus.get<String>("chatShowSendGiftDialog").observe(activity) { showGifts() }
    }

    private fun onInfo(bean: ImUserInfoBean) {
        info = bean
        // Runs on every info update, including each ON_START query, so the dialog can appear
        // again. The lambda given to it finishes the chat.
        if (bean.isLogoff() || bean.isFreeze()) {
            MsgAccountAbnormalityDialog(activity, if (bean.isLogoff()) "对方账号已注销" else "对方账号已被冻结") { activity.finish() }.show()
        }
    }

    /** True when a message may go to the contact; otherwise says why, or offers the unlock. */
    fun allowSend(): Boolean {
        if (ImConst.isSpecialAccount(accId)) return true
        // Before the first info arrives, the send is refused with nothing shown.
        val bean = info ?: return false
        // The branch order sets priority: the contact's account state, then the user's own chat
        // ban, then an unlock already made, then a non-male account, then a VIP unlock with uses
        // left, then coins. A male VIP with vipPrivilegeNum 0 gets the coin offer. Only the
        // unlocked branch returns true; every other one shows something and returns false, so the
        // user sends again after unlocking.
        when {
            bean.isLogoff() || bean.isFreeze() -> onInfo(bean)
            bean.isBeFrozenToTalk() -> ImgMsgInfoDialog(activity, "你已被禁止私聊\n解封时间：${bean.getFrozenToTalkTime()}", R.mipmap.img_ban_comment) {}.show()
            bean.userFriendInfoVo.privateChatSend -> return true
            !AccountHelper.isMale() -> showFemaleUnlock(bean)
            bean.myVipStatus && bean.vipPrivilegeNum > 0 -> confirmUnlock("使用会员私聊特权解锁与Ta的私聊\n今日剩余${bean.vipPrivilegeNum}次") {
                imViewModel.useVipPrivilegePrivateChat(bean.otherUserIdentification, ::onUnlocked)
            }
            else -> confirmUnlock("消耗${bean.sendIntegralNum}媛圈币解锁与Ta的私聊") {
                imViewModel.userSendIntegralPrivateChat(activity, bean.otherUserIdentification, ::onUnlocked)
            }
        }
        return false
    }

    private fun confirmUnlock(text: String, unlock: () -> Unit) {
        SimpleDialog(activity, SimpleDialog.SimpleBean(contentText = text, leftText = "取消", rightText = "解锁"), onRightClick = unlock).show()
    }

    private fun showFemaleUnlock(bean: ImUserInfoBean) {
        // lateinit because the callbacks below refer to dialog before it is assigned. They run
        // only from the shown dialog, after the assignment.
        lateinit var dialog: FemaleChatDialog
        // Every choice except close goes through then, which dismisses the dialog before running
        // its action.
        fun then(block: () -> Unit) {
            dialog.dismiss()
            block()
        }
        fun go(path: String) = then { ARouter.getInstance().build(path).navigation() }
        dialog = FemaleChatDialog(activity, object : FemaleChatDialog.FemaleUnlockChatOperation {
            override fun onCloseClick() = dialog.dismiss()
            override fun onRealAuth() = go("/personal/auth/center/act")
            override fun onGoddessAuth() = go("/personal/auth/center/act")
            override fun onVipUnlock() = then { imViewModel.useVipPrivilegePrivateChat(bean.otherUserIdentification, ::onUnlocked) }
            override fun onBecomeVip() = go("/personal/vip/act")
            override fun onDiamondUnlock() = then { imViewModel.userSendIntegralPrivateChat(activity, bean.otherUserIdentification, ::onUnlocked) }
            override fun onGiftUnlock() = then { showGifts() }
        })
        dialog.show()
        dialog.initUI(bean.vipPrivilegeNum, bean.myVipStatus, bean.myRealStatus, bean.myGoddessStatus, bean.sendIntegralNum, 1)
    }

    /** The chat is taken into use once unlocked; its info is then asked again. */
    private fun onUnlocked(isSuccess: Boolean) {
        // A failed unlock does nothing further; the user has to try again.
        if (isSuccess) imViewModel.usePrivateChat(accId)
    }

    private fun showGifts() {
        GiftListDialog(activity, info?.otherUserIdentification ?: return, false, 2).show()
    }

    /** The app's chat settings for this contact, its switches as the chat info holds them. */
    fun openSettings() {
        // Without info, both switches are sent as false. The user id comes from the chat library's
        // user info for accId.
        ARouter.getInstance()
            .build("/privacy/chat/setting/act")
            .withString(IntentKeyConstant.KEY_USER_IDENTIFICATION, NimUserInfoHelper.getUserId(NimUIKit.getUserInfoProvider()?.getUserInfo(accId)))
            .withString(IntentKeyConstant.KEY_ACC_ID, accId)
            .withBoolean(IntentKeyConstant.KEY_IS_HIDE, info?.isHide == true)
            .withBoolean(IntentKeyConstant.KEY_IS_BLOCK, info?.block == true)
            .navigation()
    }
}
