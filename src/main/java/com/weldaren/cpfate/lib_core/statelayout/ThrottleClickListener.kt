/*
 * Forwards a click to block only when the interval has passed since the last forwarded click.
 */
package com.weldaren.cpfate.lib_core.statelayout

import android.view.View
import java.util.concurrent.TimeUnit

internal class ThrottleClickListener(
    private val interval: Long = 500L,
    private val unit: TimeUnit = TimeUnit.MILLISECONDS,
    private var block: (View) -> Unit
) : View.OnClickListener {
    private var lastTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With the default 500 ms, a click exactly 500 ms later is still dropped.
        if (currentTime - lastTime > unit.toMillis(interval)) {
            lastTime = currentTime
            block(v)
        }
    }
}
