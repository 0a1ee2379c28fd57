/*
 * Builds the empty-state placeholder view, choosing its message from an integer type code and
 * filling the inflated layout's icon and text.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.weldaren.cpfate.lib_common.R

object ViewUtils {
    fun getEmptyView(context: Context, type: Int): View {
        // Codes 0, 1 and any unlisted value all give the same default message.
        val emptyData = when (type) {
            0 -> "空空如也~"
            1 -> "空空如也~"
            2 -> "TA还没有发布动态哦"
            3 -> "暂时还没有评论哦"
            4 -> "暂时还没有参与者哦"
            5 -> "没有这个搜索结果哦"
            6 -> "暂无照片"
            7 -> "找不到你的位置..."
            8 -> "努力加载中..."
            9 -> "暂无新消息！"
            10 -> "暂时没有符合要求的人\n晚点再来试试吧"
            11 -> "TA还没有上传照片哦"
            else -> "空空如也~"
        }

        // Both branches yield ic_no_message, so the image is the same for every type.
        val emptyImage = when (type) {
            9 -> R.mipmap.ic_no_message
            else -> R.mipmap.ic_no_message
        }

        // Inflating with a null parent means the root's layout parameters are not applied until
        // the caller adds the view to a container.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false)
        val ivInfo: ImageFilterView = view.findViewById(R.id.iv_info)
        val tvInfo: TextView = view.findViewById(R.id.tv_info)
        ivInfo.setImageResource(emptyImage)
        tvInfo.text = emptyData

        return view
    }
}
