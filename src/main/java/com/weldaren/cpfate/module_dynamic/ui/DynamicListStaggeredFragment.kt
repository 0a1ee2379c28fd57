/*
 * Shows a two-column staggered grid of posts, either for a topic (reqType 2) or for the nearby
 * feed (reqType 4), and pages through results with the page number and size kept by
 * SimpleListFragment. For the nearby feed, the fragment asks for location permission and then
 * starts a location request. The location result writes into the query parameters held by
 * DynamicViewModel, and only after that are the list and a banner header loaded. If location
 * fails, the fragment falls back to a stored city when one exists. Filter events from LiveEventBus
 * overwrite the same parameters and reload, and taps on items or their child views open detail,
 * profile, chat or video screens or toggle a like.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.support.v4.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParam
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.checkPermission
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.getLocalPermission
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.setUnopenedLocalPermissionView
import com.weldaren.cpfate.lib_common.extend.showDynamicEmptyView
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_common.extend.showLocationFailView
import com.weldaren.cpfate.lib_common.permission.PermHelper
import com.weldaren.cpfate.lib_common.utils.AMapLocationUtil
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.web.UrlHelper
import com.weldaren.cpfate.lib_common.widget.recycler.BaseStaggeredGridLayoutManager
import com.weldaren.cpfate.lib_common.widget.recycler.GridStgItemDecoration
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.adapter.DynamicStaggeredAdapter
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicLayoutHeaderBannerToNearBinding
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONException

class DynamicListStaggeredFragment : SimpleListFragment() {

    companion object Factory {
        @JvmStatic
        fun newInstance(
            reqType: Int,
            isNeedLoading: Boolean = false,
            isRefresh: Boolean = false,
            isLoadMore: Boolean = false,
            isAutoPlay: Boolean = false,
            topicContent: String? = null
        ): DynamicListStaggeredFragment {
            return DynamicListStaggeredFragment().apply {

                // All options go into the arguments bundle rather than fields, so they are
                // restored when the system recreates the fragment. onCreate reads them back under
                // these same keys, so a key renamed here must also be renamed there.
                arguments = Bundle().apply {
                    //请求的类型：2话题，4附近（需要检查定位权限）
                    putInt("reqType", reqType)
                    //是否需要进入界面loading
                    putBoolean("isNeedLoading", isNeedLoading)
                    //是否可刷新
                    putBoolean("isRefresh", isRefresh)
                    //是否可加载更多
                    putBoolean("isLoadMore", isLoadMore)
                    //是否自动播放
                    putBoolean("isAutoPlay", isAutoPlay)
                    //话题标签内容
                    putString("topicContent", topicContent)
                }

            }
        }

    }

    /**
     * These fields keep their defaults when arguments are null. With reqType left at 0, loadData
     * matches neither branch and no request is ever sent.
     */
    private var reqType: Int = 0
    private var needLoading: Boolean = false
    private var refresh: Boolean = false
    private var loadMore: Boolean = false
    private var autoPlay: Boolean = false
    private var topicContent: String? = null
    /**
     * Set once any filter event is applied and never cleared. From then on, refreshes of the
     * nearby feed keep the filtered parameters instead of resetting them through
     * fillDefaultParams.
     */
    private var filterApplied: Boolean = false

    /**
     * Kept so that requestBannerList can show or hide the header and swap its indicator after the
     * header view has been added to the adapter. It stays null until createHeaderView runs, hence
     * the safe calls.
     */
    private var headerBinding: ModuleDynamicLayoutHeaderBannerToNearBinding? = null


    /**
     * Fragment-scoped; its dynamicListParam is the single mutable query object written by
     * fillDefaultParams, onFilterEvent and onLocationResult and read by the nearby request and the
     * video navigation.
     */
    private val dynamicViewModel by viewModels<DynamicViewModel>()

    // 应用级 ViewModel，存放在 BaseApp 的 ViewModelStore 中
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Both lambdas run only on first access to appViewModel, so that access must happen
            // while the fragment is attached: requireActivity throws before that, and a
            // non-BaseApp application throws the IllegalStateException.
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    /**
     * Built on first use. setupRecyclerView is normally that first use, and getLoadMoreView
     * depends on this same instance.
     */
    private val adapter by lazy {
        DynamicStaggeredAdapter()
    }

    /**
     * The lazy instance receives its listener in startLocation, is started after permission is
     * granted, stopped after each result in onLocationResult, and released in onDestroyView.
     */
    private val locationUtil by lazy {
        AMapLocationUtil()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key falls back to 0, false or null, the same as the field defaults.
        arguments?.let {
            reqType = it.getInt("reqType")
            needLoading = it.getBoolean("isNeedLoading")
            refresh = it.getBoolean("isRefresh")
            loadMore = it.getBoolean("isLoadMore")
            autoPlay = it.getBoolean("isAutoPlay")
            topicContent = it.getString("topicContent")
        }

    }

    override fun getLoadMoreView(): BaseLoadMoreModule = adapter.loadMoreModule

    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout


    /**
     * The loading state shows until the first page or an error replaces it. startLocation only
     * attaches the result listener; no location request begins here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        mBinding.stateLayout.showLoading()
        startLocation()
    }


    /**
     * Observers are bound to this fragment's lifecycle, so events stop arriving once it is
     * destroyed.
     */
    override fun initData() {
        LiveEventBus.get<Any>("dynamic_filter_key").observe(this) {
            onFilterEvent(it)
        }
        LiveEventBus.get<Any>("refreshDynamic").observe(this) {
            onRefreshEvent(it)
        }

        // Nearby loading is driven by the location callback rather than by a direct load. Defaults
        // are filled first so that cityId has a stored value even before a location arrives.
        if (reqType == 4) {
            //需要定位
            fillDefaultParams()
            PermHelper.getLocalPermission(requireActivity(), null) {
                //已获取权限
                locationUtil.onStart()
            }
        } else {
            loadData(true)
        }
    }

    /**
     * Only events of type 1 are handled. The JSON payload is decoded into a DynamicListParam, and
     * only its sex and cityId are copied into the shared parameters.
     */
    private fun onFilterEvent(it: Any) {
        val callbackEvent = it as CallbackEvent
        if (callbackEvent.type == 1) {
            try {
                val filterBean = GsonUtils.fromJson(
                    callbackEvent.jsonStr,
                    DynamicListParam::class.java
                ) as DynamicListParam

                // The event is dropped when this fragment is not visible, so only the instance on
                // screen reacts to a filter change.
                if (!isVisible) return

                dynamicViewModel.dynamicListParam.apply {
                    queryType = 2
                    piecesType = 1
                    sex = filterBean.sex
                    // An empty city string becomes null. For example, "" is sent as no city filter
                    // rather than an empty id, and a later fillDefaultParams may then fill cityId
                    // from the stored city.
                    cityId = if (filterBean.cityId.isNullOrEmpty()) null else filterBean.cityId
                    pageNum = mPageNum
                    pageSize = mPageSize
                }
                filterApplied = true
                loadData(true)
            } catch (ex: JSONException) {
                LogUtils.e("筛选参数解析失败")
            }

        }
    }

    private fun onRefreshEvent(it: Any) {
        val callbackEvent = it as CallbackEvent
        if (callbackEvent.type == 1) {
        }
    }

    /**
     * The header is added before the adapter is attached so it occupies the first adapter row from
     * the start. For that reason, positions from click callbacks are offset by headerLayoutCount
     * when rows are notified.
     */
    private fun setupRecyclerView() {
        adapter.addHeaderView(createHeaderView())
        mBinding.recyclerView.apply {
            //附近模块上下增加间距
            if (reqType == 4) setPadding(
                0,
                AutoSizeUtils.dp2px(requireContext(), 10f),
                0,
                AutoSizeUtils.dp2px(requireContext(), 10f)
            )

            removeAnimator()

            // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
            // columns to fill gaps when scrolling.
            val mLayoutManager = BaseStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            layoutManager = mLayoutManager

            addItemDecoration(GridStgItemDecoration(requireContext(), true, false))
        }

        adapter.apply {
            loadMoreModule.preLoadNumber = 10
            //设置滚动到底小于10 条的时候自动加载更多
            mBinding.recyclerView.adapter = this
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            // BaseQuickAdapter delivers child clicks only for view ids registered here;
            // onItemChildClick branches on exactly these four.
            addChildClickViewIds(
                R.id.iv_avatar,
                R.id.btn_chat,
                R.id.div_image_video_view,
                R.id.btn_like
            )
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
            loadMoreModule.setOnLoadMoreListener {
                loadData(false)
            }
        }

        mBinding.refreshLayout.apply {
            setOnRefreshListener {
                loadData(true)
            }
        }

    }

    /**
     * Every row is expected to be a DynamicBean, because the cast throws otherwise. Tapping
     * anywhere outside the registered child views opens the post detail by piecesId.
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val bean = adapter.getItem(position) as DynamicBean
        //跳转到动态
        ARouter.getInstance().build("/dynamic/detail/act")
            .withString("piecesId", bean.piecesId)
            .navigation()
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val bean = adapter.getItem(position) as DynamicBean
        when (view.id) {
            R.id.div_image_video_view -> {
                // The new screen scales up from a zero-sized area at the centre of the tapped
                // image or video view.
                val options = ActivityOptionsCompat.makeScaleUpAnimation(
                    view,
                    view.width / 2,
                    view.height / 2,
                    0,
                    0
                )
                // The video screen receives the current query parameters so it can continue with
                // the same feed. A null queryType or sex is sent as 2.
                ARouter.getInstance()
                    .build("/dddynamic/tiktok/act")
                    .withString("key_user_identification", bean.userIdentification)
                    .withInt("queryType", dynamicViewModel.dynamicListParam.queryType ?: 2)
                    .withInt("sex", dynamicViewModel.dynamicListParam.sex ?: 2)
                    .withString("cityId", dynamicViewModel.dynamicListParam.cityId)
                    .withString("piecesId", bean.piecesId)
                    .withString("topicContent", topicContent)
                    .withInt("topicType", reqType)
                    .withOptionsCompat(options)
                    .withSerializable("itemBean", bean)
                    .navigation()
            }
            R.id.iv_avatar -> {
                ARouter.getInstance().build("/personal/person/details/act")
                    .withString("key_user_identification", bean.userIdentification)
                    .navigation()
            }
            R.id.btn_chat -> {
                NimUIKit.startP2PSession(requireContext(), bean.accId)
            }
            R.id.btn_like -> {
                doLike(bean.piecesId, position)
            }
        }
    }

    /**
     * The view is inflated without a parent, so the adapter becomes its parent. It starts hidden
     * until requestBannerList finds at least one banner to show.
     */
    private fun createHeaderView(): View {
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.module_dynamic_layout_header_banner_to_near, null)

        headerBinding = ModuleDynamicLayoutHeaderBannerToNearBinding.bind(headerView).apply {
            root.visibility = View.GONE
            banner.apply {
                setIndicator(RectangleIndicator(requireContext()))
                setBannerRound(AutoSizeUtils.dp2px(requireContext(), 10f).toFloat())
                setAdapter(bannerAdapter)
            }
        }

        return headerView
    }

    private fun startLocation() {
        locationUtil.setLocationListener {
            onLocationResult(it)
        }
    }

    /**
     * On success, the location is saved, reported, and its adCode replaces cityId. Because
     * fillDefaultParams only fills a null cityId, this value then persists across later refreshes.
     * On failure, a list is still loaded if either stored city id is non-empty; otherwise the
     * location-failure view is shown. The location request is stopped in every case, including a
     * null result.
     */
    private fun onLocationResult(it: AMapLocation?) {
        if (it != null) {
            if (it.errorCode == 0) {
                SystemGlobalInfo.saveLocationInfo(it)
                // 上报后台
                appViewModel.localUpload(
                    it.longitude.toString(),
                    it.latitude.toString(),
                    provinces = it.province,
                    city = it.city,
                    position = it.poiName
                )
                dynamicViewModel.dynamicListParam.cityId = it.adCode
                // Pull-to-refresh can be disabled by checkLocationPermission, and a successful
                // location turns it back on.
                mBinding.refreshLayout.setEnableRefresh(true)
                loadData(true)
            } else {
                LogUtils.d("定位失败code=${it.errorCode},${it.errorInfo}")
                "定位失败，请检查网络或查看定位权限是否开启！".showToast()
                if (AccountHelper.getCityId().isEmpty() && SystemGlobalInfo.getCityID().isEmpty())
                    mBinding.stateLayout.showLocationFailView()
                else
                    loadData(true)
            }
        }

        locationUtil.onStop()
    }


    /**
     * Runs on every resume for the nearby feed, so a permission revoked in system settings is
     * noticed when the user returns. The lambda disables pull-to-refresh and shows a prompt view
     * whose action runs the permission check and restarts location once it succeeds.
     */
    private fun checkLocationPermission() {
        if (reqType != 4) return
        PermHelper.getLocalPermission(requireActivity(), {
            //未获取权限
            mBinding.refreshLayout.setEnableRefresh(false)
            mBinding.stateLayout.setUnopenedLocalPermissionView {
                //未完全开启
                PermHelper.checkPermission(requireActivity()) {
                    //打开设置并且从设置返回
                    locationUtil.onStart()
                }
            }
        })
    }

    /**
     * Must be declared before bannerAdapter, because Kotlin runs property initializers in order
     * and the adapter is built around this list instance. requestBannerList mutates this list in
     * place rather than replacing it.
     */
    private val bannerList = mutableListOf<BannerBean>()

    /**
     * Called on every nearby load, including load-more pages, so the banner header is fetched
     * again each time. Any failure or empty result hides the header.
     */
    private fun requestBannerList() {
        if (reqType != 4) return
        scopeWithLife {
            dynamicViewModel.loadBanners().asChain()
                .onSuccess {
                    val noticeList = it.data

                    if (noticeList == null) {
                        headerBinding?.root?.visibility = View.GONE
                        return@onSuccess
                    }

                    if (noticeList.isEmpty()) {
                        headerBinding?.root?.visibility = View.GONE
                        return@onSuccess
                    }

                    // The list is cleared only after a non-empty response arrives. A null or empty
                    // response hides the header but leaves the previous banners in the list.
                    bannerList.clear()

                    //有 banner可推送
                    headerBinding?.root?.visibility = View.VISIBLE
                    noticeList.forEach {
                        if (reqType != 4) return@forEach
                        //过滤当前界面的弹窗通知
                        if (it.showPageType.isNotEmpty()) {
                            // Matching is on whole comma-separated tokens. For example, "3,6"
                            // splits into "3" and "6" and is kept if CommonUtils.dateIsAvailable
                            // accepts its endTime, while "16" is a single token and is skipped.
                            val showPageTypeList = it.showPageType.split(",")
                            if ((showPageTypeList.contains("6") || showPageTypeList.contains("0")) &&
                                CommonUtils.dateIsAvailable(it.endTime)
                            ) {
                                bannerList.add(it)
                            }
                        }
                    }
                    // The indicator is recreated after the data change, which lets the banner
                    // rebuild it for the new page count.
                    if (bannerList.size > 0) {
                        bannerAdapter.notifyDataSetChanged()
                        headerBinding?.banner?.setIndicator(RectangleIndicator(requireContext()))
                        headerBinding?.root?.visibility = View.VISIBLE
                    } else {
                        headerBinding?.root?.visibility = View.GONE
                    }
                }
                .onFailOrError {
                    headerBinding?.root?.visibility = View.GONE
                }
                .action()
        }

    }

    /**
     * Binding sets a click that hands the whole BannerBean to UrlHelper.adJump, and Glide loads
     * noticePhotoUrl into the holder's image view.
     */
    private val bannerAdapter = object : BannerImageAdapter<BannerBean>(bannerList) {

        override fun onBindView(
            holder: BannerImageHolder,
            data: BannerBean,
            position: Int,
            size: Int
        ) {
            holder.imageView.fastClick {
                UrlHelper.adJump(requireContext(), data)
            }
            Glide.with(holder.itemView).load(data.noticePhotoUrl).into(holder.imageView)
        }
    }


    /**
     * The layout mode is set before each request: 0 for topic rows and 1 for nearby rows. A
     * reqType other than 2 or 4 loads nothing.
     */
    private fun loadData(refresh: Boolean) {
        when (reqType) {
            2 -> {
                //话题
                adapter.setLayoutMode(0)
                requestTopicDynamic(refresh)
            }
            4 -> {
                //附近
                adapter.setLayoutMode(1)
                requestNearDynamic(refresh)
                requestBannerList()
            }
        }
    }

    /**
     * This request passes topicContent (or "" when null) and reqType directly and does not read
     * dynamicListParam, so filter events do not change topic results.
     */
    private fun requestTopicDynamic(refresh: Boolean) {
        setPageCurrentState(refresh)
        scopeWithLife {
            dynamicViewModel.loadUserDynamics(
                    topicContent ?: "",
                    reqType,
                    mPageSize,
                    mPageNum
                ).asChain().onSuccess {
                // A refresh replaces the adapter's list and a later page is appended. The empty
                // view is supplied for handlePageDataSuccess to use.
                handlePageDataSuccess(it.data, { mBinding.stateLayout.showDynamicEmptyView() }) { isRefresh, list ->
                    if (isRefresh) adapter.setList(list) else adapter.addData(list)
                }
            }.onFailOrError {
                pageStateWithComplete()
                mBinding.stateLayout.showErrorOrFailView(it)
            }.action()
        }
    }


    private fun fillDefaultParams() {
        // Sex is set opposite to the account's sex. For example, an account sex of 1 queries 0,
        // and any other value, including 0, queries 1. cityId is filled only when null:
        // SystemGlobalInfo's city is used, or the account city when that one is empty.
        dynamicViewModel.dynamicListParam.apply {
            piecesType = 1
            //查询与当前用户相反的性别
            sex = if (AccountHelper.getSex() == 1) 0 else 1
            //查询类型：附近
            queryType = 3
            if (cityId == null)
                cityId = SystemGlobalInfo.getCityID().ifEmpty { AccountHelper.getCityId() }
        }
    }

    private fun requestNearDynamic(refresh: Boolean) {
        // Only a refresh without an applied filter resets to defaults. Load-more pages keep
        // whatever parameters the previous page used.
        if (refresh && !filterApplied) fillDefaultParams()
        setPageCurrentState(refresh)
        scopeWithLife {
            dynamicViewModel.loadDynamicList(mPageNum, mPageSize).asChain().onSuccess {
                handlePageDataSuccess(it.data, { mBinding.stateLayout.showDynamicEmptyView() }) { isRefresh, list ->
                    if (isRefresh) adapter.setList(list) else adapter.addData(list)
                }
            }.onFailOrError {
                pageStateWithComplete()
                mBinding.stateLayout.showErrorOrFailView(it)
            }.action()
        }
    }


    //点赞/取消点赞
    private fun doLike(piecesId: String, position: Int) {
        // Local like state changes only after the server call succeeds. On failure, nothing is
        // updated.
        scopeWithLife {
            dynamicViewModel.doPiecesLike(piecesId).asChain().onSuccess {
                // position comes from the child-click callback and indexes adapter.data directly,
                // without the header offset.
                val bean = adapter.data[position] as DynamicBean
                //我是否已点赞
                if (bean.likeStatus) {
                    bean.likeStatus = false
                    bean.likeCount = bean.likeCount.minus(1)
                    // Unliking removes every entry whose userIdentification matches the current
                    // user and decreases the count by one.
                    bean.likeUserList = bean.likeUserList.filter {
                        it.userIdentification != AccountHelper.getUserId()
                    } as ArrayList<DynamicBean.UserLikeBean>
                } else {
                    bean.likeStatus = true
                    bean.likeCount = bean.likeCount.plus(1)
                    // An empty list is replaced with a new one holding the current user. Otherwise
                    // the current user is appended to the existing list.
                    if (bean.likeUserList.isEmpty()) {
                        bean.likeUserList = arrayListOf(
                            DynamicBean.UserLikeBean(
                                userIdentification = AccountHelper.getUserId(),
                                userIcon = AccountHelper.getAvatar()
                            )
                        )
                    } else {
                        bean.likeUserList.add(
                            DynamicBean.UserLikeBean(
                                userIdentification = AccountHelper.getUserId(),
                                userIcon = AccountHelper.getAvatar()
                            )
                        )
                    }
                }
                // Converts the data index back to an adapter row by adding the header count. For
                // example, with one header, data index 3 refreshes row 4.
                adapter.notifyItemChanged(position + adapter.headerLayoutCount)

            }.action()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment is hidden, so the permission prompt only appears for the feed
        // on screen.
        if (isVisible){
            checkLocationPermission()
        }
    }

    /**
     * Scrolls to the top first, then triggers the refresh layout, whose refresh listener calls
     * loadData(true).
     */
    fun refreshList() {
        mBinding.recyclerView.scrollToPosition(0)
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * Releases the location client before the base class tears down the view, so no location
     * result arrives after the bindings are gone.
     */
    override fun onDestroyView() {
        locationUtil.release()
        super.onDestroyView()
    }
}
