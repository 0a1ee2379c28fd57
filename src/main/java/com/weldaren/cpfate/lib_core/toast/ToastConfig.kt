package com.weldaren.cpfate.lib_core.toast

import android.view.Gravity
import com.weldaren.cpfate.lib_core.R

/**
 * -------------------------------------------------------------------
 *  ToastConfig 配置项
 * -------------------------------------------------------------------
 */
data class ToastConfig(
    /** 自定义布局 ID 默认R.layout.layout_toast_custom */
    var viewLayoutId: Int = R.layout.layout_toast_custom,
    /** 文本显示控件，如果是自定义布局，需要设置 textViewId 和 iconViewId 对应的布局的id  textViewId默认为 R.id.text_view*/
    var textViewId: Int = R.id.text_view,
    /** 图标，默认-1代表不显示图标*/
    var icon: Int = -1,
    /** 图标在布局中的id 默认为0代表没有 */
    var iconViewId: Int = 0,
    /** time of  Toast duration*/
    var duration: Int = 0,
    /** 位置 默认 BOTTOM | CENTER_HORIZONTAL = 81 */
    var gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
    /** 是否可点击取消 */
    var autoCancel: Boolean = false,
    /** 相对gravity 的偏移*/
    var xOffset: Int = 0,
    /** 相对gravity 的偏移*/
    var yOffset: Int = 50,
    /** 宽度是否全屏，注意如果高度超出屏幕，不会展示完整需要自行解决 */
    var fullScreen: Boolean = false,
    /** 全屏显示时toast距离左右两侧边距 */
    var fullScreenMargin: Int = 42, // toast显示的边距
)
