/*
 * Forwards the floating-view request only when the given Activity is MainActivity.
 */
package com.weldaren.cpfate.module_home.callback

import android.app.Activity
import com.weldaren.cpfate.lib_common.hilt.IHomeCallback
import com.weldaren.cpfate.module_home.ui.page.MainActivity

class HomeCallbackImpl : IHomeCallback {

    override fun showFloatingView(act: Activity) {
        // Any other Activity type is ignored, with no error.
        if (act is MainActivity)
            act.registerContextListener()
    }
}
