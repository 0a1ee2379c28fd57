/*
 * Lets the user pick a nearby place for a post. On every resume it checks location permission,
 * gets a location fix, runs a nearby POI search around it and shows the results in a paged list.
 * Typing in the search box starts a debounced keyword search, and scrolling to the end loads
 * further pages up to a cap. Picking a result, or the optional header row, posts a CallbackEvent
 * on the "dynamicCreateActResult" bus and closes the screen. No search can run until a location
 * has been stored; a search before that is only logged.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.permission.PermHelper
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.LocationUtil
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.LocationSearchAdapter
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityDynamicLocationSearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DynamicLocationSearchActivity : ViewBindingActivity<ModulePersonalActivityDynamicLocationSearchBinding>() {

    /**
     * Defaults to true; when true, setupRecycler adds a header row that reports type 2 instead of
     * a place.
     */
    @JvmField
    @Autowired(name = "key_is_show_location_not_choose")
    var showLocationNotChoose: Boolean = true

    //高德地图库
    private val locationUtilLazy = lazy { LocationUtil(this@DynamicLocationSearchActivity) }
    private val locationUtil by locationUtilLazy

    private val adapterLazy = lazy { LocationSearchAdapter() }
    private val adapter by adapterLazy

    /**
     * Set only by a successful location fix in checkLocationPermission; searchPoi checks
     * isInitialized before reading it.
     */
    private lateinit var location: AMapLocation
    /**
     * Last page whose results reached the adapter, or the page onLoadMore has just requested; a
     * new keyword search resets it to 1.
     */
    private var pageIndex = 1

    /**
     * Kept so that each text change can cancel the search still waiting on its delay.
     */
    private var searchJob: Job? = null

    override fun getViewBinding(layoutInflater: LayoutInflater): ModulePersonalActivityDynamicLocationSearchBinding {
        return ModulePersonalActivityDynamicLocationSearchBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.apply {
            btnBack.fastClick { finish() }
            tvTitle.text = "位置选择"
        }

        mBinding.csvLayout.apply {
            setHintText(resources.getString(R.string.module_personal_search_near_location))
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    searchPoiByKeyWord(s.toString())
                }
            })
        }

        setupRecycler()

        mBinding.stateLayout.showEmpty()
    }

    /**
     * Each edit cancels the pending job and waits 800 ms, so typing "a" then "ab" quickly searches
     * only "ab". An empty box falls back to the default search of 20 per page with no keyword; a
     * keyword search uses 10 per page.
     */
    private fun searchPoiByKeyWord(keyWord: String) {
        pageIndex = 1
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            //延时防抖
            delay(800)
            if (keyWord.isEmpty()) {
                searchPoi()
                return@launch
            }
            searchPoi(pageIndex, 10, keyWord)
        }
    }

    /**
     * The keyword travels as the category argument. Both success and failure clear the loading
     * state and end the load-more spinner, so a failed page never leaves the list stuck.
     */
    private fun searchPoi(page: Int = 1, pageSize: Int = 20, category: String = "") {
        if (!this::location.isInitialized) {
            LogUtils.e("aMapLocation is not init")
            return
        }
        locationUtil.searchPoiByNear(
            this,
            page,
            pageSize,
            category,
            location.latitude,
            location.longitude,
            object : PoiSearchV2.OnPoiSearchListener {
                override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {

                }

                override fun onPoiSearched(poiResult: PoiResultV2?, p1: Int) {
                    mBinding.stateLayout.showContent()
                    adapter.loadMoreModule.loadMoreComplete()
                    if (p1 != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                        "搜索失败".showToast()
                        return
                    }

                    // Page 1 replaces the whole list and any later page is appended, so the stored
                    // page decides which of the two happens.
                    pageIndex = page
                    // The POI list is copied into a new ArrayList before it goes to the adapter.
                    val list = ArrayList(poiResult.pois)
                    if (pageIndex == 1) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                }
            }
        )
    }

    private fun setupRecycler() {
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@DynamicLocationSearchActivity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = this@DynamicLocationSearchActivity.adapter
        }

        if (showLocationNotChoose) {
            val headerView = LayoutInflater.from(this).inflate(R.layout.module_personal_header_search_location_view, null)
            headerView.fastClick {
                LiveEventBus.get("dynamicCreateActResult", CallbackEvent::class.java)
                        .post(CallbackEvent(type = 2, jsonStr = "不显示位置"))
                finish()
            }
            adapter.addHeaderView(headerView)
        }

        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as PoiItemV2
            // A result with no coordinates cannot be used, so the screen stays open.
            if (item.latLonPoint == null) {
                "选择的位置范围过大".showToast()
                return@setOnItemClickListener
            }

            // Type 3 carries the chosen item serialized as JSON for the receiver.
            LiveEventBus.get("dynamicCreateActResult", CallbackEvent::class.java)
                    .post(CallbackEvent(3, GsonUtils.toJson(item)))
            finish()
        }
    }


    private fun onLoadMore() {
        // The cap allows page 6 at most: with pageIndex at 5, page 6 is still requested; the next
        // call sees 6 and ends loading.
        if (pageIndex > 5) {
            adapter.loadMoreModule.loadMoreEnd()
            return
        }
        pageIndex++
        val keyWord = mBinding.csvLayout.etSearch.text.toString()
        // The page size matches the first search: 20 with no keyword and 10 with one, so the page
        // offsets line up.
        searchPoi(pageIndex, if (keyWord.isEmpty()) 20 else 10, keyWord)
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a return from the permission prompt checks again, and each
        // grant gets a new fix and reloads page 1.
        checkLocationPermission()
    }

    private fun checkLocationPermission() {
        // Refusal closes the screen. If the fix fails, the loading state stays on and location
        // stays unset.
        PermHelper.checkLocalPermission(this@DynamicLocationSearchActivity,
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                ),
                onCancel = {
                    this@DynamicLocationSearchActivity.finish()
                },
                onAgree = {
                    mBinding.stateLayout.showLoading()
                    locationUtil.getLocation { _, aLocation ->
                        if (aLocation != null && aLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                            location = aLocation
                            searchPoi()
                        }
                    }
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location updates that getLocation started.
        locationUtil.stopLocation()
    }

}
