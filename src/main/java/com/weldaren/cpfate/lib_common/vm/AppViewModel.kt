/*
 * Fetches app-wide configuration and reference data from CommonRepository and UserInfoRepository
 * inside viewModelScope, and caches most results as JSON strings in MMKV. Invite-gift settings,
 * switches, greetings, profile option lists, provinces and special IM account ids are each written
 * under their own MMKV key, so they can be read without this view model. The profile option list
 * lives in a field that falls back to its MMKV copy, and the list getters fetch it from the server
 * only when both are empty. Provinces become an AdministrativeMap held in memory, and callers get
 * results through callbacks or LiveData, apart from the suspend pass-throughs.
 */
package com.weldaren.cpfate.lib_common.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.weldaren.cpfate.lib_3dpickerview.AdministrativeMap
import com.weldaren.cpfate.lib_common.bean.InviteGiftBean
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.AllProvince
import com.weldaren.cpfate.lib_common.bean.response.GreetBean
import com.weldaren.cpfate.lib_common.bean.response.UserImproveListBean
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.repository.CommonRepository
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import kotlinx.coroutines.launch

class AppViewModel : BaseViewModel() {

    companion object {
        /**
         * JSON copy of the profile option list, read by cacheUserImproveListBean and written by
         * queryListByKey.
         */
        const val KEY_CACHE_USER_IMPROVE_LIST_BEAN = "key_cache_user_improve_list_bean"
        /**
         * Greeting list JSON; queryGreet answers from it instead of a request whenever it parses.
         */
        const val KEY_CACHE_GREET = "key_cache_greet"
        /**
         * Written by getProvinces and read by convertProvinces only when that method receives a
         * null list.
         */
        const val KEY_CACHE_ALL_PROVINCES = "key_cache_all_provinces"
    }

    /**
     * Each repository is created on first use, once per view model instance.
     */
    private val commonRepository by lazy { CommonRepository() }
    private val userinfoRepository by lazy { UserInfoRepository() }

    // 邀请有礼状态
    var isIGLoadedCompleteLiveData = MutableLiveData<Boolean>()

    // 查询邀请有礼配置
    fun queryInviteGiftConfig() {
        // The LiveData is set to true only after a successful response that carries invite_gift,
        // so a failure or missing data leaves it unchanged and observers never see false from
        // here.
        viewModelScope.launch {
            commonRepository.findListByType("invite_gift")
                .asChain()
                .onSuccess {
                    it.data?.invite_gift?.let { inviteGiftBean ->

                        var inviteFlag: Boolean = false
                        val inviteShow = mutableListOf<String>()
                        var inviteJumpUrl: String = ""
                        var inviteGiftUrl: String = ""

                        // Entries are matched by label and unknown labels are ignored. A repeated
                        // label overwrites the earlier value, except show_module, whose values
                        // accumulate: "a,b" followed by "c" gives [a, b, c].
                        inviteGiftBean.forEach {
                            when (it.dictLabel) {
                                "open_flag" -> {
                                    // Only the exact string "1" enables the feature, so "true" or
                                    // "01" leave it false.
                                    inviteFlag =
                                        it.dictValue == "1"
                                }
                                "show_module" -> {
                                    val show = it.dictValue
                                    // The split does not trim, so "home, mine" yields "home" and "
                                    // mine", and an empty value adds one empty string.
                                    inviteShow.addAll(show.split(","))
                                }
                                "jump_url" -> {
                                    inviteJumpUrl = it.dictValue
                                }
                                "float_image_url" -> {
                                    inviteGiftUrl = it.dictValue
                                }
                            }
                        }

                        // Any label that is absent keeps its default: flag false, empty module
                        // list, empty URLs.
                        val cache = InviteGiftBean(
                            inviteFlag,
                            inviteShow,
                            inviteJumpUrl,
                            inviteGiftUrl
                        )
                        // Stored as JSON under key_cache_invite_gift, so readers must parse it
                        // with the InviteGiftBean shape.
                        MMKVUtil.put(
                            "key_cache_invite_gift", GsonUtils.toJson(cache)
                        )
                        isIGLoadedCompleteLiveData.value = true
                    }
                }
                .action()
        }
    }

    /**
     * 查询全部开关配置
     */
    fun queryAllOpenSwitchV2() {
        viewModelScope.launch {
            commonRepository.queryAllOpenSwitchV2()
                .asChain()
                .onSuccess {
                    it.data?.let {
                        // The whole switch response is stored as JSON. Null data skips the write
                        // and leaves any earlier copy in place.
                        MMKVUtil.put("key_all_open_switch", GsonUtils.toJson(it))
                    }
                }
                .action()
        }
    }

    // 公共参数列表
    @get:JvmName("userImproveListBeanValue")
    var userImproveListBean: UserImproveListBean? = null
        get() = field ?: cacheUserImproveListBean

    /**
     * The property getter is renamed on the JVM so that this function can own the name
     * getUserImproveListBean without a signature clash. Both return the same value, including the
     * MMKV fallback.
     */
    fun getUserImproveListBean() = userImproveListBean

    /**
     * The parsed result is never stored back into the field, so each read of userImproveListBean
     * while the field is null parses the MMKV JSON again.
     */
    private val cacheUserImproveListBean: UserImproveListBean?
        get() {
            // An empty string means nothing was cached, and that case returns null without calling
            // Gson.
            val cache = MMKVUtil.getString(KEY_CACHE_USER_IMPROVE_LIST_BEAN, "")
            if (cache.isNotEmpty()) {
                return GsonUtils.fromJson(
                    cache, UserImproveListBean::class.java
                )
            }
            return null
        }

    // 查询公共参数列表
    fun queryListByKey(onSuccess: (() -> Unit)? = null) {
        // Success with null data sets the field to null, but reads still fall back to the cache.
        // The cache is written only for non-null data, and onSuccess runs either way. On failure
        // onSuccess is never called.
        viewModelScope.launch {
            commonRepository.queryListByKey()
                .asChain()
                .onSuccess {
                    // apply runs on the nullable data, so this may be null inside the block.
                    it.data.apply {
                        userImproveListBean = this

                        if (null != this) {
                            MMKVUtil.put(
                                KEY_CACHE_USER_IMPROVE_LIST_BEAN, GsonUtils.toJson(this)
                            )
                        }

                        onSuccess?.invoke()
                    }
                }
                .action()
        }
    }

    // 查询打招呼语
    fun queryGreet(onGet: ((List<GreetBean>) -> Unit)? = null) {
        // A parsable cached list is handed back synchronously and no request is made, so the
        // server is asked only when the cache is empty or parses to null.
        val cache = MMKVUtil.getString(KEY_CACHE_GREET, "")
        if (cache.isNotEmpty()) {
            val fromJson: List<GreetBean>? = GsonUtils.fromJson(
                cache, object : TypeToken<ArrayList<GreetBean>>() {}.type
            )
            if (fromJson != null) {
                onGet?.invoke(fromJson)
                return
            }
        }

        // If the response carries null data, onGet is not called and nothing is cached.
        viewModelScope.launch {
            commonRepository.queryGreet().asChain().onSuccess { response ->
                response.data?.let {
                    // 缓存数据
                    MMKVUtil.put(KEY_CACHE_GREET, GsonUtils.toJson(it))
                    onGet?.invoke(it)
                }
            }.action()
        }
    }

    // 获取收入水平列表
    fun getRevenueList(onGet: (List<String>) -> Unit) {
        // Because the getter falls back to MMKV, the fetch happens only when memory and cache are
        // both empty. After the fetch, onGet runs only if data arrived, so a failed or empty
        // response never calls it.
        if (null == userImproveListBean) {
            queryListByKey {
                userImproveListBean?.let {
                    onGet(it.income.map { it.dictLabel })
                }
            }
        } else {
            userImproveListBean?.let {
                onGet(it.income.map { it.dictLabel })
            }

        }
    }

    // 获取所属行业
    fun getProfessionList(onGet: (List<String>) -> Unit) {
        // Same flow as getRevenueList, mapping profession entries to their labels.
        if (null == userImproveListBean) {
            queryListByKey {
                userImproveListBean?.let {
                    onGet(it.profession.map { it.dictLabel })
                }
            }
        } else {
            userImproveListBean?.let {
                onGet(it.profession.map { it.dictLabel })
            }

        }
    }

    // 获取爱好列表
    fun getHobbies(isMale: Boolean, onGet: (List<String>) -> Unit) {
        // isMale picks the male or female hobby list. Otherwise this follows the same fetch-or-use
        // flow as getRevenueList.
        if (null == userImproveListBean) {
            queryListByKey {
                userImproveListBean?.let {
                    val list = if (isMale) it.getMaleHobbies() else it.getFemaleHobbies()
                    onGet(list.map { it.dictLabel })
                }
            }
        } else {
            userImproveListBean?.let {
                val list = if (isMale) it.getMaleHobbies() else it.getFemaleHobbies()
                onGet(list.map { it.dictLabel })
            }
        }
    }

    // 获取期望类型
    fun getLikeTypes(isMale: Boolean, onGet: (List<String>) -> Unit) {
        // isMale picks the male or female expected-type list, with the same fetch-or-use flow as
        // getRevenueList.
        if (null == userImproveListBean) {
            queryListByKey {
                userImproveListBean?.let {
                    val list = if (isMale) it.getMaleExpected() else it.getFemaleExpected()
                    onGet(list.map { it.dictLabel })
                }
            }
        } else {
            userImproveListBean?.let {
                val list = if (isMale) it.getMaleExpected() else it.getFemaleExpected()
                onGet(list.map { it.dictLabel })
            }
        }
    }

    // 获取社交交往列表
    fun getSocialList(onGet: (List<String>) -> Unit) {
        // Same flow as getRevenueList, over the socialIntercourse entries.
        if (null == userImproveListBean) {
            queryListByKey {
                userImproveListBean?.let {
                    onGet(it.socialIntercourse.map { it.dictLabel })
                }
            }
        } else {
            userImproveListBean?.let {
                onGet(it.socialIntercourse.map { it.dictLabel })
            }
        }
    }

    /**
     * Kept only in memory for this instance and set by getProvinces on success.
     */
    private var administrativeMap: AdministrativeMap? = null

    // 查询省市区
    fun getProvinces(onGet: ((AdministrativeMap) -> Unit)? = null) {
        // A converted map is returned at once without a request, so provinces are fetched at most
        // once per instance unless earlier requests fail.
        administrativeMap?.let {
            onGet?.invoke(it)
            return
        }
        viewModelScope.launch {
            commonRepository.getProvince()
                .asChain()
                .onSuccess {
                    // The raw list is saved to MMKV for the convertProvinces fallback, and a null
                    // JSON result skips the write.
                    it.data?.let { allProvinces ->
                        GsonUtils.toJson(allProvinces)?.let { json ->
                            MMKVUtil.put(
                                KEY_CACHE_ALL_PROVINCES, json
                            )
                        }

                        // allProvinces is non-null here, so this call never takes the MMKV
                        // fallback inside convertProvinces.
                        val converted = convertProvinces(allProvinces)
                        administrativeMap = converted
                        onGet?.invoke(converted)
                    }
                }
                .action()
        }
    }

    /**
     * Builds the map from the given list, or from the cached JSON when given null. If neither
     * yields a list, the result has an empty province list.
     */
    private fun convertProvinces(allProvinces: ArrayList<AllProvince>?): AdministrativeMap {
        val provinces =
            allProvinces ?: GsonUtils.fromJson(
                MMKVUtil.getString(KEY_CACHE_ALL_PROVINCES, ""),
                object : TypeToken<ArrayList<AllProvince>>() {}.type
            )

        val administrativeMap = AdministrativeMap()
        administrativeMap.year = 2022
        administrativeMap.provinces = ArrayList()

        provinces?.forEach {
            val province = AdministrativeMap.Province()
            // The province code comes from the first city's provinceId: cities [{provinceId 11,
            // cityId 1101}] give code 11. A province with no cities keeps Province's default code.
            it.cityVoList.firstOrNull()?.let { firstCity -> province.code = firstCity.provinceId }
            province.name = it.province
            // Capacity is presized to the city count, and cities keep the server's order.
            province.city = ArrayList(it.cityVoList.size)
            it.cityVoList.forEach { each ->
                val city =
                    AdministrativeMap.City()
                city.code = each.cityId
                city.name = each.city
                province.city.add(city)
            }
            administrativeMap.provinces.add(province)
        }

        return administrativeMap
    }

    /**
     * Both suspend calls return the repository's response unchanged. Whatever tells the
     * NotRedirect and SupportRedirect variants apart lies in UserInfoRepository.
     */
    suspend fun getUserInfoNotRedirect(): BaseResponse<AccountUserBean> {
        return userinfoRepository.getUserInfoNotRedirect()
    }

    suspend fun getUserInfoSupportRedirect(): BaseResponse<AccountUserBean> {
        return userinfoRepository.getUserInfoSupportRedirect()
    }

    /**
     * Uses the redirect-supporting variant and saves the account through AccountHelper only when
     * data is non-null. Nothing is returned to the caller.
     */
    fun updateUserInfo() {
        viewModelScope.launch {
            val userInfoResponse = userinfoRepository.getUserInfoSupportRedirect()
            userInfoResponse.asChain()
                .onSuccess {
                    it.data?.let { accountUser ->
                        AccountHelper.saveAccountUserInfo(accountUser)
                    }
                }
                .action()
        }
    }

    fun localUpload(
        longitude: String,
        latitude: String,
        provinces: String,
        city: String,
        areas: String? = null,
        position: String? = null
    ) {
        // The upload is skipped when longitude, latitude or city is empty. provinces may be empty,
        // and null areas or position are passed through as they are.
        if (longitude.isEmpty() || latitude.isEmpty() || city.isEmpty()) return

        viewModelScope.launch {
            commonRepository.localUpload(
                longitude, latitude, provinces, city, areas, position
            ).asChain()
                .onSuccess {

                }
                .action()
        }
    }

    /**
     * Each success overwrites the four stored account ids under their own keys.
     */
    fun getSpecialImAccounts() {
        viewModelScope.launch {
            commonRepository.getSpecialImAccounts()
                .asChain()
                .onSuccess {
                    it.data?.let {
                        // 缓存特殊IM账号
                        MMKVUtil.put(
                            "key_interactive_acc_id", it.wyim_user_interactive_accid
                        )
                        MMKVUtil.put("key_wallet_acc_id", it.wyim_user_wallet_accid)
                        MMKVUtil.put("key_system_acc_id", it.wyim_user_system_message_accid)
                        MMKVUtil.put("key_logo_acc_id", it.wyim_official_customer_service_accid)

                        // 首次开启特殊账号的消息提醒
                        if (!MMKVUtil.getBoolean("isSetDisturb", false)) {
                            NIMClient.getService(FriendService::class.java).setMessageNotify(
                                ImConst.INTERACTIVE, true
                            )
                            NIMClient.getService(FriendService::class.java).setMessageNotify(
                                ImConst.WALLET, true
                            )
                            NIMClient.getService(FriendService::class.java).setMessageNotify(
                                ImConst.SYSTEM, true
                            )

                            // 推送通知显示详细信息
                            NIMClient.getService(MixPushService::class.java)
                                .setPushShowNoDetail(false)

                            MMKVUtil.put("isSetDisturb", true)
                        }

                    }
                }
                .action()
        }
    }

    // 校验域名
    suspend fun hostCheck(host: String) = commonRepository.hostCheck(host)

    // 检查处罚状态
    fun checkPenalty(
        type: Int, onSuccess: () -> Unit, errorBlock: (Int, String) -> Unit
    ) {
        // onSuccess gets no data. onFailOrError receives the response code and message from the
        // chain.
        viewModelScope.launch {
            userinfoRepository.checkPenalty(type).asChain().onSuccess {

                onSuccess()

            }.onFailOrError {
                errorBlock(it.code, it.getMsg())
            }.action()
        }
    }
}
