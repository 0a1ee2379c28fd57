/*
 * Shows a paged feed of user posts in which one muted video plays inline at a time. initView reads
 * arguments, builds the shared player and its controller, then wires the list. initData then loads
 * the first page. Scroll and tap handlers move the single player into a row's video container and
 * record that row in playingPosition. The player is released when its row detaches and on pause,
 * and it is unparented when the view is destroyed. Like, privacy and delete requests change the
 * adapter's rows in place only after the server reports success, with no reload.
 */
package com.weldaren.cpfate.module_social.ui.page

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.adapter.UserDynamicAdapter
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.removeFromParent
import com.weldaren.cpfate.lib_common.extend.setEmptyImageResource
import com.weldaren.cpfate.lib_common.palyer.MyVideoView
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.ProxyVideoCacheManager
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.lib_common.widget.CustomVideoController
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.LocationUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

@Deprecated("use dynamic module  dynamicListFragment")
class DynamicItemFragment : SimpleListFragment() {

    companion object

    /**
     * The one player shared by every row. It is created once and moved between row containers, so
     * at most one video plays. It survives view recreation because initVideoPlayer reuses it when
     * it is non-null.
     */
    private var videoView: MyVideoView? = null
    /**
     * Assigned in initVideoPlayer, which initView calls before the list exists. startVideo reads
     * it, so no row can start a video before it is set.
     */
    private lateinit var controller: CustomVideoController
    private val viewModel by viewModels<DynamicViewModel>()
    /**
     * Stays -1 when there are no arguments. When arguments exist but lack "mType", Bundle.getInt
     * yields 0.
     */
    private var type = -1
    override fun getLoadMoreView(): BaseLoadMoreModule = adapter.loadMoreModule
    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout
    /**
     * Lazy, so the RecyclerView, the load-more hook and every click handler share this one adapter
     * instance.
     */
    private val adapter by lazy {
        UserDynamicAdapter()
    }

    private val locationUtil by lazy {
        LocationUtil(BaseApp.sApp)
    }

    /**
     * The player is set up before the list, because the list's scroll and click listeners call
     * startVideo, which uses controller.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            type = it.getInt("mType")
        }
        initVideoPlayer()
        setupRecyclerView()
        mBinding.stateLayout.let {
            it.setEmptyImageResource(R.mipmap.img_empty_dynamic_none)
            // The loading view stays up until the first page succeeds or fails. On failure of a
            // refresh it is replaced by the error view.
            mBinding.stateLayout.showLoading()
        }
    }

    override fun initData() {
        reload()
    }

    private fun reload() {
        loadPage(true)
    }

    private fun loadPage(refresh: Boolean) {
        // Called before the request, which reads mPageNum and mPageSize. The flag is passed on so
        // that a refresh and a load-more page are told apart.
        setPageCurrentState(refresh)
        scopeWithLife {
            viewModel.dynamicList(mPageNum, mPageSize).asChain()
                .onSuccess { t ->
                    handlePageDataSuccess(t.data) { refreshData, list ->
                        if (refreshData) {
                            adapter.setList(list)
                        } else {
                            adapter.addData(list)
                        }
                    }
                }.onFailOrError {
                    // Ends the refresh or load-more state, and shows the error view only for a refresh.
                    pageStateWithComplete()
                    if (refresh) {
                        mBinding.stateLayout.showError()
                    }
                }.action()
        }
    }

    /**
     * The item is looked up by id when the request returns, as the list may have changed since
     * the click.
     */
    private fun requestLike(id: String) {
        // Toggles the like locally from the row's current likeStatus. Example: a liked row with
        // likeCount 5 becomes unliked with 4, and the current user's entries are filtered out of
        // likeUserList. An unliked row with 5 becomes 6, and a new entry with the user's id and
        // avatar is added.
        scopeWithDialog {
            viewModel.doLike(id).asChain().onSuccess {
                val position = adapter.data.indexOfFirst { it.piecesId == id }
                if (position < 0) return@onSuccess
                if (adapter.data[position].likeStatus) {
                    adapter.data[position].likeStatus = false
                    adapter.data[position].likeCount--
                    adapter.data[position].likeUserList =
                        adapter.data[position].likeUserList.filter { it.userIdentification != AccountHelper.getUserId() } as ArrayList<DynamicBean.UserLikeBean>
                } else {
                    adapter.data[position].likeStatus = true
                    adapter.data[position].likeCount++
                    if (adapter.data[position].likeUserList.isEmpty()) {
                        adapter.data[position].likeUserList = arrayListOf(
                            DynamicBean.UserLikeBean(
                                userIdentification = AccountHelper.getUserId(),
                                userIcon = AccountHelper.getAvatar()
                            )
                        )
                    } else {
                        adapter.data[position].likeUserList.add(
                            DynamicBean.UserLikeBean(
                                userIdentification = AccountHelper.getUserId(),
                                userIcon = AccountHelper.getAvatar()
                            )
                        )
                    }
                }
                // Rebinds only this row, so other rows and the playing video are not rebound.
                adapter.notifyItemChanged(position)
            }.action()
        }
    }

    /**
     * After success it shows the server message and flips isOnlyOwn on the row at the position
     * captured when the dialog was opened.
     */
    private fun requestSetOnlyOwn(id: String, position: Int) {
        scopeWithDialog {
            viewModel.setOnlyOwn(id).asChain().onSuccess {
                it.msg.showToast()
                adapter.data[position].isOnlyOwn = !adapter.data[position].isOnlyOwn
                adapter.notifyItemChanged(position)
            }.action()
        }
    }

    private fun requestDelete(id: String) {
        scopeWithDialog {
            viewModel.delete(id).asChain().onSuccess {
                it.msg.showToast()
                // Removes the row whose id matches the deleted post.
                val position = adapter.data.indexOfFirst { it.piecesId == id }
                if (position >= 0) {
                    adapter.removeAt(position)
                }
            }.action()
        }
    }

    private fun showOnlyOwnDialog(bean: DynamicBean, position: Int) {
        // Pressing the dialog's right button runs the request. The dialog content comes from the
        // view model.
        SimpleDialog(
            requireContext(),
            viewModel.onlyOwnDialogBean,
            onRightClick = { requestSetOnlyOwn(bean.piecesId, position) }
        ).show()
    }

    private fun showDeleteDialog(bean: DynamicBean) {
        SimpleDialog(
            requireContext(),
            viewModel.deleteDialogBean,
            onRightClick = { requestDelete(bean.piecesId) }
        ).show()
    }

    private fun showMoreDialog(bean: DynamicBean, position: Int) {
        // For the user's own post, button 1 opens the visibility dialog and button 2 opens the
        // delete dialog. For others' posts, button 1 runs nothing here, and button 2 opens the
        // report route with the author id, post id and content type 2.
        val dialog = CommonDialog(requireContext(), button1Block = {
            if (bean.isMyself) {
                showOnlyOwnDialog(bean, position)
            }
        }, button2Block = {
            if (bean.isMyself) {
                showDeleteDialog(bean)
            } else {
                ARouter.getInstance().build("/personal/report/act")
                    .withString("key_user_identification", bean.userIdentification)
                    .withString("piecesId", bean.piecesId)
                    .withInt("reportContentType", 2)
                    .withBoolean("reportHasNextLevel", true)
                    .navigation()
            }
        })
        dialog.show()
        // Labels are set after show(), chosen by ownership. An own post gets a public/private
        // toggle (based on isOnlyOwn) and delete. Other posts get "not interested" and report,
        // with button 1 given the hint style.
        if (bean.isMyself) {
            dialog.setButton1Text(if (bean.isOnlyOwn) "设为公开" else "设为私密")
            dialog.setButton2Text("删除")
        } else {
            dialog.setButton1Text("不感兴趣")
            dialog.setButton2Text("举报")
            dialog.setHintButton1()
        }
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.apply {
            // A 94dp bottom padding with clipToPadding off lets the last row scroll up past the
            // bottom edge while rows still draw in the padded area.
            setPadding(
                0,
                0,
                0,
                AutoSizeUtils.dp2px(context, 94f)
            )
            clipToPadding = false
            removeAnimator()
            layoutManager = LinearLayoutManager(context)
            adapter = this@DynamicItemFragment.adapter
            // Adds 19dp spacing in a one-column layout. The true flag also applies the spacing at
            // the outer edges.
            addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    AutoSizeUtils.dp2px(requireContext(), 19f),
                    true
                )
            )
            addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                }

                // When a row whose video container is showing and holds the shared player leaves
                // the window, playback is released. Full screen is exempt, because the player is
                // then shown outside the row and must keep running.
                override fun onChildViewDetachedFromWindow(view: View) {
                    val flVideoView = view.findViewById<DynamicImageVideoView>(R.id.image_video_view)
                    if (flVideoView != null) {
                        if (flVideoView.flVideo.visibility == View.VISIBLE) {
                            videoView?.run {
                                //边界判定
                                //释放掉视频
                                if (flVideoView.flVideo.getChildAt(0) == videoView && !isFullScreen) {
                                    releaseVideo()
                                }
                            }
                        }
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only when scrolling stops are the visible rows checked top to bottom. The
                    // first one whose video container is visible and wholly on screen gets the
                    // player.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //滚动停止
                        val firstPosition =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        val lastPosition =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        for (index in firstPosition..lastPosition) {
                            // Rows that are not bound or have no image_video_view return null and
                            // are skipped.
                            val flVideoView = this@DynamicItemFragment.adapter.getViewByPosition(index, R.id.image_video_view) ?: continue
                            if ((flVideoView as DynamicImageVideoView).flVideo.visibility == View.VISIBLE) {
                                val rect = Rect()
                                flVideoView.flVideo.getLocalVisibleRect(rect)
                                val top = rect.top
                                val bottom = rect.bottom
                                //当item滑动到可视界面的时候才开启播放视频
                                if (top == 0 && bottom == flVideoView.flVideo.height) {
                                    flVideoView.hideThumb()
                                    startVideo(index, flVideoView.flVideo, flVideoView.prepareView)
                                    // Stops after the first match, so at most one row gets the
                                    // player per scroll stop.
                                    break
                                }
                            }
                        }
                    }
                }
            })

        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as DynamicBean
            ARouter.getInstance().build("/personal/dynamic/detail/act")
                .withString("piecesId", item.piecesId)
                .navigation()
        }
        // Only views registered here trigger the child click listener below.
        adapter.addChildClickViewIds(
            R.id.iv_avatar,
            R.id.iv_more_btn,
            R.id.image_video_view,
            R.id.iv_like
        )
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position) as DynamicBean
            when (view.id) {
                R.id.iv_like -> {
                    requestLike(item.piecesId)
                }
                R.id.iv_avatar -> {
                    ARouter.getInstance().build("/personal/person/details/act")
                        .withString("key_user_identification", item.userIdentification)
                        .navigation()
                }
                R.id.iv_more_btn -> {
                    showMoreDialog(item, position)
                }
                R.id.image_video_view -> {
                    // Only rows with fileType 2 start playback on tap. Taps on other file types do
                    // nothing here.
                    if (item.fileType==2){
                        (view as DynamicImageVideoView).run {
                            hideThumb()
                            startVideo(position, flVideo, prepareView)
                        }
                    }
                }
            }
        }
        // Load-more fetches the next page and appends it. Pull-to-refresh reloads from the first
        // page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadPage(false)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            reload()
        }
    }

    /**
     * Moves the shared player into the row at index. Any exception, such as an index outside
     * adapter.data, is printed and swallowed, leaving the state as it was.
     */
    private fun startVideo(index: Int, flVideo: FrameLayout, mController: PrepareView) {
        try {
            // The row already holding the player keeps playing and is not restarted.
            if (playingPosition == index) return
            if (playingPosition != -1) {
                releaseVideo()
            }
            videoView?.let { videoView ->
                if ((adapter.data[index] as DynamicBean).fileList.size > 0) {
                    // The first file's path is passed through the proxy cache, and the player
                    // loads the proxy URL.
                    videoView.setUrl(ProxyVideoCacheManager.getProxy(BaseApp.sApp).getProxyUrl((adapter.data[index] as DynamicBean).fileList[0].path))
                    // The row's own PrepareView becomes a controller component for this playback.
                    controller.addControlComponent(mController, true)
                    //把VideoView从[ListView]中移除
                    videoView.removeFromParent()
                    // The player is inserted at child index 0, so it draws beneath the container's
                    // other children.
                    flVideo.addView(videoView, 0)
                    videoView.start()
                    playingPosition = index
                    // Muted after start. Full-screen clicks toggle the sound through
                    // onClickFullScreen.
                    videoView.setMute(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * -1 means no row holds the player. It is reset by releaseVideo and by the idle-state
     * listener.
     */
    private var playingPosition = -1

    private fun initVideoPlayer() {
        if (videoView == null) {
            videoView = MyVideoView(requireContext()).apply {
                setBgResource(R.drawable.shape_bg_corner9_000000)
            }
        }
        // setOnStateChangeListener installs this primary listener. Once the player reaches
        // STATE_IDLE, for example after release(), it is detached from its row and no row is
        // marked as playing. Without this, a recycled row could keep the stale player.
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_IDLE) {
                    videoView?.removeFromParent()
                    playingPosition = -1
                }
            }
        })
        controller = CustomVideoController(requireContext())
        val errorView = ErrorView(controller.context)
        val completeView = CompleteView(controller.context)
        // Clears the completion container's background. Resource 0 means no background.
        completeView.findViewById<FrameLayout>(xyz.doikki.videocontroller.R.id.complete_container)
            .setBackgroundResource(0)
        // The error and complete views are added once here. The per-row PrepareView is added on
        // each startVideo.
        controller.addControlComponent(errorView)
        controller.addControlComponent(completeView)
        controller.setEnableOrientation(false)
        // The callback's flag sets the sound: true unmutes and false mutes.
        controller.onClickFullScreen = {
            videoView?.setMute(!it)
        }
        videoView?.run {
            setVideoController(controller)
            setLooping(true)
            // addOnStateChangeListener adds to the primary listener above rather than replacing
            // it. Its only job is to restore portrait orientation whenever the player leaves full
            // screen.
            addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayStateChanged(playState: Int) {

                }

                override fun onPlayerStateChanged(playerState: Int) {
                    if (VideoView.PLAYER_FULL_SCREEN == playerState) {
                    } else {
                        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                }

            })
        }
    }

    /**
     * After release it leaves full screen and forces portrait back. The player view stays in its
     * row until the STATE_IDLE listener removes it.
     */
    private fun releaseVideo() {
        videoView?.run {
            release()
            if (isFullScreen) {
                stopFullScreen()
            }
            if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            playingPosition = -1
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("on resume-----")
        // The shared player's resume is called on every fragment resume, whether or not a row
        // holds it.
        videoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        // Each pause releases playback, so onResume follows a release rather than a paused video.
        releaseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //将VideoView从父布局中移除
        videoView?.removeFromParent()
    }

}
