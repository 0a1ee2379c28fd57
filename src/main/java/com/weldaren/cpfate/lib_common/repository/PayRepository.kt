/*
 * Sends payment requests for member and diamond purchases: it creates pre-orders, reports failed
 * payments and queries an order's status by its trade number. Each method builds a request
 * parameter object from its arguments, gets the PayApi service for SystemGlobalInfo.host and calls
 * one endpoint. Most methods wrap that call in the inherited executeHttp, but the two failure
 * reports call the API directly. The class holds no state of its own, so its methods can be called
 * in any order.
 */
package com.weldaren.cpfate.lib_common.repository

import com.weldaren.cpfate.lib_common.api.PayApi
import com.weldaren.cpfate.lib_common.bean.param.DiamondRechargePreOrderParam
import com.weldaren.cpfate.lib_common.bean.param.PayFailParam
import com.weldaren.cpfate.lib_common.bean.param.QueryPayOrderParam
import com.weldaren.cpfate.lib_common.bean.param.VipRechargePreOrderParam
import com.weldaren.cpfate.lib_common.bean.response.PayVipOrderResult
import com.weldaren.cpfate.lib_common.bean.response.VipRechargePreOrderBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class PayRepository : BaseRepository() {

    /**
     * 创建会员预下单
     */
    suspend fun createRechargePreOrder(vipPriceId: Int, openType: Int): BaseResponse<VipRechargePreOrderBean> {
        // The third constructor argument is fixed at 0, so callers can set only the price id and
        // the open type.
        val param = VipRechargePreOrderParam(vipPriceId, openType, 0)
        // This is the only call that passes false to executeHttp; the other wrapped calls use its
        // default argument.
        return executeHttp(false) {
            val api = HttpConfig.getApiService(PayApi::class.java, SystemGlobalInfo.host)
            api.createVipRechargePreOrder(param)
        }
    }

    /**
     * 会员支付失败上报
     */
    suspend fun vipPayFail(orderNo: String): BaseResponse<String> {
        val param = PayFailParam(orderNo)
        // This call is not wrapped in executeHttp, so an exception thrown by the API call reaches
        // the caller directly.
        val api = HttpConfig.getApiService(PayApi::class.java, SystemGlobalInfo.host)
        return api.vipPayFail(param)
    }

    /**
     * 钻石支付失败上报
     */
    suspend fun diamondPayFail(orderNo: String): BaseResponse<String> {
        // This follows the same path as vipPayFail and sends the same PayFailParam shape to the
        // diamond endpoint.
        val param = PayFailParam(orderNo)
        val api = HttpConfig.getApiService(PayApi::class.java, SystemGlobalInfo.host)
        return api.diamondPayFail(param)
    }

    /**
     * 微信支付购买钻石
     */
    suspend fun createDiamondWechatRechargePreOrder(integralPriceId: Int): BaseResponse<String> {
        val param = DiamondRechargePreOrderParam(integralPriceId)
        return executeHttp {
            // The service is looked up inside the block on every call, so a change to
            // SystemGlobalInfo.host applies to the next request.
            val api = HttpConfig.getApiService(PayApi::class.java, SystemGlobalInfo.host)
            api.createDiamondWechatRechargePreOrder(param)
        }
    }

    /**
     * 支付宝支付购买钻石
     */
    suspend fun createDiamondAliRechargePreOrder(integralPriceId: Int): BaseResponse<String> {
        val param = DiamondRechargePreOrderParam(integralPriceId)
        // The two diamond pre-order methods differ only in payment channel: both take just the
        // price id and return a String body.
        return executeHttp {
            val api = HttpConfig.getApiService(PayApi::class.java, SystemGlobalInfo.host)
            api.createDiamondAliRechargePreOrder(param)
        }
    }

    /**
     * 查询会员微信订单
     */
    suspend fun queryWeiXinPayVipOrder(outTradeNo: String): BaseResponse<PayVipOrderResult> {
        val param = QueryPayOrderParam(outTradeNo)
        return executeHttp {
            val api = HttpConfig.getApiService(PayApi::class.java, SystemGlobalInfo.host)
            api.queryWeiXinPayVipOrder(param)
        }
    }

    /**
     * 查询会员支付宝订单
     */
    suspend fun queryAliPayVipOrder(outTradeNo: String): BaseResponse<PayVipOrderResult> {
        val param = QueryPayOrderParam(outTradeNo)
        return executeHttp {
            val api = HttpConfig.getApiService(PayApi::class.java, SystemGlobalInfo.host)
            api.queryAliPayVipOrder(param)
        }
    }

    /**
     * 查询钻石微信订单
     */
    suspend fun queryWeiXinPayDiamondOrder(outTradeNo: String): BaseResponse<PayVipOrderResult> {
        val param = QueryPayOrderParam(outTradeNo)
        return executeHttp {
            val api = HttpConfig.getApiService(PayApi::class.java, SystemGlobalInfo.host)
            api.queryWeiXinPayDiamondOrder(param)
        }
    }

    /**
     * 查询钻石支付宝订单
     */
    suspend fun queryAliPayDiamondOrder(outTradeNo: String): BaseResponse<PayVipOrderResult> {
        // The diamond order queries use PayVipOrderResult as their response type, the same as the
        // member queries.
        val param = QueryPayOrderParam(outTradeNo)
        return executeHttp {
            val api = HttpConfig.getApiService(PayApi::class.java, SystemGlobalInfo.host)
            api.queryAliPayDiamondOrder(param)
        }
    }
}
