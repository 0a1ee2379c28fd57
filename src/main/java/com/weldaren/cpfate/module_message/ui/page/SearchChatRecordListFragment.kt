/*
 * Searches the chat records of one peer-to-peer session through the NIM message service, using the
 * keyword held in a ViewModel shared with the host activity. Debounced keyword changes start a
 * fresh search, and scrolling to the end loads older pages. Paging walks backward in time: endTime
 * is reset to now on refresh and then moved to the last returned message's time. searchSeq is
 * bumped by every new search and by every placeholder display, so callbacks from superseded
 * requests are ignored. Empty and no-match states are shown as special list rows of type 1 and
 * type 2.
 */
package com.weldaren.cpfate.module_message.ui.page

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MsgSearchOption
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.extend.itemChildClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_message.R
import com.weldaren.cpfate.module_message.entity.SearchChatRecordEntity
import com.weldaren.cpfate.module_message.ui.adapter.SearchChatRecordAdapter
import com.weldaren.cpfate.module_message.vm.SearchChatRecordViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class SearchChatRecordListFragment : SimpleListFragment() {
    /**
     * Upper time bound for the next query. For example, if a page's last message has time T, the
     * next load-more searches up to T.
     */
    private var endTime: Long = 0
    private var searchJob: Job? = null
    /**
     * Each search captures its own value of this counter. Any later search or placeholder makes
     * the older callback stale.
     */
    private var searchSeq = 0
    private val viewModel: SearchChatRecordViewModel by activityViewModels()
    private val adapter: SearchChatRecordAdapter by lazy {
        SearchChatRecordAdapter().apply {
            // Both shortcuts hide the keyboard and open the same route with searchKeyword as the
            // account. They differ only in key_message_type, which is 0 for pictures and 1 for
            // video.
            itemChildClick { _, view, _ ->
                when (view.id) {
                    R.id.tv_picture -> {
                        KeyboardUtils.hideSoftInput(requireActivity())
                        ARouter.getInstance().build("/chat/record/picture/or/video/act")
                            .withInt("key_message_type", 0)
                            .withString("key_acc_id", viewModel.searchKeyword).navigation()
                    }

                    R.id.tv_video -> {
                        KeyboardUtils.hideSoftInput(requireActivity())
                        ARouter.getInstance().build("/chat/record/picture/or/video/act")
                            .withInt("key_message_type", 1)
                            .withString("key_acc_id", viewModel.searchKeyword).navigation()
                    }
                }
            }
        }
    }

    override fun getLoadMoreView(): BaseLoadMoreModule? = adapter.loadMoreModule

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            recyclerView.removeAnimator()
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            refreshLayout.setOnRefreshListener(OnRefreshListener {
                onRefresh(it)
            })
            adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }

            showPlaceholder()
        }
    }

    /**
     * An empty keyword never reaches the SDK; the list resets to the placeholder row instead.
     */
    private fun onRefresh(layout: RefreshLayout) {
        if (viewModel.keywordFlow.value.isEmpty()) {
            showPlaceholder()
        } else {
            searchRecord(true)
        }
    }

    private fun onLoadMore() {
        if (viewModel.keywordFlow.value.isEmpty()) {
            showPlaceholder()
        } else {
            searchRecord(false)
        }
    }

    private fun showPlaceholder() {
        // Bumping the counter here stops a still-pending search from overwriting the placeholder
        // when its result arrives late.
        searchSeq++
        adapter.setList(listOf(SearchChatRecordEntity(1)))
        mBinding.stateLayout.showContent()
        pageStateWithComplete()
        // Paging is stopped so the single placeholder row cannot trigger onLoadMore.
        getLoadMoreView()?.loadMoreEnd(true)
    }

    private fun showNoResult() {
        // The no-result row carries the current keyword in extras.
        adapter.setList(listOf(SearchChatRecordEntity(2, extras = viewModel.keywordFlow.value)))
        mBinding.stateLayout.showContent()
        pageStateWithComplete()
        getLoadMoreView()?.loadMoreEnd(true)
    }

    override fun initData() {
        //入參500毫秒，只有当接收器500毫秒不发射数据时，才发射最新的数据。所以这里相当于500毫秒延时一次
        scopeWithLife {
            // Typing "a" and then "ab" within 500 ms emits only "ab", so one refresh search runs
            // per pause.
            viewModel.keywordFlow.debounce(500).collect {
                if (it.isNotEmpty()) {
                    searchRecord(true)
                } else {
                    showPlaceholder()
                }
            }
        }

        // This first search runs even with an empty keyword. In that case the callback's refresh
        // branch falls back to the placeholder.
        searchRecord(true)
    }

    private fun searchRecord(refresh: Boolean) {
        // Cancelling here only stops an earlier launch that has not yet sent its request; a
        // callback already registered still runs, but ignores its result once a newer search starts.
        searchJob?.cancel()
        // The value is taken before launching, so it matches the request this coroutine sends.
        val seq = ++searchSeq
        searchJob = lifecycleScope.launch {
            if (refresh) {
                // Only a refresh restarts from the current time. Load-more keeps the cursor left
                // by the previous page.
                endTime = System.currentTimeMillis()
            }
            val option = MsgSearchOption().apply {
                searchContent = viewModel.keywordFlow.value
                limit = 100  //每页数
                startTime = 0L
                // The query covers 0 up to endTime, at most 100 messages per page.
                endTime = this@SearchChatRecordListFragment.endTime
            }

            NIMClient.getService(MsgService::class.java).searchMessage(
                SessionTypeEnum.P2P, viewModel.searchKeyword, option
            ).setCallback(object : RequestCallbackWrapper<MutableList<IMMessage>>() {
                override fun onResult(code: Int, result: MutableList<IMMessage>?, e: Throwable?) {
                    // Results from any search that is no longer the newest are dropped.
                    if (seq != searchSeq) return
                    // The refresh/loading indicator is completed even when the request failed. On
                    // failure the list and endTime stay unchanged.
                    pageStateWithComplete()
                    if (code == 200 && result != null) {
                        if (refresh) {
                            // The keyword is checked again because it may have been cleared after
                            // this search was launched.
                            if (viewModel.keywordFlow.value.isEmpty()) {
                                showPlaceholder()
                            } else {
                                if (result.isEmpty()) {
                                    showNoResult()
                                } else {
                                    adapter.setList(viewModel.buildSearchEntities(result))
                                }
                            }
                        } else {
                            adapter.addData(viewModel.buildSearchEntities(result))
                        }
                        //加载更多完毕
                        if (result.size < 100) {
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                        // 更新结束时间
                        result.lastOrNull()?.apply { this@SearchChatRecordListFragment.endTime = time }
                    }
                }
            })
        }

    }
}
