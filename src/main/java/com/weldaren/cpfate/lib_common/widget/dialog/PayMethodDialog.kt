/*
 * Shows a bottom sheet where the user picks a payment channel for one recharge order, asks the
 * server for a pre-order and passes the returned payment data to PayUnionHelper. The order comes
 * from the fragment arguments and sets the colors, which channel rows are visible and which one is
 * checked first. Each pick stores 0, 1 or 2 in PayViewModel.mPayChannel, and the server-response
 * handlers read it later. rechargeType 0 or 1 takes the VIP pre-order path, which handles all
 * three channels; any other type takes the diamond path, which handles only channels 0 and 1. The
 * dialog installs PayUnionHelper.handleAfterRecharge while building its view and resets it in
 * onDestroyView; that hook queries the order and opens the result screen.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogPayMethodBinding
import com.weldaren.cpfate.lib_common.entity.RechargeEntity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.getDp
import com.weldaren.cpfate.lib_common.hilt.ImCallback
import com.weldaren.cpfate.lib_common.utils.PayUnionHelper
import com.weldaren.cpfate.lib_common.vm.PayViewModel
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 支付方式dialog
 */
@AndroidEntryPoint
class PayMethodDialog() : Hilt_PayMethodDialog() {
    // The order travels in the arguments, so a sheet that the system recreates still has it.
    constructor(rechargeData: RechargeEntity) : this() {
        // The same key is read back by rechargeData and reused as the extra name when routing to
        // the pay result screen.
        arguments = Bundle().apply { putSerializable("key_recharge_data", rechargeData) }
    }

    /**
     * Resolved on first use and then held, so the channel, order id and result fields written
     * later all land on this one instance. requireArguments throws if the no-arg constructor was
     * used without arguments.
     */
    private val rechargeData by lazy { requireArguments().getSerializable("key_recharge_data") as RechargeEntity }
    private lateinit var mBinding: DialogPayMethodBinding
    /**
     * Scoped to this fragment; mPayChannel lives here, so the selection is kept in the ViewModel
     * rather than in the views.
     */
    private val mVM by viewModels<PayViewModel>()

    @Inject
    lateinit var imCallback: ImCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is bound and fully wired before it is returned, so listeners and the default
        // channel are set before the sheet is first drawn.
        val root = inflater.inflate(R.layout.dialog_pay_method, null, false)
        initRootView(root)
        return root
    }


    private fun initRootView(rootView: View) {
        mBinding = DialogPayMethodBinding.bind(rootView)
        // rechargeType 0 or 1 selects the dark backgrounds and gold/white text and shows the
        // diamond row; any other value selects the light backgrounds and black text and hides that
        // row. pay() repeats the same test, so the styling and the pre-order path always agree.
        val isXxPandora = rechargeData.rechargeType == 0 ||
                rechargeData.rechargeType == 1
        mBinding.apply {
            root.setBackgroundResource(if (isXxPandora) R.drawable.shape_bg_tl_tr_corner28_202121 else R.drawable.shape_bg_tl_tr_corner28_ffffff)
            tvPriceFlag.setTextColor(
                ColorUtils.getColor(
                    if (isXxPandora) R.color.color_dca277 else R.color.color_ba944e
                )
            )
            tvPrice.setTextColor(
                ColorUtils.getColor(
                    if (isXxPandora) R.color.color_dca277 else R.color.color_ba944e
                )
            )
            tvDiamondCount.setTextColor(
                ColorUtils.getColor(
                    if (isXxPandora) R.color.color_dca277 else R.color.color_ba944e
                )
            )
            llAliPay.setBackgroundResource(if (isXxPandora) R.drawable.shape_bg_corner13_191a1a else R.drawable.shape_bg_corner13_f5f5f5)
            llWechatPay.setBackgroundResource(if (isXxPandora) R.drawable.shape_bg_corner13_191a1a else R.drawable.shape_bg_corner13_f5f5f5)
            llDiamondPay.setBackgroundResource(if (isXxPandora) R.drawable.shape_bg_corner13_191a1a else R.drawable.shape_bg_corner13_f5f5f5)
            tvAliPay.setTextColor(
                ColorUtils.getColor(
                    if (isXxPandora) R.color.color_ffffff else R.color.color_000000
                )
            )
            tvWechatPay.setTextColor(
                ColorUtils.getColor(
                    if (isXxPandora) R.color.color_ffffff else R.color.color_000000
                )
            )
            tvDiamondBalance.setTextColor(
                ColorUtils.getColor(
                    if (isXxPandora) R.color.color_ffffff else R.color.color_000000
                )
            )
            // Each row routes to a *Checked method, which selects exactly one of the three check
            // views and records the matching channel number.
            llAliPay.fastClick {
                aliPayChecked()
            }
            llWechatPay.fastClick {
                wechatPayChecked()
            }
            llDiamondPay.fastClick {
                diamondPayChecked()
            }
            tvConfirm.fastClick {
                //点击确认支付
                pay()
            }
            // Runs after the click listeners are attached and picks the default channel from the
            // order's aliPay and weChatPay flags.
            setPriceData()
            //会员 钻石豆消费展示
            llDiamondPay.isVisible = isXxPandora
            // Builds the help line: an icon, a 6dp gap, grey text, and a gold clickable span that
            // opens customer service through imCallback.
            SpanUtils.with(tvContactService)
                .appendImage(R.mipmap.img_tip_contact_service_icon, 2)
                .appendSpace(6.getDp())
                .append("支付遇到问题，请立即").setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                .append("联系客服").setClickSpan(ColorUtils.getColor(R.color.color_ba944e), false, {
                    //联系客服
                    imCallback.contactService(requireContext())
                })
                .create()
        }
        // This is a single shared hook, so assigning it replaces any earlier handler; the dialog
        // built most recently receives the post-payment callback.
        PayUnionHelper.handleAfterRecharge = {
            handleAfterRecharge()
        }
    }

    /**
     * Channel 2 is the diamond balance, 1 is WeChat Pay and 0 is Alipay; these numbers are
     * compared in both success handlers and in onFail.
     */
    private fun diamondPayChecked() {
        mBinding.cbAliPay.isSelected = false
        mBinding.cbWechatPay.isSelected = false
        mBinding.cbDiamondPay.isSelected = true
        mVM.mPayChannel = 2
    }


    private fun wechatPayChecked() {
        mBinding.cbAliPay.isSelected = false
        mBinding.cbWechatPay.isSelected = true
        mBinding.cbDiamondPay.isSelected = false
        mVM.mPayChannel = 1
    }


    private fun aliPayChecked() {
        mBinding.cbAliPay.isSelected = true
        mBinding.cbWechatPay.isSelected = false
        mBinding.cbDiamondPay.isSelected = false
        mVM.mPayChannel = 0
    }

    /**
     * Example: with aliPay false and weChatPay true, the Alipay row is hidden and the WeChat Pay
     * row is checked, so mPayChannel becomes 1.
     */
    private fun setPriceData() {
        mBinding.apply {
            tvPrice.text = rechargeData.amount.toString()
            // Appends the currency label straight after the count, with no space.
            tvDiamondCount.text = "${rechargeData.diamondCount}媛圈币"
            tvDiamondBalance.text = getString(
                R.string.vip_pay_item_diamond,
                rechargeData.diamondBalance
            )
            llAliPay.isVisible = rechargeData.aliPay
            llWechatPay.isVisible = rechargeData.weChatPay
            if (rechargeData.aliPay) {
                aliPayChecked()
            } else if (rechargeData.weChatPay) {
                wechatPayChecked()
            } else {
                diamondPayChecked()
            }
        }
    }

    /**
     * Same type test as the styling: 0 or 1 creates a VIP pre-order, and any other value creates a
     * diamond pre-order.
     */
    private fun pay() {
        if (rechargeData.rechargeType == 0 ||
            rechargeData.rechargeType == 1
        )
            createVipRechargePreOrder()
        else
            createDiamondRechargePreOrder()
    }
    //创建会员充值预订单
    private fun createVipRechargePreOrder() {
        // The success, fail and error handlers are attached to the chain, and action() at the end
        // starts it.
        scopeWithDialog {
            mVM.createVipRechargePreOrder(rechargeData.priceId).asChain()
                .onSuccess { result ->
                    val data = result.data
                    when (mVM.mPayChannel) {
                        0 -> {
                            // If data is null or has no aliPay field, the success handler ends
                            // with no message to the user.
                            val payData = data?.aliPay ?: return@onSuccess
                            // also() changes the shared order in place, storing the channel and
                            // the trade number parsed from the pay string; handleAfterRecharge
                            // later queries by that orderId.
                            PayUnionHelper.payByAliPay(requireActivity(), payData, rechargeData.also {
                                it.payChannel = mVM.mPayChannel
                                it.orderId = PayUnionHelper.getAlipayOutTradeNo(payData)
                            })
                        }

                        1 -> {
                            val payData = data?.weChatPay ?: return@onSuccess
                            PayUnionHelper.payWithWechat(payData, rechargeData.also {
                                it.payChannel = mVM.mPayChannel
                                it.orderId = PayUnionHelper.getWxPayBeanFromStr(payData).orderNo
                            })
                        }
                        else -> {
                            // For the diamond channel no external pay step follows. The result
                            // screen opens at once with isPaySuccess set to true and invalidTime
                            // defaulting to an empty string.
                            ARouter.getInstance().build("/pay/result/activity").withSerializable(
                                "key_recharge_data", rechargeData.also {
                                    it.payChannel = mVM.mPayChannel
                                    it.invalidTime = data?.invalidTime?:""
                                    it.isPaySuccess = true
                                }
                            ).navigation()
                        }
                    }
                }
                .onFail {
                    // Only a code 100 failure on the diamond channel opens a dialog with the
                    // server message, whose right button routes to the balance page. The sheet is
                    // then dismissed, while every other failure only shows a toast.
                    if(mVM.mPayChannel==2&&it.code==100){
                        SimpleDialog(requireActivity(), SimpleDialog.SimpleBean(
                            contentText = it.msg.orEmpty(),
                            leftText = "取消",
                            rightText = "去充值",
                            leftTextColor = ColorUtils.getColor(R.color.color_999999),
                            rightTextColor = ColorUtils.getColor(R.color.color_ba944e),
                            cancelable = false,
                            contentGravity = Gravity.CENTER
                        ), onRightClick = {
                            ARouter.getInstance().build("/personal/account/balance/act").navigation()
                        }).show()
                        dismiss()
                    }else{
                        showToast(it.msg)
                    }
                }.onError {
                    // Errors without a message are dropped silently.
                    if (it.message.isNullOrEmpty().not()) {
                        showToast(it.message)
                    }
                }.action()
        }
    }
    //创建普通充值预订单
    private fun createDiamondRechargePreOrder() {
        // Here result.data is itself the payment string. No branch exists for channel 2, so
        // nothing follows a successful response in that case.
        scopeWithDialog {
            mVM.createDiamondRechargePreOrder(rechargeData.priceId).asChain()
                .onSuccess { result ->
                    when (mVM.mPayChannel) {
                        0 -> {
                            val payData = result.data ?: return@onSuccess
                            PayUnionHelper.payByAliPay(requireActivity(), payData, rechargeData.also {
                                it.payChannel = mVM.mPayChannel
                                it.orderId = PayUnionHelper.getAlipayOutTradeNo(payData)
                            })
                        }

                        1 -> {
                            val payData = result.data ?: return@onSuccess
                            PayUnionHelper.payWithWechat(payData, rechargeData.also {
                                it.payChannel = mVM.mPayChannel
                                it.orderId = PayUnionHelper.getWxPayBeanFromStr(payData).orderNo
                            })
                        }
                    }
                }.action()
        }
    }

    //处理支付完成后逻辑
    private fun handleAfterRecharge() {
        scopeWithDialog {
            // Uses the orderId written during payment; the second argument is true only for
            // rechargeType 2. A null data result ends without navigating.
            mVM.queryPayOrder(rechargeData.orderId,rechargeData.rechargeType == 2).asChain()
                .onSuccess { result ->
                    val data = result.data ?: return@onSuccess
                    rechargeData.invalidTime = data.invalidTime
                    rechargeData.isPaySuccess = data.result
                    ARouter.getInstance().build("/pay/result/activity")
                        .withSerializable("key_recharge_data", rechargeData).navigation()
                }.action()
        }
    }

    override fun onDestroyView() {
        // Resets the shared hook to a no-op before the view goes away, so a later payment callback
        // no longer reaches this dialog.
        PayUnionHelper.handleAfterRecharge = {}
        super.onDestroyView()
    }

    override fun dismiss() {
        // The dismissal is skipped when no fragment manager is attached, so calling dismiss on a
        // detached sheet does nothing.
        if(fragmentManager != null){
            super.dismiss()
        }
    }

    override fun dismissAllowingStateLoss() {
        // Same guard as dismiss, applied to the state-loss variant.
        if (fragmentManager != null){
            super.dismissAllowingStateLoss()
        }
    }
}
