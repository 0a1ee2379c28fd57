/*
 * Shows the outcome of a recharge payment and passes the user's choice on to other screens through
 * LiveEventBus. initData sets the pay channel on PayViewModel and asks it to build a
 * PayResultEntity from the injected RechargeEntity. setUIData stores that entity and fills the
 * icon, texts, buttons, detail list and contact-service link from it. The positive button, the
 * negative button and back each pick an integer code and a "recharge_vip_result" or
 * "recharge_diamond_result" channel from payResultStatus, post it, then close the screen.
 */
package com.weldaren.cpfate.lib_common.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.ActivityPayResultBinding
import com.weldaren.cpfate.lib_common.entity.PayResultEntity
import com.weldaren.cpfate.lib_common.entity.RechargeEntity
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.dp
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.hilt.ImCallback
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.vm.PayViewModel
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PayResultActivity : Hilt_PayResultActivity<ActivityPayResultBinding>() {

    /**
     * Starts as an empty RechargeEntity; the ARouter injector replaces it with the intent extra
     * stored under the same key.
     */
    @Autowired(name = "key_recharge_data")
    @JvmField
    var mRechargeEntity = RechargeEntity()

    private val mViewModel by viewModels<PayViewModel>()

    // 应用级 ViewModel，由 BaseApp 持有
    private val mAppViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            (application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")).viewModelStore
        },
        {
            // The factory is also built from BaseApp, so this AppViewModel lives in the
            // application's ViewModelStore and is shared across activities; either lambda throws
            // IllegalStateException when the application is not a BaseApp.
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                application as? BaseApp
                    ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            )
        }
    )

    @Inject
    lateinit var imCallback: ImCallback
    /**
     * Each row binds one InnerItemEntity as a left and right text pair in item_pay_result; the
     * adapter is created on first use, when initView assigns it to the list.
     */
    private val mAdapter: BaseQuickAdapter<PayResultEntity.InnerItemEntity, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<PayResultEntity.InnerItemEntity, BaseViewHolder>(R.layout.item_pay_result) {
            override fun convert(holder: BaseViewHolder, item: PayResultEntity.InnerItemEntity) {
                holder.setText(R.id.tv_left_text, item.leftText)
                holder.setText(R.id.tv_right_text, item.rightText)
            }
        }
    }
    /**
     * Assigned only in setUIData; the button handlers read it when clicked, and onBackPressed
     * checks isInitialized before reading it.
     */
    private lateinit var mPayResultEntity: PayResultEntity
    override fun getViewBinding(layoutInflater: LayoutInflater): ActivityPayResultBinding {
        return ActivityPayResultBinding.inflate(layoutInflater)
    }

    /**
     * With status 1, back posts 3001 on the VIP channel, and with status 3 it posts 3001 on the
     * diamond channel; any other status, or no result yet, only goes back.
     */
    override fun onBackPressed() {
        if (this::mPayResultEntity.isInitialized) {
            when (mPayResultEntity.payResultStatus) {
                1 -> LiveEventBus.get<Int>("recharge_vip_result")
                    .post(3001)
                3 -> LiveEventBus.get<Int>("recharge_diamond_result")
                    .post(3001)
            }
        }
        super.onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Routes the title back button through onBackPressed, so it posts the same codes as the
        // system back key.
        mBinding.titleLayout.btnBack.fastClick { onBackPressed() }
        // 主要按钮
        mBinding.btnPositive.fastClick {
            // Status 0 refreshes user info, marks the account as VIP and posts 1001 on the VIP
            // channel; status 2 posts 2001 on the diamond channel; any other status only closes
            // the screen.
            when (mPayResultEntity.payResultStatus) {
                0 -> {
                    mAppViewModel.updateUserInfo()
                    AccountHelper.updateVipStatus(true)
                    LiveEventBus.get<Int>("recharge_vip_result")
                        .post(1001)
                }
                2 -> LiveEventBus.get<Int>("recharge_diamond_result")
                    .post(2001)
            }
            finish()
        }
        // 取消按钮
        mBinding.tvNegative.fastClick {
            // These codes differ from the positive button's: status 2 posts 1001 on the diamond
            // channel, while statuses 1 and 3 post 3001, the same as back.
            when (mPayResultEntity.payResultStatus) {
                1 -> LiveEventBus.get<Int>("recharge_vip_result")
                    .post(3001)
                2 -> LiveEventBus.get<Int>("recharge_diamond_result")
                    .post(1001)
                3 -> LiveEventBus.get<Int>("recharge_diamond_result")
                    .post(3001)
            }
            finish()
        }
        mBinding.rvList.run {
            removeAnimator()
            layoutManager = LinearLayoutManager(this@PayResultActivity)
            divider {
                setDivider(1, true)
                setMargin(32, 32, true)
                setColor(ColorUtils.getColor(R.color.color_f0f0f0))
            }
            adapter = mAdapter
        }
        // Builds the contact line from an icon, a 6dp gap, a grey prompt and a link span coloured
        // color_ba944e; tapping the link calls imCallback.contactService with this activity.
        SpanUtils.with(mBinding.tvContactService)
            .appendImage(R.mipmap.img_tip_contact_service_icon, SpanUtils.ALIGN_CENTER)
            .appendSpace(6.dp)
            .append("支付遇到问题，请立即").setForegroundColor(ColorUtils.getColor(R.color.color_999999))
            .append("联系客服")
            .setClickSpan(ColorUtils.getColor(R.color.color_ba944e), false,
                View.OnClickListener {
                    imCallback.contactService(this)
                })
            .create()
    }

    override fun initData() {
        mViewModel.mPayChannel = mRechargeEntity.payChannel
        // The pay channel is set on the view model before convertPayResultEntity runs, and the
        // conversion receives the recharge data together with its isPaySuccess flag.
        setUIData(mViewModel.convertPayResultEntity(mRechargeEntity, mRechargeEntity.isPaySuccess))
    }

    /**
     * Stores the result and refreshes every view from it. The positive button is always shown, the
     * negative one only when showNegativeBtn is true, and the contact-service line only when
     * isSuccess is false.
     */
    private fun setUIData(payResultEntity: PayResultEntity) {
        mPayResultEntity = payResultEntity
        mBinding.ivResultIcon.setImageResource(
            if (payResultEntity.isSuccess) R.mipmap.img_pay_result_success_icon
            else R.mipmap.img_pay_result_fail_icon
        )
        mBinding.tvContent.text = payResultEntity.content
        mBinding.tvTip.text = payResultEntity.tip
        mBinding.btnPositive.let {
            it.titleTextView.text = payResultEntity.positiveText
            it.isVisible = true
        }
        mBinding.tvNegative.let {
            it.text = payResultEntity.negativeText
            it.isVisible = payResultEntity.showNegativeBtn
        }
        // setList replaces all rows with the entity's list.
        mAdapter.setList(payResultEntity.list)
        mBinding.tvContactService.isVisible = !payResultEntity.isSuccess
    }
}
