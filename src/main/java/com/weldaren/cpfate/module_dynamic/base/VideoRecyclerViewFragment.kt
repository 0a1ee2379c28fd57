/*
 * A base fragment for a paged feed list whose items may hold a video, with one IjkVideoView moved
 * into whichever item is playing. onCreateView inflates the binding, builds the player and adds
 * list listeners. When scrolling stops, the first fully visible video area is passed to playVideo.
 * When the item holding the player detaches, the player is released. Lifecycle callbacks pause,
 * resume or release the player and record lifecycleState, which playVideo checks. For paging,
 * subclasses call setPageState before a request, then handlePageData or handleLoadFailure with the
 * outcome.
 */
package com.weldaren.cpfate.module_dynamic.base

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.removeFromParent
import com.weldaren.cpfate.lib_common.extend.showCommonEmpty
import com.weldaren.cpfate.lib_common.palyer.IjkVideoView
import com.weldaren.cpfate.lib_common.utils.ProxyVideoCacheManager
import com.weldaren.cpfate.lib_common.widget.CustomVideoController
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.statelayout.StateLayout
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicFragmentDynamicListBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 视频列表Fragment基类
 */
abstract class VideoRecyclerViewFragment : BaseFragment() {

    // ViewBinding 相关
    private var _binding: ModuleDynamicFragmentDynamicListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding; the public
     * getters and the delayed coroutines read _binding with ?. instead.
     */
    private val binding get() = _binding!!

    // 视频播放器相关
    private var player: IjkVideoView? = null
    /**
     * Assigned in setupPlayer, which runs from onCreateView, so playVideo must not be reached
     * before the view exists.
     */
    private lateinit var controller: CustomVideoController
    /**
     * Adapter position (header included) of the item whose container holds the player, or -1 when
     * none does; playVideo compares against it to decide between resuming and restarting.
     */
    private var playingPosition = -1
    private var focusedPosition = -1
    // -1 初始, 0 onResume, 1 onPause, 2 onDestroyView
    private var lifecycleState = -1

    // 页面状态管理
    var page = 1
        /**
         * Changed only through setPageState: reset to 1 on refresh, incremented on load-more.
         */
        private set
    var pageSize = 20
        private set
    /**
     * Wait before the state layout switches to content or empty after a page arrives.
     */
    private val switchDelayMillis = 650L
    /**
     * Tells finishRefreshOrLoadMore and handleLoadFailure which indicator to finish; the first
     * request counts as a refresh.
     */
    private var pageState = PageState.REFRESH

    // 初始加载标志
    private var loaded = false

    enum class PageState { REFRESH, LOAD_MORE }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ModuleDynamicFragmentDynamicListBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // Needs binding, so it must follow inflate; it also creates the player and controller that
        // playVideo relies on.
        setupRecyclerView(savedInstanceState)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses that skip here still get the first load from onResume.
        if (!shouldSkipInitialLoad()) {
            ensureInitialLoad()
        }
    }

    private fun ensureInitialLoad() {
        // loaded is never reset, even in onDestroyView, so a recreated view does not call
        // onFirstVisible again.
        if (loaded) return
        onFirstVisible()
        loaded = true
    }

    protected open fun shouldSkipInitialLoad(): Boolean = false

    protected open fun onFirstVisible(){}

    override fun onResume() {
        super.onResume()
        ensureInitialLoad()
        // 页面onResume时视频播放器也继续播放
        player?.resume()
        // Set after resuming so that scroll-idle playback is allowed only from here on.
        lifecycleState = 0
    }

    override fun onPause() {
        super.onPause()
        // 页面onPause时视频播放器也暂停播放
        player?.pause()
        // Any value other than 0 makes playVideo return early, so scrolling while paused starts
        // nothing.
        lifecycleState = 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player field itself is kept, so setupPlayer on a recreated view reuses the same
        // instance.
        player?.release()
        player?.removeFromParent()
        // Cleared so that playVideo on a new view does not take a stale position for the one
        // already playing.
        playingPosition = -1
        _binding = null
        lifecycleState = 2
    }

    /**
     * 设置 RecyclerView
     */
    protected open fun setupRecyclerView(savedInstanceState: Bundle?) {
        // 初始化播放器
        setupPlayer()

        // 监听 Item 从窗口移除
        binding.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // There is one shared player, so only the detached item that holds it releases it.
            override fun onChildViewDetachedFromWindow(view: View) {
                // 带视频的Item离开屏幕时释放播放器
                val flVideo = view.findViewById<DynamicImageVideoView>(R.id.image_video_view)?.flVideo
                // Identity check against the player's parent: items are recycled and only one of
                // them hosts the player, so other detaching video items must not release it.
                if (flVideo?.visibility == View.VISIBLE && player?.parent === flVideo) {
                    releasePlayer()
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {
            }
        })

        // 滑动停止时自动播放完整可见的视频
        if (isAutoPlayEnabled()) {
            // Checked once at setup; a later change in isAutoPlayEnabled has no effect on this
            // view.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 只在滑动停止时处理
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The list must use a LinearLayoutManager, or this cast throws.
                        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                        val firstVisibleItemPosition: Int =
                            layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition: Int =
                            layoutManager.findLastVisibleItemPosition()
                        if (firstVisibleItemPosition <= lastVisibleItemPosition) {
                            // 遍历屏幕中的Item, 找到第一个视频区域完整可见的item
                            for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                                // 拿到屏幕中出现的item的view
                                val viewByPosition: View? =
                                    adapter.getViewByPosition(index, R.id.image_video_view)
                                if (viewByPosition is DynamicImageVideoView && viewByPosition.visibility == View.VISIBLE) {
                                    val visibility = viewByPosition.flVideo.visibility
                                    if (visibility == View.VISIBLE) {
                                        // 判断视频区域上下是否完整可见
                                        val rect1 = Rect()
                                        viewByPosition.flVideo.getLocalVisibleRect(rect1)
                                        // Fully visible means the visible part starts at the top
                                        // and spans the whole height; e.g. a 600px area clipped by
                                        // 100px at the top gives top 100 and is skipped.
                                        if (rect1.top == 0 && rect1.bottom == viewByPosition.flVideo.height) {
                                            // 完整可见
                                            val url = try {
                                                // With a header, adapter position index maps to data
                                                // index-1; e.g. header at 0, first feed item at 1
                                                // reads data[0]. An empty fileList throws
                                                // IndexOutOfBoundsException and yields null.
                                                if (adapter.hasHeaderLayout()) {
                                                    val imageBean = adapter.data[index - 1].fileList[0] as DynamicBean.ImageBean
                                                    imageBean.path
                                                } else {
                                                    val imageBean = adapter.data[index].fileList[0] as DynamicBean.ImageBean
                                                    imageBean.path
                                                }
                                            } catch (e: IndexOutOfBoundsException) {
                                                null
                                            }
                                            // The break below runs even when the url is empty, so
                                            // only the first fully visible video area is ever
                                            // tried.
                                            if (!url.isNullOrEmpty()) {
                                                playVideo(
                                                    index,
                                                    url,
                                                    viewByPosition.flVideo,
                                                    viewByPosition.prepareView
                                                )
                                            }
                                            // 找到后就不再继续遍历了
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 设置视频播放器
     */
    private fun setupPlayer() {
        // Kept across view recreation; only a first call constructs it.
        if (player == null) {
            player = IjkVideoView(requireActivity())
        }
        player?.setBgResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner9_000000)

        player?.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
            }

            override fun onPlayerStateChanged(playerState: Int) {
                // 焦点位置为0时移除播放器并重置播放位置
                if (focusedPosition == 0) {
                    player?.removeFromParent()
                    playingPosition = -1
                }
            }
        })

        controller = CustomVideoController(requireActivity())
        val errorView = ErrorView(activity)

        val completeView = CompleteView(requireActivity())
        // The complete container's background is cleared to 0 (no drawable).
        completeView.findViewById<FrameLayout>(xyz.doikki.videocontroller.R.id.complete_container)
            .setBackgroundResource(0)
        completeView.isClickable = false

        controller.addControlComponent(errorView)
        controller.addControlComponent(completeView)
        controller.setEnableOrientation(false) // 禁用自动旋转
        player?.apply {
            setVideoController(controller)
            setLooping(false)
            addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayStateChanged(playState: Int) {}
                override fun onPlayerStateChanged(playerState: Int) {
                    // 非全屏状态(11)时恢复竖屏
                    if (11 != playerState
                        && requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    ) {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            })
        }
    }

    /**
     * 释放播放器
     */
    private fun releasePlayer() {
        // Local copy of the field so the non-null value can be used without further ?. calls.
        val player = player ?: return
        player.release()
        // Fullscreen is left only after release, then the activity goes back to an unspecified
        // orientation unless it is already portrait.
        if (player.isFullScreen) {
            player.stopFullScreen()
        }
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Lets the next playVideo for any position, including the same one, start from scratch.
        playingPosition = -1
    }

    /**
     * 开始播放
     * @param position 要播放的位置
     * @param videoPath 视频地址
     * @param playerContainer 承载视频的容器
     * @param prepareView 封面
     */
    protected fun playVideo(
        position: Int,
        videoPath: String,
        playerContainer: FrameLayout,
        prepareView: PrepareView
    ) {
        // Any exception while starting is only logged; playingPosition then keeps whatever value
        // it had reached.
        try {
            // 页面不在onResume状态时不播放
            if (lifecycleState != 0) {
                // Covers not yet resumed (-1), paused (1) and destroyed view (2).
                return
            }
            if (playingPosition == position) {
                // 同一位置则继续播放
                player?.resume()
                return
            } else if (playingPosition != -1) {
                // Another item was playing: release it before the player moves.
                releasePlayer()
            }
            player?.let {
                if (videoPath.isNotEmpty()) {
                    // The player gets the URL that ProxyVideoCacheManager returns for videoPath,
                    // not videoPath itself.
                    val proxyCacheUrl = ProxyVideoCacheManager.getProxy(BaseApp.sApp)
                        .getProxyUrl(videoPath)
                    LogUtils.d("视频目标url:$videoPath")
                    LogUtils.d("视频缓存url:$proxyCacheUrl")
                    it.setUrl(proxyCacheUrl)
                    controller.addControlComponent(prepareView, true)
                    // A View can have only one parent, so it is detached from the previous item
                    // before addView; index 0 puts it beneath the container's other children.
                    it.removeFromParent()
                    playerContainer.addView(it, 0)
                    it.start()
                    // Recorded only after start, so an early return or exception leaves the old
                    // value.
                    playingPosition = position
                }
            }
        } catch (e: Exception) {
            LogUtils.e("播放失败了！！！！！")
        }
    }

    /**
     * 处理分页数据的通用方法
     * @param pageBean 分页数据
     * @param onEmptyView 空数据视图处理
     * @param result 成功回调
     */
    fun <T> handlePageData(
        pageBean: BasePageBean<T>?,
        onEmptyView: (() -> Unit)?,
        result: (isRefresh: Boolean, list: List<T>) -> Unit
    ) {
        // Runs first in every case, so indicators stop even when the page is empty.
        finishRefreshOrLoadMore()

        if (pageBean == null || pageBean.list.isEmpty()) {
            // 数据为空
            if (page == 1) {
                // 首页无数据，显示空布局
                lifecycleScope.launch {
                    delay(switchDelayMillis)
                    if (onEmptyView == null) {
                        // The default empty layout is shown only when no custom handler is given;
                        // a given handler runs instead.
                        _binding?.stateLayout?.showCommonEmpty()
                    }
                    onEmptyView?.invoke()
                }
            } else {
                // 加载更多的时候没有数据了，禁止后面的加载
                adapter.loadMoreModule.loadMoreEnd()
            }
            return
        } else {
            // 数据不为空
            result(page == 1, pageBean.list)
            lifecycleScope.launch {
                delay(switchDelayMillis)
                _binding?.stateLayout?.showContent()
            }
        }

        // 判断是否是最后一页
        if (pageBean.list.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 适配器
     */
    protected abstract val adapter: BaseQuickAdapter<DynamicBean, BaseViewHolder>

    /**
     * 是否开启自动播放
     */
    protected abstract fun isAutoPlayEnabled(): Boolean

    /**
     * These return null while no view exists.
     */
    fun getStateLayout(): StateLayout? = _binding?.stateLayout
    fun getRecyclerView(): RecyclerView? = _binding?.recyclerView
    protected fun getRefreshLayout(): SmartRefreshLayout? = _binding?.refreshLayout

    /**
     * 结束刷新和结束加载更多
     */
    fun finishRefreshOrLoadMore() {
        if (pageState == PageState.REFRESH) {
            binding.refreshLayout.finishRefresh()
            // Re-enabled because a refresh starts the list again, even after an earlier page ended
            // load-more.
            adapter.loadMoreModule.isEnableLoadMore = true
        } else if (pageState == PageState.LOAD_MORE) {
            adapter.loadMoreModule.loadMoreComplete()
            // Refresh is turned back on after a load-more only while the subclass reports more
            // data.
            if (hasMoreData()) {
                binding.refreshLayout.setEnableRefresh(true)
            }
        }
    }

    /**
     * 设置页面状态
     * @param isRefresh 是否为刷新
     * @param isThisPage 为true时保持当前页码
     */
    fun setPageState(isRefresh: Boolean, isThisPage: Boolean = false) {
        if (isRefresh) {
            pageState = PageState.REFRESH
            // isThisPage keeps the page number, e.g. to retry the same page.
            if (!isThisPage) page = 1
        } else {
            pageState = PageState.LOAD_MORE
            if (!isThisPage) page += 1
        }
    }

    /**
     * 处理加载失败的情况
     */
    fun handleLoadFailure() {
        // 处理刷新状态
        if (pageState == PageState.REFRESH) {
            // false marks the refresh as failed; page is left unchanged, so the caller decides
            // whether to undo the increment made by setPageState.
            binding.refreshLayout.finishRefresh(false)
            adapter.loadMoreModule.isEnableLoadMore = true
        }
        // 处理加载更多状态
        else if (pageState == PageState.LOAD_MORE) {
            adapter.loadMoreModule.loadMoreFail()
            if (hasMoreData()) {
                binding.refreshLayout.setEnableRefresh(true)
            }
        }
    }
    /**
     * 判断是否还有更多数据
     * @return 是否还有更多数据可以加载
     */
    protected abstract fun hasMoreData(): Boolean
}
