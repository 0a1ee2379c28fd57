// Stand-in for the app's HTTP backend (not available here): browsing and searching users
// (module_index UserIndexApi, lib_common KeywordSearchApi, position upload, following).
package backend

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.WeakHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Serves in-memory user browsing and keyword search as POST routes on a Router, with per-Store
 * state (positions, search history, hot keyword counts, last activity) held in an IndexState that
 * a WeakHashMap creates on first access. The user-list routes filter listable() users by request
 * parameters, sort them, cut a page (pageNum from 1, pageSize 1 to 100, default 20) and render
 * each through userJson. userJson's distance uses the haversine formula on a 6,371 km sphere, from
 * the caller's sent or uploaded position to the other user's uploaded one. A user's distance stays
 * unknown until that user has called recmd/position/upload, and recmd/user/list stamps the
 * caller's lastSeen, which feeds the online flag. A search adds the keyword to the caller's
 * history, or refreshes its timestamp on a repeat, and counts it toward the hot list only on page
 * 1.
 */
class Position(val longitude: Double, val latitude: Double, val province: String, val city: String)

class Keyword(val recordId: Int, val module: Int, val key: String, var at: Long)

/** This area's own per-user data: positions, search history and hot keywords, last activity (follows are the personal area's). */
class IndexState {
    val positions = HashMap<Int, Position>()
    val history = HashMap<Int, MutableList<Keyword>>()
    val hot = HashMap<Int, MutableMap<String, Int>>() // module -> keyword -> times searched
    val lastSeen = HashMap<Int, Long>() // seconds
    var nextRecordId = 1

}

private fun Store.followers(u: User) = personal.follows.count { it.second == u.id }

private val states = WeakHashMap<Store, IndexState>()

/** The area's state, one per store. */
val Store.index: IndexState get() = states.getOrPut(this) { IndexState() }

/** A user is shown online while active in the last 10 minutes. */
private const val ONLINE_SECONDS = 600

fun nowSeconds() = System.currentTimeMillis() / 1000

/** Whether a user last active at [seen] (seconds, 0 never) is shown online. */
fun isOnline(seen: Long) = seen > 0 && nowSeconds() - seen <= ONLINE_SECONDS

private fun age(u: User): Int? {
    val p = u.profile["birthday"]?.split('-', '/')?.map { it.trim().toIntOrNull() } ?: return null
    val date = runCatching { LocalDate.of(p[0]!!, p[1]!!, p[2]!!) }.getOrNull() ?: return null
    return Period.between(date, LocalDate.now()).years
}

/** Great-circle distance in metres. */
private fun metres(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
    fun rad(d: Double) = Math.toRadians(d)
    val h = sin(rad(lat2 - lat1) / 2).pow(2) + cos(rad(lat1)) * cos(rad(lat2)) * sin(rad(lon2 - lon1) / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(h))
}

private fun Call.flag(key: String) = str(key) == "true"

/** Who can be listed to the caller: others with a finished profile, not closed or frozen. */
private fun Call.listable() = store.users.values.filter { it !== me && !it.closed && it.frozenReason == null && it.improvStatus == 3 }

/** The caller's coordinates: those sent with the request, else the last uploaded position. */
private fun Call.origin(): Pair<Double, Double>? {
    val lon = str("longitude")?.toDoubleOrNull()
    val lat = str("latitude")?.toDoubleOrNull()
    if (lon != null && lat != null) return lon to lat
    return store.index.positions[me.id]?.let { it.longitude to it.latitude }
}

fun Call.distanceTo(u: User): Double? {
    val (lon, lat) = origin() ?: return null
    val p = store.index.positions[u.id] ?: return null
    return metres(lon, lat, p.longitude, p.latitude)
}

/** Last activity in seconds: the last login or the last call to this area, whichever is later. */
fun Call.lastSeen(u: User): Long {
    val login = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(u.loginTime).time / 1000 }.getOrDefault(0L)
    return maxOf(login, store.index.lastSeen[u.id] ?: 0L)
}

/** A UserBean as the caller sees it. */
private fun Call.userJson(u: User) = buildJsonObject {
    val province = Ref.provinces.firstOrNull { it.code == u.profile["residentProvince"] }
    val seen = lastSeen(u)
    put("userIdentification", u.identification)
    put("userName", u.profile["userName"].orEmpty())
    put("userIcon", u.profile["userIcon"].orEmpty())
    put("userSign", u.profile["userSign"].orEmpty())
    put("sex", u.sex)
    put("age", age(u) ?: 0)
    put("birthday", u.profile["birthday"].orEmpty())
    put("constellation", Ref.constellation(u.profile["birthday"]))
    put("provinceName", province?.name.orEmpty())
    put("cityId", u.profile["residentCity"].orEmpty())
    put("cityName", province?.cities?.firstOrNull { it.first == u.profile["residentCity"] }?.second.orEmpty())
    put("profession", Ref.label(Ref.profession, u.profile["profession"]))
    put("realStatus", u.realAuth)
    put("vipStatus", u.vip)
    put("godlessStatus", u.goddess)
    put("distances", distanceTo(u)?.toLong()?.toString().orEmpty())
    put("online", isOnline(seen))
    put("onlineTimeStamp", seen)
    put("popularIndex", store.followers(u))
    put("followStatus", if ((me.id to u.id) in store.personal.follows) 1 else 0)
    put("isInvisib", u.id in store.settings.list(me.id, 2))
}

private fun Call.page(): Pair<Int, Int> {
    val num = str("pageNum")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
    val size = str("pageSize")?.toIntOrNull()?.takeIf { it in 1..100 } ?: 20
    return num to size
}

private fun <T> List<T>.pageOf(num: Int, size: Int) = drop((num - 1) * size).take(size)

private fun Call.userList(users: List<User>): JsonObject {
    val (num, size) = page()
    return buildJsonObject {
        put("list", JsonArray(users.pageOf(num, size).map { userJson(it) }))
        put("total", users.size)
        put("hasNextPage", num * size < users.size)
    }
}

private fun keywordList(list: List<JsonObject>, num: Int, size: Int) = buildJsonObject {
    put("list", JsonArray(list.pageOf(num, size)))
    put("total", list.size)
    put("hasNextPage", num * size < list.size)
}

private fun keywordJson(key: String, count: Int, recordId: Int?) = buildJsonObject {
    put("searchKey", key)
    put("searchCount", count)
    recordId?.let { put("recordId", it) }
}

fun Router.indexEndpoints() {
    // the home lists: userType 1 active, 2 recommended (nearest first when located), 3 goddesses, 4 VIP members
    // a distance limit holds only when the caller's position is known
    post("recmd/user/list") {
        val state = store.index
        state.lastSeen[me.id] = nowSeconds()
        val type = str("userType")?.toIntOrNull() ?: fail(FAIL, "用户类型参数错误")
        if (type !in 1..4) fail(FAIL, "用户类型参数错误")
        val sex = str("sex")?.toIntOrNull() ?: 2
        val minAge = str("minAge")?.toIntOrNull()
        val maxAge = str("maxAge")?.toIntOrNull()
        val distance = str("distance")?.toDoubleOrNull()?.takeIf { it > 0 }
        val cityId = str("cityId")?.takeIf { it.isNotEmpty() }
        val provinceId = str("provincesId")?.takeIf { it.isNotEmpty() }
        var users = listable().filter { u ->
            (sex == 2 || u.sex == sex) &&
                (type != 3 || u.goddess) && (type != 4 || u.vip) &&
                (minAge == null || (age(u) ?: -1) >= minAge) && (maxAge == null || (age(u) ?: Int.MAX_VALUE) <= maxAge) &&
                (cityId == null || u.profile["residentCity"] == cityId || state.positions[u.id]?.city == cityId) &&
                (provinceId == null || u.profile["residentProvince"] == provinceId) &&
                (!flag("realStatus") || u.realAuth) && (!flag("godlessStatus") || u.goddess) && (!flag("vipStatus") || u.vip) &&
                (!flag("onLine") || nowSeconds() - lastSeen(u) <= ONLINE_SECONDS) &&
                (distance == null || origin() == null || (distanceTo(u) ?: Double.MAX_VALUE) <= distance)
        }
        users = when {
            flag("newUserTop") -> users.sortedByDescending { it.id }
            flag("distanceTop") || type == 2 -> users.sortedWith(compareBy<User> { distanceTo(it) ?: Double.MAX_VALUE }.thenByDescending { lastSeen(it) })
            else -> users.sortedWith(compareByDescending<User> { lastSeen(it) }.thenByDescending { it.id })
        }
        userList(users)
    }

    post("recmd/user/popularity") {
        userList(listable().sortedWith(compareByDescending<User> { store.followers(it) }.thenBy { it.id }))
    }

    // keyword search over nicknames and ID numbers (searchType 2: over posts); the keyword joins the caller's history and the hot list
    post("recmd/search") {
        val module = str("searchType")?.toIntOrNull() ?: 1
        val key = need("searchKey").trim()
        if (key.length > 20) fail(FAIL, "搜索内容过长")
        val state = store.index
        val mine = state.history.getOrPut(me.id) { ArrayList() }
        val old = mine.firstOrNull { it.module == module && it.key == key }
        if (old != null) old.at = System.nanoTime() else mine += Keyword(state.nextRecordId++, module, key, System.nanoTime())
        // a search counts once: its later pages are not new searches
        if (page().first == 1) state.hot.getOrPut(module) { HashMap() }.merge(key, 1, Int::plus)
        if (module == 2) return@post searchPosts()
        val found = listable().filter { it.profile["userName"].orEmpty().contains(key, ignoreCase = true) || it.identification == key }
        userList(found)
    }

    post("recmd/search/hot") {
        val module = str("searchModule")?.toIntOrNull() ?: 1
        val (num, size) = page()
        val hot = store.index.hot[module].orEmpty().entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
        keywordList(hot.map { keywordJson(it.key, it.value, null) }, num, size)
    }

    post("recmd/search/history") {
        val module = str("searchModule")?.toIntOrNull() ?: 1
        val (num, size) = page()
        val list = store.index.history[me.id].orEmpty().filter { it.module == module }.sortedByDescending { it.at }
        keywordList(list.map { keywordJson(it.key, 0, it.recordId) }, num, size)
    }

    // clearType 1 clears the module's history, 2 deletes one record
    post("recmd/search/clear") {
        val module = str("searchModule")?.toIntOrNull() ?: 1
        val mine = store.index.history[me.id] ?: ArrayList()
        when (str("clearType")?.toIntOrNull()) {
            1 -> mine.removeAll { it.module == module }
            2 -> {
                val id = need("recordId").toIntOrNull()
                if (!mine.removeAll { it.recordId == id }) fail(FAIL, "记录不存在")
            }
            else -> fail(FAIL, "清除类型参数错误")
        }
        buildJsonObject { put("msg", "清除成功"); put("isOk", true) }
    }

    post("recmd/position/upload") {
        val lon = need("longitude").toDoubleOrNull()?.takeIf { it in -180.0..180.0 } ?: fail(FAIL, "经度参数错误")
        val lat = need("latitude").toDoubleOrNull()?.takeIf { it in -90.0..90.0 } ?: fail(FAIL, "纬度参数错误")
        store.index.positions[me.id] = Position(lon, lat, str("provinces").orEmpty(), need("city"))
        buildJsonObject { put("msg", "上传成功"); put("isOk", true) }
    }
}
