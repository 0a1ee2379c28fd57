/*
 * Binds each DynamicBean post to a staggered-grid card: a media header, expandable content,
 * avatar, nickname, and a footer whose shape depends on layoutMode. Mode 0 shows the like button
 * and hides location, distance and chat. Any other mode shows the location line and may show chat
 * and distance. convert reads layoutMode at bind time, so setLayoutMode affects only rows bound
 * after it is called.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.DistanceUtil
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView3
import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView
import com.weldaren.cpfate.module_dynamic.R

class DynamicStaggeredAdapter :
    BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.module_dynamic_adapter_dynamic_staggered_item),
    LoadMoreModule {

    private var layoutMode: Int = 0// 0：显示点赞，隐藏位置；其他：显示位置

    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        // The whole item is handed to the media view, not only its file list.
        val toplImageView = holder.getView<DynamicImageVideoView3>(R.id.div_image_video_view)
        toplImageView.setData(item)

        val tvContent = holder.getView<ExpandableTextView>(R.id.tv_content)
        // These settings are reapplied on every bind because the card may be recycled.
        tvContent.setMovementMethodDefault()
        tvContent.setNeedForceEventToParent(true)

        tvContent.setEnableScroller(false)
        tvContent.mToExpandHintColor = (
            ContextCompat.getColor(
                tvContent.context,
                com.weldaren.cpfate.lib_common.R.color.color_d3ac66
            )
        )
        tvContent.setOnExpandShrinkClick {
            tvContent.toggle()
        }
        tvContent.setText(
            CommonUtils.getTopicStringNew(item.content), TextView.BufferType.NORMAL
        )


        // Each branch sets the state of every footer view, so a recycled card from the other mode
        // does not keep stale visibility.
        if (layoutMode == 0) {
            holder.setGone(R.id.iv_location_img, true)//地图
            holder.setGone(R.id.tv_location_text, true)
            holder.setGone(R.id.tv_distance, true)
            holder.setGone(R.id.btn_chat, true)
            holder.setVisible(R.id.btn_like, true)
            holder.setText(R.id.tv_like_num, item.likeCount.toString())
            val ivLike = holder.getView<ImageView>(R.id.iv_like)
            if (item.likeStatus) {
                ivLike.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_dynamic_like_min)
            } else {
                ivLike.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_dynamic_unlike_min)
            }
        } else {
            // Chat appears only when the poster's userIdentification differs from
            // AccountHelper.getUserId(), so the user's own posts show none. When hidden, the
            // button is invisible and keeps its space.
            holder.setVisible(
                R.id.btn_chat, item.userIdentification != AccountHelper.getUserId()
            )
            // The like count is still written even though the like button is gone in this mode.
            holder.setText(R.id.tv_like_num, item.likeCount.toString())//点赞
            holder.setGone(R.id.btn_like, true)//点赞
            // Distance is collapsed first and shown again only when a location with a non-empty
            // position exists.
            holder.setGone(R.id.tv_distance, true)
            holder.setVisible(R.id.iv_location_img, true)
            holder.setVisible(R.id.tv_location_text, true)
            // With a location and position, the card shows "city · position" and a distance built
            // from distancesInt plus a trailing space. With a location but no position, it shows
            // only the city and no distance. Without a location, the distance stays gone from the
            // earlier step.
            if (item.isShowLocation) {
                if (item.position.isNotEmpty()) {
                    holder.setText(R.id.tv_location_text, item.piecesCityName + " · " + item.position)
                    holder.setVisible(R.id.tv_distance, true)
                    holder.setText(
                        R.id.tv_distance, DistanceUtil.getDistanceStr(item.distancesInt) + " "
                    )
                } else {
                    holder.setText(R.id.tv_location_text, item.piecesCityName)
                    holder.setGone(R.id.tv_distance, true)
                }
            } else {
                // 没有位置推荐显示自己当前位置
                holder.setText(R.id.tv_location_text, SystemGlobalInfo.getCity())
            }

        }

        // Only sex 1 gets the lady placeholder; every other value gets the male placeholder.
        GlideManager.loadImage(
            context, item.userIcon, if (item.sex == 1) com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_lady_min
            else com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_male_min,
            holder.getView<ImageView>(R.id.iv_avatar)
        )
        holder.setText(R.id.tv_nick_name, item.userName)
    }


    /**
     * The mode only takes effect when rows are bound again, because this method stores the value
     * and triggers no refresh.
     */
    fun setLayoutMode(mode: Int) {
        layoutMode = mode
    }
}
