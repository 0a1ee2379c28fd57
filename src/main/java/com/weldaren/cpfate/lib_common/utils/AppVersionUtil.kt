/*
 * Stateless helpers for the update flow: a numeric comparison of dotted version names and the
 * setup of an install intent for a downloaded APK.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.Intent
import android.net.Uri
import android.os.Build

object AppVersionUtil {
    /**
     * 比较版本号，判断是否有新版本
     */
    fun hasNewApk(local: String, remote: String): Boolean {
        // Segments are compared left to right as integers; a missing or non-numeric segment counts
        // as 0, so 1.2 equals 1.2.0 and 1.10 is newer than 1.9.
        val localArray = local.split(".")
        val remoteArray = remote.split(".")

        val maxLength = maxOf(localArray.size, remoteArray.size)
        for (i in 0 until maxLength) {
            try {
                val remoteVal = remoteArray.getOrNull(i)?.toIntOrNull() ?: 0
                val localVal = localArray.getOrNull(i)?.toIntOrNull() ?: 0
                if (remoteVal > localVal) {
                    return true
                } else if (localVal > remoteVal) {
                    return false
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                break
            }
        }
        return false
    }

    /**
     * 构建安装 APK 的 Intent，兼容 Android 7.0+
     */
    fun buildInstallIntent(intent: Intent, apkUri: Uri): Intent {
        // From API 24 the installer gets read permission on the URI; older versions add NEW_TASK
        // instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            intent
        } else {
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent
        }
    }
}
