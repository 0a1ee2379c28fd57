/*
 * Wraps a Runnable that markFinish can cancel after it is scheduled; run then does nothing, and
 * exceptions from the task are printed, not thrown.
 */
package com.weldaren.cpfate.lib_common.utils

class OnTimeRunnable(private val task: Runnable) : Runnable {

    /**
     * 设置为true，Runnable不会回调
     */
    private var isFinish = false;

    fun markFinish() {
        isFinish = true
    }

    override fun run() {
        if (!isFinish) {
            try {
                task.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
