/*
 * Opens a place in the AMap app when it is installed. Otherwise it shows a toast and sends the
 * user to the app market page for AMap.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.amap.api.maps2d.model.LatLng

object AMapUtil {

    const val AMAP_PACKAGE_NAME = "com.autonavi.minimap"

    //在高德地图中查看目标位置，未安装时引导下载
    fun navigation(context: Context, poiName: String, latLng: LatLng) {
        if (isInstallPackage(context, AMAP_PACKAGE_NAME)) {
            skipToGD(context, poiName, latLng)
        } else {
            Toast.makeText(context, "请下载安装高德地图", Toast.LENGTH_SHORT).show()
            downloadMapApp(context)
        }
    }

    /**
     * 下载高德地图应用市场
     */
    private fun downloadMapApp(context: Context) {
        val uri = Uri.parse("market://details?id=$AMAP_PACKAGE_NAME")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 判断手机中是否安装指定应用
     */
    private fun isInstallPackage(context: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for an absent package, which maps to
            // false.
            context.packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 跳转调起高德地图
     */
    private fun skipToGD(context: Context, poiName: String, latLng: LatLng) {
        // Builds a viewMap URI in which poiName is encoded, so characters such as & stay inside
        // the value. For example, lat 30.5, lon 114.3 and poiName "A&B" give
        // ...&lat=30.5&lon=114.3&dev=0&poiname=A%26B.
        val uri =
            Uri.parse("androidamap://viewMap?sourceApplication=" + "yyjr" + "&lat=" + latLng.latitude + "&lon=" + latLng.longitude + "&dev=0&poiname=" + Uri.encode(poiName))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
