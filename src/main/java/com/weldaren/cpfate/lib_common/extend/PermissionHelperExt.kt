/*
 * Both helpers work on the same three location permissions through PermHelper and report the
 * outcome through optional callbacks.
 */
package com.weldaren.cpfate.lib_common.extend

import androidx.fragment.app.FragmentActivity
import com.weldaren.cpfate.lib_common.permission.PermHelper

//获取地理位置相关权限
fun PermHelper.getLocalPermission(
    activity: FragmentActivity,
    notHaveBlock: (() -> Unit)? = null,
    haveBlock: (() -> Unit)? = null
) {
    val permissionList = listOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"
    )
    // checkLocalPermission is reached only when all three permissions are already held, with
    // notHaveBlock and haveBlock passed in that order; otherwise notHaveBlock runs at once and
    // nothing is requested.
    if (hasAllPermission(activity, permissionList)) {
        checkLocalPermission(
            activity, permissionList,
            { notHaveBlock?.invoke() },
            { haveBlock?.invoke() }
        )
    } else {
        notHaveBlock?.invoke()
    }
}

//检查是否有地理位置权限
fun PermHelper.checkPermission(
    activity: FragmentActivity,
    haveBlock: (() -> Unit)? = null
) {
    // Only onAgree is passed, wired to haveBlock; any other callbacks keep checkLocalPermission's
    // defaults.
    checkLocalPermission(
        activity, listOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"
        ),
        onAgree = { haveBlock?.invoke() }
    )
}
