// Stand-in for the app's HTTP backend (not available here): start-up and shared calls (lib_common
// CommonApi: host check, dictionaries, switches, special IM accounts, provinces) and uploads (UploadApi).
package backend

import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The stand-in's own special IM accounts (interactive, wallet, system notices, customer service). */
val SPECIAL_IM_ACCOUNTS = linkedMapOf(
    "wyim_user_interactive_accid" to "sys_interactive",
    "wyim_user_wallet_accid" to "sys_wallet",
    "wyim_user_system_message_accid" to "sys_system_message",
    "wyim_official_customer_service_accid" to "sys_customer_service",
)

/** Their display names, which the IM service holds in their profiles. */
private val SPECIAL_IM_NAMES = mapOf(
    "sys_interactive" to "互动通知", "sys_wallet" to "钱包通知", "sys_system_message" to "系统通知", "sys_customer_service" to "官方客服",
)

private val DICT_NAMES = mapOf(
    "invite_gift" to "邀请有礼", "sys_report_type" to "举报类型",
    "sys_comment_reply_report_type" to "评论举报类型", "chatroom_greet" to "打招呼语",
)

/** Upload business types: 1 avatar, 2 album, 3 popularity auth, 5 report, 6 post, 7 appeal. */
private val BUSINESS_TYPES = setOf(1, 2, 3, 5, 6, 7)

/** A dictionary as DictTypeBean.InnerBean entries. */
private fun Call.dictionary(type: String): JsonArray {
    val entries = if (type == "invite_gift") listOf(
        Dict("open_flag", "1"),
        Dict("show_module", "1,2,3,4"),
        Dict("jump_url", server.baseUrl + "files/invite.html"),
        Dict("float_image_url", server.baseUrl + "files/invite_float.png"),
    ) else Ref.dicts[type] ?: fail(FAIL, "字典类型不存在：$type")
    return buildJsonArray {
        entries.forEachIndexed { i, d ->
            add(buildJsonObject {
                put("dictCode", i + 1)
                put("dictLabel", d.label)
                put("dictType", type)
                put("dictTypeName", DICT_NAMES[type].orEmpty())
                put("dictValue", d.value)
                put("isDefault", if (i == 0) "Y" else "N")
            })
        }
    }
}

/** UserImproveListBean.InnerData entries. */
private fun improveList(list: List<Dict>) = buildJsonArray {
    list.forEach { d ->
        add(buildJsonObject {
            put("dictLabel", d.label)
            put("dictValue", d.value)
            put("sex", d.sex)
        })
    }
}

private fun Call.businessType(): Int =
    need("businessType").toIntOrNull()?.takeIf { it in BUSINESS_TYPES } ?: fail(FAIL, "上传业务类型错误")

/** Stores every file part; answers their URLs, comma-separated as the app splits them. */
private fun Call.storeFiles(): JsonObject {
    val files = parts.filter { it.fileName != null }
    if (files.isEmpty()) fail(FAIL, "请选择要上传的文件")
    if (files.any { it.bytes.isEmpty() }) fail(FAIL, "上传的文件为空")
    val urls = files.map { server.baseUrl + "files/" + store.saveFile(it.bytes, it.fileName) }
    return buildJsonObject { put("fileUrl", urls.joinToString(",")) }
}

fun Router.commonEndpoints() {
    SPECIAL_IM_NAMES.forEach { (accId, name) -> com.netease.nimlib.NimBackend.get().user(accId).name = name }
    // the host check: pass other than 1 (a released app) keeps the app on its own host, this server
    get("user/check", auth = false) {
        buildJsonObject {
            put("pass", server.hostPass)
            put("env", server.baseUrl)
        }
    }
    post("user/dictDataType/findListByType", auth = false) {
        val type = need("dictType")
        buildJsonObject { put(type, dictionary(type)) }
    }
    post("user/dictDataType/queryByDictType", auth = false) { dictionary(need("dictType")) }
    post("user/dictDataType/queryListByKey", auth = false) {
        buildJsonObject {
            put("profession", improveList(Ref.profession))
            put("income", improveList(Ref.income))
            put("dailyHobbies", improveList(Ref.dailyHobbies))
            put("expected", improveList(Ref.expected))
            put("socialIntercourse", improveList(Ref.socialIntercourse))
        }
    }
    get("user/wyImAccount/find", auth = false) {
        buildJsonObject { SPECIAL_IM_ACCOUNTS.forEach { (k, v) -> put(k, v) } }
    }
    post("user/switch/querySwitch", auth = false) {
        buildJsonObject { store.switches.forEach { (k, v) -> put(k, v) } }
    }
    get("ops/geography/provinces/getProvinces", auth = false) {
        buildJsonArray {
            Ref.provinces.forEach { p ->
                add(buildJsonObject {
                    put("province", p.name)
                    put("cityVoList", buildJsonArray {
                        p.cities.forEach { (code, name) ->
                            add(buildJsonObject {
                                put("city", name)
                                put("cityId", code)
                                put("provinceId", p.code)
                            })
                        }
                    })
                })
            }
        }
    }

    post("third/obs/common/upload") {
        businessType()
        storeFiles()
    }
    post("third/obs/common/batchUploadFile") {
        businessType()
        storeFiles()
    }
    // without a token: only for appeals of frozen accounts
    post("third/obs/common/ignore/whites/batchUploadFile", auth = false) {
        if (businessType() != 7) fail(FAIL, "该上传需要登录")
        storeFiles()
    }
    // BaseFileResponse {code, msg, fileName, url, hasBiopsy}: no face check can run here, so any
    // readable picture passes
    post("third/living/biopsyCheckUpload", flat = true) {
        val file = parts.firstOrNull { it.fileName != null } ?: fail(FAIL, "请选择要上传的文件")
        val picture = runCatching { ImageIO.read(file.bytes.inputStream()) != null }.getOrDefault(false)
        val url = server.baseUrl + "files/" + store.saveFile(file.bytes, file.fileName)
        buildJsonObject {
            put("fileName", url)
            put("url", url)
            put("hasBiopsy", picture)
        }
    }
}
