package com.weldaren.cpfate.lib_common.api

import com.weldaren.cpfate.lib_common.bean.param.DiamondRechargePreOrderParam
import com.weldaren.cpfate.lib_common.bean.param.PayFailParam
import com.weldaren.cpfate.lib_common.bean.param.QueryPayOrderParam
import com.weldaren.cpfate.lib_common.bean.param.VipRechargePreOrderParam
import com.weldaren.cpfate.lib_common.bean.response.PayVipOrderResult
import com.weldaren.cpfate.lib_common.bean.response.VipRechargePreOrderBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Description: 支付接口
 */
interface PayApi {

    /**
     * 创建会员充值统一预订单
     */
    @POST("user/vipPay/createRechargePreOrder")
    suspend fun createVipRechargePreOrder(@Body params: VipRechargePreOrderParam): BaseResponse<VipRechargePreOrderBean>

    /**
     * 创建钻石充值微信预订单
     */
    @POST("user/vipPay/buyWeiXinPayIntegral")
    suspend fun createDiamondWechatRechargePreOrder(@Body params: DiamondRechargePreOrderParam): BaseResponse<String>

    /**
     * 创建钻石充值支付宝宝预订单
     */
    @POST("user/vipPay/buyAliPayIntegral")
    suspend fun createDiamondAliRechargePreOrder(@Body params: DiamondRechargePreOrderParam): BaseResponse<String>

    /**
     * 钻石充值支付失败回调
     */
    @POST("user/vipPay/payFail")
    suspend fun diamondPayFail(@Body params: PayFailParam): BaseResponse<String>

    /**
     * 会员订单支付失败回调
     */
    @POST("user/vipPay/vipPayFail")
    suspend fun vipPayFail(@Body params: PayFailParam): BaseResponse<String>

    /**
     * 查询微信会员支付结果
     */
    @POST("user/weixinpayment/queryWeiXinPayVipOrder")
    suspend fun queryWeiXinPayVipOrder(@Body params: QueryPayOrderParam): BaseResponse<PayVipOrderResult>

    /**
     * 查询微信钻石支付结果
     */
    @POST("user/weixinpayment/queryWXRechargeOrder")
    suspend fun queryWeiXinPayDiamondOrder(@Body params: QueryPayOrderParam): BaseResponse<PayVipOrderResult>

    /**
     * 查询支付宝会员支付结果
     */
    @POST("user/alipayment/queryAliPayVipOrder")
    suspend fun queryAliPayVipOrder(@Body params: QueryPayOrderParam): BaseResponse<PayVipOrderResult>

    /**
     * 查询支付宝钻石支付结果
     */
    @POST("user/alipayment/queryAliPayRechargeOrder")
    suspend fun queryAliPayDiamondOrder(@Body params: QueryPayOrderParam): BaseResponse<PayVipOrderResult>
}
