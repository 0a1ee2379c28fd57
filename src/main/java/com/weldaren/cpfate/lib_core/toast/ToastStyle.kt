/*
 * Toast layout styles, each carrying a layout resource id; NORMAL uses the default custom toast
 * layout.
 */
package com.weldaren.cpfate.lib_core.toast

import com.weldaren.cpfate.lib_core.R

/**
 * -------------------------------------------------------------------
 *  ToastStyle 布局样式
 * -------------------------------------------------------------------
 */
enum class ToastStyle(val layoutId: Int) {

    NORMAL(R.layout.layout_toast_custom)
}
