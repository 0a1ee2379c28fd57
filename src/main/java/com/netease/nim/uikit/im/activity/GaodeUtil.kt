/*
 * Opens the Amap app at a given point, or sends the user to get it. navigation asks the package
 * manager whether the app's package is installed. If it is, skipToGD launches the app's own URI
 * scheme with the coordinates and a name. If it is not, a toast is shown and downloadMapApp opens
 * the store page for that package. Both intents carry FLAG_ACTIVITY_NEW_TASK so that a context
 * that is not an Activity can start them.
 */
package com.netease.nim.uikit.im.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

import com.amap.api.maps2d.model.LatLng

/**
 * 导航工具类 包含判断高德地图是否已经安装 调用高德地图APP
 */
object GaodeUtil {
    const val AMAP_PACKAGE_NAME = "com.autonavi.minimap"
    fun navigation(context: Context, poiName: String, latLng: LatLng) {
        if (isInstallPackage(context, AMAP_PACKAGE_NAME)) {
            skipToGD(context, poiName, latLng)
        } else {
            Toast.makeText(context, "请下载安装高德地图", Toast.LENGTH_SHORT).show()
            downloadMapApp(context)
        }
    }

    private fun downloadMapApp(context: Context) {
        val uri = Uri.parse("market://details?id=$AMAP_PACKAGE_NAME")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // If no installed app handles the market scheme, the exception is only logged and
            // nothing else happens after the toast.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun isInstallPackage(context: Context, packageName: String): Boolean {
        return try {
            // When the package is not installed, getPackageInfo throws NameNotFoundException, and
            // the catch turns that into false.
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    private fun skipToGD(context: Context, poiName: String, latLng: LatLng) {
        //开始导航
        val uri = Uri.parse("androidamap://viewMap?sourceApplication=demoapp" + "&lat=" + latLng.latitude
                + "&lon=" + latLng.longitude + "&dev=0" + "&poiname=" + Uri.encode(poiName))
        // Uri.encode keeps spaces or '&' in poiName from breaking the query, and the coordinates
        // go in as Double text.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
