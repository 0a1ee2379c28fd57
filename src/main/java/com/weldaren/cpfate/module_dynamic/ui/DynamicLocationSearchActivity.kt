/*
 * Lets the user pick a place for a post from an AMap search list, sends the choice back over
 * LiveEventBus, then closes the screen. On every resume it asks for location permissions, stores
 * the fix in mLocation and fills the list with nearby POIs. Typing in the search box debounces and
 * replaces the list with input tips limited to the located city. Only the nearby list can load
 * more pages. Each pick is posted on the "dynamicCreateActResult" channel as a CallbackEvent whose
 * type means no location (2), a POI (3) or the current location itself (4).
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.permission.PermHelper
import com.weldaren.cpfate.lib_common.widget.recycler.LineDividerDecoration
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.LocationUtil
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.adapter.LocationSearchAdapter
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicActivityDynamicLocationSearchBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DynamicLocationSearchActivity : ViewBindingActivity<ModuleDynamicActivityDynamicLocationSearchBinding>() {

    private val locationUtil: LocationUtil by lazy {
        LocationUtil(this)
    }

    private val mAdapter: LocationSearchAdapter by lazy {
        LocationSearchAdapter()
    }

    /**
     * Only a successful fix in checkPermissionWhenGetLocation sets this. Every search checks
     * isInitialized first, so until a fix arrives, keyword searches are dropped and nearby
     * searches only log an error.
     */
    private lateinit var mLocation: AMapLocation

    /**
     *  true - 显示 “不需要位置”
     */
    @JvmField
    var isShowLocationNotChoose = true

    /**
     * Header view that shows the located city. It stays null when the header is not added, so the
     * null-safe calls in the location callback then do nothing.
     */
    private var cityLocationView: TextView? = null

    override fun getViewBinding(layoutInflater: LayoutInflater): ModuleDynamicActivityDynamicLocationSearchBinding {
        return ModuleDynamicActivityDynamicLocationSearchBinding.inflate(layoutInflater)
    }

    override fun initData() {}

    /**
     * The pending debounced search, replaced on each text change so that only the latest text runs
     * a request.
     */
    private var searchJob: Job? = null
    /**
     * The last nearby page loaded. loadMore increments it, the nearby callback writes it back on
     * success, and a text change resets it to 1.
     */
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        val titleLayout = mBinding.titleLayout
        titleLayout.btnBack.fastClick {
            finish()
        }
        titleLayout.tvTitle.text = "选择位置"

        mBinding.csvLayout.setClBackground(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner22_f7f7f7)
        mBinding.csvLayout.setHintText("搜索地点")
        mBinding.csvLayout.etSearch.setHintTextColor(
            ContextCompat.getColor(
                this,
                com.weldaren.cpfate.lib_common.R.color.color_999999
            )
        )
        // Every edit restarts the debounce, including clearing the box.
        mBinding.csvLayout.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchPoiByKeyWord(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The empty state shows until a nearby search answers and switches it to content.
        initRecycler()
        val stateLayout = mBinding.stateLayout
        stateLayout.showEmpty()
    }

    private fun searchPoiByKeyWord(keyWord: String) {
        page = 1
        // Cancelling the previous job means that typing "a", "ab" and "abc" within 800 ms sends
        // one request, for "abc".
        searchJob?.cancel()
        // 需要延迟的代码块（协程）
        searchJob = lifecycleScope.launch {
            delay(800)
            // An emptied box goes back to the nearby list from page 1.
            if (keyWord.isEmpty()) {
                searchPoiNearby()
            } else if (this@DynamicLocationSearchActivity::mLocation.isInitialized) {

                // cityLimit true keeps tips inside mLocation.city. The tip result code is not
                // read.
                requestInputtips(
                    context = this@DynamicLocationSearchActivity,
                    city = mLocation.city,
                    keyWord = keyWord,
                    true
                ) { tipList: MutableList<Tip>?, _ ->
                    val poiList: MutableList<PoiItemV2> = mutableListOf()
                    // Each tip becomes a PoiItemV2 so the adapter holds one item type. A tip
                    // without a point yields an item that the click handler refuses.
                    tipList?.forEach {
                        poiList.add(PoiItemV2(it.poiID, it.point, it.name, it.address))
                    }
                    // setList replaces everything, including nearby pages already loaded. A null
                    // tip list clears the list.
                    mAdapter.setList(poiList)
                }
            }
        }
    }

    /**
     * Builds an InputtipsQuery for the keyword in the given city and fires it asynchronously. The
     * listener receives the tip list and a result code.
     */
    private fun requestInputtips(
        context: Context, city: String, keyWord: String, cityLimit: Boolean,
        listener: Inputtips.InputtipsListener
    ) {

        InputtipsQuery(keyWord, city).run {
            this.cityLimit = cityLimit
            val inputTips = Inputtips(context, this)
            inputTips.setInputtipsListener(listener)
            inputTips.requestInputtipsAsyn()
        }
    }

    /**
     * Requests POIs around the current fix through LocationUtil, pageSize items per page. Page 1
     * replaces the list and later pages are appended.
     */
    private fun searchPoiNearby(
        page: Int = 1,
        pageSize: Int = 20,
        keyword: String = ""
    ) {
        if (this::mLocation.isInitialized) {

            locationUtil.searchPoiByNear(
                context = this,
                pageNum = page,
                pageSize = pageSize,
                keyWord = keyword,
                latitude = mLocation.latitude,
                longitude = mLocation.longitude,
                listener = object : PoiSearchV2.OnPoiSearchListener {
                    override fun onPoiSearched(poiResult: PoiResultV2?, rCode: Int) {
                        // Content and load-more state are settled before the result check, so a
                        // failed search still clears the loading views.
                        mBinding.stateLayout.showContent()
                        mAdapter.loadMoreModule.loadMoreComplete()
                        if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                            "搜索失败".showToast()
                            return
                        }
                        // Records the page that answered. A default call with page 1 sets it back
                        // to 1, so the next loadMore asks for page 2.
                        this@DynamicLocationSearchActivity.page = page
                        val list: MutableList<PoiItemV2> = mutableListOf()
                        // pois may be null, and orEmpty turns that into an empty page.
                        list.addAll(poiResult.pois.orEmpty())

                        if (this@DynamicLocationSearchActivity.page == 1) {
                            mAdapter.setList(list)
                        } else {
                            mAdapter.addData(list)
                        }
                    }

                    override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {}
                }
            )
        } else {
            LogUtils.e("aMapLocation is not init")
        }
    }

    private fun initRecycler() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@DynamicLocationSearchActivity)
            // Fixed size plus a divider for each row.
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = mAdapter
            addItemDecoration(LineDividerDecoration(this@DynamicLocationSearchActivity, orientation = 1))
        }

        // The flag is read only here, during initView, so changing it later does not add or remove
        // the header.
        if (isShowLocationNotChoose) {
            val headerView =
                LayoutInflater.from(this)
                    .inflate(R.layout.module_dynamic_header_search_location_view, null)
            val tvHide = headerView.findViewById<View>(R.id.tv_hide_location)
            tvHide.fastClick {
                // Type 2 tells the receiver that the post should carry no location.
                LiveEventBus.get("dynamicCreateActResult", CallbackEvent::class.java).post(
                    CallbackEvent(
                        type = 2,
                        jsonStr = "不显示位置"
                    )
                )
                finish()
            }
            // Kept so the location callback can show the city and make it clickable.
            cityLocationView = headerView.findViewById(R.id.tv_city_location)
            mAdapter.addHeaderView(headerView)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val p = adapter.getItem(position) as PoiItemV2

            // Items without coordinates cannot be chosen.
            if (p.latLonPoint == null) {
                "选择的位置范围过大".showToast()
                return@setOnItemClickListener
            }
            // Items built from input tips have no city name. Their city is filled in by reverse
            // geocoding before the POI is posted, while items that already have a city are posted
            // at once.
            if (p.cityName.isNullOrEmpty()) {
                val geocodeSearch = GeocodeSearch(this@DynamicLocationSearchActivity)
                geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            // The city can be null if the result has no address, and the POI is
                            // posted anyway.
                            p.cityName = regeocodeResult?.regeocodeAddress?.city
                            LiveEventBus.get(
                                "dynamicCreateActResult",
                                CallbackEvent::class.java
                            ).post(
                                CallbackEvent(
                                    type = 3,
                                    jsonStr = GsonUtils.toJson(p)
                                )
                            )
                            finish()
                        } else {
                            "搜索失败".showToast()
                        }
                    }

                    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

                    }

                })
                // Reverse geocodes the point within a 200 m radius, using AMap coordinates.
                val query = RegeocodeQuery(p.latLonPoint, 200F, GeocodeSearch.AMAP)
                geocodeSearch.getFromLocationAsyn(query)
            } else {
                LiveEventBus.get("dynamicCreateActResult", CallbackEvent::class.java).post(
                    CallbackEvent(
                        type = 3,
                        jsonStr = GsonUtils.toJson(p)
                    )
                )
                finish()
            }
        }
    }

    private fun loadMore() {
        // Paging ends at once while a keyword is present, because tip results have no pages.
        // Nearby paging stops after page 6: at page 5 the check passes and page 6 is fetched, and
        // the next call ends loading.
        if (page > 5 || !mBinding.csvLayout.etSearch.text.isNullOrEmpty()) {
            mAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        // page is raised before the request is sent, and the callback confirms the value only if
        // the request succeeds.
        page++
        searchPoiNearby(page = page)
    }

    /**
     * Called from onResume, so coming back to the screen checks permissions again, takes a new fix
     * and reloads the nearby list from page 1. Refusing the permissions finishes the activity.
     */
    private fun checkPermissionWhenGetLocation() {
        PermHelper.checkLocalPermission(
            act = this, pList = listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            ), onCancel = {
                finish()
            }, onAgree = {
                mBinding.stateLayout.showLoading()
                locationUtil.getLocation { _, aMapLocation ->
                    if (null != aMapLocation && aMapLocation.errorCode == 0) {
                        // The fix must be stored before searchPoiNearby runs, since that method
                        // needs mLocation.
                        mLocation = aMapLocation
                        cityLocationView?.text = aMapLocation.city
                        cityLocationView?.visibility = View.VISIBLE
                        searchPoiNearby()
                        // Type 4 sends the whole AMapLocation as JSON when the user taps the city
                        // header.
                        cityLocationView?.fastClick {
                            LiveEventBus.get(
                                "dynamicCreateActResult",
                                CallbackEvent::class.java
                            ).post(
                                CallbackEvent(
                                    type = 4,
                                    jsonStr = GsonUtils.toJson(aMapLocation)
                                )
                            )
                            finish()
                        }
                    } else {
                        // On failure the error code and message are logged and a toast is shown.
                        LogUtils.d("定位失败code=${aMapLocation?.errorCode},${aMapLocation?.errorInfo}")
                        "定位失败，请检查网络或查看定位权限是否开启！".showToast()
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Location work starts only after the screen is visible again.
        checkPermissionWhenGetLocation()
    }
}
