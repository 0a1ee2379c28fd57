package com.weldaren.cpfate.lib_core.toast

/**
 *  较方便的顶层函数，相对于 `ToastStore.showToast` 需要配置 [ToastConfig] 稍显麻烦
 *
 * -------------------------------------------------------------------
 *  快速展示 Toast，configSet 可修改默认 [ToastConfig] 的副本；
 * -------------------------------------------------------------------
 */
/** Callers also show a text as `"…".showToast()`. */
@JvmName("showToastOf")
fun CharSequence?.showToast() = showToast(this)

@JvmOverloads
fun showToast(msg: CharSequence?, configSet: (ToastConfig.() -> Unit)? = null) {
    var defaultConfig = ToastStore.defaultConfig
    var realConfig = defaultConfig
    if (configSet != null) {
        // Edits go to a copy, so configSet changes only this call; without it the shared
        // defaultConfig is passed as is.
        realConfig = defaultConfig.copy()
        configSet.invoke(realConfig)
    }
    ToastStore.showToast(msg, realConfig)
}
