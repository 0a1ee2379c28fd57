/*
 * Lists message search results from a view model shared with the host activity, and sends each
 * tapped result to the screen that fits it. initData collects the view model's results stream and
 * replaces the whole adapter list on every emission. Pull-to-refresh asks the view model to search
 * again, so new results come back through that same stream.
 */
package com.weldaren.cpfate.module_message.ui.page

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.netease.nim.uikit.api.NimUIKit
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.extend.itemClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_message.entity.MessageSearchEntity
import com.weldaren.cpfate.module_message.ui.adapter.MessageSearchAdapter
import com.weldaren.cpfate.module_message.vm.MessageSearchViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import android.os.Bundle
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class MessageSearchListFragment : SimpleListFragment() {


    /**
     * Scoped to the activity, so anything else in the activity that uses MessageSearchViewModel
     * shares its keyword and results with this list.
     */
    private val searchViewModel by activityViewModels<MessageSearchViewModel>()

    private val messageAdapter: MessageSearchAdapter by lazy {
        MessageSearchAdapter().apply {
            itemClick { adapter, view, position ->
                val item = adapter.getItem(position) as MessageSearchEntity
                // Only items of type 0 react to taps. The keyboard is hidden first so it does not
                // stay over the next screen.
                if (item.itemType == 0) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    // Special accounts open the interactive screen by route, except ImConst.LOGO,
                    // which falls through to the chat paths below.
                    if (ImConst.isSpecialAccount(item.account) && item.account != ImConst.LOGO) {
                        ARouter.getInstance().build("/uikit/interactiveActivity")
                            .withString("InteractiveActivity.ACCID", item.account)
                            .navigation()
                    } else {
                        // An entry with more records opens the detail list with the current
                        // keyword. Otherwise the chat with that account opens directly.
                        if (item.hasMoreRecord) {
                            MessageSearchDetailActivity.navigateToDetail(
                                item.userName.toString(),
                                item.account, searchViewModel.searchKeyword
                            )
                        } else {
                            NimUIKit.startP2PSession(requireActivity(), item.account)
                        }
                    }
                }
            }
        }
    }


    override fun initData() {
        scopeWithLife {
            searchViewModel.results.collect {
                pageStateWithComplete()
                messageAdapter.setList(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            recyclerView.apply {
                removeAnimator()
                layoutManager = LinearLayoutManager(requireContext())
                adapter = messageAdapter
            }

            refreshLayout.setOnRefreshListener(OnRefreshListener { searchViewModel.search() })
        }
    }


    /**
     * Returning null turns off load-more, so refresh is the only way to fetch results again.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule? = null

}
