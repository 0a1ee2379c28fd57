/*
 * Base activity that, before restoring state, replaces saved fragment state with null, then
 * injects ARouter fields and sets a transparent status bar with dark icons. Every resource lookup
 * also reapplies AndroidAutoSize density scaling.
 */
package com.weldaren.cpfate.lib_core.base

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat

/**
 * activity基类
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        const val FRAGMENTS_TAG = "android:support:fragments"
    }

    /**
     * Called when the activity is first created.
     */
     override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate reads the bundle, so anything saved under
        // FRAGMENTS_TAG is not restored.
        savedInstanceState?.putParcelable(FRAGMENTS_TAG, null)
        super.onCreate(savedInstanceState)

        // ARouter 注入
        ARouter.getInstance().inject(this)

        //沉浸栏
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

    }
     /**
      * Each call launches a coroutine on Main.immediate. On the main thread the conversion runs
      * before the return; from another thread it is queued, so the Resources returned may not be
      * converted yet.
      */
     override fun getResources(): Resources {
        val poster70Width = 480
         // 在主线程上重新适配屏幕密度
         CoroutineScope(Dispatchers.Main.immediate).launch {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
            // This runs after the global conversion, so the width-based design size of 480 is the
            // one left on these Resources.
            AutoSizeCompat.autoConvertDensity(super.getResources(), poster70Width.toFloat(), true)
        }
        return super.getResources()
    }

}
