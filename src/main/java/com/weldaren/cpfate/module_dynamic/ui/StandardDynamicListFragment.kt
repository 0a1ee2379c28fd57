/*
 * Shows a paged feed of posts whose data source and behaviour are chosen by reqType and four
 * boolean flags passed through newInstance and read back in onCreate. setupRecyclerView wires the
 * adapter, banner header, click routing, refresh, load-more and the location listener, while
 * onFirstVisible subscribes to the filter and refresh events and triggers the first load.
 * loadByRequestType, reloadCurrentPage and reloadFromEvent each dispatch on reqType to the V1
 * home, V2 home, own-posts or search request, and each request calls setPageState before reading
 * page and pageSize. The filter event and the refresh listener share refreshTag, and the location
 * listener writes cityId into the view model's V1 parameters.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParam
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.showLocationFailView
import com.weldaren.cpfate.lib_common.page.PictureGalleryActivity
import com.weldaren.cpfate.lib_common.utils.AMapLocationUtil
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.adapter.DynamicAdapter
import com.weldaren.cpfate.module_dynamic.base.VideoRecyclerViewFragment
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicLayoutHeaderBannerBinding
import com.weldaren.cpfate.module_dynamic.helper.DynamicActionHelper
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONException

/**
 * 统一的动态列表Fragment，支持多种模式
 * 通过reqType参数区分不同的业务场景：
 * 1-我的动态, 2-搜索, 3-首页动态, 5-首页动态(V2接口)
 */
class StandardDynamicListFragment : VideoRecyclerViewFragment() {

    // 请求类型：1-我的动态, 2-搜索, 3-首页动态, 5-首页动态(V2接口)
    var reqType = 0
    // 是否需要加载状态
    private var isNeedLoading = false
    // 是否使用下拉刷新
    private var isRefresh = false
    // 是否加载更多
    private var isLoadMore = false
    // 是否自动播放
    private var isAutoPlay = false
    
    // App全局ViewModel
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { (requireActivity().application as ViewModelStoreOwner).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) }
    )
    // 定位工具类
    private val locationUtil by lazy { AMapLocationUtil() }

    companion object {

        /**
         * Builds the fragment with its settings in the arguments bundle, so they are restored with
         * the fragment; each key written here must match the one onCreate reads, and every flag
         * defaults to false.
         */
        @JvmStatic
        fun newInstance(
            reqType: Int,
            needLoading: Boolean = false,
            refresh: Boolean = false,
            loadMore: Boolean = false,
            autoPlay: Boolean = false
        ): StandardDynamicListFragment {
            // Uses the no-argument constructor, so all configuration arrives only through
            // arguments and not through constructor parameters.
            val fragment = StandardDynamicListFragment()
            val bundle = Bundle()
            bundle.putInt("reqType", reqType)
            bundle.putBoolean("isNeedLoading", needLoading)
            bundle.putBoolean("isRefresh", refresh)
            bundle.putBoolean("isLoadMore", loadMore)
            bundle.putBoolean("isAutoPlay", autoPlay)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    // 动态管理器
    private val dynamicManager by lazy {
        // Built lazily because requireActivity() and childFragmentManager need an attached
        // fragment; the first more-button click creates it, and its listener is given this
        // fragment.
        DynamicActionHelper(requireActivity(), childFragmentManager, this).apply {
            setListener(DynamicActionListenerImpl(this@StandardDynamicListFragment))
        }
    }
    
    // 是否需要筛选刷新
    private var refreshTag = false
    // 当前点击位置
    private var currentClickPosition: Int = 0
    // 当前子项点击位置
    var currentChildClickPosition: Int = 0
    // 搜索关键字
    private var keyword: String? = null
    
    // 头部视图绑定
    var mBannerHeaderBinding: ModuleDynamicLayoutHeaderBannerBinding? = null
    // Banner适配器
    var mBannerImageAdapter: BannerImageAdapter<BannerBean> ?= null
    
    // 动态ViewModel
    val mDynamicVm by viewModels<DynamicViewModel>()

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, reqType stays 0 and every flag stays false; 0 matches no branch in
        // loadByRequestType, so no request is sent.
        arguments?.let { bundle ->
            reqType = bundle.getInt("reqType")
            isNeedLoading = bundle.getBoolean("isNeedLoading")
            isRefresh = bundle.getBoolean("isRefresh")
            isLoadMore = bundle.getBoolean("isLoadMore")
            isAutoPlay = bundle.getBoolean("isAutoPlay")
        }
    }

    
    /**
     * Hands the base class the same lazily created DynamicAdapter, and the public override makes
     * it reachable from outside.
     */
    public override val adapter: BaseQuickAdapter<DynamicBean, BaseViewHolder> get() = dynamicAdapter
    
    // 动态适配器
    private val dynamicAdapter by lazy { DynamicAdapter() }
    override fun isAutoPlayEnabled(): Boolean = isAutoPlay
    
    /**
     * Reports the isRefresh flag to the base class.
     */
    override fun hasMoreData(): Boolean = isRefresh

    /**
     * Runs the base setup first, so getRecyclerView() and getRefreshLayout() exist before they are
     * configured here.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        
        // 添加Banner头部
        dynamicAdapter.addHeaderView(createBannerHeaderView())
        
        // 配置RecyclerView
        getRecyclerView()?.apply {
            removeAnimator()
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(GridSpacingItemDecoration(1, AutoSizeUtils.dp2px(requireContext(), 19f), true, 1))
            
            // 设置预加载
            dynamicAdapter.loadMoreModule.preLoadNumber = 10
            adapter = dynamicAdapter
        }
        
        // 列表项点击
        dynamicAdapter.setOnItemClickListener { adapter, _, position ->
            this.currentClickPosition = position
            // The item-click listener saves the position and opens the detail screen, passing only
            // the post's piecesId.
            val bean = adapter.getItem(position) as DynamicBean
            ARouter.getInstance().build("/dynamic/detail/act")
                .withString("piecesId", bean.piecesId).navigation()
        }
        
        // 列表项子控件点击
        dynamicAdapter.addChildClickViewIds(R.id.iv_more_btn, R.id.cl_like_btn, R.id.iv_avatar)
        // Only the three view ids registered just above reach this listener; any other id falls
        // through the when and does nothing.
        dynamicAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dynamicBean = adapter.getItem(position) as DynamicBean
            // The position is stored in a public field before the action runs, so code holding
            // this fragment can find which row the action started from.
            this.currentChildClickPosition = position
            when (view.id) {
                R.id.iv_avatar -> {
                    ARouter.getInstance().build("/personal/person/details/act")
                        .withString("key_user_identification", dynamicBean.userIdentification)
                        .navigation()
                }
                R.id.iv_more_btn -> {
                    // Opens the more-actions flow in the lazily created helper, which reports back
                    // through DynamicActionListenerImpl.
                    dynamicManager.onItemAction(dynamicBean)
                }
                R.id.cl_like_btn -> {
                    // Passes the row position on, so the like result handler knows which row to
                    // update.
                    doLike(dynamicBean.piecesId, position)
                }
            }
        }
        
        // 多媒体点击监听
        dynamicAdapter.setMultiMediaListener(object : DynamicAdapter.MultiMediaListener {
            // For the own-posts feed (reqType 1) the paged gallery opens with the current page and
            // pageSize; other feeds open the video screen with V1 filter values, where a null
            // queryType or sex becomes 2.
            override fun onVideoClick2(imagePosition: Int, dynamicBean: DynamicBean, dataList: ArrayList<DynamicBean>) {
                if (reqType == 1) {
                    PictureGalleryActivity.create(imagePosition, dynamicBean, dataList, true, true, page, pageSize)
                } else {
                    ARouter.getInstance().build("/dddynamic/tiktok/act")
                        .withString("key_user_identification", dynamicBean.userIdentification)
                        .withInt("queryType", mDynamicVm.dynamicListParam.queryType ?: 2)
                        .withInt("sex", mDynamicVm.dynamicListParam.sex ?: 2)
                        .withString("cityId", mDynamicVm.dynamicListParam.cityId)
                        .withString("piecesId", dynamicBean.piecesId)
                        .navigation()
                }
            }

            // Matches the video branch but sets queryType by feed: for search (reqType 2) it is
            // always 5, otherwise the V1 queryType or 2; the stored keyword is sent as searchKey,
            // or an empty string when null.
            override fun onImageClick2(imagePosition: Int, dynamicBean: DynamicBean, dataList: ArrayList<DynamicBean>) {
                if (reqType == 1) {
                    PictureGalleryActivity.create(imagePosition, dynamicBean, dataList, true, true, page, pageSize)
                } else {
                    ARouter.getInstance().build("/dddynamic/tiktok/act")
                        .withString("key_user_identification", dynamicBean.userIdentification)
                        .withInt("queryType", when(reqType) {
                            2 -> 5
                            else -> mDynamicVm.dynamicListParam.queryType ?: 2
                        })
                        .withInt("sex", mDynamicVm.dynamicListParam.sex ?: 2)
                        .withString("cityId", mDynamicVm.dynamicListParam.cityId)
                        .withString("piecesId", dynamicBean.piecesId)
                        .withString("searchKey", keyword ?: "")
                        .navigation()
                }
            }

            override fun onPlayClick2(imagePosition: Int, dynamicBean: DynamicBean, dataList: ArrayList<DynamicBean>) {
                try {
                    // The view is looked up by the image position, and playback starts only when
                    // that view is a DynamicImageVideoView.
                    val view = dynamicAdapter.getViewByPosition(imagePosition, R.id.image_video_view)
                    if (view != null && view is DynamicImageVideoView) {
                        // Takes the first file as the video; an empty fileList or an entry that is
                        // not an ImageBean throws, and the catch below only logs it.
                        playVideo(imagePosition, (dynamicBean.fileList[0] as DynamicBean.ImageBean).path, view.flVideo, view.prepareView)
                        LogUtils.d("视频地址：" + (dynamicBean.fileList[0] as DynamicBean.ImageBean).path)
                    }
                } catch (e: Exception) {
                    LogUtils.e("视频播放出错了")
                }
            }
        })
        
        // 下拉刷新
        if (isRefresh) {
            // The refresh listener is installed only when isRefresh is set, so the refreshTag path
            // used by the filter event only works in that case.
            getRefreshLayout()?.setEnableRefresh(true)
            getRefreshLayout()?.setOnRefreshListener(OnRefreshListener {
                if (refreshTag) {
                    // A filter-triggered refresh calls the V2 request directly and skips
                    // prepareListParamV2, which would reset the sex, queryType, cityId and
                    // piecesId the filter just set.
                    requestHomeListV2(true, false)
                    // Cleared after use, so the next manual pull goes back to the normal reqType
                    // dispatch.
                    refreshTag = false
                } else {
                    loadByRequestType(reqType, false)
                }
            })
        } else {
            getRefreshLayout()?.setEnableRefresh(false)
        }
        
        // 上拉加载
        if (isLoadMore) {
            dynamicAdapter.loadMoreModule.isEnableLoadMore = true
            dynamicAdapter.loadMoreModule.setOnLoadMoreListener {
                // Each load-more requests a non-first page for the current reqType; search pages
                // are requested only when a keyword has been stored.
                reloadCurrentPage()
            }
        } else {
            dynamicAdapter.loadMoreModule.isEnableLoadMore = false
        }
        
        // 设置定位监听
        startLocation()
        
        // 显示加载状态
        if (isNeedLoading) {
            // Only shows the loading state; hiding it is left to the request handlers and error
            // callbacks.
            getStateLayout()?.showLoading()
        }
    }
    
    /**
     * The first load happens here rather than in setupRecyclerView, so a feed that is never shown
     * sends no list request.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        
        // 监听筛选事件
        LiveEventBus.get<Any>("dynamic_filter_key").observe(this, Observer {
            val event = (it as CallbackEvent)
            when(event.type) {
                1 -> {
                    try {
                        val param = GsonUtils.fromJson(event.jsonStr, DynamicListParam::class.java)
                        // Only a visible fragment applies the filter, so a hidden feed that
                        // receives the same event keeps its parameters.
                        if (isVisible) {
                            val paramV2 = mDynamicVm.dynamicListParamV2
                            paramV2.queryType = 2
                            paramV2.piecesType = 1
                            paramV2.sex = param.sex
                            // An empty or null cityId is stored as null; for example "" becomes
                            // null, while a real city id is kept.
                            paramV2.cityId = if (param.cityId.isNullOrEmpty()) null else param.cityId
                            paramV2.pageNum = page
                            paramV2.pageSize = pageSize
                            paramV2.piecesId = null
                            refreshTag = true
                            // autoRefresh runs the refresh listener, which sees refreshTag set and
                            // calls requestHomeListV2 with these parameters.
                            getRefreshLayout()?.autoRefresh()
                        }
                    } catch (e: JSONException) {
                        LogUtils.e("筛选参数解析失败")
                    }
                }
            }
        })
        
        // 监听刷新动态事件
        LiveEventBus.get<Any>("refreshDynamic").observe(this, Observer {
            // Reloads the current feed from its first page with default parameters.
            reloadFromEvent()
        })
        
        // 初始化数据加载
        loadByRequestType(reqType, false)
    }
    
    /**
     * 根据reqType加载数据
     */
    private fun loadByRequestType(type: Int, isLoadMore: Boolean) {
        // There is no branch for 2 (search), because search results load only through search();
        // feeds 3 and 5 also request the banner.
        when (type) {
            3 -> {
                prepareListParam()
                requestHomeList(true, isLoadMore)
                requestBannerList()
            }
            1 -> {
                requestMyDynamicList(true)
            }
            5 -> {
                prepareListParamV2()
                requestHomeListV2(true, isLoadMore)
                requestBannerList()
            }
        }
    }
    
    /**
     * 请求首页列表
     */
    private fun requestHomeList(isFirstPage: Boolean, isLoadMore: Boolean) {
        // page and pageSize are read after setPageState runs, so the request uses the values it
        // leaves.
        setPageState(isFirstPage, isLoadMore)
        scopeWithLife {
            val request = mDynamicVm.loadDynamicList(page, pageSize)
            request.asChain()
                .onSuccess(HomeListRequestSuccessHandler(this@StandardDynamicListFragment))
                .onFailOrError { getStateLayout()?.showError() }
                .action()
        }
    }
    
    /**
     * 请求首页列表(V2接口)
     */
    private fun requestHomeListV2(isFirstPage: Boolean, isLoadMore: Boolean) {
        // Same flow as the V1 request, but with the V2 loader and its own success handler.
        setPageState(isFirstPage, isLoadMore)
        scopeWithLife {
            mDynamicVm.loadDynamicListV2(page, pageSize).asChain()
                .onSuccess(HomeListRequestV2SuccessHandler(this@StandardDynamicListFragment))
                .onFailOrError { getStateLayout()?.showError() }
                .action()
        }
    }
    
    /**
     * 请求我的动态列表
     */
    private fun requestMyDynamicList(isFirstPage: Boolean) {
        // Besides the chain failure callback, onError on the scope shows the error state for
        // failures outside the chain.
        setPageState(isFirstPage)
        scopeWithLife {
            val data = mDynamicVm.loadCommonDynamicPage(page, pageSize)
            data.asChain()
                .onSuccess(MyDynamicListSuccessHandler(this@StandardDynamicListFragment))
                .onFailOrError { getStateLayout()?.showError() }
                .action()
        }.onError { _, _ ->
            getStateLayout()?.showError()
        }
    }
    
    /**
     * 请求Banner列表
     */
    private fun requestBannerList() {
        // Limited to the two home feeds; the header created in setupRecyclerView stays hidden for
        // the others.
        if (reqType == 3 || reqType == 5) {
            scopeWithLife {
                mDynamicVm.loadBanners().asChain()
                    .onSuccess(BannerListReqSuccessHandler(this@StandardDynamicListFragment))
                    .onFailOrError { mBannerHeaderBinding?.root?.visibility = View.GONE }
                    .action()
            }
        }
    }
    
    /**
     * 点赞操作
     */
    private fun doLike(piecesId: String, position: Int) {
        // Only success is handled, through DoLikeReqSuccessHandler with the clicked position.
        scopeWithLife {
            mDynamicVm.doPiecesLike(piecesId).asChain()
                .onSuccess(DoLikeReqSuccessHandler(this@StandardDynamicListFragment, position))
                .action()
        }
    }
    
    /**
     * 搜索
     */
    fun search(keyword: String) {
        // Stored so that later pages and the searchKey extra sent to the video screen use the same
        // keyword.
        this.keyword = keyword
        // Every new keyword starts from the first page.
        requestSearchResults(true, keyword)
    }
    
    /**
     * 请求搜索结果
     */
    private fun requestSearchResults(isFirstPage: Boolean, keyword: String) {
        // Called without an isLoadMore argument, unlike the home requests.
        setPageState(isFirstPage)
        scopeWithLife {
            // The search loader receives 2 as its first argument and takes pageSize before page,
            // which is the reverse of the other loaders.
            mDynamicVm.loadDynamicPage(2,
                keyword, pageSize, page).asChain()
                .onSuccess(SearchResultSuccessHandler(this@StandardDynamicListFragment))
                .onFailOrError { getStateLayout()?.showError() }.action()
        }
    }
    
    /**
     * 加载更多
     */
    private fun reloadCurrentPage() {
        // Reached only from load-more, so every branch asks for a non-first page; an unknown
        // reqType does nothing.
        when (reqType) {
            3 -> requestHomeList(false, false)
            1 -> requestMyDynamicList(false)
            5 -> requestHomeListV2(false, false)
            2 -> {
                keyword?.let { requestSearchResults(false, it) }
            }
        }
    }
    
    /**
     * 准备列表参数
     */
    private fun prepareListParam() {
        // Edits the V1 parameters in place, and they persist on the view model across requests.
        val param = mDynamicVm.dynamicListParam
        param.piecesType = 1
        when (reqType) {
            // Home feed defaults are sex 2, queryType 1 and a null cityId; this drops any adCode
            // written by the location listener until the next location fix.
            3 -> {
                param.sex = 2
                param.queryType = 1
                param.cityId = null
            }
            5 -> {
                param.sex = 2
                param.queryType = 2
                param.cityId = null
            }
        }
    }
    
    /**
     * 准备V2列表参数
     */
    private fun prepareListParamV2() {
        // piecesType is set for any reqType, while the other defaults apply only to reqType 5.
        val paramV2 = mDynamicVm.dynamicListParamV2
        paramV2.piecesType = 1
        if (reqType == 5) {
            paramV2.sex = 2
            paramV2.queryType = 2
            paramV2.cityId = null
            // Clearing piecesId means a fresh V2 load does not keep a piecesId left from the
            // filter path.
            paramV2.piecesId = null
        }
    }

    /**
     * 重新加载数据
     */
    fun reloadData() {
        // A public entry point that reuses the same dispatch as the first load, with isLoadMore
        // false.
        loadByRequestType(reqType, false)
    }

    /**
     * Back to the first item with the list reloaded (sent after the user's own new post).
     */
    fun scrollToTop() {
        // Scrolls before reloading, so the list is at its top when the first page comes back.
        getRecyclerView()?.scrollToPosition(0)
        reloadData()
    }
    
    /**
     * 从事件重新加载
     */
    private fun reloadFromEvent() {
        // Like loadByRequestType, but passes isLoadMore true to the home requests and does not
        // request banners again.
        when (reqType) {
            3 -> {
                prepareListParam()
                requestHomeList(true, true)
            }
            1 -> {
                requestMyDynamicList(true)
            }
            5 -> {
                prepareListParamV2()
                requestHomeListV2(true, true)
            }
        }
    }
    
    /**
     * 创建Banner头部视图
     */
    private fun createBannerHeaderView(): View {
        // The banner adapter is given the view model's bannerList.
        val bannerList = mDynamicVm.bannerList
        // The adapter is kept in a public field, so code holding this fragment can reach it after
        // the banner data arrives.
        mBannerImageAdapter = object : BannerImageAdapter<BannerBean>(bannerList) {
            override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
                holder.imageView.fastClick { }
                Glide.with(holder.itemView).load(data.noticePhotoUrl).into(holder.imageView)
            }
        }
        
        // Inflated with no parent, because the adapter attaches the header to its own container.
        val headerView = LayoutInflater.from(requireContext()).inflate(R.layout.module_dynamic_layout_header_banner, null)
        mBannerHeaderBinding = ModuleDynamicLayoutHeaderBannerBinding.bind(headerView)
        // Starts hidden, so a failed or missing banner load takes no space above the list.
        mBannerHeaderBinding?.root?.visibility = View.GONE
        mBannerHeaderBinding?.apply {
            banner.setIndicator(RectangleIndicator(requireContext()))
            banner.setBannerRound(AutoSizeUtils.dp2px(requireContext(), 10f).toFloat())
            banner.setAdapter(mBannerImageAdapter)
        }
        return headerView
    }
    
    /**
     * 设置定位监听
     */
    private fun startLocation() {
        // The callback saves and uploads a successful fix, then sets its adCode as the V1 cityId;
        // a null location skips both branches, and onStop runs after every callback.
        locationUtil.setLocationListener { aMapLocation ->
            if (aMapLocation != null) {
                // An errorCode of 0 is the success case; any other code goes to the failure
                // branch.
                if (aMapLocation.errorCode == 0) {
                    // 定位成功，保存地址信息
                    SystemGlobalInfo.saveLocationInfo(aMapLocation)
                    
                    // 上传位置信息
                    appViewModel.localUpload(
                        aMapLocation.longitude.toString(),
                        aMapLocation.latitude.toString(),
                        aMapLocation.province,
                        aMapLocation.city,
                        position = aMapLocation.poiName
                    )
                    
                    // 更新城市ID并请求数据
                    mDynamicVm.dynamicListParam.cityId = aMapLocation.adCode
                    // Refresh is turned back on only for feeds built with isRefresh.
                    if (isRefresh) {
                        getRefreshLayout()?.setEnableRefresh(true)
                    }
                    // The reload after a location fix uses the V1 home list, only for reqType 3.
                    if (reqType == 3) {
                        // reqType 3 is reloaded without prepareListParam, so the new cityId is
                        // kept for this request.
                        requestHomeList(true, false)
                    }
                } else {
                    LogUtils.d("定位失败code=${aMapLocation.errorCode},${aMapLocation.errorInfo}")
                    showToast("定位失败，请检查网络或查看定位权限是否开启！")
                    // The location-failure view appears only when neither AccountHelper nor
                    // SystemGlobalInfo has a stored city id; otherwise only the toast is shown.
                    if (AccountHelper.getCityId().isEmpty() && SystemGlobalInfo.getCityID().isEmpty()) {
                        getStateLayout()?.showLocationFailView()
                    }
                }
            }
            locationUtil.onStop()
        }
    }
    
    /**
     * 创建空视图
     */
    fun ensureInitialLoad(): View {
        // Inflates the shared empty layout with no parent, sets the dynamic-empty image, and makes
        // its text visible with a fixed message and colour.
        val emptyView = LayoutInflater.from(requireContext()).inflate(com.weldaren.cpfate.lib_common.R.layout.layout_common_empty, null, false)
        emptyView.findViewById<ImageView>(com.weldaren.cpfate.lib_common.R.id.image_view).setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_empty_dynamic_white)
        emptyView.findViewById<TextView>(com.weldaren.cpfate.lib_common.R.id.text_view).apply {
            visibility = View.VISIBLE
            text = "还没有人发布生活碎片哦！"
            color(requireContext(), com.weldaren.cpfate.lib_common.R.color.color_3c3c3e)
        }
        return emptyView
    }

    
    override fun onDestroyView() {
        // The location helper is released before the base class tears down the view.
        locationUtil.release()
        super.onDestroyView()
    }
}
