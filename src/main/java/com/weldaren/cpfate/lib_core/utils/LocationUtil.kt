/*
 * Wraps the AMap location client for one-shot positioning and offers keyword POI searches through
 * PoiSearchV2. The constructor reports privacy settings to the SDK and builds a client set up for
 * a single latest fix. getLocation attaches a listener and starts the client, or reports null when
 * neither the GPS nor the network provider is enabled. stopLocation also destroys the client,
 * while overStopLocation only stops it.
 */
package com.weldaren.cpfate.lib_core.utils

import android.content.Context
import android.location.LocationManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.poisearch.PoiSearchV2
import com.weldaren.cpfate.lib_core.base.BaseApp

class LocationUtil(val context: Context) {
    private val mLocationClient: AMapLocationClient
    init {
        //1.初始化定位client
        //2.设置定位参数
        val mLocationOption = AMapLocationClientOption()
        //单次定位
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true)
        //3.2 关闭模拟位置
        mLocationOption.isMockEnable = false
        // 3.3 隐私合规配置
        ServiceSettings.updatePrivacyShow(context, true, true);
        //是否同意隐私协议
        ServiceSettings.updatePrivacyAgree(context, true);
        //初始化 AMapLocationClient
        mLocationClient = AMapLocationClient(BaseApp.sApp)
        mLocationClient.setLocationOption(mLocationOption)
        //停止定位
        mLocationClient.stopLocation()
    }

    //开始定位
    fun getLocation(callback: (LocationUtil, AMapLocation?) -> Unit) {
        // Each call replaces the listener, so only the latest callback receives results; every
        // branch passes this util back so the caller can stop it.
        if (isLocServiceEnable()) {
            //设置监听器
            mLocationClient.setLocationListener {
                if (it == null) {
                    callback(this, null)
                } else {
                    callback(this, it)
                }
            }
            //启动定位
            mLocationClient.startLocation()
        } else {
            callback(this, null)
        }
    }

    /**
     * Full teardown that also ends assistant location and calls onDestroy, unlike
     * overStopLocation, which only stops.
     */
    fun stopLocation(){
        mLocationClient.stopLocation()
        //停止辅助定位
        mLocationClient.stopAssistantLocation()
        //销毁
        mLocationClient.onDestroy()
    }

    fun overStopLocation(){
        mLocationClient.stopLocation()
    }

    /**
     * 判断设备是否开启定位服务
     *
     * @return true 表示开启定位服务；false 表示定位服务未开启
     */
    private fun isLocServiceEnable(): Boolean {
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val wifiEnabled = locationManager
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider is enough; with both off, getLocation reports null without starting the
        // client.
        return gpsEnabled || wifiEnabled
    }

    /**
     * poi搜索
     *
     */
    @Throws(AMapException::class)
    fun searchPoiByCity(
        context: Context,
        pageNum: Int,
        pageSize: Int,
        keyWord: String?,
        cityId: String,
        listener: PoiSearchV2.OnPoiSearchListener
    ) {
        // The context parameter shadows the class property; pageNum and pageSize pass through
        // unchecked, and results arrive asynchronously on the listener.
        val query = PoiSearchV2.Query(keyWord, "", cityId)
        query.pageSize = pageSize
        query.pageNum = pageNum
        val poiSearch = PoiSearchV2(context, query)
        poiSearch.setOnPoiSearchListener(listener)
        poiSearch.searchPOIAsyn()
    }

    /**
     * poi搜索
     *
     */
    fun searchPoiByNear(
        context: Context,
        pageNum: Int,
        pageSize: Int,
        keyWord: String?,
        latitude: Double,
        longitude: Double,
        listener: PoiSearchV2.OnPoiSearchListener
    ) {
        val query = PoiSearchV2.Query(keyWord, "", "")
        query.pageSize = pageSize
        query.pageNum = pageNum
        val poiSearch = PoiSearchV2(context, query)
        poiSearch.setOnPoiSearchListener(listener)
        // The SearchBound radius is in metres, so 30 * 1000 limits results to 30 km around the
        // given point.
        poiSearch.setBound(
            PoiSearchV2.SearchBound(
                LatLonPoint(latitude, longitude),
                30 * 1000
            )
        )
        poiSearch.searchPOIAsyn()
    }
}
