/*
 * Shows a paged feed of dynamic posts whose data source is chosen by the integer reqType from the
 * fragment arguments: type 1 loads a common page, type 2 loads keyword search results on
 * load-more, and types 3 to 5 load a home list whose filter lives in the view model's shared
 * dynamicListParam. initView builds the list with a banner header and registers the location
 * listener, then initData subscribes to the filter and refresh events and starts the first load,
 * except for type 4, which first asks for location permission and loads from the location
 * callback. Every loader passes its page to the base class's handlePageDataSuccess, which picks
 * setList for a first page or addData for later ones. Video playback belongs to videoPlayerHelper,
 * which is released when a playing row leaves the window and again as the view and the fragment
 * are destroyed.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParam
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.base.appViewModel
import com.weldaren.cpfate.lib_common.extend.getLocalPermission
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.setUnopenedLocalPermissionView
import com.weldaren.cpfate.lib_common.extend.showLocationFailView
import com.weldaren.cpfate.lib_common.page.PictureGalleryActivity
import com.weldaren.cpfate.lib_common.permission.PermHelper
import com.weldaren.cpfate.lib_common.utils.AMapLocationUtil
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.DkVideoPlayerHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.adapter.DynamicAdapter
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicLayoutHeaderBannerBinding
import com.weldaren.cpfate.module_dynamic.helper.DynamicActionHelper
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONException

/**
 * 动态列表，按 reqType 加载不同类型的动态
 */
class DynamicListFragment : SimpleListFragment() {

    companion object

    /**
     * Read from the "reqType" argument in onCreate; a missing argument leaves 0, which matches no
     * branch in loadByType or reloadByType, so nothing loads.
     */
    private var reqType = 0
    private var needLoading = false
    private var refreshOnStart = false
    private var loadMoreEnabled = false
    private var autoPlay = false
    private var searchKeyword: String? = null
    private var clickPosition = 0
    /**
     * Adapter data position of the last child click; the deletion listener below removes this row,
     * so it must be set before dynamicManager handles the click.
     */
    var childClickPosition = 0
    /**
     * Set by a filter event so the next pull-to-refresh calls requestHomeList directly, skipping
     * prepareRequestParams, which would overwrite the filter's sex, queryType and cityId for types
     * 3 and 5.
     */
    private var filterChanged = false
    var headerBinding: ModuleDynamicLayoutHeaderBannerBinding? = null

    /**
     * Its dynamicListParam is shared state: prepareRequestParams, the filter event and the
     * location callback write it, and the media click handlers read it to build the video page's
     * arguments.
     */
    val dynamicViewModel: DynamicViewModel by viewModels()
    private val appViewModel: AppViewModel by appViewModel()
    val adapter: DynamicAdapter by lazy { DynamicAdapter() }
    /**
     * Lazy because it needs requireActivity and the autoPlay flag, which is only read from the
     * arguments in onCreate.
     */
    private val videoPlayerHelper: DkVideoPlayerHelper by lazy {
        DkVideoPlayerHelper(requireActivity(), autoPlay, this)
    }
    val locationUtil: AMapLocationUtil by lazy { AMapLocationUtil() }
    /**
     * Built on first use; when an item is deleted through it, the row at childClickPosition is
     * removed from the adapter.
     */
    private val dynamicManager: DynamicActionHelper by lazy {
        DynamicActionHelper(requireActivity(), childFragmentManager, this)
            .apply {
                setListener(object : DynamicActionHelper.DynamicActionListener {
                    override fun onDeleted(bean: DynamicBean) {
                        this@DynamicListFragment.adapter.removeAt(childClickPosition)
                    }
                })
            }
    }
    /**
     * The banner adapter holds this same list, so requestBannerList refills it in place and then
     * notifies rather than replacing it.
     */
    val bannerList = mutableListOf<BannerBean>()
    val bannerAdapter = object : BannerImageAdapter<BannerBean>(bannerList) {
        override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
            Glide.with(this@DynamicListFragment).load(data.noticePhotoUrl).into(holder.imageView)
        }
    }

    override fun getLoadMoreView(): BaseLoadMoreModule = adapter.loadMoreModule
    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout

    /**
     * Missing keys fall back to 0 or false, so a fragment created without arguments shows no
     * loading view, has refresh and load-more disabled, and does not autoplay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            reqType = it.getInt("reqType")
            needLoading = it.getBoolean("isNeedLoading")
            refreshOnStart = it.getBoolean("isRefresh")
            loadMoreEnabled = it.getBoolean("isLoadMore")
            autoPlay = it.getBoolean("isAutoPlay")
        }
    }

    /**
     * The header is added before the adapter is attached, and the location listener is set here so
     * it exists before initData can call locationUtil.onStart for type 4.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()

        if (needLoading) {
            mBinding.stateLayout.showLoading()
        }

        requestLocation()
    }

    override fun initData() {
        // 初始化加载逻辑
        LiveEventBus.get<CallbackEvent>("dynamic_filter_key").observe(this) { bean ->
            if (bean.type == 1) {
                // Only events of type 1 are used; the payload is a JSON DynamicListParam whose sex
                // and cityId are copied into the shared params, and queryType is forced to 2 and
                // piecesType to 1 whatever reqType is.
                try {
                    val tmpParam = GsonUtils.fromJson(bean.jsonStr, DynamicListParam::class.java)
                    // Hidden fragments ignore the event, so only the tab on screen takes the new
                    // filter.
                    if (isVisible) {
                        dynamicViewModel.dynamicListParam.apply {
                            queryType = 2
                            piecesType = 1
                            sex = tmpParam.sex
                            // A blank cityId such as "" is stored as null, so an empty string is
                            // never sent.
                            cityId = tmpParam.cityId.let { id -> if (id.isNullOrEmpty()) null else id }
                            pageNum = mPageNum
                            pageSize = mPageSize
                        }
                        // autoRefresh runs the refresh listener installed in setupRecyclerView,
                        // which sees this flag and requests with the filter as set; without
                        // refreshOnStart no listener is installed.
                        filterChanged = true
                        mBinding.refreshLayout.autoRefresh()
                    }
                } catch (e: JSONException) {
                    LogUtils.e("筛选参数解析失败")
                }
            }
        }

        // Reloads the current type with isForce true, which is passed to requestHomeList for types
        // 3 to 5.
        LiveEventBus.get<Any>("refreshDynamic").observe(this) {
            refreshCurrentType()
        }

        // Type 4 waits for location: once permission is granted locationUtil starts, and the
        // listener from requestLocation issues the request when a fix arrives.
        when (reqType) {
            4 -> {
                prepareRequestParams()
                PermHelper.getLocalPermission(requireActivity(), null) {
                    locationUtil.onStart()
                }
            }
            else -> loadByType(reqType)
        }

        // Only types 3 and 5 request banners; other types keep the header with an empty banner.
        requestBannerList()
    }

    /**
     * 根据类型加载数据
     */
    private fun loadByType(type: Int, isForce: Boolean = false) {
        // Type 2 has no branch here, so reloads and refreshes do nothing for search lists; types 3
        // to 5 rebuild the params before every request.
        when (type) {
            1 -> requestDynamicList(true)
            3, 4, 5 -> {
                prepareRequestParams()
                requestHomeList(true, isForce)
            }
        }
    }

    /**
     * 准备请求参数
     */
    private fun prepareRequestParams() {
        // For type 4, a user whose AccountHelper sex is 1 gets sex 0 and anyone else gets 1; an
        // existing cityId, such as the adCode stored by the location callback, is kept, otherwise
        // the saved SystemGlobalInfo city is used, falling back to AccountHelper's city when that
        // is empty.
        dynamicViewModel.dynamicListParam.apply {
            piecesType = 1
            when (reqType) {
                3 -> {
                    sex = 2
                    queryType = 1
                    cityId = null
                }
                4 -> { // 附近
                    sex = if (AccountHelper.getSex() == 1) 0 else 1
                    queryType = 3
                    if (this.cityId == null) {
                        val cityID = SystemGlobalInfo.getCityID()
                        this.cityId = if (cityID.isEmpty()) AccountHelper.getCityId() else cityID
                    }
                }
                5 -> {
                    sex = 2
                    queryType = 2
                    cityId = null
                }
            }
        }
    }

    /**
     * 请求我的动态列表
     */
    private fun requestDynamicList(isLoading: Boolean) {
        // An empty page clears the list through the first callback; otherwise the second callback
        // replaces the list on the first page and appends on later ones, and errors from either
        // the call or the scope show the error state.
        setPageCurrentState(isLoading)
        scopeWithLife {
            dynamicViewModel.loadCommonDynamicPage(mPageNum, mPageSize).asChain()
                .onSuccess { page ->
                    handlePageDataSuccess(page.data, { adapter.setList(null) }) { isRefresh, list ->
                        if (isRefresh) adapter.setList(list) else adapter.addData(list)
                    }
                }
                .onFailOrError { mBinding.stateLayout.showError() }
                .action()
        }.onError { _, _ ->
            mBinding.stateLayout.showError()
        }
    }

    /**
     * 请求首页动态列表
     */
    private fun requestHomeList(isList: Boolean, isRefresh: Boolean) {
        // isRefresh is forwarded to the base class's setPageCurrentState; the page itself is
        // handled like requestDynamicList.
        this@DynamicListFragment.setPageCurrentState(isList, isRefresh)
        scopeWithLife {
            dynamicViewModel.loadDynamicList(mPageNum, mPageSize).asChain()
                .onSuccess { page ->
                    handlePageDataSuccess(page.data, { adapter.setList(null) }) { isFirstPage, list ->
                        if (isFirstPage) adapter.setList(list) else adapter.addData(list)
                    }
                }
                .onFailOrError { mBinding.stateLayout.showError() }
                .action()
        }
    }

    /**
     * 请求轮播图列表
     */
    private fun requestBannerList() {
        // The list is cleared before being filled, so a result with null data hides the banner,
        // and a failed request hides it as well.
        if (reqType == 3 || reqType == 5) {
            scopeWithLife {
                dynamicViewModel.loadBanners().asChain()
                    .onSuccess {
                        bannerList.clear()
                        it.data?.let { list -> bannerList.addAll(list) }
                        headerBinding?.banner?.visibility = if (bannerList.isEmpty()) View.GONE else View.VISIBLE
                        bannerAdapter.notifyDataSetChanged()
                    }
                    .onFailOrError { headerBinding?.banner?.visibility = View.GONE }
                    .action()
            }
        }
    }

    /**
     * 加载更多
     */
    private fun reloadByType() {
        // Used as the load-more callback, so each branch passes false to append the next page
        // instead of replacing the list.
        when (reqType) {
            1 -> requestDynamicList(false)
            2 -> searchKeyword?.let { requestSearchResult(false, it) }
            3, 4, 5 -> requestHomeList(false, false)
        }
    }

    /**
     * 搜索结果请求
     */
    private fun requestSearchResult(isLoading: Boolean, keyword: String) {
        setPageCurrentState(isLoading)
        scopeWithLife {
            // The search result is rewrapped as BasePageBean(it.list) so it can go through the
            // same handlePageDataSuccess path as the other loaders.
            dynamicViewModel.loadDynamicPage(2, keyword, mPageSize, mPageNum).asChain()
                .onSuccess { page ->
                    handlePageDataSuccess(page.data?.let { BasePageBean(it.list) }, { adapter.setList(null) }) { isRefresh, list ->
                        if (isRefresh) adapter.setList(list) else adapter.addData(list)
                    }
                }
                .onFailOrError { mBinding.stateLayout.showError() }
                .action()
        }
    }

    /**
     * 重新加载当前类型
     */
    fun reloadCurrentType() {
        // Same as refreshCurrentType except that isForce stays false.
        loadByType(reqType)
    }

    /**
     * 刷新当前类型（带参数）
     */
    fun refreshCurrentType() {
        loadByType(reqType, true)
    }

    /**
     * 点赞
     */
    private fun requestLike(id: String, position: Int) {
        // The click position is a data position, so the header count is added to find the row to
        // redraw; with one header, item 0 redraws at adapter position 1.
        scopeWithLife {
            dynamicViewModel.doPiecesLike(id).asChain()
                .onSuccess { adapter.notifyItemChanged(position + adapter.headerLayoutCount) }
                .action()
        }
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        // 添加头部
        adapter.addHeaderView(createHeaderView())

        // 设置RecyclerView
        mBinding.recyclerView.run {
            removeAnimator()
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // 19dp of spacing is converted to pixels for the current screen before the decoration
            // is built.
            val space = AutoSizeUtils.dp2px(requireContext(), 19f)
            addItemDecoration(GridSpacingItemDecoration(1, space, true, 1))
            // Load-more fires once the list is within 10 items of its end.
            this@DynamicListFragment.adapter.loadMoreModule.preLoadNumber = 10
            adapter = this@DynamicListFragment.adapter

            // 设置视频自动播放
            setupVideoAutoPlay(this)
        }

        // 设置点击事件
        adapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            // The clicked position is kept in clickPosition and the post's piecesId opens the
            // detail route.
            val item: DynamicBean = adapter.getItem(position)
            ARouter.getInstance().build("/dynamic/detail/act")
                .withString("piecesId", item.piecesId)
                .navigation()
        }

        // 设置子项点击事件
        adapter.addChildClickViewIds(R.id.iv_more_btn, R.id.cl_like_btn, R.id.iv_avatar)
        // childClickPosition is recorded before dispatch so a later deletion from the more-menu
        // removes this row.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item: DynamicBean = adapter.getItem(position)
            childClickPosition = position

            when (view.id) {
                R.id.iv_more_btn -> dynamicManager.onItemAction(item)
                R.id.cl_like_btn -> requestLike(item.piecesId, position)
                R.id.iv_avatar -> {
                    ARouter.getInstance().build("/personal/person/details/act")
                        .withString("key_user_identification", item.userIdentification)
                        .navigation()
                }
            }
        }

        // 设置多媒体点击监听
        adapter.setMultiMediaListener(object : DynamicAdapter.MultiMediaListener {
            // Type 1 opens the gallery at the current page numbers; other types open the video
            // route with the current filter, using 2 for queryType and sex when they are null.
            override fun onVideoClick2(position: Int, item: DynamicBean, images: ArrayList<DynamicBean>) {
                if (reqType == 1) {
                    PictureGalleryActivity.create(position, item, images, true, true, mPageNum, mPageSize)
                } else {
                    ARouter.getInstance().build("/dddynamic/tiktok/act")
                        .withString("key_user_identification", item.userIdentification)
                        .withInt("queryType", dynamicViewModel.dynamicListParam.queryType ?: 2)
                        .withInt("sex", dynamicViewModel.dynamicListParam.sex ?: 2)
                        .withString("cityId", dynamicViewModel.dynamicListParam.cityId)
                        .withString("piecesId", item.piecesId)
                        .navigation()
                }
            }

            override fun onImageClick2(position: Int, item: DynamicBean, images: ArrayList<DynamicBean>) {
                if (reqType == 1) {
                    PictureGalleryActivity.create(position, item, images, true, true, mPageNum, mPageSize)
                } else {
                    // Search lists (type 2) always send queryType 5 along with the keyword, for
                    // example a search for "cat" sends queryType 5 and searchKey "cat"; other
                    // types send the current queryType, or 2 when it is null.
                    val queryType = if (reqType == 2) 5 else (dynamicViewModel.dynamicListParam.queryType ?: 2)
                    ARouter.getInstance().build("/dddynamic/tiktok/act")
                        .withString("key_user_identification", item.userIdentification)
                        .withInt("queryType", queryType)
                        .withInt("sex", dynamicViewModel.dynamicListParam.sex ?: 2)
                        .withString("cityId", dynamicViewModel.dynamicListParam.cityId)
                        .withString("piecesId", item.piecesId)
                        .withString("searchKey", searchKeyword ?: "")
                        .navigation()
                }
            }

            override fun onPlayClick2(position: Int, item: DynamicBean, images: ArrayList<DynamicBean>) {
                // Plays the first file's path inside this row's player view; any exception, such
                // as an empty fileList or a file that is not an ImageBean, is swallowed and
                // nothing plays.
                try {
                    val view = adapter.getViewByPosition(position, R.id.image_video_view)
                    if (view is DynamicImageVideoView) {
                        videoPlayerHelper.videoPlay(
                            position,
                            (item.fileList[0] as DynamicBean.ImageBean).path,
                            view.flVideo,
                            view.prepareView
                        )
                    }
                } catch (e: Exception) {
                    // 忽略
                }
            }
        })

        // 设置刷新监听
        if (refreshOnStart) {
            // After a filter event the first refresh skips prepareRequestParams and then clears
            // the flag, so later refreshes rebuild the params by type again.
            mBinding.refreshLayout.setEnableRefresh(true)
            mBinding.refreshLayout.setOnRefreshListener(OnRefreshListener {
                if (filterChanged) {
                    requestHomeList(true, false)
                    filterChanged = false
                } else {
                    loadByType(reqType)
                }
            })
        } else {
            mBinding.refreshLayout.setEnableRefresh(false)
        }

        // 设置加载更多
        if (loadMoreEnabled) {
            adapter.loadMoreModule.isEnableLoadMore = true
            adapter.loadMoreModule.setOnLoadMoreListener { reloadByType() }
        } else {
            adapter.loadMoreModule.isEnableLoadMore = false
        }
    }

    /**
     * 创建头部视图
     */
    private fun createHeaderView(): View {
        // Inflated with no parent; the binding is kept so the banner's visibility can be changed
        // after the banner request returns.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.module_dynamic_layout_header_banner, null)
        headerBinding = ModuleDynamicLayoutHeaderBannerBinding.bind(view)
        headerBinding?.banner?.apply {
            setIndicator(RectangleIndicator(requireContext()))
            setBannerRound(AutoSizeUtils.dp2px(requireContext(), 10f).toFloat())
            setAdapter(bannerAdapter)
        }
        return view
    }

    /**
     * 设置视频自动播放
     */
    private fun setupVideoAutoPlay(recyclerView: RecyclerView) {
        // 条目移出窗口时释放正在播放的视频
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            // Only a row whose video frame is visible releases the player, so scrolling a
            // picture-only row off screen leaves playback alone.
            override fun onChildViewDetachedFromWindow(view: View) {
                val videoView = view.findViewById<DynamicImageVideoView>(R.id.image_video_view)
                if (videoView != null && videoView.flVideo.visibility == View.VISIBLE) {
                    videoPlayerHelper.releaseVideoView()
                }
            }
        })

        // 滚动停止后自动播放第一个完整可见的视频
        if (autoPlay) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The list is scanned from the first to the last visible position when
                        // scrolling stops; a layout manager other than LinearLayoutManager would
                        // fail this cast.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                        for (i in firstPosition..lastPosition) {
                            val view = adapter.getViewByPosition(i, R.id.image_video_view)
                            if (view is DynamicImageVideoView && view.visibility == View.VISIBLE &&
                                view.flVideo.visibility == View.VISIBLE) {

                                val rect = Rect()
                                view.flVideo.getLocalVisibleRect(rect)
                                // The video frame counts as fully visible only when its local
                                // visible rect spans 0 to its height: for a 300px frame, 0..300
                                // plays while 40..300 is skipped.
                                if (rect.top == 0 && rect.bottom == view.flVideo.height) {
                                    val url = try {
                                        // Adapter positions include the header, so with a header
                                        // row i maps to data[i - 1], for example row 1 to item 0;
                                        // an out-of-range index or an empty fileList gives a null
                                        // url and nothing plays.
                                        if (adapter.hasHeaderLayout()) {
                                            (adapter.data[i - 1].fileList[0] as DynamicBean.ImageBean).path
                                        } else {
                                            (adapter.data[i].fileList[0] as DynamicBean.ImageBean).path
                                        }
                                    } catch (e: IndexOutOfBoundsException) {
                                        null
                                    }

                                    if (!url.isNullOrEmpty()) {
                                        videoPlayerHelper.videoPlay(i, url, view.flVideo, view.prepareView)
                                    }
                                    // The scan stops at the first fully visible video even when
                                    // its url was empty, so at most one video starts per scroll
                                    // stop.
                                    break
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 检查位置权限
     */
    private fun checkLocationPermission() {
        if (reqType == 4) {
            // Only the denied callback is given: refresh is disabled and a prompt is shown whose
            // action asks again and starts location when permission is granted.
            PermHelper.getLocalPermission(requireActivity(), {
                // 权限未开启
                mBinding.refreshLayout.setEnableRefresh(false)
                mBinding.stateLayout.setUnopenedLocalPermissionView {
                    PermHelper.getLocalPermission(requireActivity(), null) {
                        locationUtil.onStart()
                    }
                }
            })
        }
    }

    /**
     * 请求定位
     */
    private fun requestLocation() {
        // 设置定位监听
        locationUtil.setLocationListener { info ->
            info?.let {
                // A zero error code means success: the location is saved and uploaded, its adCode
                // becomes the cityId that prepareRequestParams keeps for type 4, and refresh is
                // enabled before the list loads.
                if (it.errorCode == 0) {
                    SystemGlobalInfo.saveLocationInfo(info)
                    appViewModel.localUpload(
                        it.longitude.toString(), it.latitude.toString(),
                        it.province, it.city, null, it.poiName
                    )
                    dynamicViewModel.dynamicListParam.cityId = it.adCode
                    mBinding.refreshLayout.setEnableRefresh(true)
                    requestHomeList(true, false)
                } else {
                    LogUtils.d("定位失败code=${it.errorCode},${it.errorInfo}")
                    "定位失败，请检查网络或查看定位权限是否开启！".showToast()
                    // The failure view replaces the list only when neither AccountHelper nor
                    // SystemGlobalInfo has a city id; otherwise just the toast is shown.
                    if (AccountHelper.getCityId().isEmpty() && SystemGlobalInfo.getCityID().isEmpty()) {
                        mBinding.stateLayout.showLocationFailView()
                    }
                }
            }
            // Location stops after every callback, so each onStart produces one fix and one
            // request.
            locationUtil.onStop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission is checked again on every resume while the fragment is visible, so a user who
        // grants it in settings can retry from the prompt.
        if (isVisible) {
            checkLocationPermission()
        }
    }

    /**
     * 刷新到顶部
     */
    fun scrollToTopAndRefresh() {
        // autoRefresh goes through the same refresh listener, so it only reloads when
        // refreshOnStart installed one.
        mBinding.recyclerView.scrollToPosition(0)
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * The player view and location client are released with the view, before the base class tears
     * the view down; the player itself is released for good in onDestroy.
     */
    override fun onDestroyView() {
        videoPlayerHelper.releaseVideoView()
        locationUtil.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        videoPlayerHelper.release2Destroy()
        super.onDestroy()
    }
}
