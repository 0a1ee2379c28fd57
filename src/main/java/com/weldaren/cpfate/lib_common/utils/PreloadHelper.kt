/*
 * Fires onPreload once when binding reaches a set distance from the list end during a scroll.
 * bindRecyclerView tracks scroll state, and the adapter calls checkPreload from onBindViewHolder.
 * Each load must end with finishPreloading or finishPreloadingWithNoMoreData, because isPreloading
 * blocks further triggers until then.
 */
package com.weldaren.cpfate.lib_common.utils

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class PreloadHelper {

    var preloadItemCount = 11   // 剩余11条的时候预加载

    var onPreload: (() -> Unit)? = null

    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    private var isPreloading = false

    private var noMoreData = false

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * 使用RV的OnBindViewHolder处理预加载
     */
    fun checkPreload(position: Int, itemCount: Int) {
        if (onPreload == null) return
        // Exact match, not >=: itemCount 30 with preloadItemCount 11 fires only at position 18,
        // and lists of 12 or fewer fire at position 0.
        if (position == max(itemCount - 1 - preloadItemCount, 0)
            && scrollState != RecyclerView.SCROLL_STATE_IDLE
            && !isPreloading
            && !noMoreData
        ) {
            isPreloading = true
            onPreload?.invoke()
        }
    }

    fun isPreLoading() = isPreloading

    fun finishPreloading() {
        isPreloading = false
    }

    fun finishPreloadingWithNoMoreData() {
        isPreloading = false
        noMoreData = true
    }

    /**
     * Clears both flags, e.g. before a refresh, so preloading can fire again.
     */
    fun resetData() {
        isPreloading = false
        noMoreData = false
    }
}
