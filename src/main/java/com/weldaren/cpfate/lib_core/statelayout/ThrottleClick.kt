/*
 * Adds a View extension that sets a ThrottleClickListener, built from interval, unit (default 500
 * ms) and block, as the view's click listener.
 */
package com.weldaren.cpfate.lib_core.statelayout

import android.view.View
import java.util.concurrent.TimeUnit

fun View.throttleClick(
    interval: Long = 500L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: (View) -> Unit
) {
    this.setOnClickListener(ThrottleClickListener(interval, unit, block))
}
