// Stand-in for the app's HTTP backend (not available here): VIP, diamonds, orders, gifts, verification.
// A billing stand-in: orders it creates stay unpaid to every query; only BackendServer.markPaid
// (a test's own call, standing for the pay provider's notice) settles one.
package backend

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A VIP price: dateType 1 day, 2 month, 3 year; price in yuan, or in diamonds when paid with them. */
class VipPrice(val id: Int, val dateNum: Int, val dateType: Int, val money: Int, val diamonds: Int, val discount: String)

class DiamondPrice(val id: Int, val money: Int, val diamonds: Int)

class Gift(val id: Int, val name: String, val diamonds: Int)

/** An order made by a pre-order call; channel "ali" or "wx"; vip orders carry the price, diamond orders the count. */
class Order(val no: String, val userId: Int, val channel: String, val vipPrice: VipPrice?, val diamondPrice: DiamondPrice?) {
    var paid = false
    var failed = false
    var invalidTime = ""
}

/** One bill line: balanceType 1 income, 2 consume. */
class Bill(val balanceType: Int, val diamonds: Int, val sourceStr: String, val relation: User?) {
    val createTime = now()
}

class Recharge(val money: Int, val sourceStr: String) {
    val createTime = now()
}

class PayState {
    val vipPrices = listOf(
        VipPrice(1, 1, 2, 30, 300, "0"),
        VipPrice(2, 3, 2, 78, 780, "8.7"),
        VipPrice(3, 1, 3, 258, 2580, "7.2"),
    )
    val diamondPrices = listOf(DiamondPrice(1, 6, 60), DiamondPrice(2, 30, 300), DiamondPrice(3, 98, 980))
    val gifts = listOf(Gift(1, "玫瑰", 10), Gift(2, "棒棒糖", 20), Gift(3, "爱心", 52), Gift(4, "跑车", 520))
    val diamonds = HashMap<Int, Int>()
    val vipUntil = HashMap<Int, Calendar>()
    val orders = LinkedHashMap<String, Order>()
    val bills = HashMap<Int, MutableList<Bill>>()
    val recharges = HashMap<Int, MutableList<Recharge>>()
    val goddessReview = HashMap<Int, Int>() // 0 none, 1 under review
    var nextOrder = 1

    fun balance(u: User) = diamonds[u.id] ?: 0

    fun bill(u: User, b: Bill) = bills.getOrPut(u.id) { ArrayList() }.add(0, b)

    /** Extends the user's VIP by the price's period; answers the new end date. */
    fun grantVip(u: User, p: VipPrice): String {
        val from = vipUntil[u.id]?.takeIf { u.vip && it.after(Calendar.getInstance()) } ?: Calendar.getInstance()
        val until = (from.clone() as Calendar).apply {
            add(when (p.dateType) { 1 -> Calendar.DAY_OF_MONTH; 2 -> Calendar.MONTH; else -> Calendar.YEAR }, p.dateNum)
        }
        vipUntil[u.id] = until
        u.vip = true
        return SimpleDateFormat("yyyy-MM-dd").format(until.time)
    }

    /** The provider's notice that an order was paid: VIP granted or diamonds credited, once. */
    fun markPaid(store: Store, orderNo: String): Boolean {
        val o = orders[orderNo] ?: return false
        if (o.paid) return true
        val u = store.users.getValue(o.userId)
        o.paid = true
        o.vipPrice?.let { o.invalidTime = grantVip(u, it) }
        o.diamondPrice?.let {
            diamonds[u.id] = balance(u) + it.diamonds
            recharges.getOrPut(u.id) { ArrayList() }.add(0, Recharge(it.money, if (o.channel == "ali") "支付宝充值" else "微信充值"))
        }
        return true
    }
}

private val states = WeakHashMap<Store, PayState>()

val Store.pay: PayState get() = synchronized(states) { states.getOrPut(this) { PayState() } }

private fun Call.newOrder(channel: String, vip: VipPrice?, diamond: DiamondPrice?): Order {
    val s = store.pay
    val o = Order("CP%s%06d".format(SimpleDateFormat("yyyyMMddHHmmss").format(java.util.Date()), s.nextOrder++), me.id, channel, vip, diamond)
    s.orders[o.no] = o
    return o
}

/** Alipay's signed order string, as the app hands it to PayTask (URL-encoded, out_trade_no before subject). */
private fun alipayInfo(o: Order, subject: String, money: Int): String {
    fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    val biz = """{"out_trade_no":"${o.no}","subject":"$subject","total_amount":"$money.00","product_code":"QUICK_MSECURITY_PAY"}"""
    // The sign here is 32 random hex characters, not the RSA2 signature computed over the other
    // parameters that an Alipay order string carries, so nothing can verify it.
    return "app_id=2021000000000000&biz_content=${enc(biz)}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2" +
        "&timestamp=${enc(now())}&version=1.0&sign=${randomHex(32)}"
}

/** WeChat's pay parameters as WXPayBean reads them. */
private fun wechatInfo(o: Order): String = buildJsonObject {
    put("appId", "wx0000000000000000")
    put("nonceStr", randomHex(16))
    put("prepayId", "prepay_id=wx${randomHex(14)}")
    // paySign is random hex, whereas WeChat Pay's paySign is a signature computed over the app id,
    // timestamp, nonce and prepay id, so nothing can verify it.
    put("paySign", randomHex(32))
    put("signType", "RSA")
    put("timestamp", (System.currentTimeMillis() / 1000).toString())
    put("orderNo", o.no)
}.toString()

private fun Call.order(): Order {
    val o = store.pay.orders[need("outTradeNo")] ?: fail(FAIL, "订单不存在")
    if (o.userId != me.id) fail(FAIL, "订单不存在")
    return o
}

private fun orderResult(o: Order) = buildJsonObject {
    put("result", o.paid)
    put("invalidTime", o.invalidTime)
}

private fun Call.page(): Pair<Int, Int> =
    (str("pageNum")?.toIntOrNull() ?: 1).coerceAtLeast(1) to (str("pageSize")?.toIntOrNull() ?: 20).coerceIn(1, 100)

private fun <T> List<T>.pageOf(p: Pair<Int, Int>) = drop((p.first - 1) * p.second).take(p.second)

fun Router.payEndpoints() {
    post("user/vipPay/openVipPreQuery") {
        val s = store.pay
        val until = s.vipUntil[me.id]
        buildJsonObject {
            put("openVipList", buildJsonArray {
                s.vipPrices.forEach { p ->
                    add(buildJsonObject {
                        put("id", p.id); put("dateNum", p.dateNum); put("dateType", p.dateType)
                        put("discount", p.discount); put("openMoney", p.money.toString())
                        put("integralNum", p.diamonds.toString()); put("walletRemai", s.balance(me).toString())
                        put("aliPay", true); put("weChatPay", true)
                    })
                }
            })
            put("vipPrivilegeList", buildJsonArray {})
            put("rightsImage", "")
            put("vipStatus", me.vip)
            put("vipInvalidTime", if (me.vip && until != null) SimpleDateFormat("yyyy-MM-dd").format(until.time) else "")
            put("expireDays", "")
            put("expireHint", false)
        }
    }
    // openType: 1 Alipay, 2 WeChat, 4 diamonds (settled at once)
    post("user/vipPay/createRechargePreOrder") {
        val s = store.pay
        val price = s.vipPrices.firstOrNull { it.id.toString() == need("vipPriceId") } ?: fail(FAIL, "会员价格不存在")
        when (need("openType")) {
            "1" -> buildJsonObject { put("aliPay", alipayInfo(newOrder("ali", price, null), "VIP会员", price.money)) }
            "2" -> buildJsonObject { put("weChatPay", wechatInfo(newOrder("wx", price, null))) }
            "4" -> {
                val balance = s.balance(me)
                if (balance < price.diamonds) fail(100, "媛圈币余额不足，请先充值")
                s.diamonds[me.id] = balance - price.diamonds
                s.bill(me, Bill(2, price.diamonds, "开通会员", null))
                buildJsonObject { put("invalidTime", s.grantVip(me, price)) }
            }
            else -> fail(FAIL, "不支持的支付方式")
        }
    }
    post("user/vipPay/buyAliPayIntegral") {
        val price = store.pay.diamondPrices.firstOrNull { it.id.toString() == need("integralPriceId") } ?: fail(FAIL, "充值档位不存在")
        JsonPrimitive(alipayInfo(newOrder("ali", null, price), "媛圈币", price.money))
    }
    post("user/vipPay/buyWeiXinPayIntegral") {
        val price = store.pay.diamondPrices.firstOrNull { it.id.toString() == need("integralPriceId") } ?: fail(FAIL, "充值档位不存在")
        JsonPrimitive(wechatInfo(newOrder("wx", null, price)))
    }
    // a failure report closes an unpaid order; a paid one stays paid
    for (path in listOf("user/vipPay/payFail", "user/vipPay/vipPayFail")) post(path) {
        val o = store.pay.orders[need("orderNo")]?.takeIf { it.userId == me.id } ?: fail(FAIL, "订单不存在")
        if (!o.paid) o.failed = true
        JsonPrimitive("ok")
    }
    for (path in listOf(
        "user/weixinpayment/queryWeiXinPayVipOrder", "user/weixinpayment/queryWXRechargeOrder",
        "user/alipayment/queryAliPayVipOrder", "user/alipayment/queryAliPayRechargeOrder",
    )) post(path) { orderResult(order()) }

    post("user/vipPay/queryIntegralPriceList") {
        val s = store.pay
        buildJsonObject {
            put("hasAliPayOpen", "1")
            put("hasWeiXinOpen", "1")
            put("integralPriceList", buildJsonArray {
                s.diamondPrices.forEach { p ->
                    add(buildJsonObject {
                        put("id", p.id); put("amount", p.money.toString()); put("integralNum", p.diamonds.toString())
                        put("aliPay", true); put("weChatPay", true)
                    })
                }
            })
            put("myIntegral", s.balance(me))
        }
    }
    post("user/user/getInfo/findUserDiamondRecharge") {
        val list = store.pay.recharges[me.id].orEmpty().pageOf(page())
        buildJsonObject {
            put("list", buildJsonArray {
                list.forEach { r -> add(buildJsonObject { put("payMoney", r.money.toDouble()); put("createTime", r.createTime); put("sourceStr", r.sourceStr) }) }
            })
        }
    }
    post("user/user/getInfo/findUserIncoAndExpenditDetails") {
        val type = need("balanceType").toIntOrNull() ?: fail(FAIL, "收支类型错误")
        val list = store.pay.bills[me.id].orEmpty().filter { it.balanceType == type }.pageOf(page())
        buildJsonObject {
            put("list", buildJsonArray {
                list.forEach { b ->
                    add(buildJsonObject {
                        put("balanceType", b.balanceType); put("orderStatus", 0); put("createTime", b.createTime)
                        put("diamondNum", b.diamonds.toDouble()); put("sourceStr", b.sourceStr)
                        put("relationUserIcon", b.relation?.profile?.get("userIcon").orEmpty())
                        put("relationUserIdentification", b.relation?.identification.orEmpty())
                    })
                }
            })
        }
    }

    post("user/rewardGift/appGetGiftList") {
        val s = store.pay
        buildJsonObject {
            put("walletRemai", s.balance(me).toDouble())
            put("giftList", buildJsonArray {
                s.gifts.forEachIndexed { i, g ->
                    add(buildJsonObject {
                        put("giftId", g.id); put("giftName", g.name); put("diamondNum", g.diamonds.toDouble())
                        put("orderNum", i + 1); put("path", server.baseUrl + "files/invite_float.png")
                    })
                }
            })
        }
    }
    // the sender pays the gift's diamonds (code 100 when short); the receiver gets them as income
    post("user/rewardGift/rewardGift") {
        val s = store.pay
        val gift = s.gifts.firstOrNull { it.id.toString() == need("giftId") } ?: fail(FAIL, "礼物不存在")
        val to = store.users.values.firstOrNull { it.identification == need("userIdentification") } ?: fail(FAIL, "用户不存在")
        if (to.id == me.id) fail(FAIL, "不能给自己送礼物")
        val balance = s.balance(me)
        if (balance < gift.diamonds) fail(100, "媛圈币余额不足，请先充值")
        s.diamonds[me.id] = balance - gift.diamonds
        s.diamonds[to.id] = s.balance(to) + gift.diamonds
        s.bill(me, Bill(2, gift.diamonds, "赠送礼物：${gift.name}", to))
        s.bill(to, Bill(1, gift.diamonds, "收到礼物：${gift.name}", me))
        // the receiver finds the gift as a gift card (custom message type 6) in the chat with the sender
        com.netease.nimlib.NimBackend.get().deliverCustom(me.accId, to.accId, buildJsonObject {
            put("myAccid", me.accId); put("otherUserIdentification", me.identification); put("messageType", 6)
            put("ex", buildJsonObject {
                put("accId", me.accId); put("userIdentification", me.identification)
                put("giftName", gift.name); put("giftPath", server.baseUrl + "files/invite_float.png")
            })
        }.toString())
        buildJsonObject {
            put("coinCount", gift.diamonds.toDouble())
            put("moneyRemain", s.balance(me).toDouble())
        }
    }

    // verification: the face SDK's token, real-person and popularity (goddess) checks
    post("third/aiAuth/getAuth") {
        buildJsonObject { put("isOk", true); put("msg", ""); put("accessToken", randomHex(24)) }
    }
    post("user/attestation/checkFaceIsExists") {
        buildJsonObject { put("isOk", false); put("msg", "人脸信息未重复") }
    }
    post("user/attestation/authRealStatus") {
        need("userPath"); need("authPath")
        me.realAuth = true
        JsonPrimitive(true)
    }
    post("user/attestation/faceScoring") {
        val path = need("appearancePath")
        val file = store.files[path.substringAfterLast('/')] ?: fail(FAIL, "照片不存在，请重新上传")
        // a plain score from the photo's bytes: the same photo always gets the same score
        val score = 60 + (file.bytes.fold(7) { h, b -> h * 31 + b }.mod(40))
        buildJsonObject {
            put("appearanceScoreStatus", score >= 80)
            put("appearanceWrite", if (score >= 80) "颜值出众，可以申请人气认证" else "颜值分未达到认证要求")
            put("overPercentage", score.toDouble())
        }
    }
    post("user/attestation/authGoddessStatus") {
        need("authPath"); need("videoPath")
        store.pay.goddessReview[me.id] = 1
        JsonPrimitive(true)
    }
    post("user/attestation/queryPopularityAuthStatus") {
        val review = store.pay.goddessReview[me.id] ?: 0
        buildJsonObject {
            put("underReview", review == 1)
            put("reviewStatus", if (me.goddess) 2 else review)
        }
    }
}
