/*
 * Starts Alipay and WeChat payments for a recharge and reports cancellation to the server. Each
 * pay call stores its RechargeEntity in mRechargeEntity, and handleRechargeCancel later reads that
 * field to choose the failure endpoint, so a newer call overwrites the order a cancel refers to.
 * The Alipay path runs in a lifecycle-bound flow that always ends in rechargeFinish and the
 * handleAfterRecharge callback. The WeChat path needs initWechatSDK to have set api first.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.weldaren.cpfate.lib_common.bean.response.WXPayBean
import com.weldaren.cpfate.lib_common.entity.RechargeEntity
import com.weldaren.cpfate.lib_common.repository.PayRepository
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

object PayUnionHelper {

    private const val ALIPAY_SUCCESS = "9000"
    private const val ALIPAY_CANCEL = "6001"

    // 微信api
    lateinit var api: IWXAPI

    const val appId = "YOUR_WECHAT_APP_ID"
    private const val partnerId = "YOUR_WECHAT_PARTNER_ID"

    /**
     * Shared by both pay paths and read by handleRechargeCancel, so a cancel report targets
     * whichever order was assigned here last.
     */
    var mRechargeEntity = RechargeEntity()

    private val payRepository by lazy {
        PayRepository()
    }

    /**
     * Set by callers and invoked from rechargeFinish after every Alipay flow completes, whether
     * the payment succeeded, was cancelled or threw; the WeChat path here never calls it.
     */
    var handleAfterRecharge: (() -> Unit)? = null

    // 获取订单号
    fun getAlipayOutTradeNo(payInfo: String): String {
        val decodeResult = URLDecoder.decode(payInfo, "UTF-8")
        val start = decodeResult.indexOf("out_trade_no")
        val end = decodeResult.indexOf("subject") - 3
        // Takes text from 15 characters past the start of the out_trade_no key up to 3 characters
        // before subject; e.g. key at index 10 and subject at 60 gives substring(25, 57). If
        // subject is absent, end is -4 and substring throws.
        return decodeResult.substring(start + 15, end)
    }

    // 阿里支付
    fun payByAliPay(
        act: FragmentActivity,
        payInfo: String,
        rechargeEntity: RechargeEntity
    ) {
        // Stored before the payment starts, so a cancel seen in collect reports this order.
        mRechargeEntity = rechargeEntity
        act.scopeWithLife {
            flow {
                // payV2 blocks until the Alipay screen returns, hence flowOn(Dispatchers.IO); the
                // result map is read by its resultStatus key.
                val result = PayTask(act).payV2(payInfo, true)
                emit(result)
            }.flowOn(Dispatchers.IO)
                .catch {
                    // 支付异常忽略，完成回调仍会执行
                }
                .onCompletion { rechargeFinish() }
                .collect {
                    // Only the cancel status reports to the server; every other status just falls
                    // through to rechargeFinish.
                    if (it["resultStatus"] == ALIPAY_CANCEL) {
                        handleRechargeCancel()
                    }
                }
        }
    }

    // 微信api 初始化
    fun initWechatSDK(context: Context) {
        api = WXAPIFactory.createWXAPI(context, null)
    }

    // 解析微信支付数据
    fun getWxPayBeanFromStr(payInfo: String): WXPayBean {
        // Strips every backslash and the literal prepay_id= text so the escaped string parses as
        // WXPayBean JSON.
        val jsonStr = payInfo.replace("\\", "").replace("prepay_id=", "")
        return GsonUtils.fromJson(jsonStr, WXPayBean::class.java)
    }

    // 发起微信支付
    fun payWithWechat(payInfo: String, rechargeEntity: RechargeEntity) {
        val wxPayBean = getWxPayBeanFromStr(payInfo)
        mRechargeEntity = rechargeEntity
        // api is lateinit, so this access throws unless initWechatSDK ran earlier.
        if (!api.isWXAppInstalled) {
            "请先安装微信".showToast()
            return
        }
        if (api.wxAppSupportAPI < 0x22000001) {
            "微信版本过低，请先升级微信".showToast()
            return
        }

        PayReq().also {
            it.appId = appId
            it.partnerId = partnerId
            it.prepayId = wxPayBean.prepayId
            it.packageValue = "Sign=WXPay"
            it.nonceStr = wxPayBean.nonceStr
            it.timeStamp = wxPayBean.timestamp
            it.sign = wxPayBean.paySign
            // The app is registered with the same appId placed in the request just before sendReq.
            api.registerApp(appId)
            api.sendReq(it)
        }
    }

    fun handleRechargeCancel() {
        // 支付取消  服务器端更新取消
        MainScope().launch {
            // Runs in a fresh MainScope that is not tied to any lifecycle, and any exception from
            // the report is swallowed.
            try {
                // Types 0 and 1 report through vipPayFail; every other type goes to
                // diamondPayFail.
                if (mRechargeEntity.rechargeType != 0 && mRechargeEntity.rechargeType != 1) {
                    payRepository.diamondPayFail(mRechargeEntity.orderId)
                } else {
                    payRepository.vipPayFail(mRechargeEntity.orderId)
                }
            } catch (e: Exception) {
                // 上报失败时忽略
            }
        }
    }

    // 充值完成
    fun rechargeFinish() {
        handleAfterRecharge?.invoke()
    }
}
