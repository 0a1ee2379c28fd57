/*
 * Binds each DynamicBean post into a feed row built from module_dynamic_adapter_dynamic_item, with
 * load-more support from the quick adapter library. convert hands every item to bindItem, which
 * fills the avatar, attributes, expandable content, like and comment state, liked-user avatars,
 * privacy and location markers, and the image or video block. Media clicks inside a row go to the
 * one MultiMediaListener set through setMultiMediaListener, along with a fresh copy of the
 * adapter's whole data list. Until a listener is set, those clicks are dropped by the safe calls.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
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
import com.weldaren.cpfate.lib_common.widget.DiscussionAvatarView
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.UserBasicInfoView
import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView
import com.weldaren.cpfate.module_dynamic.R
import xyz.doikki.videocontroller.component.PrepareView

@SuppressLint("ViewHolder")
class DynamicAdapter :
    BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.module_dynamic_adapter_dynamic_item), LoadMoreModule {
    /**
     * Held as a single reference and replaced on each setMultiMediaListener call; while it is
     * null, media taps do nothing.
     */
    private var listener: MultiMediaListener? = null

    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        bindItem(holder, item)
    }

    /**
     * Each callback receives a position, the row's own item and a new ArrayList holding the
     * adapter's current data.
     */
    interface MultiMediaListener {
        fun onImageClick2(position: Int, bean: DynamicBean, list: ArrayList<DynamicBean>)
        fun onVideoClick2(position: Int, bean: DynamicBean, list: ArrayList<DynamicBean>)

        fun onPlayClick2(position: Int, bean: DynamicBean, list: ArrayList<DynamicBean>)
    }

    /**
     * Rows are recycled, so each flag below sets its view in both branches; otherwise a reused row
     * would keep the previous post's icons, texts or visibility.
     */
    @SuppressLint("SetTextI18n")
    protected fun bindItem(holder: BaseViewHolder, item: DynamicBean) {
        // 头像
        GlideManager.loadImage(
            context,
            item.userIcon,
            if (item.sex == 1) com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_lady_min else com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_male_min,
            holder.getView(R.id.iv_avatar)
        )
        //年龄、城市、职业
        val str = StringUtils.getString(com.weldaren.cpfate.lib_common.R.string.user_attrs_division_spec)
        // The create time is hidden when SystemGlobalInfo.isVerifyEnvironment is true. Prefixing
        // with "" turns each count into a String, so a likeCount of 5 shows "5". The attribute
        // format string receives age, city and profession in that order.
        holder.setGone(R.id.tv_create_time, SystemGlobalInfo.isVerifyEnvironment)
            .setText(R.id.tv_create_time, DateUtils.getDateDistanceStr(item.createTime))
            .setText(
                R.id.tv_like_num, "" + item.likeCount
            ).setText(R.id.tv_msg_num, "" + item.commentCount).setText(
                R.id.tv_user_attr,
                String.format(str, item.age, item.cityName, item.professionName)
            )

        val expandableTextView = holder.getView<ExpandableTextView>(R.id.tv_content)
        expandableTextView.setMovementMethodDefault()
        expandableTextView.setNeedForceEventToParent(true)
        expandableTextView.setEnableScroller(false)
        // Colours the expand or shrink hint with color_d3ac66 from the common resources.
        expandableTextView.mToExpandHintColor = (
            ContextCompat.getColor(
                expandableTextView.context, com.weldaren.cpfate.lib_common.R.color.color_d3ac66
            )
        )
        // Tapping the expand or shrink hint flips the content between its expanded and collapsed
        // states.
        expandableTextView.setOnExpandShrinkClick { expandableTextView.toggle() } // 展开闭合点击
        // The raw content passes through CommonUtils.getTopicStringNew before it is shown.
        expandableTextView.setText(
            CommonUtils.getTopicStringNew(item.content), TextView.BufferType.NORMAL
        )
        val userBasicInfoView = holder.getView<UserBasicInfoView>(R.id.user_basic_info_view)
        // The first setStatus argument is true only when sex is 0; sex 1 also picks the lady
        // default avatar above.
        userBasicInfoView.setUserName(item.userName, false)
        // 有无认证
        userBasicInfoView.setStatus(item.sex == 0, item.realStatus, item.godlessStatus)
        // 是不是VIP
        userBasicInfoView.isVip(item.vipStatus)
        // 是否评论
        if (item.isComment) {
            // A commented post gets the black message icon and a #333333 count, otherwise the gray
            // icon and a #999999 count.
            holder.setImageResource(R.id.iv_msg, com.weldaren.cpfate.lib_common.R.mipmap.img_msg_black)
            holder.getView<TextView>(R.id.tv_msg_num)
                .color(context, com.weldaren.cpfate.lib_common.R.color.color_333333)
        } else {
            holder.setImageResource(R.id.iv_msg, com.weldaren.cpfate.lib_common.R.mipmap.img_msg_gray)
            holder.getView<TextView>(R.id.tv_msg_num).color(context, com.weldaren.cpfate.lib_common.R.color.color_999999)
        }
        // 是否点赞
        if (item.likeStatus) holder.setImageResource(
            R.id.iv_like, com.weldaren.cpfate.lib_common.R.mipmap.img_like_pink
        )
        else holder.setImageResource(R.id.iv_like, com.weldaren.cpfate.lib_common.R.mipmap.img_like_black)
        // 点赞数小于等于0 不显示
        if (item.likeCount <= 0) {
            // A likeCount of 0 or less hides the text; for example, 3 is formatted into
            // num_do_like and shown.
            holder.setVisible(R.id.tv_like_num_text, false)
        } else {
            holder.setText(
                R.id.tv_like_num_text, String.format(
                    StringUtils.getString(com.weldaren.cpfate.lib_common.R.string.num_do_like), item.likeCount
                )
            ).setVisible(R.id.tv_like_num_text, true)
        }
        // 点赞用户
        val discussion_avatar_view =
            holder.getView<DiscussionAvatarView>(R.id.discuss_avatar_view)
        if (item.likeUserList.isEmpty()) {
            // An empty like list clears any avatars left from an earlier binding; otherwise the
            // list is set with argument 1 and a maximum count of 3.
            discussion_avatar_view.removeAllViews()
        } else {
            discussion_avatar_view.setData(item.likeUserList, 1)
            discussion_avatar_view.setMaxCount(3)
        }
        // 是否是私密
        if (item.isOnlyOwn) {
            holder.setVisible(R.id.tv_only_own, true)
        } else {
            holder.setVisible(R.id.tv_only_own, false)
        }
        // 是否显示定位
        if (item.isShowLocation) {
            holder.setVisible(R.id.iv_location, true)
            holder.setVisible(R.id.tv_location_text, true)
            // With a non-empty position the text reads city, a middle dot, then position, e.g. "A
            // · B"; otherwise only piecesCityName is shown.
            if (item.position.length > 0) {
                holder.setText(R.id.tv_location_text, item.piecesCityName + " · " + item.position)
            } else {
                holder.setText(R.id.tv_location_text, item.piecesCityName)
            }
            holder.setVisible(R.id.tv_space, true)
        } else {
            // Hiding location also blanks the text and collapses the spacer, so no stale place
            // name stays in a recycled row.
            holder.setGone(R.id.iv_location, true)
            holder.setVisible(R.id.tv_location_text, false)
            holder.setText(R.id.tv_location_text, "")
            holder.setGone(R.id.tv_space, true)
        }
        // 是否是图片和视频
        val image_video_view = holder.getView<DynamicImageVideoView>(R.id.image_video_view)
        // A new click handler is built on every bind, so it captures this row's item and holder
        // rather than those of an earlier binding.
        image_video_view.mOnItemClick =
            object : DynamicImageVideoView.OnVideoAndImageClick {
                override fun onImageClick(position: Int, path: String, imageView: ImageView) {
                    // The image and video callbacks forward the position reported by
                    // DynamicImageVideoView, while onPlayClick below forwards
                    // holder.layoutPosition instead.
                    listener?.onImageClick2(position, item, ArrayList<DynamicBean>().apply {
                        addAll(data)
                    })
                }

                override fun onVideoClick(
                    position: Int, path: String, container: FrameLayout, dynamicVideo: PrepareView
                ) {
                    listener?.onVideoClick2(position, item, ArrayList<DynamicBean>().apply {
                        addAll(data)
                    })
                }

                override fun onPlayClick() {
                    listener?.onPlayClick2(
                        holder.layoutPosition,
                        item,
                        ArrayList<DynamicBean>().apply {
                            // Copying data into a new list means the listener never receives the
                            // adapter's own list object.
                            addAll(data)
                        })
                }
            }
        // fileType 1 shows fileList as images and 2 shows coverPlan with the video flag; an empty
        // list or any other type hides the whole media view.
        if (item.fileType == 1) { // 图片
            if (item.fileList.isEmpty()) {
                image_video_view.visibility = View.GONE
            } else {
                image_video_view.visibility = View.VISIBLE
                image_video_view.setPath(item.fileList, false, 2)
            }
        } else if (item.fileType == 2) { // 视频
            if (item.coverPlan.isEmpty()) {
                image_video_view.visibility = View.GONE
            } else {
                image_video_view.visibility = View.VISIBLE
                image_video_view.setPath(item.coverPlan, true, 2)
            }
        } else {
            image_video_view.visibility = View.GONE
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setMultiMediaListener(onListener: MultiMediaListener) {
        listener = onListener
    }
}
