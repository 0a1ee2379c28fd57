/*
 * Shows a paged, three-column grid of visitor records for one visit type, which comes from the
 * fragment arguments. initData loads the first page and the newest-visit info through a
 * VisitorViewModel scoped to the activity. It also listens for a recharge result that reloads the
 * list. Pull-to-refresh, load-more and that result all go back into loadData, whose callback
 * either replaces or appends rows. Tapping an entry that is not a header opens user details or a
 * VIP dialog, depending on the entry's isShow flag.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.extend.itemClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.widget.dialog.OpenVipDialog
import com.weldaren.cpfate.lib_common.widget.recycler.GridSectionAverageGapItemDecoration
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.adapter.UserVisitorAdapter
import com.weldaren.cpfate.module_personal.bean.VisitorEntity
import com.weldaren.cpfate.module_personal.vm.VisitorViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class VisitorListFragment : SimpleListFragment() {

    /**
     * newInstance stores type under "mType", the same key onCreate reads back, so renaming one key
     * without the other leaves type at -1.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: Int): VisitorListFragment {
            return VisitorListFragment().apply {
                arguments = Bundle().apply {
                    putInt("mType", type)
                }
            }
        }
    }

    /**
     * activityViewModels shares this view model with the host activity, so its state is not
     * limited to this fragment.
     */
    private val viewModel: VisitorViewModel by activityViewModels()
    private var type = -1

    private val visitorAdapter by lazy {
        UserVisitorAdapter(null)
    }

    override fun getLoadMoreView(): BaseLoadMoreModule = visitorAdapter.loadMoreModule

    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both fall back to -1.
        this.type = arguments?.getInt("mType", -1)?:-1
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        mBinding.stateLayout.showLoading()
    }

    override fun initData() {
        loadData(true)
        loadVisitorInfo()

        LiveEventBus
            .get("recharge_vip_result",Int::class.java)
            .observe(viewLifecycleOwner){
                // Only the value 1001 reloads the first page; null or any other value is ignored.
                if (it != null && it == 1001) {
                    loadData(true)
                }
            }
    }

    private fun loadData(refresh: Boolean) {
        // This call comes before the query, which reads mPageNum and mPageSize.
        setPageCurrentState(refresh)
        scopeWithLife {
            viewModel.queryVisitRecords(type,mPageNum,mPageSize).asChain()
                .onSuccess {
                    handlePageDataSuccess(it.data) { isRefresh,list ->
                        val entityList = viewModel.buildVisitorEntities(list,type == 2)
                        // A refresh replaces the whole list; otherwise the new page is appended.
                        if (isRefresh) {
                            visitorAdapter.setList(entityList)
                        } else {
                            visitorAdapter.addData(entityList)
                        }
                    }
                }
                .onFailOrError {
                    // Any failure or error goes to the shared failure page state.
                    pageStateWithFail()
                }.action()
        }
    }

    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.recyclerView.apply {
            removeAnimator()
            // Three items per row; the decoration below sets the gaps.
            layoutManager = GridLayoutManager(context, 3)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true

            addItemDecoration(
                GridSectionAverageGapItemDecoration(
                    10f, 10f,
                    16f, 10f
                )
            )

            // Load-more asks for the next page with refresh set to false.
            visitorAdapter.loadMoreModule.setOnLoadMoreListener { loadData(false) }

            visitorAdapter.itemClick { _, view, position ->
                val entity = visitorAdapter.getItem(position) as VisitorEntity
                // Taps on header entries do nothing.
                if (!entity.isHeader) {
                    if (entity.isShow) {
                        //查看用户详情
                        ARouter.getInstance()
                            .build("/personal/person/details/act")
                            .withString("key_user_identification",entity.record.userIdentification)
                            .navigation()
                    } else {
                        //开通会员
                        OpenVipDialog(requireContext(), 5)
                            .show()
                    }
                }
            }

            // The adapter is attached after its load-more and click listeners are set.
            adapter = visitorAdapter
        }
    }

    private fun loadVisitorInfo() {
        // This runs beside the first page load, and its result is not handled in this fragment.
        viewModel.queryNewestVisit()
    }
}
