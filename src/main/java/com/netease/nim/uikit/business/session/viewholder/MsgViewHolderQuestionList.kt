/*
 * Message view holder for an interactive question list: inflation reads the
 * InteractiveAttachment's customBean and gives the rv_question list a horizontal divider.
 */
package com.netease.nim.uikit.business.session.viewholder

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.dp
import com.weldaren.cpfate.lib_common.widget.DividerOrientation

class MsgViewHolderQuestionList(adapter: BaseMultiItemFetchLoadAdapter<*, *>?) : MsgViewHolderBase(adapter) {

    override fun getContentResId(): Int = R.layout.item_msg_question_list

    override fun inflateContentView() {
        // Messages without an attachment, or whose attachment is not an InteractiveAttachment with
        // a customBean, leave the content untouched.
        val attachment = message.attachment ?: return

        val question = (attachment as? InteractiveAttachment)?.customBean

        question ?: return

        findViewById<RecyclerView>(R.id.rv_question)
            .apply {
                // Decorations persist on the RecyclerView, so this check keeps repeated inflation
                // from stacking extra dividers.
                if (itemDecorationCount == 0) {
                    divider {
                        orientation = DividerOrientation.HORIZONTAL
                        setDivider(1.dp, false)
                        setColor(Color.parseColor("#414141"))
                        setMargin(8.dp, 8.dp, false)
                    }
                }
            }
            .adapter
    }

    override fun bindContentView() {
    }

    override fun leftBackground() = 0

    override fun rightBackground() = 0

}
