/*
 * Shows a paged list of topics of one type and lets the user pick one. newInstance stores the type
 * in the arguments, and onCreate reads it back before any load. initData shows the loading state
 * and starts the first load. Pull-to-refresh and load-more both go through loadList, which sets
 * the page state and fetches a page through the view model. Each result then either replaces or
 * extends the adapter's list.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.adapter.TopicAdapter

class TopicItemFragment : SimpleListFragment() {

    companion object {
        /**
         * The type goes under the "type" key that onCreate reads, so it survives fragment
         * re-creation with the arguments bundle.
         */
        fun newInstance(type: Int): TopicItemFragment {
            return TopicItemFragment().apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                arguments = bundle
            }
        }
    }

    private val viewModel by viewModels<DynamicViewModel>()
    private val adapter: TopicAdapter by lazy { TopicAdapter() }
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var topicType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { topicType = it.getInt("type") }
    }

    override fun getLoadMoreView(): BaseLoadMoreModule {
        return adapter.loadMoreModule
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun initData() {
        mBinding.stateLayout.showLoading()
        loadList(true)
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = this@TopicItemFragment.adapter
        }
        // Picking a topic hands its content back to the dynamic editor and closes this screen
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TopicBean
            LiveEventBus.get("dynamicCreateActResult", CallbackEvent::class.java).post(CallbackEvent(1,item.content))
            requireActivity().finish()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            loadList(true)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadList(false)
        }
    }

    private fun loadList(isRefresh: Boolean) {
        // Called before the request, which reads mPageSize and mPageNum as they stand after this
        // call.
        setPageCurrentState(isRefresh)
        scopeWithLife {
            viewModel.topicList(null,topicType, mPageSize, mPageNum)
                .asChain()
                .onSuccess {
                    // handlePageDataSuccess reports whether this is the first page. The first page
                    // replaces the list so a refresh drops old rows, and later pages are appended
                    // after the rows already shown.
                    handlePageDataSuccess(it.data, block = { isFirst, list ->
                        if (isFirst) {
                            adapter.setList(list)
                        } else {
                            adapter.addData(list)
                        }
                    })
                }.action()
        }
    }
}
