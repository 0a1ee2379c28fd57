/*
 * Passes a click to callback only if at least skipDuration milliseconds (800 by default) have
 * passed since the last accepted click; earlier clicks go to doubleClickCallback when one is set.
 */
package com.weldaren.cpfate.lib_common.extend

import android.view.View

//包内可见
internal class ThrottleClickListener(
    private val skipDuration: Long = 800L,
    val doubleClickCallback: ((View) -> Unit)? = null,
    val callback: (View) -> Unit,
) : View.OnClickListener {

    /**
     * Updated only on accepted clicks, so each rapid tap is timed from the last click that was
     * passed on.
     */
    var lastClickTime = 0L

    constructor(skipDuration: Long, callback: (View) -> Unit) : this(
        skipDuration,
        null,
        callback
    )

    constructor(callback: (View) -> Unit) : this(800L, null, callback)

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= skipDuration) {
            lastClickTime = currentTime
            callback(v)
        } else {
            doubleClickCallback?.invoke(v)
        }
    }
}
