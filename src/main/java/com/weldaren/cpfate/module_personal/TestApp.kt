/*
 * Application subclass that runs one-time, process-wide setup after BaseApp's own onCreate. It
 * initialises routing, toasts, the event bus, key-value storage, the default state layouts, HTTP
 * interceptors and the JVerification SDK, in that order.
 */
package com.weldaren.cpfate.module_personal

import android.view.Gravity
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.interceptor.GlobalParamsInterceptor
import com.weldaren.cpfate.lib_core.statelayout.StateConfig
import com.weldaren.cpfate.lib_core.toast.ToastStore
import com.weldaren.cpfate.lib_core.toast.ToastStyle
import com.tencent.mmkv.MMKV

class TestApp : BaseApp(){
    override fun onCreate() {
        super.onCreate()
        initArouter()
        // Sets the default toast: the normal style layout, not full screen, centred on screen with
        // no vertical offset.
        ToastStore.init(this){
            viewLayoutId = ToastStyle.NORMAL.layoutId
            fullScreen = false
            gravity = Gravity.CENTER
            yOffset = 0
        }
        // With autoClear, an event is cleared once it has no observers. With
        // lifecycleObserverAlwaysActive, observers receive events from the CREATED state onward
        // rather than only once STARTED.
        LiveEventBus
            .config()
            .autoClear(true)
            .lifecycleObserverAlwaysActive(true)
        MMKV.initialize(this)
        // Global default layouts from lib_core for the empty, error and loading states, used
        // wherever a state layout does not set its own.
        StateConfig.apply {
            emptyLayout = com.weldaren.cpfate.lib_core.R.layout.layout_state_empty_view
            errorLayout = com.weldaren.cpfate.lib_core.R.layout.layout_state_error_view
            loadingLayout = com.weldaren.cpfate.lib_core.R.layout.layout_state_loading_view
        }
        // 添加全局参数拦截器
        HttpConfig.addInterceptor(GlobalParamsInterceptor())
        // 初始化极光认证
        JVerificationInterface.init(this)
        JVerificationInterface.setDebugMode(true)
    }

    private fun initArouter() {
        ARouter.init(this)
    }
}
