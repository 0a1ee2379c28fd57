package com.weldaren.cpfate.lib_common.extend

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

/** 在 Activity 的导航容器 hostId 中跳转到目标页 destination */
fun FragmentActivity.go(@IdRes hostId: Int, @IdRes destination: Int, args: Bundle? = null) {
    (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController.navigate(destination, args)
}
