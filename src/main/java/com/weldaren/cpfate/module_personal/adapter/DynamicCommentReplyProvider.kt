/*
 * Renders one reply row inside a node-based comment list and turns its taps into numbered
 * callbacks. convert casts the node to NodeReplyBean and fills the avatar, a styled "回复 name:
 * content" line, nickname, relative time, like state and an author badge. Taps on the like button
 * or the text, and long presses, go to the listener of the enclosing DynamicCommentNodeAdapter
 * with codes 3, 1 and 2.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.module_personal.R

/**
 * 动态评论回复提供者
 */
class DynamicCommentReplyProvider(
    override val itemViewType: Int = 2,
    override val layoutId: Int = R.layout.module_personal_adapter_dynamic_comment_reply_item
) : BaseNodeProvider() {

    /**
     * Registers the only two views whose taps reach onChildClick.
     */
    init {
        this.addChildClickViewIds(R.id.cl_like_btn, R.id.tv_content)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        bindReply(helper, item)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        onReplyChildClick(helper, view, data, position)
    }

    override fun onLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        return onReplyLongClick(helper, view, data, position)
    }

    /**
     * 绑定回复
     */
    private fun bindReply(helper: BaseViewHolder, item: BaseNode) {
        // Assumes every node bound to this view type is a NodeReplyBean; any other node type
        // throws here.
        val bean = (item as NodeReplyBean).bean
        //头像
        GlideManager.loadImage(context, bean.fromUserIcon, helper.getView<ImageView>(R.id.iv_avatar))
        // Builds the line piece by piece: setForegroundColor after appending toUserName colors
        // only that segment, and create() writes the finished span into tv_content.
        val span1 = SpanUtils.with(helper.getView<TextView>(R.id.tv_content))
        span1.append("回复")
        span1.append(bean.toUserName).setForegroundColor(Color.parseColor("#D5A864"))
        span1.append(":")
        span1.append(bean.content).create()
        // The timestamp is parsed to milliseconds and divided by 1000 because getDateDistanceStr
        // takes seconds, so 90,000 ms becomes 90; the like icon and tv_author badge follow
        // likeStatus and authorStatus.
        helper.setText(R.id.tv_nick, bean.fromUserName)
                .setText(R.id.tv_create_time, DateUtils.getDateDistanceStr(TimeUtils.string2Millis(bean.createTime) / 1000))
                .setText(R.id.tv_like_num, bean.replyLikeNum.toString())
                .setImageResource(R.id.iv_like, if (bean.likeStatus) com.weldaren.cpfate.lib_common.R.mipmap.img_liked else com.weldaren.cpfate.lib_common.R.mipmap.img_liked_black)
                .setVisible(R.id.tv_author,bean.authorStatus)
    }

    /**
     * 回复长按
     */
    private fun onReplyLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        // The cast is to a nullable type, so a missing adapter skips the callback, while an
        // adapter of another class throws.
        val adapter = getAdapter() as DynamicCommentNodeAdapter?
        adapter?.let {
            val reply = data as NodeReplyBean
            it.listener.onClick(reply, 2, position)
        }
        // Returns false in every case, whether or not the listener ran.
        return false
    }

    /**
     * 回复子项点击
     */
    private fun onReplyChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // Runs the base handler first, then picks a code from the tapped view id; any other id
        // sends nothing.
        super.onChildClick(helper, view, data, position)
        val adapter = getAdapter() as DynamicCommentNodeAdapter?
        adapter?.let {
            val bean = data as NodeReplyBean
            if (view.id == R.id.cl_like_btn) {//点赞
                it.listener.onClick(bean, 3, position)
            } else if (view.id == R.id.tv_content) {//回复评论
                it.listener.onClick(bean, 1, position)
            }
        }
    }
}
