/*
 * Binds a top-level comment row from a NodeCommentBean and routes taps on its like button, reply
 * button and avatar. convert fills in the avatar, nickname, relative time, text and like count,
 * and likeStatus picks pink or gray for both the count color and the heart icon. Child taps and
 * long presses go through the owning DynamicCommentNodeAdapter. Likes go to its itemHelper,
 * replies and long presses go to its listener, and avatar taps open a profile page through
 * ARouter.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.constant.DynamicReplyType
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.module_dynamic.R

/**
 * 描述：动态详情一级评论
 *
 */
class FirstLevelCommentProvider(
    override val itemViewType: Int = 1,
    override val layoutId: Int = R.layout.module_dynamic_adapter_dynamic_comment_item,
    private var hasHead: Boolean
) : BaseNodeProvider() {

    init {
        // The base adapter calls onChildClick only for views registered here, which is why an
        // avatar tap can reach the when branch below.
        addChildClickViewIds(R.id.cl_like_btn, R.id.tv_reply_btn, R.id.iv_avatar)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean = item as NodeCommentBean
        GlideManager.loadImage(context, bean.bean.fromUserIcon,
            com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_lady_min, helper.getView(R.id.iv_avatar))
        helper.setText(R.id.tv_nick, bean.bean.fromUserName)
            .setText(R.id.tv_create_time,
                DateUtils.getDateDistanceStr(bean.bean.createTime))
            .setText(R.id.tv_content, bean.bean.content)
            .setText(R.id.tv_like_num, bean.bean.likeNum.toString())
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
            .setVisible(R.id.tv_author, bean.bean.authorStatus)
    }

    //长按一级评论条目
    override fun onLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        LogUtils.d("一级评论position："+position)
        (getAdapter() as DynamicCommentNodeAdapter?)?.listener?.onNodeClick(data, position)
        return false
    }

    //点击一级评论条目的子控件
    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onChildClick(helper, view, data, position)
        val dynamicAdapter = getAdapter() as DynamicCommentNodeAdapter?
        dynamicAdapter?.let {
            val d = data as NodeCommentBean
            when (view.id) {
                R.id.cl_like_btn -> {
                    // The argument 1 with commentId marks a top-level like, while the second-level
                    // provider passes 2 with a reply id; both pass this row's position and
                    // hasHead.
                    dynamicAdapter.itemHelper.likeComment(1, d.bean.commentId, position, hasHead)
                }
                R.id.tv_reply_btn -> {
                    dynamicAdapter.listener.onReplyAction(DynamicReplyType.REPLY_SUPER_COMMENT, position, data)
                }
                R.id.iv_avatar -> {
                    // Opens the route /personal/person/details/act and passes the commenter's
                    // userIdentification under key_user_identification.
                    ARouter.getInstance()
                        .build("/personal/person/details/act")
                        .withString(
                            "key_user_identification",
                            d.bean.userIdentification
                        )
                        .navigation()
                }
            }
        }
    }
}
