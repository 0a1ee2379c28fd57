/*
 * Shows a full-width dialog that tells the user why publishing a post is blocked and offers two
 * actions, chosen by the guideCode of a DynamicVerifyBean. initRootView binds the layout and wires
 * the close icon and both buttons. updateType stores the code in mType and fills the title, text,
 * image and button states. The button handlers read the same mType to call topBtnBlock or
 * bottomBtnBlock with an int, open the VIP page through ARouter, or only log, and every button
 * click then dismisses. updateType only changes views after initRootView has set mBinding.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicVerifyBean
import com.weldaren.cpfate.lib_common.databinding.DialogReleasDynamicAccountBinding
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog
import com.weldaren.cpfate.lib_core.toast.showToast

/**
 * 发布动态相关dialog
 */
class DynamicReleaseDialog constructor(context: Context,
                                       private  val data: DynamicVerifyBean? = null,
                                       private val topBtnBlock: ((Int) -> Unit)? = null,
                                       private val bottomBtnBlock: ((Int) -> Unit)? = null):BaseDialog(context){

    override fun getRootViewLayoutId(): Int = R.layout.dialog_releas_dynamic_account

    /**
     * Dims the content behind the dialog to 70 percent.
     */
    override fun getDimAmount(): Float = 0.7f

    /**
     * Returns the full screen width unchanged, so the dialog spans edge to edge.
     */
    override fun dialogWidth(screenWidth: Int): Int = screenWidth

    /**
     * These are the guideCode values that updateType and the click handlers recognise. Any other
     * code leaves the layout's default views in place, and both buttons then only dismiss.
     */
    companion object{

        //未上传真人不予许发布
        const val TYPE_UNREAL_DYNAMIC = 10004

        //未上传人气图不予许发布
        const val TYPE_UNPOPULARITY_DYNAMIC = 10005

        /**
         * Treated like TYPE_MALE_COMMON_DYNAMIC everywhere: the top button opens the VIP page and
         * the bottom button shows a coin price and passes 1.
         */
        const val TYPE_POPULARITY_FAIL_DYNAMIC = 10006

        const val TYPE_POPULARITY_NOT_COUNT_DYNAMIC = 10007

        /**
         * The top button passes 1 to topBtnBlock; the bottom button shows the privilege label and
         * passes 2 to bottomBtnBlock.
         */
        const val TYPE_UNREAL_VIP_DYNAMIC= 10008

        const val TYPE_UNREAL_VIP_NOT_COUNT_DYNAMIC= 10009

        /**
         * Same as TYPE_UNREAL_VIP_DYNAMIC, except the top button passes 2.
         */
        const val TYPE_UNPOPULARITY_VIP_DYNAMIC= 10010

        const val TYPE_UNPOPULARITY_VIP_NOT_COUNT_DYNAMIC= 10011

        const val TYPE_POPULARITY_FAIL_VIP_NOT_COUNT_DYNAMIC = 10012

        const val TYPE_POPULARITY_VIP_NOT_COUNT_DYNAMIC = 10013

        //普通会员男士动态 未达到每日上限
        const val TYPE_MALE_COMMON_DYNAMIC = 10002

        //高级会员男士动态 达到每日上限
        const val TYPE_MALE_VIP_DYNAMIC = 10003

        /**
         * Uses the comment-unlock strings and image; the top button passes 1 and the bottom button
         * passes 3.
         */
        const val TYPE_DYNAMIC_REPLY = 20001
    }

    /**
     * Assigned only in initRootView; updateType checks isInitialized before touching any view.
     */
    private lateinit var mBinding: DialogReleasDynamicAccountBinding

    /**
     * Starts at 0, which matches no branch, so the buttons only dismiss until updateType runs.
     */
    private var mType: Int= 0

    override fun initRootView(rootView: View)  {

        // Touching outside does not close the dialog, so ivClose and the two buttons are the
        // visible ways out.
        setCanceledOnTouchOutside(false)
        mBinding = DialogReleasDynamicAccountBinding.bind(rootView)
        // Closing by the icon calls neither callback.
        mBinding.ivClose.fastClick {
            dismiss()
        }

        mBinding.tvVipUnlock.fastClick {
            // Maps the code to the top action. For example, 10011 passes 2 to topBtnBlock, and
            // 10012 opens the VIP page instead of calling back.
            when(mType) {
                TYPE_UNREAL_DYNAMIC,TYPE_UNREAL_VIP_DYNAMIC,TYPE_UNREAL_VIP_NOT_COUNT_DYNAMIC -> topBtnBlock?.invoke(1)
                TYPE_UNPOPULARITY_DYNAMIC,TYPE_UNPOPULARITY_VIP_DYNAMIC,TYPE_UNPOPULARITY_VIP_NOT_COUNT_DYNAMIC -> topBtnBlock?.invoke(2)
                TYPE_DYNAMIC_REPLY -> topBtnBlock?.invoke(1)
                TYPE_MALE_COMMON_DYNAMIC,TYPE_POPULARITY_FAIL_DYNAMIC,TYPE_POPULARITY_NOT_COUNT_DYNAMIC,TYPE_POPULARITY_FAIL_VIP_NOT_COUNT_DYNAMIC ->{
                    ARouter.getInstance()
                            .build("/personal/vip/act").navigation()
                }
                // updateType disables and greys this button for these codes, so this branch only
                // logs.
                TYPE_MALE_VIP_DYNAMIC,TYPE_POPULARITY_VIP_NOT_COUNT_DYNAMIC ->{
                    LogUtils.d("会员特权0次，不可点击效果")
                }
            }
            // Runs after every branch, including unmatched codes and a null callback, so one tap
            // always ends the dialog.
            dismiss()
        }

        mBinding.tvDiamondUnlock.fastClick {

            // Maps the code to the bottom action: 10004 and 10005 open the VIP page, the
            // coin-price codes pass 1, 10008 and 10010 pass 2, and reply passes 3. For example,
            // 10003 passes 1 to bottomBtnBlock.
            when(mType) {
                TYPE_UNREAL_DYNAMIC,TYPE_UNPOPULARITY_DYNAMIC ->{
                    ARouter.getInstance()
                            .build("/personal/vip/act").navigation()
                }
                TYPE_MALE_COMMON_DYNAMIC,TYPE_MALE_VIP_DYNAMIC, TYPE_POPULARITY_FAIL_DYNAMIC,TYPE_POPULARITY_NOT_COUNT_DYNAMIC,
                TYPE_UNREAL_VIP_NOT_COUNT_DYNAMIC,TYPE_UNPOPULARITY_VIP_NOT_COUNT_DYNAMIC,TYPE_POPULARITY_FAIL_VIP_NOT_COUNT_DYNAMIC,TYPE_POPULARITY_VIP_NOT_COUNT_DYNAMIC -> bottomBtnBlock?.invoke(1)
                TYPE_UNREAL_VIP_DYNAMIC,TYPE_UNPOPULARITY_VIP_DYNAMIC -> bottomBtnBlock?.invoke(2)
                TYPE_DYNAMIC_REPLY -> bottomBtnBlock?.invoke(3)
            }
            dismiss()

        }

        // The binding now exists, so data passed to the constructor can be applied here. Callers
        // that pass no data must call updateType after this point.
        data?.let {
            updateType(it)
        }

    }

    fun updateType(data: DynamicVerifyBean){
        // Stored before the binding check, so the click handlers use this code even when the views
        // could not be updated.
        mType = data.guideCode

        // Calling updateType before initRootView logs, shows a toast and leaves the views
        // untouched.
        if (!this::mBinding.isInitialized) {
            LogUtils.e("没有实例化，先show()")
            "没有实例化，先show()".showToast()
            return
        }

        // Each branch sets the title, content, image, both button labels, and the top button's
        // enabled state and colour. An unmatched code leaves whatever a previous call displayed.
        // Every branch sets enabled explicitly, so switching away from a used-up quota code
        // re-enables the top button.
        when (data.guideCode) {
            TYPE_DYNAMIC_REPLY ->{

                mBinding.tvTitle.text = context.resources.getString(R.string.dialog_open_vip_content_unlock_comment)
                mBinding.tvContent.text =  context.resources.getString(R.string.dialog_open_vip_tip_unlock_comment_lady)
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dialog_open_vip_unlock_comment)
                mBinding.tvVipUnlock.text = "真人认证"
                mBinding.tvVipUnlock.setEnabled(true)
                mBinding.tvVipUnlock.setClickable(true)
                mBinding.tvVipUnlock.color(context, R.color.color_ffffff)
                mBinding.tvDiamondUnlock.text = "开通会员"
            }
            TYPE_UNREAL_DYNAMIC -> {

                mBinding.tvTitle.text = "发布碎片"
                mBinding.tvContent.text =  "真人认证后即可发布碎片"
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dynamic_dialog_filter)
                mBinding.tvVipUnlock.text = "真人认证"
                mBinding.tvVipUnlock.setEnabled(true)
                mBinding.tvVipUnlock.setClickable(true)
                mBinding.tvVipUnlock.color(context, R.color.color_ffffff)
                mBinding.tvDiamondUnlock.text = "成为会员"

            }
            TYPE_UNPOPULARITY_DYNAMIC -> {

                mBinding.tvTitle.text = "发布碎片"
                mBinding.tvContent.text =  "人气认证后即可发布碎片"
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dynamic_dialog_filter)
                mBinding.tvVipUnlock.text = "人气认证"
                mBinding.tvVipUnlock.setEnabled(true)
                mBinding.tvVipUnlock.setClickable(true)
                mBinding.tvVipUnlock.color(context, R.color.color_ffffff)
                mBinding.tvDiamondUnlock.text = "成为会员"
            }

            // These are the non-privileged cases: the top button offers to open membership and the
            // bottom button offers a coin unlock.
            TYPE_MALE_COMMON_DYNAMIC,TYPE_POPULARITY_FAIL_DYNAMIC,TYPE_POPULARITY_NOT_COUNT_DYNAMIC,TYPE_POPULARITY_FAIL_VIP_NOT_COUNT_DYNAMIC -> {
                mBinding.tvTitle.text = "发布碎片"
                mBinding.tvContent.text = "开通会员发布碎片\n无限制"
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dynamic_dialog_filter)
                mBinding.tvVipUnlock.text = "立即开通"
                mBinding.tvVipUnlock.setEnabled(true)
                mBinding.tvVipUnlock.setClickable(true)
                mBinding.tvVipUnlock.color(context, R.color.color_ffffff)
                // Interpolates diamondNum into the label; for example, 20 gives "消耗20媛圈币解锁".
                mBinding.tvDiamondUnlock.text = "消耗${data.diamondNum}媛圈币解锁"
            }
            // The daily privilege is used up: the top button is disabled, unclickable and set to
            // color_999999, leaving only the coin unlock.
            TYPE_MALE_VIP_DYNAMIC,TYPE_POPULARITY_VIP_NOT_COUNT_DYNAMIC ->{
                mBinding.tvTitle.text = "发布碎片"
                mBinding.tvContent.text = "付媛圈币即可发布碎片"
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dynamic_dialog_filter)
                mBinding.tvVipUnlock.text = "当日特权已用完"
                mBinding.tvVipUnlock.setEnabled(false)
                mBinding.tvVipUnlock.setClickable(false)
                mBinding.tvVipUnlock.color(context, R.color.color_999999)
                mBinding.tvDiamondUnlock.text = "消耗${data.diamondNum}媛圈币解锁"
            }
            // Verification is still missing but the member privilege is available, so the bottom
            // label offers privilege publishing, which passes 2 when tapped.
            TYPE_UNREAL_VIP_DYNAMIC -> {

                mBinding.tvTitle.text = "发布碎片"
                mBinding.tvContent.text =  "真人认证后即可发布碎片"
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dynamic_dialog_filter)
                mBinding.tvVipUnlock.text = "真人认证"
                mBinding.tvVipUnlock.setEnabled(true)
                mBinding.tvVipUnlock.setClickable(true)
                mBinding.tvVipUnlock.color(context, R.color.color_ffffff)
                mBinding.tvDiamondUnlock.text = "会员特权发布"
            }

            // The popularity counterpart of the branch above: the top button passes 2 and the
            // bottom button passes 2.
            TYPE_UNPOPULARITY_VIP_DYNAMIC -> {

                mBinding.tvTitle.text = "发布碎片"
                mBinding.tvContent.text =  "人气认证后即可发布碎片"
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dynamic_dialog_filter)
                mBinding.tvVipUnlock.text = "人气认证"
                mBinding.tvVipUnlock.setEnabled(true)
                mBinding.tvVipUnlock.setClickable(true)
                mBinding.tvVipUnlock.color(context, R.color.color_ffffff)
                mBinding.tvDiamondUnlock.text = "会员特权发布"

            }
            // Verification is missing and the privilege count is exhausted, so the bottom button
            // shows the coin price and passes 1 instead of 2.
            TYPE_UNREAL_VIP_NOT_COUNT_DYNAMIC -> {

                mBinding.tvTitle.text = "发布碎片"
                mBinding.tvContent.text =  "真人认证后即可发布碎片"
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dynamic_dialog_filter)
                mBinding.tvVipUnlock.text = "真人认证"
                mBinding.tvVipUnlock.setEnabled(true)
                mBinding.tvVipUnlock.setClickable(true)
                mBinding.tvVipUnlock.color(context, R.color.color_ffffff)
                mBinding.tvDiamondUnlock.text = "消耗${data.diamondNum}媛圈币解锁"

            }

            // The popularity counterpart of the branch above: the top button passes 2 and the
            // bottom button passes 1.
            TYPE_UNPOPULARITY_VIP_NOT_COUNT_DYNAMIC -> {

                mBinding.tvTitle.text = "发布碎片"
                mBinding.tvContent.text =  "人气认证后即可发布碎片"
                mBinding.ivCenterImage.setImageResource(R.mipmap.img_dynamic_dialog_filter)
                mBinding.tvVipUnlock.text = "人气认证"
                mBinding.tvVipUnlock.setEnabled(true)
                mBinding.tvVipUnlock.setClickable(true)
                mBinding.tvVipUnlock.color(context, R.color.color_ffffff)
                mBinding.tvDiamondUnlock.text = "消耗${data.diamondNum}媛圈币解锁"

            }
        }

    }


}
