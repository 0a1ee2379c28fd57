package com.weldaren.cpfate.lib_common.hilt

import android.app.Activity

/**
 * Home-module actions other modules trigger (HomeCallbackImpl).
 */
interface IHomeCallback {

    /** Shows the activity floating views for the page now on screen. */
    fun showFloatingView(act: Activity)
}
