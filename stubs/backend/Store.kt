// Stand-in for the app's HTTP backend (not available here): the in-memory state (users, passwords,
// tokens, SMS codes, uploaded files, switches) and its reference data (dictionaries, provinces).
package backend

import java.awt.Color
import java.awt.GradientPaint
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

private val random = SecureRandom()

fun randomHex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

class User(val id: Int, var phone: String) {
    var passwordHash: String? = null
    var salt = ""
    var sex = 0 // 0 male, 1 female
    /** String fields of AccountUserBean set by improve / updateUserInfo, under the bean's names. */
    val profile = LinkedHashMap<String, String>()
    var improvStatus = 0 // 0 nothing, 1 partly filled, 3 complete (the app asks to improve for 0..2)
    var vip = false
    var realAuth = false
    var goddess = false
    var frozenReason: String? = null
    var closed = false
    var closeReason = ""
    val createTime = now()
    var loginTime = ""
    val accId = "u$id"
    val accToken = randomHex(16)
    val identification = (10_000_000 + id).toString()
}

class SmsCode(val code: String, val sentAt: Long) {
    var wrongTries = 0
}

class StoredFile(val bytes: ByteArray, val contentType: String)

/** One dictionary entry (DictTypeBean.InnerBean / UserImproveListBean.InnerData). */
class Dict(val label: String, val value: String, val sex: Int = 0)

object Sms {
    const val LOGIN = "login"
    const val FORGET = "forget" // forget / reset password before or after login
    const val CHANGE_PHONE = "changePhone"
    const val CLOSE_ACCOUNT = "closeAccount"
}

class Store {
    /** State of the other areas (posts, IM, pay …), one object per area, made on first use. */
    private val areas = HashMap<kotlin.reflect.KClass<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> area(type: kotlin.reflect.KClass<T>, make: () -> T): T = areas.getOrPut(type, make) as T

    val users = LinkedHashMap<Int, User>()
    val byPhone = HashMap<String, User>()
    private val tokens = HashMap<String, Int>()
    private val sms = HashMap<String, SmsCode>() // "$purpose:$phone"
    val lastSms = HashMap<String, String>()
    val files = HashMap<String, StoredFile>()
    val switches = linkedMapOf("flashPhotosSwitch" to "0", "socialMediaAccountSwitch" to "0", "defaultUserIconSwitch" to "1")
    var smsLifetimeMs = 5 * 60_000L
    var smsResendMs = 60_000L
    private var nextUserId = 10001
    private var nextFileId = 1

    fun newUser(phone: String): User {
        require(phone !in byPhone) { "phone $phone is taken" }
        val u = User(nextUserId++, phone)
        users[u.id] = u
        byPhone[phone] = u
        return u
    }

    fun issueToken(u: User): String = randomHex(16).also { tokens[it] = u.id; u.loginTime = now() }

    fun userByToken(token: String): User? = tokens[token]?.let { users[it] }?.takeUnless { it.closed }

    fun revokeToken(token: String) { tokens.remove(token) }

    /** Ends every session of the user, except the one named by [keep]. */
    fun revokeTokens(u: User, keep: String? = null) { tokens.entries.removeAll { it.value == u.id && it.key != keep } }

    private fun hash(salt: String, password: String) =
        MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray()).joinToString("") { "%02x".format(it) }

    fun setPassword(u: User, password: String) {
        u.salt = randomHex(8)
        u.passwordHash = hash(u.salt, password)
    }

    fun checkPassword(u: User, password: String) = u.passwordHash != null && u.passwordHash == hash(u.salt, password)

    /** Makes a 6-digit code for this phone and purpose and "delivers" it on stdout. */
    fun sendSms(phone: String, purpose: String): String {
        val key = "$purpose:$phone"
        val t = System.currentTimeMillis()
        sms[key]?.let { if (t - it.sentAt < smsResendMs) fail(FAIL, "验证码发送过于频繁，请稍后再试") }
        val code = "%06d".format(random.nextInt(1_000_000))
        sms[key] = SmsCode(code, t)
        lastSms[phone] = code
        println("[sms] $phone: $code")
        return code
    }

    /** Checks and uses up a code; a wrong or stale code is refused. */
    fun checkSms(phone: String, purpose: String, code: String) {
        val key = "$purpose:$phone"
        val sent = sms[key] ?: fail(FAIL, "请先获取验证码")
        if (System.currentTimeMillis() - sent.sentAt > smsLifetimeMs) {
            sms.remove(key)
            fail(FAIL, "验证码已过期，请重新获取")
        }
        if (sent.code != code.trim()) {
            // a code stops working after 5 wrong tries, so it cannot be guessed
            if (++sent.wrongTries >= 5) sms.remove(key)
            fail(FAIL, "验证码错误")
        }
        sms.remove(key)
    }

    /** Keeps uploaded bytes; the name's extension follows the content when it is a known format. */
    fun saveFile(bytes: ByteArray, nameHint: String?): String {
        val ext = sniffExt(bytes) ?: nameHint?.substringAfterLast('.', "")?.lowercase()?.takeIf { it.matches(Regex("[a-z0-9]{1,5}")) } ?: "bin"
        val name = "${nextFileId++}_${randomHex(4)}.$ext"
        files[name] = StoredFile(bytes, contentTypes[ext] ?: "application/octet-stream")
        return name
    }

    private fun sniffExt(b: ByteArray): String? {
        fun at(i: Int, s: String) = b.size >= i + s.length && s.indices.all { b[i + it] == s[it].code.toByte() }
        return when {
            b.size > 3 && b[0] == 0x89.toByte() && at(1, "PNG") -> "png"
            b.size > 2 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "jpg"
            at(0, "GIF8") -> "gif"
            at(0, "RIFF") && at(8, "WEBP") -> "webp"
            at(4, "ftyp") -> "mp4"
            else -> null
        }
    }

    private val contentTypes = mapOf(
        "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "gif" to "image/gif",
        "webp" to "image/webp", "mp4" to "video/mp4", "html" to "text/html;charset=UTF-8",
    )

    init {
        // the invite-gift dictionary points at these two
        files["invite.html"] = StoredFile(
            "<html><head><meta charset=\"utf-8\"><title>邀请有礼</title></head><body><h1>邀请有礼</h1><p>邀请好友注册并完善资料，双方各得钻石奖励。</p></body></html>".toByteArray(),
            "text/html;charset=UTF-8",
        )
        files["invite_float.png"] = StoredFile(giftImage(), "image/png")
    }

    private fun giftImage(): ByteArray {
        val img = BufferedImage(186, 226, BufferedImage.TYPE_INT_ARGB)
        val g = img.createGraphics()
        g.paint = GradientPaint(0f, 0f, Color(0xFF6A88), 0f, 226f, Color(0xFF99AC))
        g.fillRoundRect(0, 0, 186, 226, 40, 40)
        g.color = Color(0xFFD66B)
        g.fillRect(38, 90, 110, 90)
        g.color = Color(0xE0474F)
        g.fillRect(85, 90, 16, 90)
        g.fillRect(30, 70, 126, 24)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** The caller's AccountUserBean; token is the session it answers for (login answers a fresh one). */
    fun accountJson(u: User, token: String?) = buildJsonObject {
        fun s(k: String, v: String) = put(k, JsonPrimitive(v))
        fun b(k: String, v: Boolean) = put(k, JsonPrimitive(v))
        fun i(k: String, v: Int) = put(k, JsonPrimitive(v))
        i("userId", u.id)
        s("userIdentification", u.identification)
        s("phoneNumber", u.phone)
        i("sex", u.sex)
        u.profile.forEach { (k, v) -> s(k, v) }
        i("improvStatus", u.improvStatus)
        b("vipStatus", u.vip)
        b("realStatus", u.realAuth)
        b("goddessStatus", u.goddess)
        s("userStatus", if (u.closed) "3" else if (u.frozenReason != null) "2" else "1")
        i("passState", if (u.passwordHash != null) 1 else 0)
        s("loginToken", token.orEmpty())
        s("token", token.orEmpty())
        s("accId", u.accId)
        s("accToken", u.accToken)
        s("createTime", u.createTime)
        s("loginTime", u.loginTime)
        val province = Ref.provinces.firstOrNull { it.code == u.profile["residentProvince"] }
        s("provinceName", province?.name.orEmpty())
        s("cityName", province?.cities?.firstOrNull { it.first == u.profile["residentCity"] }?.second.orEmpty())
        s("professionName", Ref.label(Ref.profession, u.profile["profession"]))
        s("incomeName", Ref.label(Ref.income, u.profile["income"]))
        s("socialMediaTypeName", Ref.label(Ref.socialIntercourse, u.profile["socialMediaType"]))
        s("constellation", Ref.constellation(u.profile["birthday"]))
    }
}

class Province(val code: String, val name: String, val cities: List<Pair<String, String>>)

/** Reference data of the stand-in: plain, real-world entries. */
object Ref {
    fun label(list: List<Dict>, value: String?) = list.firstOrNull { it.value == value }?.label.orEmpty()

    private fun numbered(vararg labels: String) = labels.mapIndexed { i, l -> Dict(l, "${i + 1}") }

    val profession = numbered("学生", "IT/互联网", "金融", "教育", "医疗", "设计", "销售", "公务员", "自由职业", "企业主", "其他")
    val income = numbered("5万以下", "5-10万", "10-20万", "20-50万", "50-100万", "100万以上")
    val socialIntercourse = numbered("微信", "QQ", "抖音", "微博")
    val dailyHobbies = listOf("健身", "摄影", "旅行", "电影", "游戏", "篮球", "钓鱼", "美食", "音乐", "阅读").mapIndexed { i, l -> Dict(l, "${i + 1}", 0) } +
        listOf("瑜伽", "烘焙", "旅行", "电影", "追剧", "逛街", "舞蹈", "美食", "音乐", "阅读").mapIndexed { i, l -> Dict(l, "${i + 101}", 1) }
    val expected = listOf("温柔", "可爱", "知性", "活泼", "御姐", "邻家女孩", "文艺").mapIndexed { i, l -> Dict(l, "${i + 1}", 0) } +
        listOf("成熟稳重", "幽默风趣", "阳光", "有上进心", "体贴", "大叔", "运动型").mapIndexed { i, l -> Dict(l, "${i + 101}", 1) }

    /** findListByType dictionaries; invite_gift's URLs are filled in per request (they name the server). */
    val dicts = mapOf(
        "sys_report_type" to numbered("色情低俗", "诈骗骗钱", "广告骚扰", "侮辱谩骂", "虚假资料", "未成年人", "其他"),
        "sys_comment_reply_report_type" to numbered("垃圾广告", "低俗色情", "人身攻击", "违法信息", "其他"),
        // GreetBean reads the greeting from dictValue
        "chatroom_greet" to listOf("你好呀，很高兴认识你", "看了你的资料，感觉我们很合得来", "你平常都有什么爱好？", "周末一般喜欢做什么呢？", "嗨，可以交个朋友吗？").map { Dict(it, it) },
    )

    val provinces = listOf(
        Province("110000", "北京市", listOf("110100" to "北京市")),
        Province("310000", "上海市", listOf("310100" to "上海市")),
        Province("440000", "广东省", listOf("440100" to "广州市", "440300" to "深圳市", "440400" to "珠海市", "440600" to "佛山市", "441900" to "东莞市")),
        Province("330000", "浙江省", listOf("330100" to "杭州市", "330200" to "宁波市", "330300" to "温州市")),
        Province("320000", "江苏省", listOf("320100" to "南京市", "320200" to "无锡市", "320500" to "苏州市")),
        Province("510000", "四川省", listOf("510100" to "成都市", "510700" to "绵阳市")),
        Province("420000", "湖北省", listOf("420100" to "武汉市", "420500" to "宜昌市")),
    )

    fun constellation(birthday: String?): String {
        val p = birthday?.split('-', '/')?.mapNotNull { it.trim().toIntOrNull() } ?: return ""
        if (p.size < 3) return ""
        val (m, d) = p[1] to p[2]
        val names = listOf("摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座")
        val starts = listOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22) // first day of the next sign, per month
        if (m !in 1..12) return ""
        return if (d < starts[m - 1]) names[m - 1] else names[m]
    }
}
