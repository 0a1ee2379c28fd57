/*
 * Lists followers or followed users with name, introduction, avatar and a follow-state icon, and
 * passes taps on the avatar or the icon to the item-child-click listener. The icon is chosen from
 * each item's followStatus together with followType, which is fixed at construction.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.FollowOrFansBean
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R

class UserFansOrFocusAdapter(data: MutableList<FollowOrFansBean>, private val followType: Int) :
    BaseQuickAdapter<FollowOrFansBean, BaseViewHolder>(
        R.layout.module_personal_adapter_user_fans_focus_item,
        data),LoadMoreModule{


    init {
        addChildClickViewIds(R.id.iv_avatar)
        addChildClickViewIds(R.id.iv_follow_status)
    }

    override fun convert(holder: BaseViewHolder, item: FollowOrFansBean) {
        bindItem(holder, item)
    }

    @SuppressLint("SetTextI18n")
    protected open fun bindItem(holder: BaseViewHolder, item: FollowOrFansBean) {


        holder.setText(R.id.tv_name, item.userName)
        holder.setText(R.id.tv_desc, item.introduction)
        // Falls back to the default avatar when the user icon fails to load.
        holder.getView<ImageView>(R.id.iv_avatar).load(item.userIcon){
            error(com.weldaren.cpfate.lib_common.R.mipmap.img_default_avatar)
        }
        val ifv = holder.getView<ImageView>(R.id.iv_follow_status)
        // Only followStatus 1 and 2 (mutual follow) set the icon.
        when(item.followStatus){
            1->{
                // With followType 1, tmpClearFollowStatus true shows the unfollowed image in place
                // of the followed or mutual one. With any other followType, status 1 shows the
                // unfollowed image and status 2 shows the mutual image.
                if(followType==1){
                    if(item.tmpClearFollowStatus)
                        ifv.setImageResource(R.mipmap.module_personal_img_un_follow)
                    else
                        ifv.setImageResource(R.mipmap.module_personal_img_focus_complete)
                }else{
                    ifv.setImageResource(R.mipmap.module_personal_img_un_follow)
                }

            }
            2->{
                //互相关注
                if(followType==1){
                    if(item.tmpClearFollowStatus)
                        ifv.setImageResource(R.mipmap.module_personal_img_un_follow)
                    else
                        ifv.setImageResource(R.mipmap.module_personal_img_mutua_focus)
                }else{
                    ifv.setImageResource(R.mipmap.module_personal_img_mutua_focus)
                }

            }
        }
    }
}
