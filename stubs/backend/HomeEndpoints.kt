// Stand-in for the app's HTTP backend (not available here): the main screen (activity popups, penalty check, latest version …).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Penalty code the app answers with its notice dialog. */
const val PENALIZED = 102

/** An activity popup as AppActivityBean; geometry in the design's 375-wide units. */
class AppActivity(val id: Int, val type: String, val photoUrl: String, val closeBtnUrl: String, val endTime: String, val showPageType: String)

class Penalty(val actionMode: Int, val reason: String, val until: String)

class Release(val versionId: Int, val versionName: String, val remark: String, val force: Boolean, val downloadUrl: String)

/** The main screen's state: activities, which popups each user closed, penalties, released versions. */
class HomeState {
    val activities = ArrayList<AppActivity>()
    val closedPopups = HashMap<Int, MutableSet<Int>>() // user id -> activityModuleWindowId
    val penalties = HashMap<Int, MutableList<Penalty>>() // user id -> penalties
    val releases = ArrayList<Release>()
    var nextId = 1
}

// Store.area sits on Sms in Store.kt, so the area is looked up there.
private val Store.home: HomeState get() = area(HomeState::class) { HomeState() }

private fun activityJson(a: AppActivity) = buildJsonObject {
    put("activityModuleWindowId", a.id)
    put("width", "100"); put("height", "120")
    put("leftLocation", "-16"); put("topLocation", "-160")
    put("showType", 4)
    put("closeBtnWidth", "20"); put("closeBtnHeight", "20")
    put("closeBtnLeftLocation", "-12"); put("closeBtnTopLocation", "-284")
    put("closeBtnShowType", 4)
    put("closeBtnUrl", a.closeBtnUrl)
    put("photoUrl", a.photoUrl)
    put("endTime", a.endTime)
    put("hasCarryToken", "0"); put("hasInteractive", "0")
    put("jumpPath", ""); put("jumpType", 0)
    put("showPageType", a.showPageType)
}

fun Router.homeEndpoints() {
    // the running activities of this type (all for an empty type), without the popups the user closed
    post("user/userAppActivity/queryUserAppActivityList") {
        val type = str("activityType").orEmpty()
        val closed = store.home.closedPopups[me.id].orEmpty()
        val t = now()
        JsonArray(store.home.activities.filter {
            (type.isEmpty() || it.type == type) && it.id !in closed && it.endTime > t
        }.map(::activityJson))
    }
    post("user/userAppActivity/addPopupWindowRecord") {
        val id = need("activityModuleWindowId").toIntOrNull()
            ?.takeIf { id -> store.home.activities.any { it.id == id } } ?: fail(FAIL, "活动不存在")
        store.home.closedPopups.getOrPut(me.id) { HashSet() } += id
        buildJsonObject { put("isOk", true) }
    }
    // actionMode 0 publish a post, 1 comment; a running penalty of that mode refuses with 102
    post("recmd/penalty/checkPenalty") {
        val mode = need("actionMode").toIntOrNull() ?: fail(FAIL, "参数错误：actionMode")
        val t = now()
        store.home.penalties[me.id].orEmpty().firstOrNull { it.actionMode == mode && it.until > t }?.let {
            fail(PENALIZED, "您因${it.reason}被限制该操作，解除时间：${it.until}")
        }
        buildJsonObject { put("isOk", true) }
    }
    // the newest release; an empty version when none is published
    post("user/system/queryLatestVersion", auth = false) {
        val r = store.home.releases.lastOrNull()
        buildJsonObject {
            put("version", buildJsonObject {
                if (r != null) {
                    put("versionId", r.versionId); put("versionName", r.versionName)
                    put("remark", r.remark); put("isForceUpdate", if (r.force) 1 else 0)
                    put("downloadUrl", r.downloadUrl); put("systemType", 1); put("isLatestVersion", 1)
                }
            })
        }
    }
}

// ---- test-facing API for this area ----

/** Starts an activity popup of this type until [endTime]; returns its activityModuleWindowId. */
fun BackendServer.addAppActivity(type: String = "1", endTime: String = "2099-12-31 23:59:59", showPageType: String = "0"): Int =
    synchronized(store) {
        val h = store.home
        val png = StoredFile(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), "image/png")
        val img = "activity_${h.nextId}.png".also { store.files[it] = png }
        val close = "activity_${h.nextId}_close.png".also { store.files[it] = png }
        AppActivity(h.nextId++, type, baseUrl + "files/" + img, baseUrl + "files/" + close, endTime, showPageType)
            .also { h.activities += it }.id
    }

/** The popups this user closed. */
fun BackendServer.closedPopups(phone: String): Set<Int> =
    synchronized(store) { store.home.closedPopups[store.byPhone.getValue(phone).id].orEmpty().toSet() }

/** Restricts an action (0 publish, 1 comment) for this user until [until]. */
fun BackendServer.penalize(phone: String, actionMode: Int, reason: String, until: String = "2099-12-31 23:59:59") =
    synchronized(store) {
        store.home.penalties.getOrPut(store.byPhone.getValue(phone).id) { ArrayList() } += Penalty(actionMode, reason, until)
    }

/** Publishes a release whose package is served for download; returns its download URL. */
fun BackendServer.release(versionName: String, remark: String, force: Boolean = false, apk: ByteArray): String =
    synchronized(store) {
        val name = "cpfate_$versionName.apk"
        store.files[name] = StoredFile(apk, "application/vnd.android.package-archive")
        val url = baseUrl + "files/" + name
        store.home.releases += Release(store.home.releases.size + 1, versionName, remark, force, url)
        url
    }

/** Withdraws a published release. */
fun BackendServer.withdrawRelease(versionName: String) =
    synchronized(store) { store.home.releases.removeAll { it.versionName == versionName } }
