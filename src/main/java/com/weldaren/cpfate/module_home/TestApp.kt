/*
 * Application subclass that runs the base setup, then initializes ARouter for routing.
 */
package com.weldaren.cpfate.module_home

import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_core.base.BaseApp

class TestApp : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        initRouter()
    }

    private fun initRouter() {
        ARouter.init(this)
    }
}
