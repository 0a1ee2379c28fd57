// Stand-in for the app's HTTP backend (not available here): settings, privacy, blacklist, reports, appeals, account closing.
package backend

import java.util.WeakHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** PrivacyConfigBean's switches, all off for a new user. */
val PRIVACY_KEYS = listOf("isShieldConcats", "isHideDistance", "isHideOnline", "isHideNearby", "sameSexChat", "sameSexLookDescribe", "isDisplayWechat")

/** Privacy switches that only a VIP may turn on (the app shows them under its VIP gate). */
private val VIP_KEYS = setOf("isShieldConcats", "isHideDistance", "isHideOnline", "isHideNearby")

/** The app's release the stand-in serves as the latest. */
const val LATEST_VERSION = "1.2.0"

class Report(val reporter: Int, val target: Int, val typeId: Int, val contentType: Int, val desc: String, val images: List<String>, val piecesId: String)
class CommentReport(val reporter: Int, val id: String, val type: String, val typeId: Int)
class Appeal(val userId: Int, val content: String, val files: String, val time: String) {
    var status = 0 // 0 pending, 1 accepted, 2 refused
}

class SettingsState {
    val privacy = HashMap<Int, MutableMap<String, Boolean>>()
    /** Per user: setType 1 blocked, 2 hidden from → target user ids in the order added. */
    val lists = HashMap<Pair<Int, Int>, LinkedHashSet<Int>>()
    val reports = ArrayList<Report>()
    val commentReports = ArrayList<CommentReport>()
    val appeals = HashMap<Int, Appeal>()

    fun list(owner: Int, setType: Int) = lists.getOrPut(owner to setType) { LinkedHashSet() }
}

private val states = WeakHashMap<Store, SettingsState>()

/** This area's state, one per store. */
val Store.settings: SettingsState get() = synchronized(states) { states.getOrPut(this) { SettingsState() } }

private fun CommonOk(msg: String) = buildJsonObject {
    put("msg", msg)
    put("isOk", true)
    put("accessToken", "")
}

private fun Call.bool(key: String): Boolean? = str(key)?.toBooleanStrictOrNull()

private fun Call.target(key: String = "userIdentification"): User {
    val id = need(key)
    return store.users.values.firstOrNull { it.identification == id && !it.closed } ?: fail(FAIL, "用户不存在")
}

/** The frozen account an appeal is about, named by its userIdentification (no token: it can't log in). */
private fun Call.frozenUser(): User {
    val u = target()
    if (u.frozenReason == null) fail(FAIL, "该账号未被冻结")
    return u
}

private fun Store.userRow(u: User) = buildJsonObject {
    put("userIdentification", u.identification)
    put("userName", u.profile["userName"].orEmpty())
    put("userIcon", u.profile["userIcon"].orEmpty())
    put("userSign", u.profile["userSign"].orEmpty())
    put("sex", u.sex)
    put("vipStatus", u.vip)
    put("realStatus", u.realAuth)
}

private fun Call.page(items: List<JsonObject>): JsonObject {
    val num = (str("pageNum")?.toIntOrNull() ?: 1).coerceAtLeast(1)
    val size = (str("pageSize")?.toIntOrNull() ?: 20).coerceIn(1, 100)
    return buildJsonObject { put("list", buildJsonArray { items.drop((num - 1) * size).take(size).forEach { add(it) } }) }
}

private fun User.matches(key: String) = key.isBlank() || identification.contains(key) || profile["userName"].orEmpty().contains(key)

/** The freeze reasons an appeal can name (FreezeInfoBean.copywritingContent). */
private val FREEZE_REASONS = listOf("我没有发布违规内容", "账号被他人盗用", "误操作导致违规", "其他原因")

private fun Store.freezeInfo(u: User) = buildJsonObject {
    put("auditCopywriting", u.frozenReason.orEmpty())
    put("auditCopywritingId", 1)
    put("auditLevel", 2)
    put("unbanTime", "")
    put("userIdentification", u.identification)
    put("userName", u.profile["userName"].orEmpty())
    put("copywritingContent", u.frozenReason.orEmpty())
}

fun Router.settingsEndpoints() {
    // LogOffBean: the reasons to pick from; "other" lets the user type one
    post("user/user/getLogoutReason") {
        val reasons = listOf("不想用了" to "1", "找到对象了" to "2", "隐私顾虑" to "3", "其他原因" to "other")
        buildJsonObject {
            put("logout_reason", buildJsonArray {
                reasons.forEachIndexed { i, (label, value) ->
                    add(buildJsonObject {
                        put("dictCode", i + 1)
                        put("dictLabel", label)
                        put("dictType", "logout_reason")
                        put("dictTypeName", "注销原因")
                        put("dictValue", value)
                        put("isDefault", if (i == 0) "Y" else "N")
                    })
                }
            })
        }
    }

    post("user/user/getInfo/findUserSetting") {
        val mine = store.settings.privacy[me.id].orEmpty()
        buildJsonObject { PRIVACY_KEYS.forEach { put(it, mine[it] ?: false) } }
    }
    post("user/user/getInfo/updateUserSetting") {
        val u = me
        val given = PRIVACY_KEYS.associateWith { bool(it) ?: fail(FAIL, "缺少参数：$it") }
        if (!u.vip && VIP_KEYS.any { given[it] == true && store.settings.privacy[u.id]?.get(it) != true }) fail(FAIL, "该功能仅限VIP会员使用")
        store.settings.privacy[u.id] = given.toMutableMap()
        JsonPrimitive("设置成功")
    }

    // setType 1 blacklist, 2 hidden from; operationType 1 add, 2 remove
    post("recmd/setForOtherUsers/blockUser") {
        val u = me
        val setType = need("setType").toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: fail(FAIL, "设置类型错误")
        val op = need("operationType").toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: fail(FAIL, "操作类型错误")
        val other = target()
        if (other.id == u.id) fail(FAIL, "不能对自己进行此操作")
        val list = store.settings.list(u.id, setType)
        if (op == 1) list.add(other.id) else list.remove(other.id)
        CommonOk(if (op == 1) "设置成功" else "已取消")
    }
    post("recmd/setForOtherUsers/selectUserBlacklistStealth") {
        val setType = need("setType").toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: fail(FAIL, "设置类型错误")
        val key = str("searchContent").orEmpty().trim()
        val rows = store.settings.list(me.id, setType).reversed().mapNotNull { store.users[it] }
            .filter { !it.closed && it.matches(key) }.map { store.userRow(it) }
        page(rows)
    }
    post("user/userReport/add") {
        val u = me
        val typeId = need("reportTypeId").toIntOrNull() ?: fail(FAIL, "举报类型错误")
        if (typeId !in 1..Ref.dicts.getValue("sys_report_type").size) fail(FAIL, "举报类型错误")
        val other = target()
        if (other.id == u.id) fail(FAIL, "不能举报自己")
        val images = str("reportImageList").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        images.forEach { if (store.files[it.substringAfterLast('/')] == null) fail(FAIL, "举报图片不存在") }
        store.settings.reports += Report(u.id, other.id, typeId, str("reportContentType")?.toIntOrNull() ?: 1,
            str("reportDesc").orEmpty(), images, str("piecesId").orEmpty())
        CommonOk("举报成功，我们会尽快处理")
    }
    post("recmd/commentReply/report") {
        val typeId = need("reportTypeId").toIntOrNull() ?: fail(FAIL, "举报类型错误")
        if (typeId !in 1..Ref.dicts.getValue("sys_comment_reply_report_type").size) fail(FAIL, "举报类型错误")
        store.settings.commentReports += CommentReport(me.id, need("id"), need("type"), typeId)
        CommonOk("举报成功，我们会尽快处理")
    }

    // appeals come from accounts that can't log in: no token, the account named in the body
    post("user/appeal/queryAuditWriteListByType", auth = false) {
        buildJsonArray {
            FREEZE_REASONS.forEachIndexed { i, text ->
                add(buildJsonObject {
                    put("auditCopywritingId", i + 1)
                    put("copywritingContent", text)
                })
            }
        }
    }
    post("user/appeal/getAccountPenaltyRecord", auth = false) { store.freezeInfo(frozenUser()) }
    // AppealBean: the freeze info with the latest appeal (empty appealContent when there is none;
    // the freeze page shows the reason from it), null for an account that is neither frozen nor appealing
    post("user/appeal/getAppealAccount", auth = false) {
        val u = target()
        val a = store.settings.appeals[u.id]
        if (a == null && u.frozenReason == null) return@post null
        JsonObject(store.freezeInfo(u) + buildJsonObject {
            put("appealContent", a?.content.orEmpty())
            put("appealFiles", a?.files.orEmpty())
            put("appealStatus", a?.status ?: 0)
            put("auditCopyWriter", "")
            put("auditDesc", "")
            put("unBanFlag", u.frozenReason == null)
            put("unBanTime", "")
        })
    }
    post("user/appeal/appealAccount", auth = false) {
        val u = frozenUser()
        val content = need("appealContent").trim()
        if (store.settings.appeals[u.id]?.status == 0) fail(FAIL, "申诉正在审核中，请耐心等待")
        store.settings.appeals[u.id] = Appeal(u.id, content, str("appealFiles").orEmpty(), now())
        CommonOk("申诉已提交")
    }
}
