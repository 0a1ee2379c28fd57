/*
 * Application subclass that initialises ARouter in onCreate, before any screen is opened.
 */
package com.weldaren.cpfate.module_social

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

class TestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        initRouter()
    }

    private fun initRouter() {
        ARouter.init(this)
    }
}
