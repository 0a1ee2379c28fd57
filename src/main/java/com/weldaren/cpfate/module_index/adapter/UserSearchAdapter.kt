/*
 * Binds user search results: the avatar goes through GlideManager.loadAvatarImage, the name and
 * signature are set as text, and followStatus picks the follow icon in iv_focus.
 */
package com.weldaren.cpfate.module_index.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.module_index.R

class UserSearchAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.module_index_adapter_search_user_item2), LoadMoreModule {

    /**
     * Items are typed Any and cast here; a non-UserBean item throws ClassCastException.
     */
    public override fun convert(holder: BaseViewHolder, item: Any) = bindUser(holder, item as UserBean)

    protected fun bindUser(holder: BaseViewHolder, item: UserBean) {
        if (item.sex==1){
            GlideManager.loadAvatarImage(context, item.userIcon, holder.getView(R.id.iv_avatar))
        }else{
            GlideManager.loadAvatarImage(context, item.userIcon, holder.getView(R.id.iv_avatar))
        }
        holder.setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_desc,item.userSign)
        // Values 0, 1 and 2 map to img_user_focus, img_user_focus_complete and img_follow_mutual.
        // Any other value leaves iv_focus as a recycled holder last set it, because no branch
        // hides it.
        when (item.followStatus) {
            0 -> {
                holder.setVisible(R.id.iv_focus, true)
                        .setImageResource(R.id.iv_focus, com.weldaren.cpfate.lib_common.R.mipmap.img_user_focus)
            }
            1 -> {
                holder.setVisible(R.id.iv_focus, true)
                    .setImageResource(R.id.iv_focus, com.weldaren.cpfate.lib_common.R.mipmap.img_user_focus_complete)
            }
            2 -> {
                holder.setVisible(R.id.iv_focus, true)
                        .setImageResource(R.id.iv_focus, com.weldaren.cpfate.lib_common.R.mipmap.img_follow_mutual)
            }
        }
    }
}
