/*
 * Converts dp and sp values to pixels using the application's display metrics from Utils.getApp(),
 * and reads screen size, bar heights and colors from a given Context. The JvmName annotations give
 * Java distinct names for functions whose JVM signatures would otherwise clash.
 */
@file:JvmName("ScreenExtendKt")

package com.weldaren.cpfate.lib_common.extend

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * val pxValue = 16.dp
 */
val Int.dp: Int
    get() = dpf.toInt()

/** 也以函数形式调用：getDp(16)、16.getDp() */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

@JvmName("dpfOf")
fun getDpf(value: Int): Float = value.dpf

/**
 * Without its own JVM name, this receiver form would have the same signature, getDp(int), as the
 * function above.
 */
@JvmName("dpOfReceiver")
fun Int.getDp(): Int = dp

/**
 * dp转换为px
 * val pxValue = 20.dpf
 */
val Int.dpf: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Utils.getApp().resources.displayMetrics
    )

/**
 * sp转换为px
 * val pxValue = 16.sp
 */
val Int.sp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        toFloat(),
        Utils.getApp().resources.displayMetrics
    )

/**
 * val pxValue = 16.spi
 */
val Int.spi: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        toFloat(),
        Utils.getApp().resources.displayMetrics
    )
        .toInt()

/**
 * 屏幕宽(px)
 */
fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

/**
 * 屏幕高(px)
 */
fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

/**
 * 获取状态栏高度(px)
 */
fun Context.getStatusBarHeight(): Int {
    // The platform dimen is looked up by name at run time, and getDimensionPixelOffset drops any
    // fraction of a pixel.
    val resourceId =
        resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelOffset(resourceId)
}

/**
 * 获取导航栏高度(px)
 */
fun Context.getNavigationBarHeight(): Int {
    val resourceId =
        resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // Uses the same name-based lookup as the status bar height.
    return resources.getDimensionPixelOffset(resourceId)
}

/**
 * 获取color值
 */
fun Context.getColorCompact(@ColorRes id: Int): Int {
    // ContextCompat resolves the color against this context's theme where the API level supports
    // it.
    return ContextCompat.getColor(this, id)
}
