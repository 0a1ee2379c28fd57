// Stand-in for the app's HTTP backend (not available here): IM (a contact's chat info, the private-chat gate:
// VIP privilege or diamonds, the daily online record).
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

    /** VIP privileges the user used today. */
    fun vipUsedToday(me: User) = vipUsed[me.id]?.takeIf { it.first == now().take(10) }?.second ?: 0

    /** Open when either side unlocked it, or when the other side has already written to me. */
    fun isOpen(me: User, other: User) = isUnlocked(me, other) || isUnlocked(other, me) ||
        com.netease.nimlib.NimBackend.get().messagesOf(me.accId).any { it.fromAccount == other.accId }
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
        val ok = store.im.isOpen(me, other)
        commonBean(ok, if (ok) "可以私聊" else "需要解锁私聊")
    }

    // A VIP privilege unlocks the chat, at most VIP_PRIVATE_CHATS_PER_DAY new ones a day.
    post("user/otherInfo/useVipPrivilegePrivateChat") {
        val other = userByIdentification(need("userIdentification"))
        if (!me.vip) fail(FAIL, "开通会员即可使用私信特权")
        val im = store.im
        if (!im.isUnlocked(me, other)) {
            val used = im.vipUsedToday(me)
            if (used >= VIP_PRIVATE_CHATS_PER_DAY) fail(FAIL, "今日私信特权已用完")
            im.vipUsed[me.id] = now().take(10) to used + 1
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

    // What the chat needs to know of the contact (accid): relation, state, and whether private chat is open.
    post("user/im/queryUserMessageInfo") {
        val other = userByAccId(need("accid"))
        val privacy = store.settings.privacy[other.id].orEmpty()
        buildJsonObject {
            put("follow", (me.id to other.id) in store.personal.follows)
            put("block", other.id in store.settings.list(me.id, 1))
            put("beBlocked", me.id in store.settings.list(other.id, 1))
            put("isHide", other.id in store.settings.list(me.id, 2))
            val seen = lastSeen(other)
            put("isOnline", isOnline(seen))
            put("onlineTimeStamp", seen)
            put("isHideOnline", privacy["isHideOnline"] == true)
            put("distance", distanceTo(other)?.toLong()?.toString().orEmpty())
            put("hideDistance", privacy["isHideDistance"] == true)
            put("mySex", me.sex); put("otherSex", other.sex)
            put("myVipStatus", me.vip); put("otherVipStatus", other.vip); put("vipStatus", other.vip)
            put("myRealStatus", me.realAuth); put("otherRealStatus", other.realAuth); put("realStatus", other.realAuth)
            put("myGoddessStatus", me.goddess); put("godlessStatus", other.goddess)
            put("otherUserIdentification", other.identification)
            put("sameSexChat", if (privacy["sameSexChat"] == true) 1 else 0)
            put("sameSexLookDescribe", if (privacy["sameSexLookDescribe"] == true) 1 else 0)
            put("userStatus", if (other.closed) 3 else if (other.frozenReason != null) 4 else 0)
            put("vipPrivilegeNum", if (me.vip) VIP_PRIVATE_CHATS_PER_DAY - store.im.vipUsedToday(me) else 0)
            put("sendIntegralNum", PRIVATE_CHAT_DIAMONDS)
            put("userFriendInfoVo", buildJsonObject { put("privateChatSend", store.im.isOpen(me, other)) })
            put("hasPrivate", 1)
        }
    }

    // The caller was online today (its last activity, as the lists show it).
    post("recmd/userEverydayOnline/updateUserOnline") {
        store.index.lastSeen[me.id] = nowSeconds()
        commonBean(true, "")
    }
}
