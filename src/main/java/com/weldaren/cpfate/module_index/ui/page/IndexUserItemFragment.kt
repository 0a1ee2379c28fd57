/*
 * Shows a paged, pull-to-refresh vertical list of users for one category, given by an integer type
 * and fetched through UserIndexViewModel. The type comes in through the create factory as a
 * fragment argument and is read in onCreate. It then sets the adapter mode, the request filters
 * and how clicks are handled. initData shows the loading state and calls reloadData, which resets
 * the view model's filters and requests the first page. Later pages come from the adapter's
 * load-more callback calling requestList(false), and the results go through SimpleListFragment's
 * paging helpers.
 */
package com.weldaren.cpfate.module_index.ui.page

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.databinding.FragmentSimpleListBinding
import com.weldaren.cpfate.lib_common.extend.setEmptyImageResource
import com.weldaren.cpfate.lib_common.extend.showEmptyData
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.widget.dialog.OpenVipDialog
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_index.adapter.UserPictureAdapter
import com.weldaren.cpfate.module_index.vm.UserIndexViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import me.jessyan.autosize.utils.AutoSizeUtils

class IndexUserItemFragment : SimpleListFragment() {
    /**
     * Stays -1 only when there is no arguments bundle; the value 3 turns on VIP gating, the
     * alternate adapter mode and the refresh-event observer.
     */
    private var type = -1

    private val viewModel by viewModels<UserIndexViewModel>()
    private val adapter by lazy {
        UserPictureAdapter()
    }

    companion object Factory {
        @JvmStatic
        fun create(
            type: Int
        ): IndexUserItemFragment {
            val fragment = IndexUserItemFragment()
            val args = Bundle()
            // This key must match the one read back in onCreate.
            args.putInt("mType", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the fragment's view is created, so type is known before any view
        // setup reads it.
        arguments?.let {
            type = it.getInt("mType")
        }
    }

    override fun getLoadMoreView(): BaseLoadMoreModule {
        return adapter.loadMoreModule
    }

    override fun getRefreshLayout(): RefreshLayout {
        return (mBinding as FragmentSimpleListBinding).refreshLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        (mBinding as FragmentSimpleListBinding).stateLayout.setEmptyImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_empty_black_null)

        (mBinding as FragmentSimpleListBinding).recyclerView.apply {
            setPadding(
                AutoSizeUtils.dp2px(context, 7f),
                0,
                AutoSizeUtils.dp2px(context, 7f),
                AutoSizeUtils.dp2px(context, 94f)
            )
            // Lets rows draw into the padding, so the last row can scroll clear of the 94dp bottom
            // inset.
            clipToPadding = false
            layoutManager = LinearLayoutManager(context)
            // Load-more fires once the list is within 10 items of its end, so the next page is
            // requested before the user reaches the bottom.
            this@IndexUserItemFragment.adapter.loadMoreModule.preLoadNumber = 10
            adapter = this@IndexUserItemFragment.adapter
            addItemDecoration(GridSpacingItemDecoration(1, AutoSizeUtils.dp2px(context, 19f), true))
        }
        if (type == 3) {
            adapter.setMode(1)
        }

        (mBinding as FragmentSimpleListBinding).refreshLayout.setOnRefreshListener(OnRefreshListener {
            onRefresh(it)
        })

        adapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * The refresh gesture rebuilds every filter and reloads from the first page, not only the
     * current page.
     */
    private fun onRefresh(it: RefreshLayout) {
        reloadData()
    }

    private fun onLoadMore() {
        requestList(false)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Type 3 user details are only open to VIP members
        if (type == 3) {
            // Non-VIP accounts get the upgrade dialog and never reach the details screen.
            if (!AccountHelper.isVip()) {
                OpenVipDialog(requireContext(), 7).show()
                return
            }
        }
        (adapter.getItem(position) as UserBean).let {
            // Opens the details screen and passes the clicked user's identification as an extra.
            ARouter.getInstance().build("/personal/person/details/act")
                .withString("key_user_identification", it.userIdentification).navigation()
        }
    }

    override fun initData() {
        (mBinding as FragmentSimpleListBinding).stateLayout.showLoading()

        reloadData()

        if (type == 3) {
            // The fragment is the lifecycle owner, so the observer is tied to its lifecycle; it is
            // only registered for type 3.
            LiveEventBus.get<Any>("refresh_debutante_item").observe(this) {
                onVipOpened(it)
            }
        }
    }

    private fun onVipOpened(it: Any?) {
        LogUtils.d("vip 开通了，刷新页面")
        // Rebinds every row already loaded, without fetching data again.
        adapter.notifyItemRangeChanged(0, adapter.data.size)
    }

    private fun reloadData() {
        if (type == 1){
            // Sex is 1 for a male account and 0 otherwise.
            viewModel.setSex(if (AccountHelper.isMale()) 1 else 0)
        }else{
            viewModel.setSex(if (AccountHelper.isMale()) 1 else 0)
        }


        // For example, type 3 with a non-male account sends 4, type 3 with a male account sends 3,
        // and type 1 always sends 1.
        viewModel.setUserType(
            if (AccountHelper.isMale() || type != 3) {
                type
            } else {
                4
            }
        )

        // The other filters are cleared on every reload, so the request depends only on sex, user
        // type and the stored location.
        viewModel.setRealStatus(null)
        viewModel.setMinAge(null)
        viewModel.setMaxAge(null)
        viewModel.setCityId(null)
        viewModel.setProvincesId(null)
        viewModel.setLongitude(SystemGlobalInfo.longitude)
        viewModel.setLatitude(SystemGlobalInfo.latitude)
        viewModel.setOnLine(null)
        viewModel.setGodlessStatus(null)
        viewModel.setDistance(null)



        requestList(true)
    }


    private fun requestList(isRefresh: Boolean) {

        // Passes the refresh flag to the base class before mPageNum is read for the request.
        setPageCurrentState(isRefresh)

        scopeWithLife {
            viewModel.loadRecommendPage(mPageSize, mPageNum)
                .asChain()
                .onSuccess {
                    // The first lambda runs when there is no data to show; the second receives
                    // each page and whether it is the first.
                    handlePageDataSuccess(
                        it.data,
                        {
                            (mBinding as FragmentSimpleListBinding).stateLayout.showEmptyData(
                                imgRes = com.weldaren.cpfate.lib_common.R.mipmap.img_empty_data_dark,
                                content = "暂无数据~",
                                isDark = true
                            )
                        },
                        { isFirstPage, list ->
                            if (isFirstPage) {
                                // The first page replaces the adapter's contents, so stale rows
                                // from before a refresh are dropped.
                                adapter.setList(list)
                            } else {
                                // Later pages are appended after the existing rows.
                                adapter.addData(list)
                            }
                        }
                    )
                }
                .onFailOrError {
                    pageStateWithComplete()
                    (mBinding as FragmentSimpleListBinding).stateLayout.showErrorOrFailView(it, true)
                }
                .action()
        }
    }


    /**
     * Can be called from outside this class; autoRefresh fires the refresh listener, which leads
     * through onRefresh to reloadData.
     */
    fun scrollToTopAndRefresh() {
        (mBinding as FragmentSimpleListBinding).recyclerView.scrollToPosition(0)
        (mBinding as FragmentSimpleListBinding).refreshLayout.autoRefresh()
    }

}
