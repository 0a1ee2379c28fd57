/*
 * Builds a dialog that unlocks either a social account or a private chat, chosen by type, offering
 * two buttons: pay with diamondCount or use a membership privilege. initRootView sets the title,
 * picture and texts from type, vipStatus and vipCount, then wires the buttons. Both unlock buttons
 * report through unlockBlock, with false for the diamond path and true for the membership path.
 * Only the social type dismisses itself after an unlock tap, so the chat type stays open.
 * refreshInfo updates the membership texts in place and needs initRootView to have bound mBinding
 * first.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.ModulePersonalDialogUnlockSocialAccountBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class UnLockDialog(
    context: Context,
    private val type: Int,
    private val diamondCount: Int,
    private var vipStatus: Boolean,
    private val vipCount: Int = 0,
    private val closeBlock: (() -> Unit)? = null,
    private val unlockBlock: (Boolean) -> Unit
) : BaseDialog(context) {

    /**
     * Any type other than TYPE_UNLOCK_SOCIAL is handled as chat, because every branch only tests
     * for the social value.
     */
    companion object {
        const val TYPE_UNLOCK_SOCIAL = 0
        const val TYPE_UNLOCK_CHAT = 1
    }

    private lateinit var mBinding: ModulePersonalDialogUnlockSocialAccountBinding

    override fun getRootViewLayoutId(): Int {
        return R.layout.module_personal_dialog_unlock_social_account
    }

    override fun initRootView(rootView: View) {
        setCanceledOnTouchOutside(false)
        mBinding = ModulePersonalDialogUnlockSocialAccountBinding.bind(rootView)
        mBinding.tvDiamondUnlock.text = "消耗${diamondCount}\u5a9b圈币解锁"
        mBinding.tvTitle.text = if (type == TYPE_UNLOCK_SOCIAL) "解锁账号" else "解锁私聊"
        mBinding.ivCenterImage.setImageResource(
            if (type == TYPE_UNLOCK_SOCIAL) R.mipmap.img_dialog_unlock_social_account
            else R.mipmap.img_dialog_unlock_chat
        )
        if (vipStatus) {
            mBinding.tvContent.text = if (type == TYPE_UNLOCK_SOCIAL) "解锁社交账号，每日最高10次" else "解锁私聊，每日最高10次"
            if (vipCount > 0) {
                mBinding.tvVipUnlock.text = "会员特权解锁（${vipCount}次）"
            } else {
                mBinding.tvVipUnlock.text = "当日特权已用完"
            }
            // The privilege button is disabled when vipCount is zero or negative, so a member with
            // no uses left can't reach unlockBlock(true).
            mBinding.tvVipUnlock.isEnabled = vipCount > 0
        } else {
            mBinding.tvContent.text = if (type == TYPE_UNLOCK_SOCIAL) "开通会员解锁社交账号\n每日最高10次" else "开通会员解锁私聊\n每日最高10次"
            mBinding.tvVipUnlock.text = "立即开通"
            mBinding.tvVipUnlock.isEnabled = true
        }

        mBinding.ivClose.fastClick {
            dismiss()
            // dismiss runs before closeBlock, so the callback runs after the dialog has been asked
            // to close.
            closeBlock?.invoke()
        }
        mBinding.tvDiamondUnlock.fastClick {
            unlockBlock(false)
            if (type == TYPE_UNLOCK_SOCIAL) dismiss()
        }
        mBinding.tvVipUnlock.fastClick {
            // This reads the mutable vipStatus field, so after refreshInfo(true, …) the button
            // calls unlockBlock(true) instead of opening the membership page. Non-members are
            // routed to that page without unlockBlock being called.
            if (vipStatus) {
                unlockBlock(true)
            } else {
                ARouter.getInstance()
                    .build("/personal/vip/act")
                    .navigation()
            }
            if (type == TYPE_UNLOCK_SOCIAL) dismiss()
        }
    }

    /**
     * Applies the same member and non-member branches as initRootView but with shorter content
     * texts; vipCount is only used for display here and is not stored.
     */
    fun refreshInfo(vipStatus: Boolean, vipCount: Int) {
        this.vipStatus = vipStatus
        if (vipStatus) {
            mBinding.tvContent.text = if (type == TYPE_UNLOCK_SOCIAL) "解锁社交账号" else "解锁私聊"
            if (vipCount > 0) {
                mBinding.tvVipUnlock.text = "会员特权解锁（${vipCount}次）"
            } else {
                mBinding.tvVipUnlock.text = "当日特权已用完"
            }
            mBinding.tvVipUnlock.isEnabled = vipCount > 0
        } else {
            mBinding.tvContent.text = if (type == TYPE_UNLOCK_SOCIAL) "开通会员解锁社交账号" else "开通会员解锁私聊"
            mBinding.tvVipUnlock.text = "立即开通"
            mBinding.tvVipUnlock.isEnabled = true
        }
    }

    override fun getDimAmount(): Float = 0.67f

    override fun dialogWidth(screenWidth: Int): Int {
        // The dialog spans the full screen width, unlike the picture dialog's 71.5 %.
        return screenWidth
    }
}
