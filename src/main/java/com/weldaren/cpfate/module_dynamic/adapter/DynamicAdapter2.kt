/*
 * Binds each DynamicBean post to one feed row: poster name, status and VIP badge, avatar, an
 * attribute line, like and comment counts, a time text, expandable content, the comment and like
 * icon states, an optional location line and the media strip. BaseQuickAdapter calls convert for
 * every row it binds, and rows are recycled, so each branch below sets both the shown and hidden
 * state of its views rather than relying on the layout defaults. LoadMoreModule adds the library's
 * paging footer on top of this binding.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView2
import com.weldaren.cpfate.lib_common.widget.UserBasicInfoView
import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView
import com.weldaren.cpfate.module_dynamic.R

class DynamicAdapter2 :
    BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.module_dynamic_adapter_dynamic_item2),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        val basicInfoView = holder.getView<UserBasicInfoView>(R.id.user_basic_info_view)
        basicInfoView.setUserName(item.userName, false)
        // The first argument is true only when sex is 0; the other two flags are passed through
        // unchanged.
        basicInfoView.setStatus(item.sex == 0, item.realStatus, item.godlessStatus)
        basicInfoView.isVip(item.vipStatus)
        // Only sex 1 gets the lady placeholder; 0 and any other value fall to the male
        // placeholder. The placeholder is shown while the icon loads or if it fails.
        if (item.sex == 1) {
            GlideManager.loadImage(context,item.userIcon, com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_lady_min,holder.getView<ImageView>(R.id.iv_avatar))
        } else {
            GlideManager.loadImage(context,item.userIcon, com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_male_min,holder.getView<ImageView>(R.id.iv_avatar))
        }
        // The format resource is filled with age, city name and profession in that order, so its
        // placeholders must keep that order and count.
        holder.setText(
            R.id.tv_user_attr,
            StringUtils.getString(com.weldaren.cpfate.lib_common.R.string.user_attrs_division_spec)
                .format(item.age, item.cityName, item.professionName)
        ).setText(R.id.tv_like_num, item.likeCount.toString())
            .setText(R.id.tv_msg_num, item.commentCount.toString())
        // When a location is shown, the time text ends with " · " so it runs into the location
        // text, for example a relative date followed by " · " and then the city. Without a
        // location there is no separator.
        if (item.isShowLocation) {
            // In both branches, a true isVerifyEnvironment overrides the location choice: the time
            // view is hidden and cleared so a recycled row keeps no old date.
            if (SystemGlobalInfo.isVerifyEnvironment) {
                holder.setVisible(R.id.tv_create_time, false).setText(R.id.tv_create_time, "")
            } else {
                holder.setVisible(R.id.tv_create_time, true).setText(
                    R.id.tv_create_time,
                    DateUtils.getDateDistanceStr(item.createTime) + " · "
                )
            }
        } else {
            if (SystemGlobalInfo.isVerifyEnvironment) {
                holder.setVisible(R.id.tv_create_time, false).setText(R.id.tv_create_time, "")
            } else {
                holder.setVisible(R.id.tv_create_time, true).setText(
                    R.id.tv_create_time,
                    DateUtils.getDateDistanceStr(item.createTime)
                )
            }
        }

        // These ExpandableTextView settings are reapplied on every bind because the view may come
        // from a recycled row.
        val tvContent = holder.getView<ExpandableTextView>(R.id.tv_content)
        tvContent.setMovementMethodDefault()
        tvContent.setNeedForceEventToParent(true)

        tvContent.setEnableScroller(false)
        tvContent.mToExpandHintColor = (
            ContextCompat.getColor(
                tvContent.context,
                com.weldaren.cpfate.lib_common.R.color.color_d3ac66
            )
        )
        // A tap on the expand or shrink hint flips the text between its collapsed and expanded
        // states.
        tvContent.setOnExpandShrinkClick {
            tvContent.toggle()
        }
        // The raw content goes through getTopicStringNew before display, and NORMAL buffer type is
        // passed with it.
        tvContent.setText(
            CommonUtils.getTopicStringNew(item.content), TextView.BufferType.NORMAL
        )
        // isComment picks the black icon with the darker count colour; otherwise the gray icon
        // with the lighter colour.
        if (item.isComment) {
            holder.setImageResource(R.id.iv_msg, com.weldaren.cpfate.lib_common.R.mipmap.img_msg_black)
            holder.getView<TextView>(R.id.tv_msg_num).color(
                context,
                com.weldaren.cpfate.lib_common.R.color.color_333333
            )
        } else {
            holder.setImageResource(R.id.iv_msg, com.weldaren.cpfate.lib_common.R.mipmap.img_msg_gray)
            holder.getView<TextView>(R.id.tv_msg_num).color(
                context,
                com.weldaren.cpfate.lib_common.R.color.color_999999
            )
        }
        if (item.likeStatus) {
            holder.setImageResource(R.id.iv_like, com.weldaren.cpfate.lib_common.R.mipmap.img_like_pink)
        } else {
            holder.setImageResource(R.id.iv_like, com.weldaren.cpfate.lib_common.R.mipmap.img_like_black)
        }

        // With a location, a non-empty position gives "piecesCityName · position", and an empty
        // one gives only the city name.
        if (item.isShowLocation) {
            holder.setVisible(R.id.iv_location, true)
            holder.setVisible(R.id.tv_location_text, true)
            if (item.position.isNotEmpty()) {
                holder.setText(R.id.tv_location_text, item.piecesCityName + " · " + item.position)
            } else {
                holder.setText(R.id.tv_location_text, item.piecesCityName)
            }
        } else {
            // The icon is set gone and takes no space, while the text is only made invisible, so
            // it keeps its space, and is also cleared.
            holder.setGone(R.id.iv_location, true)
            holder.setVisible(R.id.tv_location_text, false)
            holder.setText(R.id.tv_location_text, "")
        }

        val imageVideoView = holder.getView<DynamicImageVideoView2>(R.id.div_image_video_view)
        // The flag is true only when fileType is 2; any other fileType passes false along with the
        // file list.
        imageVideoView.setData(item.fileList, item.fileType == 2)
    }
}
