/*
 * Shows a list of DynamicBean posts in one of two modes picked by a type argument: a single fetch
 * of the featured list, or a paged keyword search that the host starts by calling the public
 * searchResultListReq. newInstance packs the mode and switches into fragment arguments, and
 * onCreate unpacks them. initView then builds the video helper and the RecyclerView, and initData
 * issues the first request. Row and child clicks lead to the detail screen, the picture gallery,
 * in-place video playback, a like toggle, or a "more" menu. That menu's confirm dialogs send
 * private/delete requests, and their responses patch the adapter by position instead of reloading.
 * The video helper is released in onDestroyView.
 */
package com.weldaren.cpfate.lib_common.page

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.adapter.UserDynamicAdapter
import com.weldaren.cpfate.lib_common.base.PagingStateFragment
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParam
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.databinding.FragmentDynamicListBinding
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.VideoPlayListHelper
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 首页/搜索结果页
 * type1.动态列表(首页-优质动态列表)
 * type2.搜索的列表
 *
 */
@Deprecated("使用module_dynamic下listFragment")
class DynamicListFragment : PagingStateFragment<FragmentDynamicListBinding>() {
    /**
     * Single adapter holding DynamicBean rows. Every request result, click handler and the
     * auto-play scan read or change items through it by adapter position.
     */
    private val mAdapter by lazy { UserDynamicAdapter() }

    private var params: DynamicListParam? = null
    /**
     * Either BEST_DYNAMIC or SEARCH_RESULT_DYNAMIC. It stays 0 when no arguments were set, and
     * then neither listRequest nor loadMore sends any request.
     */
    private var mType = 0
    /**
     * Only bestDynamicListReq consults this flag; the search path switches the state layout on
     * every response regardless.
     */
    private var isNeedLoading = false//进入页面是否进行stateLayout的状态展示
    /**
     * Read once in initRecyclerView to switch pull-to-refresh on or off.
     */
    private var isRefresh = false
    /**
     * Read once in initRecyclerView to switch the adapter's load-more module on or off.
     */
    private var isLoadMore = false
    private var isAutoPlay = false//是否需要自动播放视频
    /**
     * Last search term. It is set only by the public searchResultListReq, and loadMore sends
     * nothing while it is null.
     */
    private var keyword: String? = null
    private val dynamicViewModel by viewModels<DynamicViewModel>()
    /**
     * Lazy, so the helper is first built in initView, after onCreate has copied isAutoPlay from
     * the arguments. The Boolean is passed by value at that moment, so later changes to isAutoPlay
     * do not reach the helper.
     */
    private val videoHelper by lazy {
        VideoPlayListHelper(
            requireActivity(),
            isAutoPlay,
            this
        )
    }

    companion object {
        private const val TYPE = "reqType"
        private const val IS_NEED_LOADING = "isNeedLoading"
        private const val IS_REFRESH = "isRefresh"
        private const val IS_LOAD_MORE = "isLoadMore"
        private const val IS_AUTO_PLAY = "isAutoPlay"
        const val BEST_DYNAMIC = 1//优质动态
        const val SEARCH_RESULT_DYNAMIC = 2//搜索结果

        /**
         * Stores every option in the arguments bundle rather than in fields, so Android restores
         * them when it recreates the fragment and onCreate can read them back.
         */
        @JvmStatic
        fun newInstance(
            type: Int,
            isNeedLoading: Boolean = false,
            isRefresh: Boolean = false,
            isLoadMore: Boolean = false,
            isAutoPlay: Boolean = false
        ): DynamicListFragment {
            return DynamicListFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                    putBoolean(IS_NEED_LOADING, isNeedLoading)
                    putBoolean(IS_REFRESH, isRefresh)
                    putBoolean(IS_LOAD_MORE, isLoadMore)
                    putBoolean(IS_AUTO_PLAY, isAutoPlay)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the field defaults remain: type 0 and all four flags false.
        arguments?.let {
            mType = it.getInt(TYPE)
            isNeedLoading = it.getBoolean(IS_NEED_LOADING)
            isRefresh = it.getBoolean(IS_REFRESH)
            isLoadMore = it.getBoolean(IS_LOAD_MORE)
            isAutoPlay = it.getBoolean(IS_AUTO_PLAY)
        }
    }

    override fun getLayoutViewBinding(inflater: LayoutInflater): FragmentDynamicListBinding {
        return FragmentDynamicListBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        videoHelper.initVideoView()
        initRecyclerView()
    }

    override fun initData() {
        if (isNeedLoading)
            mBinding.stateLayout.showLoading()
        // Only the featured mode loads here. A search list stays empty until the host passes a
        // keyword to searchResultListReq.
        listRequest(mType)
    }

    override fun getLoadMoreView(): BaseLoadMoreModule = mAdapter.loadMoreModule
    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout

    private fun refresh() {

    }

    private fun listRequest(type: Int) {
        when (type) {
            BEST_DYNAMIC -> {
                bestDynamicListReq()
            }
        }
    }

    /**
     * Used as the adapter's load-more callback. Only the search mode pages; it reuses the stored
     * keyword with isRefresh false.
     */
    private fun loadMore() {
        when (mType) {
            SEARCH_RESULT_DYNAMIC -> {
                keyword?.let { searchResultListReq(false, it) }
            }
        }
    }

    /**
     * Public entry point for the host screen. It keeps the keyword so later load-more pages query
     * the same term, then starts a refresh-style first request.
     */
    fun searchResultListReq(keyword: String) {
        this.keyword = keyword
        searchResultListReq(true, keyword)
    }

    private fun searchResultListReq(isRefresh: Boolean, keyword: String) {
        // Runs before the request is built, so the mPageNum passed below is the value as it stands
        // after this call.
        setPageCurrentState(isRefresh)
        scopeWithLife {
            dynamicViewModel.dynamicSearchList(
                SEARCH_RESULT_DYNAMIC,
                keyword,
                mPageSize,
                mPageNum
            )
                .asChain()
                .onSuccess {
                    mBinding.stateLayout.showContent()
                    pageStateWithComplete()
                    it.data?.run {
                        // Page 1 with an empty list swaps in the common empty layout and stops.
                        // Page 1 with items replaces the rows via setList; page 3 with items
                        // appends via addData.
                        if (mPageNum <= 1 && list.size <= 0) {//无数据
                            mBinding.stateLayout.setEmptyLayout(R.layout.layout_common_empty)
                            mBinding.stateLayout.showEmpty()
                            return@onSuccess
                        }

                        if (mPageNum <= 1) {
                            mAdapter.setList(list)
                        } else {
                            mAdapter.addData(list)
                        }
                        // An empty later page ends load-more. A full page leaves load-more open,
                        // so the end is only noticed after one more empty response.
                        if (list.size <= 0) {//无下页数据
                            mAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                }
                .onFailOrError {
                    // Any failure, on any page, completes the paging state and then shows the
                    // error layout over the list.
                    pageStateWithComplete()
                    mBinding.stateLayout.showError()
                }
                .action()
        }
    }

    /**
     *
     * description : 优质动态
     *
     */
    private fun bestDynamicListReq() {
        scopeWithLife {
            // Fetched in one request with no page number. A non-empty result replaces all rows,
            // while an empty one leaves the current rows untouched.
            dynamicViewModel.betterQualityList("", "")
                .asChain()
                .onSuccess {
                    if (isNeedLoading)
                        mBinding.stateLayout.showContent()
                    it.data?.run {
                        if (list.size > 0) {
                            mAdapter.setList(list)
                        }
                    }
                }.onFailOrError {
                    if (isNeedLoading)
                        mBinding.stateLayout.showError()
                }.action()
        }
    }


    /**
     *
     * description : 设为私密/设为公开
     *
     */
    private fun setOnlyOwnReq(id: String, position: Int) {
        // On success the private flag is flipped locally rather than refetched, and that row is
        // redrawn, so the next showMoreDialog shows the opposite button text.
        scopeWithDialog {
            dynamicViewModel.setOnlyOwn(id)
                .asChain()
                .onSuccess {
                    it.msg.showToast()
                    val bean = mAdapter.data[position] as DynamicBean
                    bean.isOnlyOwn = !bean.isOnlyOwn
                    mAdapter.notifyItemChanged(position)
                }.action()
        }
    }

    /**
     *
     * description : 删除帖子
     *
     */
    private fun dynamicDeleteReq(id: String, position: Int) {
        scopeWithDialog {
            dynamicViewModel.delete(id)
                .asChain()
                .onSuccess {
                    it.msg.showToast()
                    // The position is the one captured when the menu was opened, so whichever row
                    // sits at that index when the response arrives is removed.
                    mAdapter.removeAt(position)
                }.action()
        }
    }

    /**
     *
     * description : 动态点赞
     *
     */
    private fun doLikeReq(id: String, position: Int) {
        scopeWithDialog {
            dynamicViewModel.doLike(id)
                .asChain()
                .onSuccess {
                    // The like state is toggled locally from the current flag. For example, a
                    // liked post with likeCount 5 becomes unliked with count 4, and the current
                    // user leaves likeUserList. An unliked post with 5 becomes liked with 6.
                    if ((mAdapter.data[position] as DynamicBean).likeStatus) {
                        //已点赞，再点去点赞，无提示信息，更新点赞按钮为未选中，点赞人数-1即可
                        (mAdapter.data[position] as DynamicBean).likeStatus = false
                        (mAdapter.data[position] as DynamicBean).likeCount -= 1
                        (mAdapter.data[position] as DynamicBean).likeUserList =
                            (mAdapter.data[position] as DynamicBean).likeUserList.filter {
                                // Drops every entry whose userIdentification matches the signed-in
                                // user, so duplicates of that user are all removed.
                                it.userIdentification != AccountHelper.getUserId()
                            } as ArrayList<DynamicBean.UserLikeBean>

                    } else {
                        //未点赞，点赞,点赞人数+1
                        (mAdapter.data[position] as DynamicBean).likeStatus = true
                        (mAdapter.data[position] as DynamicBean).likeCount += 1
                        // A null or empty list is replaced with a new one-element list holding the
                        // user's avatar and id; otherwise the user is appended to the existing
                        // list.
                        if ((mAdapter.data[position] as DynamicBean).likeUserList.isNullOrEmpty()) {
                            (mAdapter.data[position] as DynamicBean).likeUserList =
                                arrayListOf(
                                    DynamicBean.UserLikeBean(
                                        userIcon = AccountHelper.getAvatar(),
                                        userIdentification = AccountHelper.getUserId()
                                    )
                                )
                        } else {
                            (mAdapter.data[position] as DynamicBean).likeUserList.add(
                                DynamicBean.UserLikeBean(
                                    userIcon = AccountHelper.getAvatar(),
                                    userIdentification = AccountHelper.getUserId()
                                )
                            )
                        }
                    }

                    mAdapter.notifyItemChanged(position)
                }.action()
        }
    }

    /**
     * Builds a two-button menu whose labels are set after show(). For the owner, button 1 opens
     * the private/public confirm and button 2 opens the delete confirm. For others, button 1's
     * callback does nothing because of the isMyself check, and button 2 routes to the report
     * screen with the post's user id and piecesId.
     */
    private fun showMoreDialog(bean: DynamicBean, position: Int) {
        CommonDialog(
            requireActivity(),
            {//更多icon点击事件，按钮1
                if (bean.isMyself) {
                    showOnlyOwnDialog(bean, position)
                }
            }
        ) {//更多icon点击事件，按钮2
            if (bean.isMyself) {
                showDeleteDialog(bean, position)
            } else {
                ARouter.getInstance()
                    .build("/personal/report/act")
                    .withString("key_user_identification", bean.userIdentification)
                    .withString("piecesId", bean.piecesId)
                    .withInt("reportContentType", 2)
                    .withBoolean("reportHasNextLevel", true)
                    .navigation()
            }
        }
            .apply {
                show()
                if (bean.isMyself) {
                    // The label is picked from the current isOnlyOwn, which setOnlyOwnReq flips
                    // after each successful toggle.
                    setButton1Text(if (bean.isOnlyOwn) "设为公开" else "设为私密")
                    setButton2Text("删除")
                } else {
                    setButton1Text("不感兴趣")
                    setButton2Text("举报")
                    setHintButton1()
                }
            }
    }

    /**
     * The confirm dialog content comes from the view model's onlyOwnDialogBean. Confirming sends
     * this post's piecesId and the row position to setOnlyOwnReq.
     */
    fun showOnlyOwnDialog(bean: DynamicBean, position: Int) {
        SimpleDialog(
            requireActivity(),
            dynamicViewModel.onlyOwnDialogBean
        ) {//更多-设为私密点击事件
            setOnlyOwnReq(bean.piecesId, position)
        }.show()
    }

    /**
     * Uses the view model's deleteDialogBean for its content; confirming hands piecesId and
     * position to dynamicDeleteReq.
     */
    fun showDeleteDialog(bean: DynamicBean, position: Int) {
        SimpleDialog(
            requireActivity(),
            dynamicViewModel.deleteDialogBean
        ) {//更多-删除点击事件
            dynamicDeleteReq(bean.piecesId, position)
        }.show()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.run {
            removeAnimator()
            // The scroll listener below casts layoutManager to LinearLayoutManager, so this
            // manager type must stay.
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // One column with 19dp spacing, converted to pixels through AutoSizeUtils for the
            // current screen.
            addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    AutoSizeUtils.dp2px(context, 19f),
                    false
                )
            )
            adapter = mAdapter
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {

                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    val picVideoView =
                        view.findViewById<DynamicImageVideoView>(R.id.image_video_view)
                    picVideoView?.run {
                        if (flVideo.visibility == View.VISIBLE) {

                        }
                    }
                }
            })
            //实现自动播放列表中的视频
            if (videoHelper.autoPlay) {
                // Registered only when the helper was built with auto-play. It scans the visible
                // rows each time scrolling comes to rest.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val first =
                                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            val last =
                                (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            // For example, with rows 3 to 5 visible it checks 3, 4 and 5 in order
                            // and plays at most one video: the first whose video frame is wholly
                            // on screen.
                            for (i in first..last) {
                                val obj = mAdapter.getViewByPosition(i, R.id.image_video_view) as DynamicImageVideoView?
                                if (obj != null && obj.flVideo.visibility == View.VISIBLE) {
                                    val rect = Rect()
                                    obj.flVideo.getLocalVisibleRect(rect)
                                    // getLocalVisibleRect reports the visible part of the frame in
                                    // its own coordinates. A 600px-high frame that is wholly shown
                                    // gives top 0 and bottom 600, while one clipped at the top
                                    // gives top above 0 and fails this test.
                                    if (rect.top == 0 && rect.bottom == obj.flVideo.height) {
                                        //完全滑入屏幕
                                        obj.hideThumb()
                                        videoHelper.play(
                                            i,
                                            (mAdapter.data[i] as DynamicBean).fileList[0].path,
                                            obj.flVideo,
                                            obj.prepareView
                                        )
                                        break//滑入一个结束本次遍历
                                    }
                                }
                            }
                        }
                    }
                })
            }
            // A tap on the row itself opens the post detail screen with its piecesId.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as DynamicBean
                //打开帖子详情页
                ARouter.getInstance()
                    .build("/personal/dynamic/detail/act")
                    .withString("piecesId", bean.piecesId)
                    .navigation()
            }
            // Only these three view ids report to the child click listener below; taps on other
            // child views fall through to the row click.
            mAdapter.addChildClickViewIds(
                R.id.iv_more_btn,
                R.id.image_video_view,
                R.id.cl_like_btn
            )
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as DynamicBean
                when (view.id) {
                    R.id.iv_more_btn -> {
                        //点击-更多，dialog
                        showMoreDialog(bean, position)
                    }
                    R.id.image_video_view -> {
                        //点击图片/视频查看图片/视频大图
                        bean.run {
                            // fileType 1 opens the gallery for this single post, and fileType 2
                            // plays its first file in place. Any other value does nothing.
                            if (fileType == 1) {//图片
                                PictureGalleryActivity.create(0, this, arrayListOf(this),true,false)
                            } else if (fileType == 2) {//视频
                                (view as DynamicImageVideoView).hideThumb()
                                // A manual tap plays through the same helper whether or not
                                // auto-play is on, using the tapped row's position and first file
                                // path.
                                videoHelper.play(
                                    position,
                                    fileList[0].path,
                                    view.flVideo,
                                    view.prepareView
                                )
                            }
                        }

                    }
                    R.id.cl_like_btn -> {
                        //点击-点赞
                        doLikeReq(bean.piecesId, position)
                    }
                }
            }
            //下拉刷新开关
            if (isRefresh) {
                // Pull-to-refresh is enabled only when the isRefresh argument was true; otherwise
                // the gesture is switched off.
                mBinding.refreshLayout.setEnableRefresh(true)
                mBinding.refreshLayout.setOnRefreshListener { }
            } else {
                mBinding.refreshLayout.setEnableRefresh(false)
            }
            //RecyclerView加载更多开关
            if (isLoadMore) {
                // Load-more is enabled only when the isLoadMore argument was true, and then each
                // trigger calls loadMore.
                mAdapter.loadMoreModule.isEnableLoadMore = true
                mAdapter.loadMoreModule.setOnLoadMoreListener {
                    loadMore()
                }
            } else {
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the player views are released while the binding's
        // views still exist.
        videoHelper.releaseVideoView()
        super.onDestroyView()
    }
}
