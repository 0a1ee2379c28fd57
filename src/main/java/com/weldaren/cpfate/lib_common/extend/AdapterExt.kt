/*
 * Lets callers attach item and child click handlers as lambdas; each lambda runs inside a
 * throttled listener, so a click arriving within 500 ms of the last accepted one is ignored.
 */
package com.weldaren.cpfate.lib_common.extend

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

inline fun <T : BaseQuickAdapter<*, *>> T.itemClick(crossinline block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    // Each call creates a new listener with its own last-click time, so the throttle restarts from
    // zero.
    setOnItemClickListener(object : SingleItemClickListener() {
        override fun onSingleClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            block.invoke(adapter, view, position)
        }
    })
}

inline fun <T : BaseQuickAdapter<*, *>> T.itemChildClick(crossinline block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    setOnItemChildClickListener(object : SingleChildClickListener() {
        override fun onSingleClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            block.invoke(adapter, view, position)
        }
    })
}
