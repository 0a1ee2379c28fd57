package com.weldaren.cpfate.lib_common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.ServiceSettings
import com.weldaren.cpfate.lib_core.base.BaseApp

/**
 * Holds one AMapLocationClient built on the application context; release ends by calling onDestroy
 * on it.
 */
class AMapLocationUtil {

    private var aMapListener: AMapLocationListener? = null

    /**
     * 高德定位客户端
     */
    private val mLocationClient: AMapLocationClient

    /**
     * The listener is kept so release can unregister it.
     */
    fun setLocationListener(aMapListener: AMapLocationListener) {
        this.aMapListener = aMapListener
        mLocationClient.setLocationListener(aMapListener)
    }

    init {
        val option = AMapLocationClientOption()
        /*设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）*/
        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        //单次定位
        option.isOnceLocationLatest = true
        option.isMockEnable = false
        //高德隐私权
        AMapLocationClient.updatePrivacyShow(BaseApp.sApp, true, true)
        AMapLocationClient.updatePrivacyAgree(BaseApp.sApp, true)

        mLocationClient = AMapLocationClient(BaseApp.sApp)
        //给定位客户端对象设置参数
        mLocationClient.setLocationOption(option)
        //停止定位
        mLocationClient.stopLocation()
    }

    fun onStop() {
        mLocationClient.stopLocation()
    }

    fun onStart() {
        mLocationClient.startLocation()
    }

    /**
     * Unregistering is skipped when no listener was set, but the client is still stopped and
     * destroyed.
     */
    fun release() {
        aMapListener?.let {
            mLocationClient.unRegisterLocationListener(it)
        }
        mLocationClient.stopAssistantLocation()
        mLocationClient.stopLocation()
        mLocationClient.onDestroy()
    }

    /**
     * 判断定位服务是否开启
     *
     * @return true 表示开启
     */
    fun isLocalServiceEnable(): Boolean {
        // True when either the GPS or the network provider is enabled; other providers are not
        // checked.
        var result = false
        val locationManager =
            BaseApp.sApp.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络确定的位置
        val network: Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (gps || network) {
            result = true
        }
        return result
    }

    /**
     * An empty list returns true. Every entry is checked, even after one is denied.
     */
    fun hasAllPermission(context: Context, permissionList: List<String>): Boolean {
        var hasPermission = true
        for (permission in permissionList) {
            val permissionCheck =
                ContextCompat.checkSelfPermission(context, permission)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) hasPermission = false
        }
        return hasPermission
    }

    /**
     * 定位服务已开启且拥有全部定位权限时返回 true
     */
    fun isUseLocation(context: Context): Boolean {
        // The service check runs first, so permissions are not queried while location services are
        // off.
        if (!isLocalServiceEnable()) {
            return false
        }
        /*检查定位相关权限*/
        val list = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
        )
        // All three must be granted; fine location alone is not enough.
        if (!hasAllPermission(context, list)) {
            return false
        }
        return true
    }
}
