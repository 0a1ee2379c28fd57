package com.weldaren.cpfate.lib_common.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/**
 * Activity 栈操作
 */
object ActivityHelper {

    /** 关闭 current 以外的所有 Activity，current 由调用方自行关闭 */
    fun clearActivities(current: Activity) {
        ActivityUtils.getActivityList().filter { it !== current }.forEach { it.finish() }
    }
}
