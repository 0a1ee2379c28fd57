// Stand-in for the app's HTTP backend (not available here): profiles, follows, visitors, album, unlocking.
package backend

import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Diamonds one unlock of a social account costs. */
const val UNLOCK_PRICE = 20
/** Diamonds one look at a paid photo costs. */
const val PAID_PHOTO_PRICE = 10
/** VIP unlocks a day ("每日最高10次"). */
const val VIP_UNLOCKS_A_DAY = 10
/** Profile edits a day ("今日可修改 N 次"); VIPs get more ("含会员特权"). */
const val EDITS_A_DAY = 3
const val VIP_EDITS_A_DAY = 5
/** Code the app answers with a top-up prompt: not enough diamonds. */
const val SHORT_OF_DIAMONDS = 100
/** Code for a social account the platform has blocked: the profile can't be saved with it. */
const val SOCIAL_ACCOUNT_BLOCKED = 207

class Photo(val id: Int, val owner: Int, val url: String) {
    var type = 0 // 0 normal, 1 flash (read once), 2 paid (diamonds)
    var deleted = false
    var order = 0
    val createTime = now()
    val readBy = LinkedHashSet<Int>() // viewers who burnt this flash photo
    var unrecoveredReads = 0 // burns the owner has not yet taken back (闪回)
    val paidBy = HashSet<Int>()
}

class Visit(var count: Int, var day: String, var at: Long)

/** This area's state: follows, visits, unlocks, VIP unlocks used per day and photos; diamonds are the pay area's balance. */
class PersonalState(val diamonds: HashMap<Int, Int>) {
    val follows = LinkedHashSet<Pair<Int, Int>>() // follower to followed, oldest first
    val visits = LinkedHashMap<Pair<Int, Int>, Visit>() // visitor to visited
    val unlocks = HashSet<Pair<Int, Int>>() // viewer to owner of the social account
    val vipUnlocksUsed = HashMap<Int, Pair<String, Int>>() // user to (day, count)
    val photos = ArrayList<Photo>()
    var nextPhotoId = 1
    val editsUsed = HashMap<Int, Pair<String, Int>>() // user to (day, count)
    val blockedSocialAccounts = HashSet<String>()

    fun follows(a: Int, b: Int) = (a to b) in follows
    fun vipUnlocksLeft(u: User): Int {
        if (!u.vip) return 0
        val (day, used) = vipUnlocksUsed[u.id] ?: ("" to 0)
        return if (day == today()) VIP_UNLOCKS_A_DAY - used else VIP_UNLOCKS_A_DAY
    }
    fun editsLeft(u: User): Int {
        val (day, used) = editsUsed[u.id] ?: ("" to 0)
        return (if (u.vip) VIP_EDITS_A_DAY else EDITS_A_DAY) - (if (day == today()) used else 0)
    }
    /** Makes one profile edit and counts it; refused once today's are used up, or while it keeps a blocked social account. */
    fun edit(u: User, apply: () -> Unit) {
        if (editsLeft(u) <= 0) fail(FAIL, "今日可修改次数已用完")
        val before = LinkedHashMap(u.profile)
        apply()
        if (u.profile["socialMediaAccounts"] in blockedSocialAccounts) {
            u.profile.clear(); u.profile.putAll(before)
            fail(SOCIAL_ACCOUNT_BLOCKED, "您的社交账号已被封禁，请更换社交账号后再保存")
        }
        val (day, used) = editsUsed[u.id] ?: ("" to 0)
        editsUsed[u.id] = today() to (if (day == today()) used + 1 else 1)
    }
}

private val personalStates = WeakHashMap<Store, PersonalState>()
val Store.personal: PersonalState get() = personalStates.getOrPut(this) { PersonalState(pay.diamonds) }

private fun today() = LocalDate.now().toString()

/** Test-facing: sets a user's diamond balance in this area. */
fun BackendServer.setPersonalDiamonds(phone: String, diamonds: Int) = synchronized(store) {
    store.personal.diamonds[store.byPhone.getValue(phone).id] = diamonds
}

fun BackendServer.personalDiamonds(phone: String): Int = synchronized(store) {
    store.personal.diamonds[store.byPhone.getValue(phone).id] ?: 0
}

/** Test-facing: the platform blocks a social account (as its review would). */
fun BackendServer.blockSocialAccount(account: String) = synchronized(store) { store.personal.blockedSocialAccounts += account }

/** Test-facing: today's profile edits of the user are all used. */
fun BackendServer.useUpProfileEdits(phone: String) = synchronized(store) {
    val u = store.byPhone.getValue(phone)
    store.personal.editsUsed[u.id] = today() to (if (u.vip) VIP_EDITS_A_DAY else EDITS_A_DAY)
}

/** Test-facing: the user's album photo ids, newest first, with their types. */
fun BackendServer.albumOf(phone: String): List<Pair<Int, Int>> = synchronized(store) {
    val id = store.byPhone.getValue(phone).id
    store.personal.photos.filter { it.owner == id && !it.deleted }.sortedByDescending { it.id }.map { it.id to it.type }
}

/** Test-facing: puts a photo of the given type into the user's album, as an upload would; answers its id. */
fun BackendServer.addAlbumPhoto(phone: String, bytes: ByteArray, type: Int): Int = synchronized(store) {
    val s = store.personal
    val p = Photo(s.nextPhotoId++, store.byPhone.getValue(phone).id, baseUrl + "files/" + store.saveFile(bytes, "photo.png"))
    p.type = type
    s.photos += p
    p.id
}

/** Test-facing: how many times the user's flash photos were burnt and not yet taken back. */
fun BackendServer.readFlashCount(phone: String): Int = synchronized(store) {
    val id = store.byPhone.getValue(phone).id
    store.personal.photos.filter { it.owner == id && !it.deleted }.sumOf { it.unrecoveredReads }
}

private fun Call.target(): User {
    val ident = need("userIdentification")
    return store.users.values.firstOrNull { it.identification == ident } ?: fail(FAIL, "用户不存在")
}

private fun age(u: User): Int {
    val p = u.profile["birthday"]?.split('-', '/')?.map { it.trim().toIntOrNull() } ?: return 0
    return runCatching { Period.between(LocalDate.of(p[0]!!, p[1]!!, p[2]!!), LocalDate.now()).years }.getOrDefault(0)
}

private fun Store.cityName(u: User) = (accountJson(u, null)["cityName"] as? JsonPrimitive)?.content.orEmpty()

private fun Call.page(): Pair<Int, Int> {
    val num = (str("pageNum")?.toIntOrNull() ?: 1).coerceAtLeast(1)
    val size = (str("pageSize")?.toIntOrNull() ?: 10).coerceIn(1, 100)
    return num to size
}

private fun <T> List<T>.pageOf(num: Int, size: Int) = drop((num - 1) * size).take(size)

private fun Call.myPhoto(idKey: String): Photo {
    val id = need(idKey).toIntOrNull() ?: fail(FAIL, "参数错误")
    val p = store.personal.photos.firstOrNull { it.id == id && !it.deleted } ?: fail(FAIL, "照片不存在")
    if (p.owner != me.id) fail(FAIL, "只能操作自己的照片")
    return p
}

private fun Call.othersPhoto(idKey: String): Photo {
    val id = need(idKey).toIntOrNull() ?: fail(FAIL, "参数错误")
    return store.personal.photos.firstOrNull { it.id == id && !it.deleted } ?: fail(FAIL, "照片不存在")
}

/** UserAlbumBean as [viewer] sees it. */
private fun photoJson(p: Photo, owner: User, viewer: User) = buildJsonObject {
    put("userPhotoId", p.id)
    put("userId", owner.id)
    put("userIdentification", owner.identification)
    put("photoUrl", p.url)
    put("photoType", p.type)
    put("photoOrder", p.order)
    put("photoSource", 1)
    put("fileType", 0)
    put("auditStatus", 1) // no review runs here: a photo passes at once
    put("createTime", p.createTime)
    put("diamondNum", if (p.type == 2) PAID_PHOTO_PRICE.toDouble() else 0.0)
    put("reading", viewer.id in p.readBy)
    put("redEnvelopes", p.owner == viewer.id || viewer.id in p.paidBy)
}

private fun Call.albumPage(owner: User, types: Set<Int>?): JsonObject {
    val (num, size) = page()
    val all = store.personal.photos.filter { it.owner == owner.id && !it.deleted && (types == null || it.type in types) }
        .sortedByDescending { it.id }
    return buildJsonObject {
        put("list", JsonArray(all.pageOf(num, size).map { photoJson(it, owner, me) }))
        put("total", all.size)
        put("hasNextPage", num * size < all.size)
    }
}

private fun visitorJson(store: Store, u: User, visit: Visit) = buildJsonObject {
    put("userId", u.id)
    put("userIdentification", u.identification)
    put("userName", u.profile["userName"].orEmpty())
    put("userIcon", u.profile["userIcon"].orEmpty())
    put("sex", u.sex)
    put("age", age(u))
    put("cityName", store.cityName(u))
    put("professionName", Ref.label(Ref.profession, u.profile["profession"]))
    put("otherLookTotal", visit.count)
    put("vipStatus", u.vip)
    put("realStatus", u.realAuth)
}

fun Router.personalEndpoints() {
    post("user/user/getMyInfo") {
        val s = store.personal
        val u = me
        buildJsonObject {
            put("userIdentification", u.identification)
            put("userName", u.profile["userName"].orEmpty())
            put("userIcon", u.profile["userIcon"].orEmpty())
            put("originalUserIcon", u.profile["originalUserIcon"] ?: u.profile["userIcon"].orEmpty())
            put("sex", u.sex)
            put("vipStatus", u.vip)
            put("realStatus", u.realAuth)
            put("goddessStatus", u.goddess)
            put("fansNum", s.follows.count { it.second == u.id })
            put("followNum", s.follows.count { it.first == u.id })
            put("visitorNum", s.visits.keys.count { it.second == u.id })
            put("walletRemai", (s.diamonds[u.id] ?: 0).toDouble())
            // a VIP's end date, and the days left to it
            store.pay.vipUntil[u.id]?.takeIf { u.vip }?.let {
                val end = it.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                put("invalidTime", end.toString())
                put("expireDays", ChronoUnit.DAYS.between(LocalDate.now(), end).toString())
            }
            // burns of my flash photos not taken back yet: the album offers to recover them
            put("readFlashMomentNum", s.photos.filter { it.owner == u.id && !it.deleted }.sumOf { it.unrecoveredReads })
        }
    }

    post("user/otherInfo/getOthersInfo") {
        val s = store.personal
        val viewer = me
        val u = target()
        val self = u.id == viewer.id
        val photos = s.photos.filter { it.owner == u.id && !it.deleted }.sortedByDescending { it.id }
        val account = store.accountJson(u, null)
        fun text(k: String) = (account[k] as? JsonPrimitive)?.content.orEmpty()
        buildJsonObject {
            put("userIdentification", u.identification)
            put("userName", u.profile["userName"].orEmpty())
            put("userIcon", u.profile["userIcon"].orEmpty())
            put("originalUserIcon", u.profile["originalUserIcon"] ?: u.profile["userIcon"].orEmpty())
            put("accId", u.accId)
            put("sex", u.sex)
            listOf("birthday", "height", "weight", "bust", "waist", "hip", "userSign").forEach { put(it, u.profile[it].orEmpty()) }
            put("cityName", text("cityName"))
            put("professionName", text("professionName"))
            put("inComeName", text("incomeName"))
            put("constellation", text("constellation"))
            put("socialMediaTypeName", text("socialMediaTypeName"))
            val account2 = u.profile["socialMediaAccounts"].orEmpty()
            val open = self || (viewer.id to u.id) in s.unlocks
            // a locked account is not sent at all; the app masks it
            put("socialMediaAccounts", if (open || account2.isEmpty()) account2 else "***")
            put("isShowSocialMediaAccounts", open)
            put("displayWechat", account2.isNotEmpty())
            put("unlockSocialAccountNum", UNLOCK_PRICE)
            put("vipPrivilegeNum", s.vipUnlocksLeft(viewer))
            put("vipStatus", u.vip)
            put("realStatus", u.realAuth)
            put("godlessStatus", u.goddess)
            put("follow", s.follows(viewer.id, u.id))
            put("blackListed", u.id in store.settings.list(viewer.id, 1))
            put("invisible", false)
            put("sameSexLookDescribe", true)
            put("sameSexChat", true)
            put("userStatus", if (u.closed) 3 else if (u.frozenReason != null) 4 else 0)
            put("photoVo", buildJsonObject {
                put("photoNum", photos.size)
                put("photoLists", buildJsonArray {
                    photos.take(4).forEach { p ->
                        add(buildJsonObject {
                            put("userPhotoId", p.id)
                            put("photoUrl", p.url)
                            put("photoType", p.type)
                            put("photoSource", 1)
                            put("whetherRead", viewer.id in p.readBy)
                            put("redEnvelopes", self || viewer.id in p.paidBy)
                        })
                    }
                })
            })
        }
    }

    // one record per visitor and visited user: the count and the day of the last visit
    post("user/otherInfo/addVisitorRecord") {
        val u = target()
        if (u.id == me.id) fail(FAIL, "不能访问自己")
        val v = store.personal.visits.remove(me.id to u.id) ?: Visit(0, today(), 0)
        v.count++
        v.day = today()
        v.at = System.nanoTime()
        store.personal.visits[me.id to u.id] = v // re-inserted: newest last
        buildJsonObject { put("isOk", true) }
    }

    post("user/otherInfo/followUser") {
        val u = target()
        if (u.id == me.id) fail(FAIL, "不能关注自己")
        val s = store.personal
        when (need("operationType")) {
            "1" -> if (!s.follows.add(me.id to u.id)) fail(FAIL, "已关注该用户")
            "2" -> if (!s.follows.remove(me.id to u.id)) fail(FAIL, "未关注该用户")
            else -> fail(FAIL, "操作类型错误")
        }
        JsonPrimitive(if (need("operationType") == "1") "关注成功" else "已取消关注")
    }

    // followType 1: whom I follow; 2: who follows me. followStatus 2 when both ways.
    post("recmd/userFollow/queryUserFollowList") {
        val s = store.personal
        val type = need("followType")
        val ids = when (type) {
            "1" -> s.follows.filter { it.first == me.id }.map { it.second }
            "2" -> s.follows.filter { it.second == me.id }.map { it.first }
            else -> fail(FAIL, "类型错误")
        }.reversed()
        val key = str("searchContent").orEmpty().trim()
        val users = ids.mapNotNull { store.users[it] }.filter {
            key.isEmpty() || it.profile["userName"].orEmpty().contains(key) || it.identification == key
        }
        val (num, size) = page()
        JsonArray(users.pageOf(num, size).map { u ->
            buildJsonObject {
                put("userId", u.id)
                put("noticedUserId", u.id)
                put("userIdentification", u.identification)
                put("userName", u.profile["userName"].orEmpty())
                put("userIcon", u.profile["userIcon"].orEmpty())
                put("introduction", u.profile["userSign"].orEmpty())
                put("sex", u.sex)
                put("vipStatus", u.vip)
                put("realStatus", u.realAuth)
                put("city", store.cityName(u))
                put("followStatus", if (s.follows(me.id, u.id) && s.follows(u.id, me.id)) 2 else 1)
            }
        })
    }

    // mode 2: a VIP privilege (VIPs only, 10 a day); mode 1: diamonds, code 100 when short
    post("user/smAccount/addUnlock") {
        val s = store.personal
        val u = target()
        if (u.id == me.id) fail(FAIL, "不能解锁自己")
        if (u.profile["socialMediaAccounts"].isNullOrEmpty()) fail(FAIL, "对方未填写社交账号")
        if ((me.id to u.id) in s.unlocks) return@post JsonPrimitive("已解锁")
        when (need("unlockMode")) {
            "2" -> {
                if (!me.vip) fail(FAIL, "开通会员后才能使用特权解锁")
                val left = s.vipUnlocksLeft(me)
                if (left <= 0) fail(FAIL, "今日特权解锁次数已用完")
                s.vipUnlocksUsed[me.id] = today() to (VIP_UNLOCKS_A_DAY - left + 1)
            }
            "1" -> {
                val balance = s.diamonds[me.id] ?: 0
                if (balance < UNLOCK_PRICE) fail(SHORT_OF_DIAMONDS, "媛圈币余额不足，解锁需要${UNLOCK_PRICE}媛圈币，是否去充值？")
                s.diamonds[me.id] = balance - UNLOCK_PRICE
            }
            else -> fail(FAIL, "解锁方式错误")
        }
        s.unlocks += me.id to u.id
        JsonPrimitive("解锁成功")
    }

    // visitType 2: who visited me; 1: whom I visited. Each page: [{day: [visitor…]}], newest first.
    post("user/user/visitor/queryUserVisitRecord") {
        val type = need("visitType")
        val records = store.personal.visits.entries.filter {
            if (type == "2") it.key.second == me.id else it.key.first == me.id
        }.sortedByDescending { it.value.at }
        val (num, size) = page()
        val days = LinkedHashMap<String, MutableList<JsonObject>>()
        records.pageOf(num, size).forEach { (k, v) ->
            val other = store.users.getValue(if (type == "2") k.first else k.second)
            days.getOrPut(v.day) { ArrayList() } += visitorJson(store, other, v)
        }
        buildJsonObject {
            put("list", JsonArray(days.map { (day, list) -> buildJsonObject { put(day, JsonArray(list)) } }))
        }
    }

    post("user/user/visitor/queryNewestVisit") {
        val visits = store.personal.visits.keys
        buildJsonObject {
            put("meLookNum", visits.count { it.first == me.id })
            put("otherLookNum", visits.count { it.second == me.id })
        }
    }

    // ---- album ----
    post("user/userPhoto/queryMyUserAlbumList") {
        val types = str("photoTypeStr")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.toSet()?.takeIf { it.isNotEmpty() }
        albumPage(me, types)
    }
    post("user/userPhoto/queryUserAlbumList") { albumPage(target(), null) }

    // fileNames: the URLs the upload answered, comma-separated; only files stored here are taken
    post("user/userPhoto/batchAddUserPhoto") {
        val urls = need("fileNames").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (urls.isEmpty()) fail(FAIL, "请选择要上传的照片")
        urls.forEach { if (store.files[it.substringAfterLast('/')] == null) fail(FAIL, "照片未上传成功") }
        val s = store.personal
        val mine = s.photos.count { it.owner == me.id && !it.deleted }
        if (mine + urls.size > 30) fail(FAIL, "相册最多30张照片")
        urls.forEach { s.photos += Photo(s.nextPhotoId++, me.id, it).also { p -> p.order = mine } }
        buildJsonObject { put("isOk", true) }
    }

    post("user/userPhoto/deleteLogicById") {
        myPhoto("userPhotoId").deleted = true
        buildJsonObject { put("isOk", true) }
    }

    // a photo others have paid for is deleted only once the owner confirms (ensureDelete)
    post("user/userPhoto/deleteLogicByIds") {
        val ids = need("ids").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val s = store.personal
        val photos = ids.map { id ->
            s.photos.firstOrNull { it.id.toString() == id && it.owner == me.id && !it.deleted } ?: fail(FAIL, "照片不存在")
        }
        if (str("ensureDelete") != "true" && photos.any { it.paidBy.isNotEmpty() }) {
            fail(FAIL, "有用户已付费查看该照片，确定要删除吗？")
        }
        photos.forEach { it.deleted = true }
        buildJsonObject { put("isOk", true) }
    }

    // photoType 0 normal, 1 flash, 2 paid (women only, as the app offers it)
    post("user/userPhoto/updatePhotoType") {
        val p = myPhoto("userPhotoId")
        val type = need("photoType").toIntOrNull()?.takeIf { it in 0..2 } ?: fail(FAIL, "照片类型错误")
        if (type == 2 && me.sex == 0) fail(FAIL, "仅女性用户可设置红包照片")
        p.type = type
        buildJsonObject { put("isOk", true) }
    }

    // a viewer burns a flash photo: once only
    post("user/userPhoto/readBurn") {
        val p = othersPhoto("photoId")
        if (p.type != 1) fail(FAIL, "该照片不是闪照")
        if (p.owner == me.id) fail(FAIL, "不能焚毁自己的闪照")
        if (!p.readBy.add(me.id)) fail(FAIL, "该闪照已焚毁")
        p.unrecoveredReads++
        buildJsonObject { put("isOk", true) }
    }

    // pays diamonds to see a paid photo; code 100 when short
    post("user/userPhoto/seeRedEnvelopesPhoto") {
        val p = othersPhoto("userPhotoId")
        if (p.type != 2) fail(FAIL, "该照片不是红包照片")
        if (p.owner == me.id || me.id in p.paidBy) return@post buildJsonObject { put("isOk", true) }
        val s = store.personal
        val balance = s.diamonds[me.id] ?: 0
        if (balance < PAID_PHOTO_PRICE) fail(SHORT_OF_DIAMONDS, "媛圈币余额不足，查看需要${PAID_PHOTO_PRICE}媛圈币，是否去充值？")
        s.diamonds[me.id] = balance - PAID_PHOTO_PRICE
        s.diamonds[p.owner] = (s.diamonds[p.owner] ?: 0) + PAID_PHOTO_PRICE
        p.paidBy += me.id
        buildJsonObject { put("isOk", true) }
    }

    // 闪回: the owner takes back the burns of their flash photos; burnt viewers can open them again
    post("user/userPhoto/read/delete") {
        val mine = store.personal.photos.filter { it.owner == me.id && !it.deleted && it.unrecoveredReads > 0 }
        if (mine.isEmpty()) fail(FAIL, "没有可闪回的照片")
        mine.forEach { it.readBy.clear(); it.unrecoveredReads = 0 }
        buildJsonObject { put("isOk", true) }
    }
}
