/*
 * Dialog base that inflates a subclass layout and sizes its window on every show. By default it is
 * 70% of the screen wide, wraps its content in height, is centred, and has a transparent
 * background with a 0.2 dim. Subclasses supply the layout id and set up views in initRootView.
 * They can override gravity, dim, the two size methods and the soft-input flag.
 */
package com.weldaren.cpfate.lib_core.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.blankj.utilcode.util.ScreenUtils

abstract class BaseDialog(
    context: Context, @StyleRes themeResId: Int = 0
) : Dialog(context, themeResId) {

    /**
     * dialog显示位置,默认居中
     */
    open fun getGravity() = Gravity.CENTER
    /**
     * 背景灰色度
     */
    open fun getDimAmount() = 0.2f
    /**
     * 软键盘自动打开
     */
    open val autoOpenSoftInput = false

    /**
     * 提供给子类的根View的id
     * @return root view layout id
     */
    @LayoutRes
    abstract fun getRootViewLayoutId(): Int

    /**
     * 初始化root view
     * @param rootView from [onCreate] 中 [getRootViewLayoutId]
     */
    abstract fun initRootView(rootView: View)

    /**
     * 加载根布局并设置为内容视图
     */
    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a null parent drops the root tag's layout params, which is why
        // setContentView passes MATCH_PARENT by WRAP_CONTENT explicitly.
        val view = layoutInflater.inflate(getRootViewLayoutId(), null, false)
        // initRootView runs before the view is attached, so views are bound before the dialog sets
        // its content.
        initRootView(view)
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * The window attributes are set after super.show(), so they are applied again on every show.
     */
    override fun show() {
        super.show()
        window?.let {
            // Clearing the decor padding lets the layout fill the whole width computed below.
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            //设置宽高
            lp.width = dialogWidth(ScreenUtils.getScreenWidth())
            lp.height = dialogHeight(ScreenUtils.getAppScreenHeight())
            it.attributes = lp
            //设置位置
            it.setGravity(getGravity())
            //背景透明
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //背景灰色度
            it.setDimAmount(getDimAmount())
            if (autoOpenSoftInput) {
                //软键盘自动打开
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }

    /**
     * @param screenWidth 屏幕等宽
     * @return want width of dialog
     */
    open fun dialogWidth(screenWidth: Int): Int {
        // For example, a screen 1080 px wide gives (1080 * 0.7f).toInt() = 756.
        return (screenWidth * 0.7f).toInt()
    }

    /**
     * @param screenHeight 屏幕等高
     * @return want height of dialog
     */
    open fun dialogHeight(screenHeight: Int): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
}
