package com.weldaren.cpfate.module_message.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.im.activity.InteractiveActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.itemChildClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.flow.QueryRecentContactsResult
import com.weldaren.cpfate.lib_common.vm.ImViewModel
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_message.databinding.FragmentRecentContactBinding
import com.weldaren.cpfate.module_message.databinding.ModuleMessageListHeadBinding
import com.weldaren.cpfate.module_message.ui.adapter.RecentContactAdapter

/**
 * 消息页：最近会话列表，带未读数；点击进入聊天
 */
@Route(path = "/message/fragment")
class RecentContactsFragment : ViewBindingFragment<FragmentRecentContactBinding>() {

    private val imViewModel: ImViewModel by viewModels()

    private val adapter by lazy {
        RecentContactAdapter().apply {
            itemChildClick { adapter, _, position ->
                val account = (adapter.getItem(position) as RecentContact).contactId
                // The app's notice accounts have their own list screen; the service account is a chat.
                if (ImConst.isSpecialAccount(account) && account != ImConst.LOGO) {
                    ARouter.getInstance().build("/uikit/interactiveActivity")
                        .withString(InteractiveActivity.KEY_INTENT, account)
                        .navigation()
                } else {
                    NimUIKit.startP2PSession(requireActivity(), account)
                }
            }
        }
    }

    /** Any change of a session (new message, read state) reloads the list. */
    private val contactObserver = Observer<List<RecentContact>> { loadContacts(false) }

    override fun getLayoutViewBinding(inflater: LayoutInflater) = FragmentRecentContactBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.topInset.layoutParams = mBinding.topInset.layoutParams.apply {
            height = BarUtils.getStatusBarHeight()
        }
        mBinding.ivMessageContactService.fastClick {
            NimUIKit.startP2PSession(requireContext(), ImConst.LOGO)
        }
        val head = ModuleMessageListHeadBinding.inflate(layoutInflater)
        head.llSearch.fastClick {
            ARouter.getInstance().build("/message/search/act").navigation()
        }
        adapter.addHeaderView(head.root)
        mBinding.recyclerView.apply {
            removeAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RecentContactsFragment.adapter
        }
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener { loadContacts(false) }
    }

    override fun initData() {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(contactObserver, true)
        loadContacts(true)
    }

    override fun onResume() {
        super.onResume()
        loadContacts(false)
    }

    override fun onDestroyView() {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(contactObserver, false)
        super.onDestroyView()
    }

    /** init retries a failed first query (see ImViewModel.queryRecentContactList). */
    private fun loadContacts(init: Boolean) {
        if (isBindingNull()) return
        scopeWithLife {
            imViewModel.queryRecentContactList(init).collect {
                mBinding.refreshLayout.finishRefresh()
                if (it is QueryRecentContactsResult.Success) {
                    adapter.setList(it.recents.orEmpty())
                }
            }
        }
    }

    /** Brings the next session with unread messages to the top, wrapping round to the first one. */
    fun scrollToFirstUnread() {
        if (isBindingNull()) return
        val unread = adapter.data.indices.filter { adapter.data[it].unreadCount > 0 }
        if (unread.isEmpty()) return
        val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
        val current = layoutManager.findFirstVisibleItemPosition() - adapter.headerLayoutCount
        val target = unread.firstOrNull { it > current } ?: unread.first()
        layoutManager.scrollToPositionWithOffset(target + adapter.headerLayoutCount, 0)
    }
}
