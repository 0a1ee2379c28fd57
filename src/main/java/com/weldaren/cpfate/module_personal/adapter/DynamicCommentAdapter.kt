/*
 * Deprecated flat comment adapter. It binds the commenter's avatar, nickname, time, text, like
 * count and like icon, and shows the author tag according to authorStatus. LoadMoreModule provides
 * paging.
 */
package com.weldaren.cpfate.module_personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.module_personal.R

@Deprecated("")
class DynamicCommentAdapter protected constructor() : BaseQuickAdapter<CommentBean, BaseViewHolder>(0), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        convertItem(holder, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: CommentBean) {
        GlideManager.loadImage(context, item.fromUserIcon, helper.getView(R.id.iv_avatar))
        // The like icon switches between the liked and unliked mipmaps by likeStatus. setVisible
        // hides the author tag as INVISIBLE, so it still takes up its space.
        helper.setText(R.id.tv_nick, item.fromUserName)
                .setText(R.id.tv_create_time, item.createTime)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_like_num, item.likeNum.toString())
                .setImageResource(R.id.iv_like, if (item.likeStatus) com.weldaren.cpfate.lib_common.R.mipmap.img_liked else com.weldaren.cpfate.lib_common.R.mipmap.img_unlike)
                .setVisible(R.id.tv_author, item.authorStatus)
    }
}
