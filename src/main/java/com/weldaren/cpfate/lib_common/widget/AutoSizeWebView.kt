/*
 * A WebView that reapplies AutoSize's global density conversion for its hosting Activity whenever
 * its overscroll mode is set; with any non-Activity context it does nothing extra.
 */
package com.weldaren.cpfate.lib_common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import me.jessyan.autosize.AutoSize

class AutoSizeWebView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : WebView(context, attributeSet) {

    override fun setOverScrollMode(mode: Int) {
        super.setOverScrollMode(mode)
        (context as? Activity)?.let { AutoSize.autoConvertDensityOfGlobal(it) }
    }

}
