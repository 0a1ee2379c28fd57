/*
 * Application subclass whose onCreate initializes ARouter once at process start, before any routed
 * navigation can run.
 */
package com.weldaren.cpfate.module_index

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

class TestApp:Application() {

    override fun onCreate() {
        super.onCreate()
        initArouter()
    }

    private fun initArouter() {
        ARouter.init(this)
    }

}
