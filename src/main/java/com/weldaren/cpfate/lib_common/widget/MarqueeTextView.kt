/*
 * Turns a text view into a single-line marquee that scrolls endlessly. It sets the marquee options
 * at construction and reports itself as always focused, so scrolling starts without real focus.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 用于跑马灯的控件
 *
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttrs) {
    /**
     * This runs after the superclass constructor has applied XML attributes, so these settings
     * override any ellipsize or line settings from the layout.
     */
    init {
        initView()
    }
    private fun initView() {
        //主要就是下面这行
        ellipsize = TextUtils.TruncateAt.MARQUEE

        //下面这行是设置文本只有一行，如果手动设置多行，则无法滚动
        setSingleLine()

        //下面这行是设置marquee滚动的次数，当小于0时，表示一直滚动
        setMarqueeRepeatLimit(-1)
    }

    /**
     * 始终返回true，表示已经获得焦点，使跑马灯自动滚动
     */
    override fun isFocused(): Boolean {
        return true
    }
}
