/*
 * Binds each DynamicBean post to a feed row: author avatar, name, relative time and attributes,
 * expandable text, like and comment state, liked-user avatars, location, and an image or
 * video-cover strip. Because rows are recycled, every optional element is set on both branches of
 * its condition so nothing from a previous post survives. Tapping an image opens
 * PictureGalleryActivity for this single post. LoadMoreModule adds the library's paged load-more
 * support.
 */
package com.weldaren.cpfate.lib_common.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.page.PictureGalleryActivity
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.widget.DiscussionAvatarView
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView
import xyz.doikki.videocontroller.component.PrepareView

class UserDynamicAdapter : BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.adapter_dynamic_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        // Format string that receives age, city name and profession name in that order.
        val attrStr = StringUtils.getString(R.string.user_attrs_division_spec)
        GlideManager.loadImage(
            context,
            item.userIcon,
            R.mipmap.img_def_avatar_min,
            holder.getView(R.id.iv_avatar)
        )
        // createTime is parsed to milliseconds and divided by 1000, so for example
        // 1,700,000,000,000 ms is passed as 1,700,000,000 seconds.
        holder.setText(R.id.tv_nick_name, item.userName)
            .setText(R.id.tv_create_time, DateUtils.getDateDistanceStr(TimeUtils.string2Millis(item.createTime) / 1000))
            .setText(R.id.tv_like_num, item.likeCount.toString())
            .setText(R.id.tv_msg_num, item.commentCount.toString())
            .setText(
                R.id.tv_user_attr,
                String.format(attrStr, item.age, item.cityName, item.professionName)
            )

        // The text view is reconfigured on every bind because a recycled row may carry settings
        // from another post.
        holder.getView<ExpandableTextView>(R.id.tv_content).let {
            it.setMovementMethodDefault()
            it.setNeedForceEventToParent(true)
            it.setEnableScroller(false)
            it.mToExpandHintColor = ContextCompat.getColor(it.context, R.color.color_d3ac66)

            // Tapping the expand or shrink hint flips the text between its collapsed and full
            // forms.
            it.setOnExpandShrinkClick {
                it.toggle()
            }
            val content = item.content
            it.setText(CommonUtils.getTopicStringNew(content), TextView.BufferType.NORMAL)
        }
        if (item.likeStatus) {
            holder.setImageResource(R.id.iv_like, R.mipmap.img_like_pink)
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.img_unlike_black)
        }
        // Whether a post is open for comments changes both the icon and the count colour, dark
        // when open and grey when not.
        if (item.isComment) {
            holder.setImageResource(R.id.iv_msg, R.mipmap.img_msg_black)
            holder.getView<TextView>(R.id.tv_msg_num).color(context, R.color.color_333333)
        } else {
            holder.setImageResource(R.id.iv_msg, R.mipmap.img_msg_not_edit)
            holder.getView<TextView>(R.id.tv_msg_num).color(context, R.color.color_999999)
        }
        // A count of zero or below hides the text; setVisible(false) makes it INVISIBLE, so it
        // keeps its space.
        if (item.likeCount <= 0) {
            holder.setVisible(R.id.tv_like_num_text, false)
        } else {
            holder.setText(
                R.id.tv_like_num_text,
                String.format(StringUtils.getString(R.string.num_do_like), item.likeCount)
            )
                .setVisible(R.id.tv_like_num_text, true)
        }

        val avatarView = holder.getView<DiscussionAvatarView>(R.id.discuss_avatar_view)
        // Clearing the child views stops avatars from a recycled row showing on a post with no
        // likes; otherwise at most three are shown.
        if (item.likeUserList.isEmpty()) {
            avatarView.removeAllViews()
        } else {
            avatarView.setData(item.likeUserList, 1)
            avatarView.setMaxCount(3)
        }
        if (item.isOnlyOwn) {
            holder.setVisible(R.id.tv_only_own, true)
        } else {
            holder.setVisible(R.id.tv_only_own, false)
        }
        // With a non-empty position the label reads "city · position", else the city alone.
        if (item.isShowLocation) {
            holder.setVisible(R.id.iv_location, true)
            holder.setVisible(R.id.tv_location_text, true)
            if (item.position.isNotEmpty()) {
                holder.setText(
                    R.id.tv_location_text,
                    "${item.cityName} · ${item.position}"
                )
            } else {
                holder.setText(R.id.tv_location_text, item.cityName)
            }
            holder.setVisible(R.id.tv_space, true)
        } else {
            // setGone collapses the icon and spacer, while the text is only made invisible and
            // emptied.
            holder.setGone(R.id.iv_location, true)
            holder.setVisible(R.id.tv_location_text, false)
            holder.setText(R.id.tv_location_text, "")
            holder.setGone(R.id.tv_space, true)
        }

        // The listener is replaced on each bind so the click captures this row's item and not a
        // recycled one.
        holder.getView<DynamicImageVideoView>(R.id.image_video_view).let { imageVideoView ->
            imageVideoView.mOnItemClick = object : DynamicImageVideoView.OnVideoAndImageClick {
                override fun onVideoClick(
                    position: Int,
                    path: String,
                    container: FrameLayout,
                    dynamicVideo: PrepareView
                ) {
                }

                // The gallery receives a list holding only this post, with position being the
                // tapped image's index.
                override fun onImageClick(position: Int, path: String, imageView: ImageView) {
                    PictureGalleryActivity.create(
                        position,
                        item,
                        arrayListOf(item),
                        true,
                        false
                    )
                }

                override fun onPlayClick() {

                }
            }
            // fileType 1 shows the image list from fileList; fileType 2 shows the video cover from
            // coverPlan with the video flag set; any other type, or an empty source, hides the
            // view.
            if (item.fileType == 1) {
                if (item.fileList.isEmpty()) {
                    imageVideoView.visibility = View.GONE
                } else {
                    imageVideoView.visibility = View.VISIBLE
                    imageVideoView.setPath(item.fileList, false, 2)
                }
            } else if (item.fileType == 2) {
                if (item.coverPlan.isEmpty()) {
                    imageVideoView.visibility = View.GONE
                }else {
                    imageVideoView.visibility = View.VISIBLE
                    imageVideoView.setPath(item.coverPlan, true, 2)
                }
            } else {
                imageVideoView.visibility = View.GONE
            }
        }
    }
}
