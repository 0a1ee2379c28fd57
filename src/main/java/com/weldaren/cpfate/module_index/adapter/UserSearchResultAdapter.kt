/*
 * Binds user search result rows: the avatar goes through GlideManager.loadAvatarImage into
 * iv_user_avatar, the nickname and signature are set as text, and followStatus picks the icon
 * shown in iv_focus.
 */
package com.weldaren.cpfate.module_index.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.module_index.R

class UserSearchResultAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.module_index_adapter_user_search_item), LoadMoreModule {

    /**
     * Items are typed Any and cast here; a non-UserBean item throws ClassCastException.
     */
    public override fun convert(holder: BaseViewHolder, item: Any) = bindUser(holder, item as UserBean)

    protected fun bindUser(holder: BaseViewHolder, item: UserBean) {

        if (item.sex==1){
            GlideManager.loadAvatarImage(context, item.userIcon, holder.getView<ImageView>(R.id.iv_user_avatar))
        }else{
            GlideManager.loadAvatarImage(context, item.userIcon, holder.getView<ImageView>(R.id.iv_user_avatar))
        }
        holder.setText(R.id.tv_user_nick, item.userName)
                .setText(R.id.tv_user_sign,item.userSign)
        // Values 0, 1 and 2 map to img_follow, img_user_focus_ok and img_follow_mutual. Any other
        // value matches no branch, so iv_focus keeps the visibility and image a recycled holder
        // last gave it.
        when (item.followStatus) {
            0 -> {
                holder.setVisible(R.id.iv_focus, true)
                        .setImageResource(R.id.iv_focus, com.weldaren.cpfate.lib_common.R.mipmap.img_follow)
            }
            1 -> {
                holder.setVisible(R.id.iv_focus, true)
                    .setImageResource(R.id.iv_focus, com.weldaren.cpfate.lib_common.R.mipmap.img_user_focus_ok)
            }
            2 -> {
                holder.setVisible(R.id.iv_focus, true)
                        .setImageResource(R.id.iv_focus, com.weldaren.cpfate.lib_common.R.mipmap.img_follow_mutual)
            }
        }
    }

}
