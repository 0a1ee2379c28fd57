/*
 * Shows a feed of DynamicBean posts in a RecyclerView, using one layout per itemType. Types 0 and
 * 1 share an image gallery layout with a ViewPager2 and a line indicator, and type 2 uses a video
 * layout built around a TiktokControlView. Every row wires its UserActionFuncView to the one
 * UserActionListener the host sets, and bindContent fills in the caption, location and time. A
 * video row queues a preload task for its first file when it is bound, and releases that path
 * through PreloadManager when its view is detached. The PreloadHelper is bound to the RecyclerView
 * on attach and is given each bound position along with the item count.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.PreloadHelper
import com.weldaren.cpfate.lib_common.utils.ViewPagerHelper
import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.videocache.PreloadManager
import com.weldaren.cpfate.module_dynamic.widget.LinearNavigator
import com.weldaren.cpfate.module_dynamic.widget.UserActionFuncView
import com.weldaren.cpfate.module_dynamic.widget.video.component.TiktokControlView
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Layouts are registered in init by itemType. An itemType outside 0..2 matches no branch in
 * bindDynamicItem, so nothing is bound for it.
 */
class TikTokAdapter(data: MutableList<DynamicBean>?) :
    BaseMultiItemQuickAdapter<DynamicBean, BaseViewHolder>(data), LoadMoreModule {

    /**
     * Every row sends its actions here. While it is null, the callbacks wired in bindUserActions
     * do nothing.
     */
    private var userActionListener: UserActionListener? = null

    /**
     * Rows that are already bound read this field at click time, so they use a new listener
     * without being rebound.
     */
    fun setUserActionListener(listener: UserActionListener) {
        userActionListener = listener
    }


    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        bindDynamicItem(holder, item)
    }

    /**
     * Types 0 and 1 use the same gallery layout and the same binding branch. Type 2 gets the video
     * layout.
     */
    init {
        addItemType(0, R.layout.module_dynamic_adapter_gallery_item)
        addItemType(1, R.layout.module_dynamic_adapter_gallery_item)
        addItemType(2, R.layout.module_dynamic_adapter_tiktok_video)
    }
    /**
     * Holders are recycled, so each branch resets what it may have set for an earlier item, such
     * as the pager adapter, the navigator or the cover image.
     */
    protected fun bindDynamicItem(holder: BaseViewHolder, item: DynamicBean) {
        when (item.itemType) {
            0, 1 -> {
                val userActionFuncView: UserActionFuncView = holder.getView(R.id.user_action_func)
                bindUserActions(userActionFuncView, item)

                if (item.fileList.isNotEmpty()) {
                    val viewPager2: ViewPager2 = holder.getView(R.id.view_pager)
                    // A new pager adapter is built on every bind. Tapping an image only likes the
                    // post when it is not liked yet, so repeated taps never unlike it.
                    val imageVpAdapter = DynamicImageViewPagerAdapter(item.fileList as MutableList<DynamicBean.ImageBean>) {
                        //点击了图片，触发点赞
                        if (!item.likeStatus) {
                            userActionFuncView.performLike(item)
                        }
                    }
                    viewPager2.adapter = imageVpAdapter

                    //指示器
                    val magicIndicator: MagicIndicator = holder.getView(R.id.magic_indicator)
                    val navigator = LinearNavigator(context)
                    navigator.setLinearSpacing(AutoSizeUtils.dp2px(context, 12f))
                    navigator.setNormalColor(
                        ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_636363))
                    navigator.setSelectedColor(
                        ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_ffffff))
                    // The indicator gets one segment per image. With three images there are three
                    // segments, and tapping index 1 moves the pager to its second page.
                    navigator.setCount(item.fileList.size)
                    navigator.setLineClickListener(object : LinearNavigator.LineClickListener {
                        override fun onLineClick(index: Int) {
                            LogUtils.d("点击了第{$index}个")
                            viewPager2.currentItem = index
                        }
                    })
                    magicIndicator.navigator = navigator
                    //绑定viewpager2
                    ViewPagerHelper.bind(magicIndicator, viewPager2)
                } else {
                    // A post with no files clears the adapter and the navigator, so a recycled
                    // holder does not keep showing the previous post's images.
                    holder.getView<ViewPager2>(R.id.view_pager).adapter = null
                    holder.getView<MagicIndicator>(R.id.magic_indicator).navigator = null
                }

                val contentLayout: ConstraintLayout = holder.getView(R.id.content_layout)
                // Type 1 keeps the image-text flag visible in bindContent.
                bindContent(contentLayout, item, 1)
            }
            2 -> {
                // 预加载视频
                if (item.fileList.isNotEmpty()) {
                    // The first file's path is the key for the preload task, and the task is tied
                    // to the holder's current layout position. releasePlayer releases the same
                    // path. If PreloadManager.get returns null, no task is queued.
                    val lastLayoutPosition = item.fileList[0].path
                    PreloadManager.get(context)?.addPreloadTask(
                        lastLayoutPosition,
                        holder.layoutPosition
                    )
                }
                val controlView: TiktokControlView = holder.getView(R.id.tiktok_player_view)
                val userActionFuncView: UserActionFuncView =
                    controlView.findViewById(R.id.user_action_func)
                bindUserActions(userActionFuncView, item)

                // Like the gallery tap, a double tap only likes the post when it is not liked yet.
                controlView.setOnDoubleTap {
                    if (!item.likeStatus) {
                        userActionFuncView.performLike(item)
                    }
                };

                //封面
                if (item.coverPlan.isNotEmpty()) {//大于0
                    //预览图
                    val thumb = controlView.findViewById<ImageView>(R.id.iv_thumb)
                    // The first coverPlan entry becomes the thumbnail, with white as the
                    // placeholder. The else branch clears the view so a recycled holder does not
                    // keep an old cover.
                    Glide.with(context)
                        .load(item.coverPlan[0].path)//取第一张当封面
                        .placeholder(android.R.color.white)
                        .into(thumb)
                } else {
                    Glide.with(context).clear(controlView.findViewById<ImageView>(R.id.iv_thumb))
                }
                val contentLayout: ConstraintLayout = controlView.findViewById(R.id.content_layout)
                // Type 2 hides the image-text flag.
                bindContent(contentLayout, item, 2)
            }
        }
    }
    /**
     * Each callback captures bean, so it reports the item this view was bound to when it ran. A
     * reply is only forwarded when bean.isComment is true. The follow, gift and like callbacks
     * pass UserActionFuncView's argument through to the listener unchanged.
     */
    private fun bindUserActions(userActionFuncView: UserActionFuncView, bean: DynamicBean) {
        userActionFuncView.setData(bean);
        //查看用户信息
        userActionFuncView.setLookUserinfoListener {
             userActionListener?.onLookUserInfo(bean.userIdentification, bean)
        }
        //回复评论
        userActionFuncView.setOnReplyListener {
            if (bean.isComment) {
                userActionListener?.onReply(bean.userIdentification, bean)
            }
        }
        //关注用户
        userActionFuncView.setOnFollowListener {
            userActionListener?.onFollow(bean.userIdentification, it);
        }
        //送礼
        userActionFuncView.setGivingGiftsListener { userActionListener?.onGivingGifts(bean.userIdentification, bean.piecesId, bean, it) }
        //点赞
        userActionFuncView.setOnLikeListener { userActionListener?.onLike(bean.piecesId, bean, it) }
    }

    /**
     * type decides only whether the img_text_flag view is shown: it is hidden for 2 and shown for
     * anything else.
     */
    private fun bindContent(contentLayout: ConstraintLayout, bean: DynamicBean, type: Int) {
        contentLayout.findViewById<ImageView>(R.id.img_text_flag).visibility =
            if (type == 2) View.GONE else View.VISIBLE

        val tvUsername = contentLayout.findViewById<TextView>(R.id.tv_user_name)
        tvUsername.text = bean.userName

        val etvContent = contentLayout.findViewById<ExpandableTextView>(R.id.etv_content)
        etvContent.setMovementMethodDefault()
        etvContent.setNeedForceEventToParent(true)
        etvContent.setEnableScroller(false)
        etvContent.mToExpandHintColor = ContextCompat.getColor(
            etvContent.context,
            com.weldaren.cpfate.lib_common.R.color.color_d3ac66
        )
        // Tapping the expand or shrink hint toggles the text between its two states.
        etvContent.setOnExpandShrinkClick { etvContent.toggle() }
        etvContent.setText(CommonUtils.getTopicStringNew(bean.content), TextView.BufferType.NORMAL)

        val tvLocationText = contentLayout.findViewById<TextView>(R.id.tv_location_text)
        val locationIcon = contentLayout.findViewById<ImageView>(R.id.iv_location)

        // When the location is shown, the time is prefixed with " · " so it follows the location.
        // For example, city A with position B gives "A · B" followed by " · <distance>". Without a
        // position the text is just "A".
        if (bean.isShowLocation) {
            tvLocationText.visibility = View.VISIBLE
            locationIcon.visibility = View.VISIBLE
            if (bean.position.isNotEmpty()) {
                tvLocationText.text = bean.piecesCityName + " · " + bean.position
            } else {
                tvLocationText.text = bean.piecesCityName
            }
            contentLayout.findViewById<TextView>(R.id.tv_time_text).text = " · " + DateUtils.getDateDistanceStr(
                bean.createTime
            )
        } else {
            // The text is cleared as well as hidden, so a recycled holder does not carry the last
            // post's location.
            tvLocationText.text = ""
            tvLocationText.visibility = View.GONE
            locationIcon.visibility = View.GONE
            contentLayout.findViewById<TextView>(R.id.tv_time_text).text =
                DateUtils.getDateDistanceStr(bean.createTime)
        }
    }

    /**
     * This also makes the base detach call, because onViewDetachedFromWindow delegates here
     * without calling super itself. The bounds check skips a detached holder whose layoutPosition
     * is -1 or no longer inside data. The item is picked by fileType 2 here, not by itemType.
     */
    open fun releasePlayer(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.layoutPosition < data.size && holder.layoutPosition > -1) {
            val dynamicBean = data[holder.layoutPosition]
            if (dynamicBean.fileType == 2 && dynamicBean.fileList.isNotEmpty()) {//是视频类型
                val context: Context = holder.itemView.context
                val proxyVideoCacheManager = PreloadManager.get(context)
                proxyVideoCacheManager?.release(dynamicBean.fileList[0].path)
            }
        }
    }


    
    /**
     * The callbacks passed to onLike, onGivingGifts and onFollow come from UserActionFuncView. The
     * host invokes them with the updated bean or the follow state.
     */
    interface UserActionListener {
        fun onReply(userId: String, item: DynamicBean)
        fun onLike(piecesId: String, item: DynamicBean, listener: (DynamicBean) -> Unit)
        fun onGivingGifts(userId: String, piecesId: String, item: DynamicBean, listener: (DynamicBean) -> Unit)
        fun onFollow(userId: String, listener: (Boolean) -> Unit)
        fun onLookUserInfo(userId: String, item: DynamicBean)
    }

    /**
     * All detach handling, the base call included, happens in releasePlayer.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        releasePlayer(holder)
    }

    val preloadHelper = PreloadHelper()

    /**
     * The helper is bound before the base adapter finishes attaching.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        preloadHelper.bindRecyclerView(recyclerView)
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        // 触发预加载检查
        preloadHelper.checkPreload(position, itemCount)
        // checkPreload runs on every bind, rebinds included, before the base adapter binds the
        // row. It gets the position and the item count at that moment.
        super.onBindViewHolder(holder, position)
    }
}
