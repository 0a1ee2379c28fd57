/*
 * Application subclass that initialises ARouter with itself in onCreate, after the framework's own
 * onCreate.
 */
package com.weldaren.cpfate.module_message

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
