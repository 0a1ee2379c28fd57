/*
 * Makes a ViewPager2 less sensitive to swipes by tripling the touch slop of its inner RecyclerView
 * through reflection, so a drag must travel further before paging begins.
 */
package com.weldaren.cpfate.lib_common.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPagerUtil {
    fun ViewPager2.desensitization() {
        try {
            ViewPager2::class.java.getDeclaredField("mRecyclerView").run {
                isAccessible = true
                get(this@desensitization) as RecyclerView
            }.also {
                RecyclerView::class.java.getDeclaredField("mTouchSlop").apply {
                    isAccessible = true
                    // For example, a slop of 8 becomes 24. If any reflection step throws, the
                    // exception is swallowed and the slop stays as it was.
                    val touchSlop = get(it) as Int
                    set(it, touchSlop * 3)
                }
            }
        } catch (e: Exception) {
        }
    }
}
