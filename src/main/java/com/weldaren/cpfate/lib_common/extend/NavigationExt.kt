/*
 * Kotlin helpers around the Navigation component's NavController. The Activity helper looks up a
 * NavHostFragment by container id, and the Fragment helpers use findNavController. Back handling
 * walks the back stack and falls back to finishing the Activity.
 */
package com.weldaren.cpfate.lib_common.extend

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

/**
 * 在 Activity 的导航容器 hostId 中加载导航图 graphId，并以 startDestination 为起始页
 */
fun FragmentActivity.setGraph(
    @IdRes hostId: Int,
    @IdRes startDestination: Int,
    @NavigationRes graphId: Int,
    args: Bundle? = null
) {
    // The cast throws if the fragment at hostId is missing or is not a NavHostFragment.
    val navController = (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController
    val graph = navController.navInflater.inflate(graphId)
    // Changing the start before setGraph means args go to this destination rather than to the
    // graph's own start.
    graph.setStartDestination(startDestination)
    navController.setGraph(graph, args)
}

/** 跳转到导航图中的目标页 */
fun Fragment.go(@IdRes destination: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    findNavController().navigate(destination, args, navOptions)
}

/** 返回上一页，已是第一页时关闭 Activity */
fun Fragment.back() {
    // popBackStack returns false when there is nothing to pop, so the root page closes the
    // Activity.
    if (!findNavController().popBackStack()) requireActivity().finish()
}

/** 回退到导航栈中的目标页 */
fun Fragment.backToTarget(@IdRes destination: Int) {
    // false keeps the destination itself on the stack.
    findNavController().popBackStack(destination, false)
}

/** 关闭所在的 Activity */
fun Fragment.finish() {
    requireActivity().finish()
}

/**
 * 拦截返回键：block 返回 true 表示已处理；否则回退到 destination（为 0 时返回上一页）
 */
fun Fragment.dealBackEvent(@IdRes destination: Int, block: (() -> Boolean)? = null) {
    // Tied to the view lifecycle, so the callback is removed when the view is destroyed and a new
    // view must register it again.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Returning true skips the back step; a null block or false falls through to it.
            if (block?.invoke() == true) return
            if (destination == 0) back() else backToTarget(destination)
        }
    })
}

/** 返回键直接关闭 Activity */
fun Fragment.backEventToFinish() {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    })
}
