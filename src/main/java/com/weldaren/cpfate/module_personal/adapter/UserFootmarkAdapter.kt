/*
 * Binds each footprint row of a paged list of DynamicBean posts, with LoadMoreModule adding
 * load-more paging. bindContent fills a day-and-month badge from createTime, the like icon, count
 * and liker avatars, an optional location, relative time, comment count, an expandable text body
 * and an image or video block. Media taps go to the constructor's onVideoOrImageClick with the
 * tapped item and a copy of the adapter's whole list.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.widget.DiscussionAvatarView
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView
import com.weldaren.cpfate.module_personal.R

import java.util.ArrayList
import java.util.Calendar

import xyz.doikki.videocontroller.component.PrepareView

/**
 * 个人足迹列表适配器
 */
class UserFootmarkAdapter(
    val onVideoOrImageClick: (position: Int, item: DynamicBean, datas: ArrayList<DynamicBean>) -> Unit
) : BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.module_personal_adapter_person_foot_mark_item), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: DynamicBean) {
        // 绑定动态
        bindContent(helper, item)
    }

    /**
     * 绑定动态
     */
    private fun bindContent(helper: BaseViewHolder, item: DynamicBean) {
        //设置发表时间所属哪一天
        val date =TimeUtils.string2Date(item.createTime)
        // Calendar splits the parsed date into day of month and month for the two badge fields.
        val cal = Calendar.getInstance()
        cal.time = date
        helper.setText(R.id.tv_day,cal.get(Calendar.DATE).toString())
        // Calendar.MONTH counts from 0, so 1 is added: a January post gives 0 and shows "1月".
        helper.setText(R.id.tv_month,"${cal.get(Calendar.MONTH)+1}月")

        // 绑定全局点赞按钮
        if (item.likeStatus) {
            helper.setImageResource(R.id.iv_like, com.weldaren.cpfate.lib_common.R.mipmap.img_like_pink)
        } else {
            helper.setImageResource(R.id.iv_like, com.weldaren.cpfate.lib_common.R.mipmap.img_unlike_gray)
        }
        // A zero or negative count hides the text; otherwise 5 likes show "5人点赞".
        if (item.likeCount<=0){
            helper.setVisible(R.id.tv_like_num_text,false)
        }else{
            helper.setText(R.id.tv_like_num_text,"${item.likeCount}人点赞")
                .setVisible(R.id.tv_like_num_text,true)
        }

        //设置点赞用户头像
        val likeAvatarView = helper.getView<DiscussionAvatarView>(R.id.discuss_avatar_view)
        // Clearing the child views on an empty list keeps a recycled row from showing the previous
        // post's likers.
        if (item.likeUserList.isEmpty()){
            likeAvatarView.removeAllViews()
        }else{
            likeAvatarView.setData(item.likeUserList)
            likeAvatarView.setMaxCount(3)

        }
        //设置地址(城市和详细地址)
        if (item.isShowLocation){
            helper.setGone(R.id.iv_location,false)
                .setGone(R.id.tv_location_text,false)
            // With a detailed position the text reads "city · position"; with an empty one it
            // shows the city alone.
            if (item.position.isNotEmpty()){
                helper.setText(R.id.tv_location_text,"${item.piecesCityName} · ${item.position}")
            }else{
                helper.setText(R.id.tv_location_text,item.piecesCityName)
            }
        }else{
            helper.setGone(R.id.iv_location,true)
                .setGone(R.id.tv_location_text,true)
                .setText(R.id.tv_location_text,"")
        }

        // Milliseconds are divided by 1000 because getDateDistanceStr receives seconds.
        val createTime = TimeUtils.string2Millis(item.createTime) / 1000
        helper.setText(R.id.tv_create_time, DateUtils.getDateDistanceStr(createTime))
                .setText(R.id.tv_like_num, item.likeCount.toString())
                .setText(R.id.tv_msg_num, item.commentCount.toString())

        // 动态内容
        val tvComment = helper.getView<ExpandableTextView>(R.id.tv_comment)
        tvComment.setMovementMethodDefault()

        tvComment.setNeedForceEventToParent(true)
        tvComment.setEnableScroller(false)
        //展开字体高亮
        tvComment.mToExpandHintColor = ContextCompat.getColor(tvComment.context, com.weldaren.cpfate.lib_common.R.color.color_d3ac66)
        tvComment.setOnExpandShrinkClick {
            tvComment.toggle()
        }
        tvComment.setText(CommonUtils.getTopicStringNew(item.content), TextView.BufferType.NORMAL)

        //视频播放与图片点击(封面或者播放界面)
        val dynamicImageVideoView = helper.getView<DynamicImageVideoView>(R.id.image_video_view)
        // The listener is replaced on every bind so its captured item matches the row now shown.
        // Each callback builds a new ArrayList from the adapter's current data, so the receiver
        // gets its own list rather than the adapter's backing list.
        dynamicImageVideoView.mOnItemClick = (object : DynamicImageVideoView.OnVideoAndImageClick {
            override fun onImageClick(position: Int, path: String, imageView: ImageView) {
                val list = ArrayList<DynamicBean>()
                list.addAll(data)
                onVideoOrImageClick(position, item, list)
            }

            override fun onVideoClick(position: Int, path: String, container: FrameLayout, dynamicVideo: PrepareView) {
                val list = ArrayList<DynamicBean>()
                list.addAll(data)
                onVideoOrImageClick(position, item, list)
            }

            override fun onPlayClick() {
                val list = ArrayList<DynamicBean>()
                list.addAll(data)
                // A play tap carries no position of its own, so 0 is passed.
                onVideoOrImageClick(0, item, list)
            }

        })

        // fileType 1 shows the images in fileList and 2 shows the video cover from coverPlan with
        // setPath's second argument true; any other type, or an empty list for the chosen type,
        // hides the whole media block.
        if (item.fileType == 1) {//图片
            if (item.fileList.isEmpty()) {
                dynamicImageVideoView.visibility = View.GONE
            } else {
                dynamicImageVideoView.visibility = View.VISIBLE
                dynamicImageVideoView.setPath(item.fileList, false, 1)
            }

        } else if (item.fileType == 2) {//视频
            if (item.coverPlan.isEmpty()) {
                dynamicImageVideoView.visibility = View.GONE
            } else {
                dynamicImageVideoView.visibility = View.VISIBLE
                dynamicImageVideoView.setPath(item.coverPlan, true, 1)
            }
        } else {
            dynamicImageVideoView.visibility = View.GONE
        }
    }
}
