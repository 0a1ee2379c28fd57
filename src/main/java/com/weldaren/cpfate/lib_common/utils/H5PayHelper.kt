/*
 * Builds URLs for the H5 payment web pages and passes each one to the caller's block instead of
 * opening it. Every URL carries AccountHelper.token in its query string.
 */
package com.weldaren.cpfate.lib_common.utils

import com.weldaren.cpfate.lib_common.bean.response.AliPayH5ResultBean
import com.weldaren.cpfate.lib_common.bean.response.WxPayH5ResultBean
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object H5PayHelper {

    /**
     * openType 2 selects the weChat channel, and any other value selects alipay. For example,
     * priceId 5 with openType 1 gives "rechargeChannel=alipay&id=5".
     */
    fun openDiamondPayPage(priceId: Int, openType: Int, block: (url: String) -> Unit) {
        val url = when (openType) {
            2 -> "https://pay.site.example/payment/#/LaunchPay?userIdentification=${AccountHelper.userId}&way=coin&rechargeChannel=weChat&id=${priceId}&token=${AccountHelper.token}"
            else -> "https://pay.site.example/payment/#/LaunchPay?userIdentification=${AccountHelper.userId}&way=coin&rechargeChannel=alipay&id=${priceId}&token=${AccountHelper.token}"
        }
        block(url)
    }

    @Throws(UnsupportedEncodingException::class)
    fun openWxPayH5Page(payBean: WxPayH5ResultBean, block: (url: String) -> Unit) {
        // mwebUrl is itself a URL inside a query parameter, so it is encoded. The other fields are
        // inserted unencoded.
        val url: String =
            "${payBean.payAddress}?orderNo=${payBean.orderNo}&mwebUrl=${
                URLEncoder.encode(
                    payBean.mwebUrl,
                    "UTF-8"
                )
            }&rechargeChannel=weChat&way=vip&token=${AccountHelper.token}"
        block(url)
    }

    fun openAlipayH5Page(payBean: AliPayH5ResultBean, block: (url: String) -> Unit) {
        val url =
            "${payBean.payAddress}?orderNo=${payBean.orderNo}&rechargeChannel=alipay&way=vip&token=${AccountHelper.token}"
        block(url)
    }

    /**
     * The URL ends with "transactionId=" and no value, so the caller has to append the id.
     */
    fun getAliPayQuitUrl(): String {
        return "https://pay.site.example/payment/#/PayComplete?token=${AccountHelper.token}&rechargeChannel=alipay&way=vip&transactionId="
    }
}
