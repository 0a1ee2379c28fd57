/*
 * Shows a two-column grid of recommended users, one list per recommendation type taken from the
 * fragment arguments. Pull-to-refresh, load-more and the filter event all end in listReq, which
 * pages through UserIndexViewModel and either replaces or appends the adapter's data. The filters
 * live in that view model: resetFilters restores the defaults, and a filter event overwrites them.
 * The pendingFilterRefresh flag makes the next refresh keep those filters instead of resetting
 * them. Separately, each resume asks for one location fix, which is saved and uploaded through the
 * application-wide AppViewModel.
 */
package com.weldaren.cpfate.module_index.ui.page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.bean.param.UserRecommendParam
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.extend.showEmptyData
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_common.permission.PermHelper
import com.weldaren.cpfate.lib_common.utils.AMapLocationUtil
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_index.adapter.UserRecommendAdapter
import com.weldaren.cpfate.module_index.vm.UserIndexViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONException

/**
 * 首页推荐页面
 */
class IndexRecommendFragment : SimpleListFragment() {

    private val indexViewModel: UserIndexViewModel by viewModels()
    /**
     * Built from the application's ViewModelStore rather than the fragment's or activity's, so
     * every screen that builds AppViewModel this way gets the same instance.
     */
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { requireBaseApp().viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(requireBaseApp()) }
    )

    /**
     * Stays -1 only when there are no arguments. If the bundle exists but has no "mType", getInt
     * returns 0.
     */
    private var type = -1
    private val mLocationUtil: AMapLocationUtil by lazy { AMapLocationUtil() }
    private val mAdapter: UserRecommendAdapter by lazy { UserRecommendAdapter() }

    /**
     * Set by a filter event just before it calls autoRefresh, and read by onRefresh to tell a
     * filter refresh apart from a manual pull.
     */
    private var pendingFilterRefresh = false
    override fun getLoadMoreView(): BaseLoadMoreModule = mAdapter.loadMoreModule
    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout

    /**
     * 利用不同类型的参数，区分首页推荐类型：推荐展示的内容不同
     */
    companion object Factory {
        /**
         * Stores the type under the key "mType", which initView reads back.
         */
        @JvmStatic
        fun create(type: Int): IndexRecommendFragment {
            val fragment = IndexRecommendFragment()
            val bundle = Bundle()
            bundle.putInt("mType", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 应用级 ViewModel 依赖 BaseApp 持有的 ViewModelStore
    private fun requireBaseApp(): BaseApp =
        requireActivity().application as? BaseApp
            ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.stateLayout.showLoading()
        arguments?.let {
            type = it.getInt("mType")
        }
        // Runs on every callback, even a null one or a failed fix, and then stops updates. Only
        // errorCode 0 saves the location and uploads longitude, latitude, province, city and POI
        // name, with null passed in the fifth slot.
        mLocationUtil.setLocationListener {
            if (it != null) {
                if (it.errorCode == 0) {
                    SystemGlobalInfo.saveLocationInfo(it)
                    appViewModel.localUpload(
                        it.longitude.toString(),
                        it.latitude.toString(),
                        it.province,
                        it.city,
                        null,
                        it.poiName
                    )
                }
                LogUtils.d("amap request code:${it.errorCode}")
            }
            mLocationUtil.onStop()
        }
        //recyclerView
        mBinding.recyclerView.let { view ->
            view.clipToPadding = false
            // The bottom padding is much larger than the other sides, and clipToPadding is false,
            // so the last rows can scroll above whatever covers the bottom.
            view.setPadding(
                AutoSizeUtils.dp2px(view.context, 2f),
                AutoSizeUtils.dp2px(view.context, 2f),
                AutoSizeUtils.dp2px(view.context, 2f),
                AutoSizeUtils.dp2px(view.context, 48f + 46f)
            )
            // The span count of 2 must match the 2 passed to GridSpacingItemDecoration, or the
            // spacing will not line up with the columns.
            view.layoutManager = GridLayoutManager(view.context, 2)
            // Load-more fires while 10 items are still left to scroll, before the user reaches the
            // end.
            mAdapter.loadMoreModule.preLoadNumber = 10
            view.adapter = mAdapter
            view.addItemDecoration(
                GridSpacingItemDecoration(2, AutoSizeUtils.dp2px(view.context, 10f), true, 0)
            )
        }
        mAdapter.setMode(2)
        // 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        // 加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        mAdapter.setOnItemClickListener { quickAdapter, view, position ->
            onItemClick(quickAdapter, view, position)
        }
    }

    /**
     * Without the flag, a manual pull (and scrollToTopAndRefresh) throws away any active filters
     * and reloads with the defaults. The flag is cleared after listReq starts, so only one refresh
     * keeps the filters.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        if (pendingFilterRefresh) {
            listReq(true)
            pendingFilterRefresh = false
        } else {
            resetFilters()
        }
    }

    private fun onLoadMore() {
        listReq(false)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a UserBean, and opens the details route with that user's
        // userIdentification.
        adapter.getItem(position).let {
            ARouter.getInstance()
                .build("/personal/person/details/act")
                .withString("key_user_identification", (it as UserBean).userIdentification)
                .navigation()
        }
    }

    /**
     * resetFilters runs first, so the first page loads with default filters before any filter
     * event arrives. The observer is tied to this fragment's lifecycle.
     */
    override fun initData() {
        resetFilters()
        LiveEventBus.get<Any>("user_recommend_filter_key").observe(this) {
            val event = it as CallbackEvent
            // Events with any type other than 1 are ignored.
            if (event.type == 1) {
                try {
                    val param: UserRecommendParam = GsonUtils.fromJson(event.jsonStr, UserRecommendParam::class.java)
                    // The check comes after parsing, so a hidden fragment parses the event and
                    // then ignores it.
                    if (!isVisible) return@observe
                    indexViewModel.setSex(param.sex)
                    // The user type always comes from this fragment's own type, never from the
                    // event's parameters.
                    indexViewModel.setUserType(type)
                    indexViewModel.setRealStatus(param.realStatus)
                    indexViewModel.setGodlessStatus(param.godlessStatus)
                    indexViewModel.setOnLine(param.onLine)
                    indexViewModel.setMaxAge(param.maxAge)
                    indexViewModel.setMinAge(param.minAge)
                    indexViewModel.setDistance(param.distance)
                    indexViewModel.setCityId(param.cityId)
                    indexViewModel.setProvincesId(param.provincesId)
                    indexViewModel.setLatitude(param.latitude)
                    indexViewModel.setLongitude(param.longitude)
                    indexViewModel.setVipStatus(param.vipStatus)
                    indexViewModel.setNewUserTop(param.newUserTop)
                    indexViewModel.setDistanceTop(param.distanceTop)
                    // Must be set before autoRefresh so that onRefresh sees it and calls
                    // listReq(true) instead of resetFilters.
                    pendingFilterRefresh = true
                    mBinding.refreshLayout.autoRefresh()
                } catch (e: JSONException) { // 解析错误
                    LogUtils.e("筛选参数解析失败")
                }
            }
        }
    }

    private fun resetFilters() {
        indexViewModel.apply {
            // Sex is 1 when AccountHelper.isMale() is true, otherwise 0. Every other filter except
            // the user type and the coordinates is cleared to null.
            setSex(if (AccountHelper.isMale()) 1 else 0)
            setUserType(type)
            setRealStatus(null)
            setMinAge(null)
            setMaxAge(null)
            setCityId(null)
            setProvincesId(null)
            // Coordinates come from SystemGlobalInfo, the same holder the location listener passes
            // each successful fix to.
            setLongitude(SystemGlobalInfo.longitude)
            setLatitude(SystemGlobalInfo.latitude)
            setOnLine(null)
            setGodlessStatus(null)
            setDistance(null)
            setVipStatus(null)
            setNewUserTop(null)
            setDistanceTop(null)
        }
        listReq(true)
    }

    private fun listReq(isRefresh: Boolean) {
        // Called before the request so that mPageSize and mPageNum are already set for a refresh
        // or a next page when loadRecommendPage reads them.
        setPageCurrentState(isRefresh)
        scopeWithLife {
            indexViewModel.loadRecommendPage(mPageSize, mPageNum)
                .asChain()
                .onSuccess {
                    // The first lambda shows the empty-data view. The second gets its own
                    // isRefresh, which hides the outer one: a refresh scrolls to the top and
                    // replaces the list, and load-more appends to it.
                    handlePageDataSuccess(
                        it.data,
                        {
                            mBinding.stateLayout.showEmptyData(
                                R.mipmap.img_empty_data_dark,
                                "暂无数据~",
                                isDark = true
                            )
                        },
                        { isRefresh, list ->
                            if (isRefresh) {
                                mBinding.recyclerView.scrollToPosition(0)
                                mAdapter.setList(list)
                            } else {
                                mAdapter.addData(list)
                            }
                        }
                    )
                }
                .onFailOrError {
                    // Ends the refresh or load-more state before the error view is shown, for both
                    // failures and exceptions.
                    pageStateWithComplete()
                    mBinding.stateLayout.showErrorOrFailView(it, true)
                }
                .action()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("index recommend on resume")
        // Location is started only when the location service is on. The listener stops it again
        // after one callback, so each resume asks for at most one fix.
        if (PermHelper.isLocServiceEnable()) {
            mLocationUtil.onStart()
        }
    }

    /**
     * 滚动到顶部，并刷新数据
     */
    fun scrollToTopAndRefresh() {
        mBinding.recyclerView.scrollToPosition(0)
        // Goes through onRefresh, so unless a filter refresh is pending this also resets the
        // filters.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the location helper along with the view. The lazy instance itself stays on the
        // fragment.
        mLocationUtil.release()
    }
}
