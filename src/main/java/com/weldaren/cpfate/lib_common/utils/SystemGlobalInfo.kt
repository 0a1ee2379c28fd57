/*
 * Reads and writes app-wide settings kept in MMKV: the API host, an environment-check flag, the
 * last known location, and switches parsed from cached JSON. Location getters return empty strings
 * until saveLocationInfo has run. The switch and invite-gift readers parse their JSON again on
 * every call rather than keeping a parsed copy. The JvmName-renamed properties let Kotlin callers
 * read values as properties while their getters stay distinct from the same-named get functions on
 * the JVM.
 */
package com.weldaren.cpfate.lib_common.utils

import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.weldaren.cpfate.lib_common.bean.InviteGiftBean
import com.weldaren.cpfate.lib_common.bean.response.GreetBean
import com.weldaren.cpfate.lib_common.bean.response.PhoneConfigBeanV2
import com.weldaren.cpfate.lib_core.utils.MMKVUtil

import java.util.Random

/**
 * 全局数据 --> host 相关
 */
object SystemGlobalInfo {

    /**
     * 获取host地址
     */
    var host: String
        get() = MMKVUtil.getString("qykj_app_host", "https://api.sample-app.example/apiv1/")
        set(value) {
            // Values that do not start with "http" are logged and dropped, which leaves the
            // previous or default host in place.
            if (value.startsWith("http")) {
                MMKVUtil.put("qykj_app_host", value)
            } else {
                LogUtils.e("host地址不正确")
            }
        }

    /**
     * 是否校验环境
     */
    var isVerifyEnvironment: Boolean
        get() = MMKVUtil.getBoolean("isVerifyEnvironment", false)
        set(value) {
            MMKVUtil.put("isVerifyEnvironment", value)
        }

    /**
     * 保存经纬度信息
     */
    fun saveLocationInfo(aMapLocation: AMapLocation) {
        MMKVUtil.put("app_longitude", aMapLocation.longitude.toString())
        MMKVUtil.put("app_latitude", aMapLocation.latitude.toString())
        MMKVUtil.put("app_local_city_id", aMapLocation.adCode.toString())
        MMKVUtil.put("app_local_city", aMapLocation.city.toString())
        MMKVUtil.put("app_local_province", aMapLocation.province.toString())
    }

    fun getLongitude() = MMKVUtil.getString("app_longitude", "")

    fun getLatitude() = MMKVUtil.getString("app_latitude", "")

    fun getCity() = MMKVUtil.getString("app_local_city", "")

    fun getCityID() = MMKVUtil.getString("app_local_city_id", "")

    fun getProvince() = MMKVUtil.getString("app_local_province", "")

    // 调用方也以属性形式读取以上位置信息
    @get:JvmName("longitudeValue") val longitude get() = getLongitude()
    @get:JvmName("latitudeValue") val latitude get() = getLatitude()
    @get:JvmName("cityValue") val city get() = getCity()
    @get:JvmName("cityIDValue") val cityID get() = getCityID()

    /**
     * 获取是否需要隐藏社交账号
     */
    fun isHideSocial(): Boolean {
        // Each switch reader parses the cached config JSON, returns false when nothing is cached,
        // and compares a string code; here "1" means hide.
        val info = MMKVUtil.getString("key_all_open_switch", "")
        if (info.isNotEmpty()) {
            val bean = GsonUtils.fromJson(info, PhoneConfigBeanV2::class.java)
            return bean.socialMediaAccountSwitch == "1"
        }
        return false
    }

    @JvmStatic
    fun getRandomGreet(): String {
        val info = MMKVUtil.getString("key_cache_greet", "")
        if (info.isNotEmpty()) {
            val greets = GsonUtils.fromJson<ArrayList<GreetBean>>(
                info,
                object : TypeToken<ArrayList<GreetBean>?>() {}.type
            )
            // 空列表时使用默认招呼语
            if (greets != null && greets.isNotEmpty()) {
                val greetArray = greets.map { it.dictValue }
                // The index is drawn over greets.size, which equals greetArray's size because map
                // yields one value per element; for example, three greetings give indexes 0 to 2.
                return greetArray[Random().nextInt(greets.size)]
            }
        }
        // Also returned when nothing is cached.
        return "你平常都有什么爱好？"
    }

    /**
     * 是否设置默认头像
     */
    fun isSetDefaultAvatar(): Boolean {
        val info = MMKVUtil.getString("key_all_open_switch", "")
        if (info.isNotEmpty()) {
            val bean = GsonUtils.fromJson(info, PhoneConfigBeanV2::class.java)
            // Unlike the other switches, "0" here means true.
            return bean.defaultUserIconSwitch == "0"
        }
        return false
    }

    /**
     *  隐藏闪照权限
     */
    fun isHideFlash(): Boolean {
        val info = MMKVUtil.getString("key_all_open_switch", "")
        if (info.isNotEmpty()) {
            val bean = GsonUtils.fromJson(info, PhoneConfigBeanV2::class.java)
            return bean.flashPhotosSwitch == "1"
        }
        return false
    }

    /**
     * runCatching turns a parse failure, or a null parse result hitting !!, into the default
     * false; the invite-gift readers below use the same pattern with their own defaults.
     */
    val isIGOpenEnter get() = runCatching {
        val cache = MMKVUtil.getString("key_cache_invite_gift", "")
        if(cache.isNotEmpty()){
            GsonUtils.fromJson(cache, InviteGiftBean::class.java)!!.isOpenEnter
        }else{
            false
        }
    }.getOrDefault(false)

    /**
     * True only when the cached module list contains the given name.
     */
    fun isShowIG(module: String) = runCatching {
        val cache = MMKVUtil.getString("key_cache_invite_gift", "")
        if(cache.isNotEmpty()){
            GsonUtils.fromJson(cache, InviteGiftBean::class.java)!!.showModuleList.contains(module)
        }else{
            false
        }
    }.getOrDefault(false)

    fun getJumpUrlForIG() = runCatching {
        val cache = MMKVUtil.getString("key_cache_invite_gift", "")
        if(cache.isNotEmpty()){
            GsonUtils.fromJson(cache, InviteGiftBean::class.java)!!.jumpUrl
        }else{
            ""
        }
    }.getOrDefault("")

    fun getFloatImageUrlForIG() = runCatching {
        val cache = MMKVUtil.getString("key_cache_invite_gift", "")
        if(cache.isNotEmpty()){
            GsonUtils.fromJson(cache, InviteGiftBean::class.java)!!.floatImageUrl
        }else{
            ""
        }
    }.getOrDefault("")

    /**
     * Same JvmName renaming as the location properties, so these getters do not clash with
     * getJumpUrlForIG and getFloatImageUrlForIG.
     */
    @get:JvmName("jumpUrlForIGValue") val jumpUrlForIG get() = getJumpUrlForIG()
    @get:JvmName("floatImageUrlForIGValue") val floatImageUrlForIG get() = getFloatImageUrlForIG()

    /**
     * Fixed agreement page addresses, unlike host, which can change at runtime.
     */
    const val platformAgreement = "https://api.sample-app.example/html/userstandard.html"
    const val userAgreement = "https://api.sample-app.example/html/useragreement.html"
    const val privacyAgreement = "https://api.sample-app.example/html/userprivacy.html"
    const val rechargeAgreement = "https://api.sample-app.example/html/userrecharge.html"
}
