// Stand-in for the app's HTTP backend (not available here): the caller's account and profile
// (lib_common UserInfoApi, module_login UserApi): user info, random nickname, profile completion.
package backend

import java.time.LocalDate
import java.time.Period
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Profile fields of AccountUserBean the client may set, plus the other names EditProfile sends. */
private val PROFILE_KEYS = listOf(
    "userIcon", "originalUserIcon", "userName", "birthday", "height", "weight", "bust", "waist", "hip",
    "residentProvince", "residentCity", "profession", "income", "userSign", "socialMediaAccounts",
    "socialMediaType", "dailyHobbies", "expectedObject", "invitationCode",
)
private val ALIASES = mapOf("hobbies" to "dailyHobbies", "expecteObjects" to "expectedObject", "expectedObjects" to "expectedObject")

/** What the profile-completion steps collect; women also give bust, waist and hip. */
private val REQUIRED = listOf(
    "userIcon", "userName", "birthday", "height", "weight", "profession", "income",
    "residentProvince", "residentCity", "dailyHobbies", "expectedObject",
)
private val REQUIRED_FEMALE = listOf("bust", "waist", "hip")

private val NICK_HEAD = listOf("安静的", "爱笑的", "温柔的", "阳光", "慢热的", "认真的", "快乐的", "微醺的")
private val NICK_MALE = listOf("少年", "旅人", "大叔", "骑士", "船长", "猎人", "咖啡")
private val NICK_FEMALE = listOf("小猫", "月亮", "樱桃", "奶糖", "仙女", "晚风", "白桃")

private fun checkChoice(list: List<Dict>, value: String, what: String) {
    if (list.none { it.value == value }) fail(FAIL, "${what}参数错误")
}

private fun checkAdult(birthday: String) {
    val p = birthday.split('-', '/').map { it.trim().toIntOrNull() }
    val date = runCatching { LocalDate.of(p[0]!!, p[1]!!, p[2]!!) }.getOrNull()
        ?: fail(FAIL, "生日格式错误")
    if (Period.between(date, LocalDate.now()).years < 18) fail(FAIL, "未满18周岁不能使用本应用")
}

/** Validates and stores the submitted profile fields, then recomputes improvStatus. */
private fun Call.applyProfile(u: User) {
    val sex = str("sex")?.let { s ->
        val v = s.toIntOrNull()?.takeIf { it == 0 || it == 1 } ?: fail(FAIL, "性别参数错误")
        if (v != u.sex && u.improvStatus == 3) fail(FAIL, "性别注册后不可修改")
        v
    } ?: u.sex
    val given = LinkedHashMap<String, String>()
    PROFILE_KEYS.forEach { k -> str(k)?.let { given[k] = it.trim() } }
    ALIASES.forEach { (alias, k) -> str(alias)?.let { given[k] = it.trim() } }
    val set = given.filterValues { it.isNotEmpty() }
    set["userName"]?.let { name ->
        if (name.length > 12) fail(FAIL, "昵称最多12个字")
        if (store.users.values.any { it !== u && !it.closed && it.profile["userName"] == name }) fail(FAIL, "该昵称已被使用")
    }
    set["birthday"]?.let { checkAdult(it) }
    set["profession"]?.let { checkChoice(Ref.profession, it, "职业") }
    set["income"]?.let { checkChoice(Ref.income, it, "收入") }
    set["socialMediaType"]?.let { checkChoice(Ref.socialIntercourse, it, "社交平台") }
    // any entry of the lists: the app turns a label into the first value bearing it, and both sexes' lists share labels
    set["dailyHobbies"]?.split(',')?.forEach { checkChoice(Ref.dailyHobbies, it.trim(), "爱好") }
    set["expectedObject"]?.split(',')?.forEach { checkChoice(Ref.expected, it.trim(), "期望类型") }
    listOf("height", "weight", "bust", "waist", "hip").forEach { k ->
        set[k]?.let { if ((it.toDoubleOrNull() ?: -1.0) <= 0) fail(FAIL, "身材数据格式错误") }
    }
    val provinceCode = given["residentProvince"] ?: u.profile["residentProvince"]
    val cityCode = given["residentCity"] ?: u.profile["residentCity"]
    if (!provinceCode.isNullOrEmpty() || !cityCode.isNullOrEmpty()) {
        val province = Ref.provinces.firstOrNull { it.code == provinceCode } ?: fail(FAIL, "省份参数错误")
        if (!cityCode.isNullOrEmpty() && province.cities.none { it.first == cityCode }) fail(FAIL, "城市参数错误")
    }
    u.sex = sex
    u.profile.putAll(given)
    val required = REQUIRED + if (sex == 1) REQUIRED_FEMALE else emptyList()
    u.improvStatus = when {
        required.all { !u.profile[it].isNullOrEmpty() } -> 3
        u.profile.values.any { it.isNotEmpty() } -> 1
        else -> 0
    }
}

fun Router.userEndpoints() {
    post("user/user/getUserInfo") { store.accountJson(me, token) }
    post("user/user/queryImproveUserInfo") { JsonObject(store.accountJson(me, token) + ("freeTimeImprove" to JsonPrimitive(store.personal.editsLeft(me)))) }

    get("user/user/getInfo/getNickname", auth = false) {
        val sex = need("sex").toIntOrNull()?.takeIf { it == 0 || it == 1 } ?: fail(FAIL, "性别参数错误")
        val taken = store.users.values.mapNotNull { it.profile["userName"] }.toSet()
        val tails = if (sex == 0) NICK_MALE else NICK_FEMALE
        var name = NICK_HEAD.random() + tails.random()
        while (name in taken) name = NICK_HEAD.random() + tails.random() + (10..99).random()
        buildJsonObject { put("nickName", name) }
    }

    // profile completion: answers the account; improvStatus becomes 3 once every required field is in
    post("user/user/improve") {
        val u = me
        applyProfile(u)
        store.accountJson(u, token)
    }
    post("user/user/updateUserInfo") {
        store.personal.edit(me) { applyProfile(me) }
        JsonPrimitive("资料修改成功")
    }
}
