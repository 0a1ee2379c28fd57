/*
 * Applies the same 500 ms throttle to whole-item clicks. The timer belongs to the listener
 * instance, so clicks on different positions share it.
 */
package com.weldaren.cpfate.lib_common.extend

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.Calendar

//BaseQuickAdapter  item 单次点击事件
abstract class SingleItemClickListener : OnItemClickListener {

    /**
     * Starting at zero lets the first click through, since the current time is far beyond 500 ms.
     */
    private var lastClickTime: Long = 0

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentTime = Calendar.getInstance().timeInMillis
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
