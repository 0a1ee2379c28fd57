/*
 * Holds the application context and a shared default ToastConfig, and shows one custom toast at a
 * time. init must run before showToast, which otherwise throws. showToast cancels the previous
 * toast, then builds a new one through makeToast on the main thread, and keeps it only through a
 * weak reference. makeToast inflates the configured layout and fills in the text and icon. It can
 * widen the window by reflection, and it applies gravity, offsets and duration.
 */
package com.weldaren.cpfate.lib_core.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import java.lang.ref.WeakReference

internal object ToastStore {

    private var toastRef: WeakReference<Toast>? = null
    /**
     * The setter wraps each value in a new weak reference, so the last toast can be garbage
     * collected and the getter may then return null.
     */
    var toast: Toast?
        set(value) {
            toastRef = WeakReference(value)
        }
        get() {
            return toastRef?.get()
        }

    private lateinit var appContext: Application

    val defaultConfig: ToastConfig = ToastConfig()

    /**
     * Mutates the shared defaultConfig in place, so the changes reach every later call that uses
     * the default, and any copy made afterwards.
     */
    fun init(appContext: Application, block: ToastConfig.() -> Unit) {
        this.appContext = appContext
        this.defaultConfig.block()
    }


    /**
     * Reads the private mTN and mParams fields; any failure is printed and the toast keeps its
     * normal width. The width is the smaller screen side minus twice fullScreenMargin, so
     * 1080x2340 with margin 42 gives 1080 - 84 = 996 px.
     */
    private fun makeToastFullScreenWidth(toast: Toast, config: ToastConfig) {
        if (!config.fullScreen) return

        // 获取Toast的内部TN对象并设置宽度
        try {
            val tnField = toast.javaClass.getDeclaredField("mTN")
            tnField.isAccessible = true
            val tn = tnField[toast]
            val paramsField = tn.javaClass.getDeclaredField("mParams")
            paramsField.isAccessible = true
            val params = paramsField[tn] as WindowManager.LayoutParams

            // 取屏幕宽高中较小者
            val screenWidth = appContext.resources.displayMetrics.widthPixels.coerceAtMost(
                appContext.resources.displayMetrics.heightPixels
            ) - (config.fullScreenMargin * 2) // 减去一些边距
            // 设置宽度
            params.width = screenWidth
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun createToastViewFromConfig(msg: CharSequence?, config: ToastConfig): View {
        val inflater = LayoutInflater.from(appContext)
        val view = inflater.inflate(
            config.viewLayoutId, FrameLayout(appContext), false
        )
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        val textView = view.findViewById<TextView?>(config.textViewId)
        textView?.text = msg

        // The icon step runs only when the layout has a view with iconViewId; otherwise iconView
        // is null and nothing changes.
        val iconView = view.findViewById<ImageView?>(config.iconViewId)
        iconView?.also {
            if (config.icon != -1) {
                iconView.setImageResource(config.icon)
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }
        }
        return view
    }


    @JvmOverloads
    fun showToast(msg: CharSequence?, config: ToastConfig = defaultConfig) {
        if (msg.isNullOrEmpty()) return

        if (!::appContext.isInitialized) {
            throw IllegalStateException("没有初始化，需要在application中初始化获取appcontext")
        }

        toast?.cancel()
        runMain {
            this.toast = makeToast(msg, config)
            toast?.show()
        }
    }

    fun makeToast(msg: CharSequence?, config: ToastConfig = defaultConfig): Toast {
        val toast = Toast(appContext)
        toast.view = createToastViewFromConfig(msg, config)
        if (toast.view == null) {
            toast.view = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).view
        } else {
            makeToastFullScreenWidth(toast, config)
        }
        toast.view?.systemUiVisibility = 1024
        toast.setGravity(config.gravity, config.xOffset, config.yOffset)
        // Any nonzero duration gives LENGTH_LONG; the default 0 gives LENGTH_SHORT.
        toast.duration = if (config.duration != 0) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        return toast

    }

    /** Runs the block on the main thread, at once when already there. */
    private fun runMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
