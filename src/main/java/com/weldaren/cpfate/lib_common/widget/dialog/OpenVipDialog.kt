/*
 * Shows a full-width prompt asking the user to open VIP, whose title, text and centre image depend
 * on the integer type given at construction. initRootView binds the inflated root and wires the
 * close and open buttons. It then fills the views for the matching type constant. The open button
 * routes to the VIP screen through ARouter and then dismisses the dialog; the close button only
 * dismisses it.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogOpenVipBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class OpenVipDialog(context: Context, private val type: Int) : BaseDialog(context) {


    /**
     * These are the values accepted as the constructor type, and each one picks a branch in
     * initRootView. Any other value leaves the layout's own texts and image unchanged.
     */
    companion object {

        /**
         * 解锁评论
         */
        const val TYPE_UNLOCK_COMMENT = 1

        /**
         * 关注数
         */
        const val TYPE_FOLLOW = 2

        /**
         * 隐藏访问
         */
        const val TYPE_HIDE_VISIT = 3

        /**
         * 高级筛选
         */
        const val TYPE_ADVANCED_FILTER = 4

        /**
         * 查看访客
         */
        const val TYPE_LOOK_VISITOR = 5

        /**
         * 充值优惠
         */
        const val TYPE_RECHARGE_DISCOUNT = 6

        /**
         * 专属模型
         */
        const val TYPE_EXCLUSIVE_MODEL = 7
        /**
         * 查看聊天记录记录
         */
        const val TYPE_CHAT_RECORD = 8

        /**
         * Shares its title and image with TYPE_UNLOCK_COMMENT and differs only in the content
         * string.
         */
        const val TYPE_UNLOCK_COMMENT_LADY = 9
    }


    /**
     * Set in initRootView; because it is lateinit, reading it before then throws.
     */
    private lateinit var mBinding: DialogOpenVipBinding

    override fun getRootViewLayoutId(): Int {
        return R.layout.dialog_open_vip
    }

    /**
     * Returns the full screen width, so the dialog spans edge to edge.
     */
    override fun dialogWidth(screenWidth: Int): Int {
        return screenWidth
    }

    override fun getDimAmount(): Float = 0.67f

    override fun initRootView(rootView: View) {
        // Tapping outside does not close the dialog, so the on-screen ways out are the two
        // buttons.
        setCanceledOnTouchOutside(false)
        mBinding = DialogOpenVipBinding.bind(rootView)
        // Both click handlers are registered before the type branch, so the buttons behave the
        // same for every type.
        mBinding.ivClose.fastClick {
            dismiss()
        }
        mBinding.tvOpenVip.fastClick {
            // Navigation is requested first and the dialog is dismissed afterwards. The path must
            // match a route registered with ARouter for the navigation to land anywhere.
            ARouter.getInstance()
                .build("/personal/vip/act")
                .navigation()
            dismiss()
        }
        // FOLLOW and RECHARGE_DISCOUNT write tvContent and tvTip and leave tvTitle as the layout
        // sets it. The other types write tvTitle and tvContent and leave tvTip untouched. For
        // example, type 2 puts the follow strings into tvContent and tvTip.
        when (type) {
            TYPE_UNLOCK_COMMENT -> {
                mBinding.tvTitle.text = context.getString(R.string.dialog_open_vip_content_unlock_comment)
                mBinding.tvContent.text = context.getString(R.string.dialog_open_vip_tip_unlock_comment)
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dialog_open_vip_unlock_comment)
            }
            TYPE_FOLLOW -> {
                mBinding.tvContent.text = context.getString(R.string.dialog_open_vip_content_follow)
                mBinding.tvTip.text = context.getString(R.string.dialog_open_vip_tip_follow)
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dialog_open_vip_follow)
            }
            TYPE_HIDE_VISIT -> {
                mBinding.tvTitle.text = context.getString(R.string.dialog_open_vip_hide)
                mBinding.tvContent.text = context.getString(R.string.dialog_open_vip_hide_tip)
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_vip_dialog_hide)
            }
            TYPE_ADVANCED_FILTER -> {
                mBinding.tvTitle.text = context.getString(R.string.dialog_open_vip_filter)
                mBinding.tvContent.text = context.getString(R.string.dialog_open_vip_filter_tip)
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_vip_dialog_filter)
            }
            TYPE_LOOK_VISITOR -> {
                mBinding.tvTitle.text = context.getString(R.string.dialog_open_vip_content_look_visitor)
                mBinding.tvContent.text = context.getString(R.string.dialog_open_vip_tip_look_visitor)
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_vip_dialog_visitor)
            }
            TYPE_RECHARGE_DISCOUNT -> {
                mBinding.tvContent.text = context.getString(R.string.dialog_open_vip_content_recharge_discount)
                mBinding.tvTip.text = context.getString(R.string.dialog_open_vip_tip_recharge_discount)
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dialog_open_vip_recharge_discount)
            }
            TYPE_EXCLUSIVE_MODEL -> {
                mBinding.tvTitle.text = context.getString(R.string.dialog_open_vip_exclusive_model)
                mBinding.tvContent.text = context.getString(R.string.dialog_open_vip_exclusive_model_tip)
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_vip_dialog_model)
            }
            TYPE_CHAT_RECORD -> {
                mBinding.tvTitle.text = context.getString(R.string.dialog_open_vip_chat_record)
                mBinding.tvContent.text = context.getString(R.string.dialog_open_vip_chat_record_tip)
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dialog_unlock_chat)
            }
            TYPE_UNLOCK_COMMENT_LADY -> {
                mBinding.tvTitle.text = context.getString(R.string.dialog_open_vip_content_unlock_comment)
                mBinding.tvContent.text = context.getString(
                    R.string.dialog_open_vip_tip_unlock_comment_lady
                )
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dialog_open_vip_unlock_comment)
            }
        }
    }
}
