/*
 * Extension functions on StateLayout that fill in its empty and error placeholder screens. Each
 * one assigns a layout resource, registers a block with onEmpty or onError that looks views up by
 * id and sets the image, texts, button and text colors, and most then call showEmpty or showError.
 * Every block expects its layout to contain the ids it looks up; most of the helpers use
 * layout_common_empty. Where an isDark flag exists, it swaps in dark image and color resources.
 */
package com.weldaren.cpfate.lib_common.extend

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_core.http.base.ApiErrorResponse
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.statelayout.StateLayout
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Only the image is set, so the texts and button keep whatever the layout itself declares.
 */
fun StateLayout.showEmptyView(@DrawableRes emptyRes: Int) {
    setEmptyLayout(R.layout.layout_common_empty)
    onEmpty {
        findViewById<ImageView>(R.id.image_view).setImageResource(emptyRes)
    }
    showEmpty()
}

/**
 * Chooses between two presentations: a network message with both texts when the response is an
 * ApiErrorResponse carrying an IOException, and a generic message with the tip hidden for any
 * other error or any other response type.
 */
fun <T> StateLayout.showErrorOrFailView(response: BaseResponse<T>, isDark: Boolean = false) {
    setErrorLayout(R.layout.layout_common_empty)
    onError {
        val imageView = findViewById<ImageView>(R.id.image_view)
        val contextView = findViewById<TextView>(R.id.text_view)
        val tipView = findViewById<TextView>(R.id.text__tip_view)
        if (response is ApiErrorResponse) {
            // SocketTimeoutException, UnknownHostException and ConnectException are all
            // IOException subclasses, so the first branch catches them through IOException alone;
            // a socket timeout, for example, lands here.
            when (response.error) {
                is IOException,
                is SocketTimeoutException,
                is UnknownHostException,
                is ConnectException,
                -> {
                    imageView.setImageResource(if (isDark) R.mipmap.img_error_net_dark else R.mipmap.img_error_net_white)
                    // Both texts are made VISIBLE explicitly, because the same layout may already
                    // have been configured by another helper that hid them.
                    contextView.visibility = View.VISIBLE
                    tipView.visibility = View.VISIBLE
                    contextView.text = "信息走失，暂无网络数据"
                    tipView.text = "快去检查一下网络吧"
                    if (isDark) {
                        contextView.color(context, R.color.color_bdc2c8)
                        tipView.color(context, R.color.color_8f99a5)
                    } else {
                        contextView.color(context, R.color.color_3c3c3e)
                        tipView.color(context, R.color.color_cbd2d7)
                    }
                }
                else -> {
                    // Any non-IO error, for example a parsing exception, gets the data-error image
                    // and only the main text.
                    imageView.setImageResource(if (isDark) R.mipmap.img_error_data_dark else R.mipmap.img_error_data_white)
                    contextView.text = "页面无法访问！"
                    contextView.visibility = View.VISIBLE
                    // INVISIBLE keeps the tip's space in the layout rather than collapsing it as
                    // GONE would.
                    tipView.visibility = View.INVISIBLE
                    if (isDark) {
                        contextView.color(context, R.color.color_bdc2c8)
                    } else {
                        contextView.color(context, R.color.color_3c3c3e)
                    }
                }
            }
        } else {
            // Responses that are not ApiErrorResponse end up here with the same generic
            // presentation as the non-IO branch.
            imageView.setImageResource(if (isDark) R.mipmap.img_error_data_dark else R.mipmap.img_error_data_white)
            contextView.text = "页面无法访问！"
            contextView.visibility = View.VISIBLE
            tipView.visibility = View.INVISIBLE
            if (isDark) {
                contextView.color(context, R.color.color_bdc2c8)
            } else {
                contextView.color(context, R.color.color_3c3c3e)
            }
        }
    }
    showError()
}

/**
 * Same setup as showEmptyView but without calling showEmpty, so the caller decides when the empty
 * state appears.
 */
fun StateLayout.setEmptyImageResource(@DrawableRes emptyRes: Int) {
    setEmptyLayout(R.layout.layout_common_empty)
    onEmpty {
        findViewById<ImageView>(R.id.image_view).setImageResource(emptyRes)
    }
}

/**
 * Uses a different layout from the other helpers; that layout must contain image_view.
 */
fun StateLayout.showEmptyReply(){
    setEmptyLayout(R.layout.layout_empty_tik_reply_view)
    onEmpty {
        findViewById<ImageView>(R.id.image_view).setImageResource(R.mipmap.img_empty_reply_white)
    }
    showEmpty()
}

/**
 * Each optional text follows one rule: null hides its view with INVISIBLE, and a non-null value
 * sets the text and shows it. For example, content = "x" with tip = null leaves the main text
 * visible and the tip hidden.
 */
fun StateLayout.showEmptyData(
        @DrawableRes imgRes: Int,
        content: String? = null,
        tip: String? = null,
        btnText: String? = null,
        isDark: Boolean = false,
        block: (() -> Unit)? = null
) {
    setEmptyLayout(R.layout.layout_common_empty)
    onEmpty {
        findViewById<ImageView>(R.id.image_view).setImageResource(imgRes)
        findViewById<TextView>(R.id.text_view).let {
            if (content == null) {
                it.visibility = View.INVISIBLE
            } else {
                it.text = content
                it.visibility = View.VISIBLE
            }
        }

        findViewById<TextView>(R.id.text__tip_view).let {
            if (tip == null) {
                it.visibility = View.INVISIBLE
            } else {
                it.text = tip
                it.visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.btn_view).let {
            if (btnText == null) {
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.VISIBLE
                it.text = btnText
            }
            // The click handler is attached even when btnText is null and the button is invisible;
            // a null block makes clicks do nothing.
            it.fastClick {
                block?.invoke()
            }
        }
        // Colors are applied whether or not the texts are visible, so a hidden text keeps the
        // color for later reuse of the view.
        findViewById<TextView>(R.id.text_view).let {
            if (isDark) it.color(context, R.color.color_bdc2c8) else it.color(context, R.color.color_3c3c3e)
        }
        findViewById<TextView>(R.id.text__tip_view).let {
            if (isDark) it.color(context, R.color.color_8f99a5) else it.color(context, R.color.color_cbd2d7)
        }
    }
    showEmpty()
}

/**
 * Error-state counterpart of showEmptyData. It takes no isDark and sets no colors, so the texts
 * keep the colors the layout declares or that an earlier configuration left behind.
 */
fun StateLayout.setErrorData(
        @DrawableRes imgRes: Int,
        content: String? = null,
        tip: String? = null,
        btnText: String? = null,
        block: (() -> Unit)? = null
) {
    setErrorLayout(R.layout.layout_common_empty)
    onError {
        findViewById<ImageView>(R.id.image_view).setImageResource(imgRes)

        findViewById<TextView>(R.id.text_view).let {
            if (content == null) {
                it.visibility = View.INVISIBLE
            } else {
                it.text = content
                it.visibility = View.VISIBLE
            }
        }

        findViewById<TextView>(R.id.text__tip_view).let {
            if (tip == null) {
                it.visibility = View.INVISIBLE
            } else {
                it.text = tip
                it.visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.btn_view).let {
            if (btnText == null) {
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.VISIBLE
                it.text = btnText
            }
            it.fastClick {
                block?.invoke()
            }
        }
    }
    showError()
}

/**
 * 普通页面无数据情况
 */
fun StateLayout.showCommonEmpty() {
    // Only the image and the main text are set; the tip and the button keep their state from the
    // layout.
    setEmptyLayout(R.layout.layout_common_empty)
    onEmpty {
        findViewById<ImageView>(R.id.image_view).setImageResource(R.mipmap.img_empty_data_white)
        findViewById<TextView>(R.id.text_view).let {
            it.visibility = View.VISIBLE
            it.text = "暂无数据~"
            it.color(context, R.color.color_3c3c3e)
        }
    }
    // Uses the showEmpty overload that takes the empty layout, unlike the helpers above, which
    // call showEmpty with no arguments.
    showEmpty(emptyLayout)
}

/**
 * 搜索结果为空时的显示
 */
fun StateLayout.showSearchResultEmptyView(isDark: Boolean = false) {
    setEmptyLayout(R.layout.layout_common_empty)
    onEmpty {
        // isDark switches the image and both text colors; the button is not touched.
        findViewById<ImageView>(R.id.image_view).setImageResource(if (isDark) R.mipmap.img_empty_search_result_dark else R.mipmap.img_empty_search_result)
        findViewById<TextView>(R.id.text_view).let {
            it.visibility = View.VISIBLE
            it.text = "你的搜索结果为空 ！"
            if (isDark) it.color(context, R.color.color_bdc2c8) else it.color(context, R.color.color_3c3c3e)
        }
        findViewById<TextView>(R.id.text__tip_view).let {
            it.visibility = View.VISIBLE
            it.text = "换个搜索词试试"
            if (isDark) it.color(context, R.color.color_8f99a5) else it.color(context, R.color.color_cbd2d7)
        }
    }
    showEmpty(emptyLayout)
}

/**
 * 动态列表无数据的显示
 */
fun StateLayout.showDynamicEmptyView() {
    // Light colors only; there is no dark variant for this screen.
    setEmptyLayout(R.layout.layout_common_empty)
    onEmpty {
        findViewById<ImageView>(R.id.image_view).setImageResource(R.mipmap.img_empty_dynamic_white)
        findViewById<TextView>(R.id.text_view).let {
            it.visibility = View.VISIBLE
            it.text = "还没有人发布生活碎片哦！"
            it.color(context, R.color.color_3c3c3e)
        }
    }
    showEmpty(emptyLayout)
}

/**
 * 用户未开启本地权限时，显示未开启定位的错误提示
 */
fun StateLayout.setUnopenedLocalPermissionView(block: () -> Unit) {
    // Error state with a button whose click runs block, for example to request the location
    // permission. The block is non-null here, so clicks always invoke it.
    setErrorLayout(R.layout.layout_common_empty)
    onError {
        findViewById<ImageView>(R.id.image_view).setImageResource(R.mipmap.img_empty_not_open_location)
        findViewById<TextView>(R.id.text_view).let {
            it.visibility = View.VISIBLE
            it.text = "暂未开启定位，无法查看附近的碎片！"
        }
        findViewById<TextView>(R.id.text__tip_view).let {
            it.visibility = View.VISIBLE
            it.text = "快去开启定位吧"
        }
        findViewById<TextView>(R.id.btn_view).let {
            it.visibility = View.VISIBLE
            it.text = "立即开启"
            it.fastClick {
                block.invoke()
            }
        }
        // Colors are fixed to the light palette after the texts are filled.
        findViewById<TextView>(R.id.text_view).color(context, R.color.color_3c3c3e)
        findViewById<TextView>(R.id.text__tip_view).color(context, R.color.color_cbd2d7)
    }
    showError()
}

/**
 * 用户未开启本地权限时，显示无法获取推荐用户的错误提示
 */
fun StateLayout.setUnopenedLocalPermissionFromUserView(block: () -> Unit) {
    // Same structure and button as setUnopenedLocalPermissionView; only the main text differs.
    setErrorLayout(R.layout.layout_common_empty)
    onError {
        findViewById<ImageView>(R.id.image_view).setImageResource(R.mipmap.img_empty_not_open_location)
        findViewById<TextView>(R.id.text_view).let {
            it.visibility = View.VISIBLE
            it.text = "暂未开启定位，无法获取推荐用户！"
        }
        findViewById<TextView>(R.id.text__tip_view).let {
            it.visibility = View.VISIBLE
            it.text = "快去开启定位吧"
        }
        findViewById<TextView>(R.id.btn_view).let {
            it.visibility = View.VISIBLE
            it.text = "立即开启"
            it.fastClick {
                block.invoke()
            }
        }
        findViewById<TextView>(R.id.text_view).color(context, R.color.color_3c3c3e)
        findViewById<TextView>(R.id.text__tip_view).color(context, R.color.color_cbd2d7)
    }
    showError()
}

/**
 * No button is configured, so btn_view keeps whatever visibility and click handler the layout or
 * an earlier configuration left it with.
 */
fun StateLayout.showLocationFailView() {
    setErrorLayout(R.layout.layout_common_empty)
    onError {
        findViewById<ImageView>(R.id.image_view).setImageResource(R.mipmap.img_empty_not_open_location)
        findViewById<TextView>(R.id.text_view).let {
            it.visibility = View.VISIBLE
            it.text = "定位失败！"
        }
        findViewById<TextView>(R.id.text__tip_view).let {
            it.visibility = View.VISIBLE
            it.text = "请检查网络或者查看定位权限是否开启"
        }
        // Light palette only, matching the permission screens above.
        findViewById<TextView>(R.id.text_view).color(context, R.color.color_3c3c3e)
        findViewById<TextView>(R.id.text__tip_view).color(context, R.color.color_cbd2d7)
    }
    showError()
}
