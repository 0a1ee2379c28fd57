/*
 * Binds a reply row under a comment from a NodeReplyBean and routes taps on its like and reply
 * buttons through the owning DynamicCommentNodeAdapter. convert sets the avatar, content,
 * nickname, relative time and like count. It shows a target user name only for replyType 2, and
 * likeStatus picks pink or gray for the count and icon. Long presses go to the adapter's listener,
 * as they do for top-level rows.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.constant.DynamicReplyType
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.module_dynamic.R

/**
 * 描述：动态详情二级评论
 *
 */
class SecondLevelCommentProvider(
    override val itemViewType: Int = 2,
    override val layoutId: Int = R.layout.module_dynamic_adapter_dynamic_comment_reply_item,
    private var hasHead: Boolean
) : BaseNodeProvider() {

    init {
        // Unlike the top-level row, the avatar is not registered here, so tapping it never reaches
        // onChildClick.
        addChildClickViewIds(R.id.cl_like_btn, R.id.tv_reply_btn)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean = item as NodeReplyBean
        GlideManager.loadImage(
            context,
            bean.bean.fromUserIcon,
            helper.getView(R.id.iv_avatar)
        )
        SpanUtils.with(helper.getView<TextView>(R.id.tv_content))
            .append(bean.bean.content)
            .create()
        // With replyType 2, the arrow and toUserName are shown; any other value hides both.
        if (bean.bean.replyType == 2) {
            helper.setVisible(R.id.iv_arrow_right,true)
            helper.setVisible(R.id.tv_other_user_name,true)
            helper.setText(R.id.tv_other_user_name, bean.bean.toUserName)
        } else {
            // Holders are recycled, so the gone state and empty text are set explicitly to clear
            // anything left by a previous replyType 2 row.
            helper.setGone(R.id.iv_arrow_right,true)
            helper.setGone(R.id.tv_other_user_name,true)
            helper.setText(R.id.tv_other_user_name,"")
        }
        helper.setText(R.id.tv_nick, bean.bean.fromUserName)
            .setText(R.id.tv_create_time, bean.bean.createTime?.let { DateUtils.getDateDistanceStr(it) })
            .setText(R.id.tv_like_num, bean.bean.replyLikeNum.toString())
            .setTextColorRes(R.id.tv_like_num,
                if (bean.bean.likeStatus){
                    com.weldaren.cpfate.lib_common.R.color.color_ff687f
                }else{
                    com.weldaren.cpfate.lib_common.R.color.color_989898
                })
            .setImageResource(R.id.iv_like,
                if (bean.bean.likeStatus) {
                    com.weldaren.cpfate.lib_common.R.mipmap.img_like_pink_min
                } else {
                    com.weldaren.cpfate.lib_common.R.mipmap.img_like_gray_min
                })
            .setGone(R.id.tv_author,!bean.bean.authorStatus)
    }

    //长按二级评论条目
    override fun onLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        LogUtils.d("二级评论position："+position)
        (getAdapter() as DynamicCommentNodeAdapter?)?.listener?.onNodeClick(data, position)
        return false
    }

    //点击二级评论条目的子控件
    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onChildClick(helper, view, data, position)
        val dynamicAdapter = getAdapter() as DynamicCommentNodeAdapter?
        dynamicAdapter?.let {
            val d=data as NodeReplyBean
            when (view.id) {
                R.id.cl_like_btn -> {
                    // Reply likes use type 2 and commentReplyId instead of commentId, with the
                    // same position and hasHead arguments as the top-level provider.
                    dynamicAdapter.itemHelper.likeComment(2, d.bean.commentReplyId, position, hasHead)
                }
                R.id.tv_reply_btn -> {
                    // Replies are reported with REPLY_CHILD_COMMENT, not the REPLY_SUPER_COMMENT
                    // used for top-level rows, along with this row's position and NodeReplyBean.
                    dynamicAdapter.listener.onReplyAction(DynamicReplyType.REPLY_CHILD_COMMENT, position, data)
                }
            }
        }
    }
}
