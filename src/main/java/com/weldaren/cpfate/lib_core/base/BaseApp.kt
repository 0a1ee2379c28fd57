/*
 * Application base that exposes itself through a static sApp and owns a ViewModelStore that lives
 * as long as the Application.
 */
package com.weldaren.cpfate.lib_core.base

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class BaseApp : Application(), ViewModelStoreOwner{

    private lateinit var mAppViewModelStore: ViewModelStore

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var sApp: Application
    }

    override fun onCreate() {
        super.onCreate()
        // sApp and the store are lateinit, so reading either before this onCreate throws
        // UninitializedPropertyAccessException.
        sApp = this
        mAppViewModelStore = ViewModelStore()
    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore


}
