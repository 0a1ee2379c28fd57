package com.weldaren.cpfate.module_message

import android.app.Application
import com.alibaba.android.arouter.a.a

class TestApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Runs after super.onCreate() so the Application is fully created before being passed on.
        initRouter()
    }

    private fun initRouter() {
        a.a(this)
    }

}
