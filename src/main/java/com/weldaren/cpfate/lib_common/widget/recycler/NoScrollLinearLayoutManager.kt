/*
 * LinearLayoutManager that scrolls only between enableScrolling and disableScrolling; scrollable
 * starts false.
 */
package com.weldaren.cpfate.lib_common.widget.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 可开关滑动的LinearLayoutManager，默认不可滑动
 */
class NoScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var scrollable = false
    fun enableScrolling() {
        this.scrollable = true
    }

    fun disableScrolling() {
        this.scrollable = false
    }

    /**
     * The flag is ANDed with the base result, so it can block scrolling on an axis but never turn
     * it on for an axis the base manager does not scroll.
     */
    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && scrollable
    }

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally() && scrollable
    }
}
