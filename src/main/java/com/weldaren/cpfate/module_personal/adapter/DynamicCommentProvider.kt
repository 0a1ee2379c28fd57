/*
 * Binds one comment row of a node-based list and turns taps on it into numeric action codes for
 * the owning adapter's listener. convert and the click overrides only delegate to public helpers.
 * The helpers cast the node to NodeCommentBean, and the click helpers cast the adapter to
 * DynamicCommentNodeAdapter, so this provider works only inside that adapter and only with comment
 * nodes. The codes sent are 1 for a content tap, 2 for a long press and 3 for the like button.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.R.mipmap
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.module_personal.R

/**
 * 动态里的评论
 */
class DynamicCommentProvider(override val itemViewType:Int = 1,
                             override val layoutId:Int = R.layout.module_personal_adapter_dynamic_comment_item): BaseNodeProvider() {
    init {
        // Registering these ids is what makes onChildClick fire for them; a view left out of this
        // list never reaches onCommentChildClick.
        addChildClickViewIds(R.id.cl_like_btn,R.id.tv_content)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        bindComment(helper, item)
    }

    fun bindComment(helper: BaseViewHolder, item: BaseNode) {
        (item as NodeCommentBean).run {
            GlideManager.loadImage(context,item.bean.fromUserIcon,mipmap.img_def_avatar_min,helper.getView<ImageView>(R.id.iv_avatar))
            // likeStatus picks between the liked and black like icons, and authorStatus shows or
            // hides the author tag; the like count is shown through toString, so 0 displays as 0.
            helper.setText(R.id.tv_nick,item.bean.fromUserName)
                .setText(R.id.tv_create_time,DateUtils.getDateDistanceStr(item.bean.createTime))
                .setText(R.id.tv_content,item.bean.content)
                .setText(R.id.tv_like_num,item.bean.likeNum.toString())
                .setImageResource(R.id.iv_like,if (item.bean.likeStatus) mipmap.img_liked else mipmap.img_liked_black)
                .setVisible(R.id.tv_author,item.bean.authorStatus)

        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        onCommentChildClick(helper, view, data,position)
    }

    override fun onLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        return onCommentLongClick(helper, view, data,position)
    }

    fun onCommentLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int):Boolean {
        getAdapter()?.let {
            (it as DynamicCommentNodeAdapter).listener.onClick(data,2,position)
        }
        // Returning false reports the long press as not consumed to the view's long-click
        // listener.
        return false
    }

    fun onCommentChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onChildClick(helper, view, data, position)
        getAdapter()?.let {
            (it as DynamicCommentNodeAdapter).run {
                (data as NodeCommentBean).run {
                    if(view.id == R.id.cl_like_btn){
                        listener.onClick(data,3,position)
                    }else if(view.id == R.id.tv_content){
                        listener.onClick(data,1,position)
                    }
                }
            }
        }
    }
}
