/*
 * Turns the chosen pay channel into server calls for VIP and coin recharges, and turns a finished
 * recharge into the data for a result screen. mPayChannel is shared state:
 * createVipRechargePreOrder, createDiamondRechargePreOrder and queryPayOrder all read it at call
 * time, so it must be set before an order is created and left unchanged until that order is
 * queried. convertPayResultEntity instead reads the channel from its RechargeEntity. It builds
 * labels, buttons and detail rows first by channel, then by recharge type.
 */
package com.weldaren.cpfate.lib_common.vm

import com.weldaren.cpfate.lib_common.bean.response.PayVipOrderResult
import com.weldaren.cpfate.lib_common.bean.response.VipRechargePreOrderBean
import com.weldaren.cpfate.lib_common.entity.PayResultEntity
import com.weldaren.cpfate.lib_common.entity.RechargeEntity
import com.weldaren.cpfate.lib_common.repository.PayRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class PayViewModel : BaseViewModel() {

    companion object {
        const val CODE_RECHARGE_OK = 1001
        const val CODE_RECHARGE_AGAIN = 2001
        const val CODE_RECHARGE_CANCEL = 3001

        /**
         * RECHARGE_TYPE_* values are matched against RechargeEntity.rechargeType, RESULT_STATUS_*
         * values go into payResultStatus, and PAY_CHANNEL_* values are compared with both
         * mPayChannel and RechargeEntity.payChannel.
         */
        const val RECHARGE_TYPE_OPEN_VIP = 0
        const val RECHARGE_TYPE_RENEW_VIP = 1
        const val RECHARGE_TYPE_DIAMOND = 2

        const val RESULT_STATUS_VIP_SUCCESS = 0
        const val RESULT_STATUS_VIP_FAIL = 1
        const val RESULT_STATUS_DIAMOND_SUCCESS = 2
        const val RESULT_STATUS_DIAMOND_FAIL = 3

        const val PAY_CHANNEL_ALI = 0
        const val PAY_CHANNEL_WECHAT = 1
        const val PAY_CHANNEL_DIAMOND = 2
    }

    /**
     * Defaults to the Alipay channel, so an unset value sends orders and queries down the Alipay
     * branches.
     */
    var mPayChannel: Int = PAY_CHANNEL_ALI

    private val payRepository: PayRepository by lazy {
        PayRepository()
    }

    suspend fun createVipRechargePreOrder(vipPriceId: Int): BaseResponse<VipRechargePreOrderBean> {
        // Server-side pay type code for the selected channel
        val payType = when (mPayChannel) {
            // For example, mPayChannel = PAY_CHANNEL_WECHAT (1) sends payType 2. A value outside
            // the three channels sends -1 to the repository unchanged.
            PAY_CHANNEL_ALI -> 1

            PAY_CHANNEL_WECHAT -> 2

            PAY_CHANNEL_DIAMOND -> 4

            else -> -1
        }

        return payRepository.createRechargePreOrder(vipPriceId, payType)
    }

    suspend fun createDiamondRechargePreOrder(integralPriceId: Int): BaseResponse<String> {
        // Only PAY_CHANNEL_ALI reaches the Alipay endpoint; WeChat and PAY_CHANNEL_DIAMOND both
        // take the WeChat branch.
        return if (mPayChannel == PAY_CHANNEL_ALI)
            payRepository.createDiamondAliRechargePreOrder(integralPriceId)
        else payRepository.createDiamondWechatRechargePreOrder(integralPriceId)
    }

    suspend fun queryPayOrder(
        transactionId: String,
        isRechargeDiamond: Boolean
    ): BaseResponse<PayVipOrderResult> {
        // The channel picks the payment provider and isRechargeDiamond picks the coin or VIP
        // endpoint. If mPayChannel changed after the pre-order was created, the query goes to the
        // other provider.
        if (mPayChannel == PAY_CHANNEL_ALI) {
            return if (isRechargeDiamond) {
                payRepository.queryAliPayDiamondOrder(transactionId)
            } else {
                payRepository.queryAliPayVipOrder(transactionId)
            }
        } else {
            return if (isRechargeDiamond) {
                payRepository.queryWeiXinPayDiamondOrder(transactionId)
            } else {
                payRepository.queryWeiXinPayVipOrder(transactionId)
            }
        }
    }

    fun convertPayResultEntity(rechargeData: RechargeEntity, isPaySuccess: Boolean): PayResultEntity {
        // payAmount ends up holding the label of the last detail row and payType its value.
        // Reading a lateinit local before it is assigned throws, so every branch of both when
        // blocks must assign all of them.
        lateinit var payAmount: String

        lateinit var payType: String

        // result becomes the pay-method label. Any channel other than Alipay or WeChat shows the
        // coin count instead of a money amount. For example, payChannel 0 with amount "30" gives
        // the row (支付金额, 30元).
        val result = when (rechargeData.payChannel) {
            PAY_CHANNEL_ALI -> {
                payAmount = "支付金额"

                payType = "${rechargeData.amount}元"

                "支付宝"
            }

            PAY_CHANNEL_WECHAT -> {
                payAmount = "支付金额"

                payType = "${rechargeData.amount}元"

                "微信"
            }

            else -> {
                payAmount = "数量"

                payType = "${rechargeData.diamondCount}个"

                "媛圈币"
            }
        }

        lateinit var title: String
        lateinit var message: String
        lateinit var leftAction: String
        lateinit var rightAction: String
        var leftActionDone: Boolean = true
        // These are the default VIP rows: product, method, amount. A VIP success appends the
        // expiry row as a fourth item, and the coin branch replaces the whole list.
        var innerItems: MutableList<PayResultEntity.InnerItemEntity> =
            arrayListOf(
                PayResultEntity.InnerItemEntity("购买商品", "${rechargeData.vipDate}会员"),
                PayResultEntity.InnerItemEntity("支付方式", result),
                PayResultEntity.InnerItemEntity(payAmount, payType)
            )
        // Stays -1 only when rechargeType matches none of the three types.
        var status = -1

        when (rechargeData.rechargeType) {
            RECHARGE_TYPE_OPEN_VIP -> {
                if (isPaySuccess) {
                    innerItems.add(PayResultEntity.InnerItemEntity("到期时间", rechargeData.invalidTime))
                    title = "会员开通成功"
                    message = "恭喜你，成为VIP会员，享VIP特权服务！"
                    status = RESULT_STATUS_VIP_SUCCESS
                    leftAction = ""
                    rightAction = "完成"
                    // leftActionDone feeds showNegativeBtn. VIP success hides the left button and
                    // leaves its text empty, while every failure and a coin success show it.
                    leftActionDone = false
                } else {
                    title = "会员开通失败"
                    message = "你开通${rechargeData.vipDate}会员的的订单支付失败！"
                    status = RESULT_STATUS_VIP_FAIL
                    leftAction = "取消"
                    rightAction = "重新支付"
                    leftActionDone = true
                }
            }
            RECHARGE_TYPE_RENEW_VIP -> {
                if (isPaySuccess) {
                    innerItems.add(PayResultEntity.InnerItemEntity("到期时间", rechargeData.invalidTime))
                    title = "会员续费成功"
                    message = "恭喜你，VIP会员续费成功，继续享VIP特权服务！"
                    status = RESULT_STATUS_VIP_SUCCESS
                    leftAction = ""
                    rightAction = "完成"
                    leftActionDone = false
                } else {
                    title = "会员续费失败"
                    message = "你续费${rechargeData.vipDate}会员的订单支付失败！"
                    status = RESULT_STATUS_VIP_FAIL
                    leftAction = "取消"
                    rightAction = "重新支付"
                    leftActionDone = true
                }
            }
            RECHARGE_TYPE_DIAMOND -> {
                if (isPaySuccess) {
                    title = "充值成功"
                    message = "媛圈币充值成功，可使用于私聊，赠送礼物等！"
                    status = RESULT_STATUS_DIAMOND_SUCCESS
                    leftAction = "完成"
                    rightAction = "继续充值"
                    leftActionDone = true
                } else {
                    title = "充值失败"
                    message = "媛圈币充值失败！"
                    status = RESULT_STATUS_DIAMOND_FAIL
                    leftAction = "取消"
                    rightAction = "重新支付"
                    leftActionDone = true
                }

                // The list is rebuilt here so a coin recharge drops the VIP-date row and adds a
                // count row before the method and amount rows.
                innerItems = arrayListOf(
                    PayResultEntity.InnerItemEntity("购买商品", "媛圈币"),
                    PayResultEntity.InnerItemEntity("兑换数量", "${rechargeData.diamondCount}个"),
                    PayResultEntity.InnerItemEntity("支付方式", result),
                    PayResultEntity.InnerItemEntity(payAmount, payType)
                )
            }
            else -> {
                // For an unknown rechargeType, all texts are empty, there is no negative button,
                // the status is -1, and the three default VIP rows remain.
                title = ""
                message = ""
                rightAction = ""
                leftAction = ""
                leftActionDone = false
            }
        }

        // The right action maps to positiveText and the left to negativeText. isSuccess carries the
        // boolean, while payResultStatus carries RESULT_STATUS_*.
        return PayResultEntity(
            isSuccess = isPaySuccess,
            content = title,
            tip = message,
            positiveText = rightAction,
            negativeText = leftAction,
            showNegativeBtn = leftActionDone,
            payResultStatus = status,
            list = innerItems
        )
    }

}
