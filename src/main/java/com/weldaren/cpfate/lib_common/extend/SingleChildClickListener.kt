/*
 * Base class for child-view click listeners that ignore repeat clicks. Subclasses implement
 * onSingleClick, which runs only when more than 500 ms have passed since the last accepted click.
 */
package com.weldaren.cpfate.lib_common.extend

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import java.util.Calendar

//BaseQuickAdapter  单次点击事件
abstract class SingleChildClickListener : OnItemChildClickListener {

    private var lastClickTime: Long = 0

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentTime = Calendar.getInstance().timeInMillis
        // A click exactly 500 ms after the last accepted one is still ignored, and ignored clicks
        // do not reset the timer.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onSingleClick(adapter, view, position);
        }
    }

    abstract fun onSingleClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 500
    }
}
