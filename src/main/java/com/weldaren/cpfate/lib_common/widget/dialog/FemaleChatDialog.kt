/*
 * Gates a female user's private chat behind a set of unlock routes. The routes are real-person or
 * popularity authentication, VIP privileges, coins and gifts. Every click is handed to the
 * FemaleUnlockChatOperation listener. The dialog cannot be cancelled, and its close icon only
 * reports the click, so the listener decides when to dismiss. initUI reads mBinding without
 * checking it, so it must run after initRootView has bound the layout.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.View

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogFemaleChatBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class FemaleChatDialog(
    context: Context,
    val femaleUnlockChatOperation: FemaleUnlockChatOperation,
) : BaseDialog(
    context, R.style.CommentDialogNotCloseWindow,
) {
    private lateinit var mBinding: DialogFemaleChatBinding

    override fun getRootViewLayoutId() = R.layout.dialog_female_chat

    override fun initRootView(rootView: View) {
        // Back press and outside taps cannot dismiss the dialog; only the listener can.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding = DialogFemaleChatBinding.bind(rootView)

        mBinding.ivClose.fastClick {
            femaleUnlockChatOperation.onCloseClick()
        }
    }

    fun initUI(
        vipPrivilegeNum: Int,
        myVipStatus: Boolean,
        myRealStatus: Boolean,
        myGoddessStatus: Boolean,
        unlockCost: Int,
        unlockPrivateMethod: Int
    ) {
        // Real-person authentication is checked first. If both statuses are true, neither branch
        // runs, and tvGoAuth and tvDesc keep their layout text with no click handler set here.
        if (!myRealStatus) {
            //未真人认证
            mBinding.tvGoAuth.text = "真人认证"
            mBinding.tvDesc.text = "女性专属福利\n真人认证通过后即可解锁私聊"
            mBinding.tvGoAuth.fastClick {
                femaleUnlockChatOperation.onRealAuth()
            }
        } else if (!myGoddessStatus) {
            //未人气认证
            mBinding.tvGoAuth.text = "人气认证"
            mBinding.tvDesc.text = "女性专属福利\n人气认证通过后即可解锁私聊"
            mBinding.tvGoAuth.fastClick {
                femaleUnlockChatOperation.onGoddessAuth()
            }
        }

        if (myVipStatus) {
            mBinding.tvBecomeVip.text = "会员解锁（${vipPrivilegeNum}次）"

            // When no VIP privileges remain, unlockPrivateMethod picks the label. A value of 0
            // disables the button, 1 shows the coin cost, for example unlockCost 20 gives the
            // 20-coin text, and 2 shows a gift label. Any other value keeps the zero-count label
            // and leaves the button enabled.
            if (vipPrivilegeNum == 0) {
                mBinding.tvBecomeVip.isEnabled = unlockPrivateMethod != 0
                when (unlockPrivateMethod) {
                    0 -> {
                        mBinding.tvBecomeVip.text = "当日特权已用完"
                    }

                    1 -> {
                        mBinding.tvBecomeVip.text = "消耗${unlockCost}媛圈币解锁"
                    }

                    2 -> {
                        mBinding.tvBecomeVip.text = "礼物解锁"
                    }
                }
            }
            // The click reads the same arguments as the labels. A positive count unlocks through
            // VIP, method 1 routes to onDiamondUnlock and method 2 to onGiftUnlock, and any other
            // value does nothing.
            mBinding.tvBecomeVip.fastClick {
                if (vipPrivilegeNum > 0) {
                    femaleUnlockChatOperation.onVipUnlock()
                } else {
                    if (unlockPrivateMethod == 1) {
                        femaleUnlockChatOperation.onDiamondUnlock()
                    } else if (unlockPrivateMethod == 2) {
                        femaleUnlockChatOperation.onGiftUnlock()
                    }
                }
            }
        } else {
            mBinding.tvBecomeVip.text = "成为会员（免费解锁）"
            mBinding.tvBecomeVip.fastClick {
                femaleUnlockChatOperation.onBecomeVip()
            }
        }
    }

    override fun dialogWidth(screenWidth: Int) = screenWidth

    /**
     * Receives every action from the dialog, including close, so dismissing the dialog is left to
     * the implementer.
     */
    interface FemaleUnlockChatOperation {
        fun onCloseClick()
        fun onRealAuth()
        fun onGoddessAuth()
        fun onVipUnlock()
        fun onBecomeVip()
        fun onDiamondUnlock()
        fun onGiftUnlock()
    }
}
