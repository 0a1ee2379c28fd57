// Stand-in for the app's HTTP backend (not available here): IM (the private-chat gate: VIP privilege or diamonds).
package backend

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Who may message whom, and how many VIP privileges each user used on which day. */
class ImState {
    /** userId -> ids of users the user has unlocked private chat with. */
    val unlocked = HashMap<Int, MutableSet<Int>>()
    /** userId -> (day, privileges used that day). */
    val vipUsed = HashMap<Int, Pair<String, Int>>()

    fun isUnlocked(me: User, other: User) = unlocked[me.id]?.contains(other.id) == true
    fun unlock(me: User, other: User) = unlocked.getOrPut(me.id) { HashSet() }.add(other.id)
}

/** VIP users may open this many new chats a day for free. */
const val VIP_PRIVATE_CHATS_PER_DAY = 5
/** Diamonds one private-chat unlock costs without the VIP privilege. */
const val PRIVATE_CHAT_DIAMONDS = 20
/** The app's code for "not enough diamonds" (it offers the top-up page). */
const val NOT_ENOUGH_DIAMONDS = 100

val Store.im: ImState get() = area(ImState::class) { ImState() }

/** The IM server's profile of the user's IM account, kept in step with the account as this backend does: name, avatar, the app's ids in the extension. */
fun User.syncImProfile() {
    val info = com.netease.nimlib.NimBackend.get().user(accId)
    info.name = profile["userName"].orEmpty()
    info.avatar = profile["userIcon"].orEmpty()
    info.extensionMap = mapOf("userIdentification" to identification, "vipStatus" to vip, "realStatus" to realAuth, "godlessStatus" to goddess)
}

private fun Call.userByAccId(accId: String): User =
    store.users.values.firstOrNull { it.accId == accId } ?: fail(FAIL, "用户不存在")

private fun Call.userByIdentification(id: String): User =
    store.users.values.firstOrNull { it.identification == id } ?: fail(FAIL, "用户不存在")

private fun commonBean(ok: Boolean, msg: String) = buildJsonObject { put("isOk", ok); put("msg", msg) }

fun Router.imEndpoints() {
    // Whether private chat with addedAccid is open; isOk is false until unlocked.
    post("user/otherInfo/usePrivateChat") {
        val other = userByAccId(need("addedAccid"))
        if (other.id == me.id) fail(FAIL, "不能和自己私聊")
        val ok = store.im.isUnlocked(me, other)
        commonBean(ok, if (ok) "可以私聊" else "需要解锁私聊")
    }

    // A VIP privilege unlocks the chat, at most VIP_PRIVATE_CHATS_PER_DAY new ones a day.
    post("user/otherInfo/useVipPrivilegePrivateChat") {
        val other = userByIdentification(need("userIdentification"))
        if (!me.vip) fail(FAIL, "开通会员即可使用私信特权")
        val im = store.im
        if (!im.isUnlocked(me, other)) {
            val today = now().take(10)
            val used = im.vipUsed[me.id]?.takeIf { it.first == today }?.second ?: 0
            if (used >= VIP_PRIVATE_CHATS_PER_DAY) fail(FAIL, "今日私信特权已用完")
            im.vipUsed[me.id] = today to used + 1
            im.unlock(me, other)
        }
        JsonPrimitive(other.accId)
    }

    // Diamonds unlock the chat; not enough of them answers NOT_ENOUGH_DIAMONDS.
    post("user/otherInfo/userSendIntegralPrivateChat") {
        val other = userByIdentification(need("userIdentification"))
        val im = store.im
        if (!im.isUnlocked(me, other)) {
            val pay = store.pay
            if (pay.balance(me) < PRIVATE_CHAT_DIAMONDS) fail(NOT_ENOUGH_DIAMONDS, "钻石不足，解锁私聊需要${PRIVATE_CHAT_DIAMONDS}钻石")
            pay.diamonds[me.id] = pay.balance(me) - PRIVATE_CHAT_DIAMONDS
            pay.bill(me, Bill(2, PRIVATE_CHAT_DIAMONDS, "解锁私聊", other))
            im.unlock(me, other)
        }
        commonBean(true, "解锁成功")
    }
}
