package com.weldaren.cpfate

import android.view.Gravity
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.im.IMServiceManager
import com.tencent.mmkv.MMKV
import com.weldaren.cpfate.lib_common.utils.CrashUtil
import com.weldaren.cpfate.lib_common.utils.PayUnionHelper
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.interceptor.GlobalParamsInterceptor
import com.weldaren.cpfate.lib_core.statelayout.StateConfig
import com.weldaren.cpfate.lib_core.toast.ToastStore
import com.weldaren.cpfate.lib_core.toast.ToastStyle
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.lib_common.widget.CustomRefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 应用入口：onCreate 做同意隐私政策之前就要用到的初始化，initBaseService 在用户同意后由闪屏页调用。
 */
class MyApplication : Hilt_MyApplication() {

    override fun onCreate() {
        super.onCreate()
        primeRouteCache()
        ARouter.init(this)
        ToastStore.init(this) {
            viewLayoutId = ToastStyle.NORMAL.layoutId
            fullScreen = false
            gravity = Gravity.CENTER
            yOffset = 0
        }
        LiveEventBus
            .config()
            .autoClear(true)
            .lifecycleObserverAlwaysActive(true)
        MMKV.initialize(this)
        StateConfig.apply {
            emptyLayout = com.weldaren.cpfate.lib_core.R.layout.layout_state_empty_view
            errorLayout = com.weldaren.cpfate.lib_core.R.layout.layout_state_error_view
            loadingLayout = com.weldaren.cpfate.lib_core.R.layout.layout_state_loading_view
        }
        // 添加全局参数拦截器
        HttpConfig.addInterceptor(GlobalParamsInterceptor())
        // the app's pull-to-refresh header; without a header SmartRefreshLayout never refreshes (autoRefresh too)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> CustomRefreshHeader(context) }
    }

    /**
     * 用户同意隐私政策后才初始化的服务
     */
    fun initBaseService() {
        IMServiceManager.initService(MainActivity::class.java)
        IMServiceManager.initUIKit(this)
        CrashUtil.getInstance().init(this)
        PayUnionHelper.initWechatSDK(this)
        // 初始化极光认证
        JVerificationInterface.init(this)
    }

    /**
     * ARouter 在新版本首次启动时扫描 dex 找路由表，在 JVM 上（Robolectric）扫描不到。
     * 这里把路由表类名和当前版本写入 ARouter 自己的缓存，init 便按缓存加载，两处结果相同。
     */
    private fun primeRouteCache() {
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", ROUTE_TABLES)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .apply()
    }

    companion object {
        private val ROUTE_TABLES = setOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"
        )

        private var firstLaunch = true

        @JvmStatic
        fun setFirstLaunch(firstLaunch: Boolean) {
            this.firstLaunch = firstLaunch
        }

        @JvmStatic
        fun isFirstLaunch() = firstLaunch
    }
}
