/*
 * Shows the message search results for one conversation as a list that gets its data from the
 * activity-scoped MessageSearchViewModel. It shares sessionId and results with whatever else in
 * the host activity uses that view model. initView attaches the adapter and pull-to-refresh, and
 * refreshing calls viewModel.search(). initData collects results and replaces the list on each
 * emission. Taps on item type 0 open a chat or interactive page, and taps on type 3 open the
 * session user's profile.
 */
package com.weldaren.cpfate.module_message.ui.page

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.util.NimUserInfoHelper
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.extend.itemClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_message.entity.MessageSearchEntity
import com.weldaren.cpfate.module_message.ui.adapter.MessageSearchAdapter
import com.weldaren.cpfate.module_message.vm.MessageSearchViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MessageSearchListDetailFragment : SimpleListFragment() {

    /**
     * Scoped to the host activity, so search state survives this fragment and is shared with
     * sibling screens.
     */
    private val viewModel by activityViewModels<MessageSearchViewModel>()

    private val adapter: MessageSearchAdapter by lazy {
        MessageSearchAdapter().apply {
            // Branches on itemType; item types other than 0 and 3 ignore taps.
            itemClick { adapter, _, position ->
                val entity = adapter.getItem(position) as MessageSearchEntity
                when (entity.itemType) {
                    0 -> {
                        KeyboardUtils.hideSoftInput(requireActivity())
                        // Special accounts other than ImConst.LOGO open the interactive page keyed
                        // by entity.account; every other case opens the P2P chat for
                        // viewModel.sessionId.
                        if (ImConst.isSpecialAccount(entity.account) && entity.account != ImConst.LOGO) {
                            ARouter.getInstance().build("/uikit/interactiveActivity")
                                .withString("InteractiveActivity.ACCID", entity.account)
                                .navigation()
                        } else {
                            NimUIKit.startP2PSession(requireActivity(), viewModel.sessionId)
                        }
                    }

                    3 -> {
                        KeyboardUtils.hideSoftInput(requireActivity())
                        // The LOGO session gets no profile page, but the keyboard is still hidden
                        // before returning.
                        if (viewModel.sessionId == ImConst.LOGO) {
                            return@itemClick
                        }
                        // Navigation happens only when the provider returns a NimUserInfo whose
                        // derived userId is non-empty.
                        NimUIKit
                            .getUserInfoProvider()
                            .getUserInfo(viewModel.sessionId)
                            ?.run {
                                if (this is NimUserInfo) {
                                    val userId = NimUserInfoHelper.getUserId(this)
                                    if (userId.isNotEmpty()) {
                                        ARouter.getInstance().build("/personal/person/details/act")
                                            .withString("key_user_identification", userId)
                                            .navigation()
                                    }
                                }
                            }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.apply {
            removeAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MessageSearchListDetailFragment.adapter
        }
        // Refreshing only starts a search; new data arrives through the results flow collected in
        // initData.
        mBinding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            onRefresh(it)
        })
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.search()
    }

    override fun initData() {
        scopeWithLife {
            viewModel.results
                .collect {
                    // Runs on every emission, and setList replaces all rows, so an empty result
                    // clears earlier items.
                    pageStateWithComplete()
                    adapter.setList(it)
                }
        }
    }

    /**
     * Returning null gives the list no load-more paging, so each emission holds the full result
     * set.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule? = null
}
