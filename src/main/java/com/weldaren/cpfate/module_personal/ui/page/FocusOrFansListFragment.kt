/*
 * Shows a paged three-column grid of users whose kind depends on the integer type passed through
 * newInstance and read back in onCreate. Pull-to-refresh, load-more and settled search input from
 * the activity-shared view model all go through queryUserFollowList, which records the paging
 * state and then fills or extends the adapter. A follow or unfollow tap calls the view model and,
 * only on success, posts a UserFollowOperationEvent on the "user_follow_operation" bus key. Every
 * observing instance of this fragment, including the sender, then updates its matching row, so the
 * button changes only after that round trip.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.bean.UserFollowOperationEvent
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.itemChildClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.vm.FollowOrFansListViewModel
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.UserFansOrFocusAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlin.jvm.JvmStatic

/**
 * @description 关注或粉丝页面
 */
class FocusOrFansListFragment : SimpleListFragment() {
    /**
     * Scoped to the activity, so sibling fragments in the same activity share this instance and
     * its search flow.
     */
    private val vm by activityViewModels<FollowOrFansListViewModel>()

    /**
     * Stays -1 until onCreate reads the argument. A value of 1 selects the tmpClearFollowStatus
     * toggle, and any other value uses followStatus.
     */
    private var type = -1

    /**
     * Lazy creation captures type on first access, so nothing may touch the adapter before
     * onCreate, or it is built with -1.
     */
    private val mAdapter by lazy { UserFansOrFocusAdapter(mutableListOf(), type) }

    override fun getLoadMoreView(): BaseLoadMoreModule = mAdapter.loadMoreModule

    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key leaves type at -1.
        arguments?.let {
            type = it.getInt("mType", -1)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            // A refresh reloads from the first page, and load-more requests the next one.
            refreshLayout.setOnRefreshListener { queryUserFollowList(true) }
            mAdapter.loadMoreModule.setOnLoadMoreListener { queryUserFollowList(false) }
            initRecyclerView()
            stateLayout.showLoading()
        }
    }

    @OptIn(FlowPreview::class)
    override fun initData() {
        // Collection is suspended while the fragment is not resumed, so search changes made in the
        // background are applied on return.
        lifecycleScope.launchWhenResumed {
            // With a 300 ms debounce, typing "a", "ab" and "abc" within 300 ms of each other
            // triggers one reload after the last keystroke. The emitted text itself is ignored
            // here.
            vm.searchContentFlow.debounce(300L).collect(object : FlowCollector<String> {
                override suspend fun emit(value: String) {
                    queryUserFollowList(true)
                }
            })
        }

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        LiveEventBus.get("user_follow_operation", UserFollowOperationEvent::class.java)
            .observe(viewLifecycleOwner) {
                val event = it as UserFollowOperationEvent
                // Only the first row with a matching id is updated, and an event for a user not in
                // this list changes nothing.
                val bean = mAdapter.data.find { user ->
                    user.userIdentification == event.userId
                }
                bean?.let { user ->
                    val position = mAdapter.data.indexOf(user)
                    // For type 1 the row only flips tmpClearFollowStatus, so an unfollowed user
                    // stays visible and can be followed again. Otherwise isFollow=true sets
                    // followStatus to 2 and false sets it to 1.
                    if (type == 1) {
                        user.tmpClearFollowStatus = !event.isFollow
                        mAdapter.notifyItemChanged(position)
                    } else {
                        if (event.isFollow) {
                            user.followStatus = 2
                        } else {
                            user.followStatus = 1
                        }
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }
    }

    private fun queryUserFollowList(isRefresh: Boolean) {
        // Runs before the request, which reads mPageNum and mPageSize.
        setPageCurrentState(isRefresh)
        scopeWithLife {
            vm.queryUserFollowList(type, mPageNum, mPageSize).asChain()
                .onSuccess { pageBean ->
                    handlePurePageDataSuccess(pageBean.data) { initialRefresh, page ->
                        if (initialRefresh) {
                            mAdapter.setList(page)
                        } else {
                            mAdapter.addData(page)
                        }
                    }
                }
                .onFailOrError { pageStateWithFail() }
                .action()
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            removeAnimator()
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // A 24 dp margin on each side narrows the grid inside its parent.
                setMargins(SizeUtils.dp2px(24.0f), 0, SizeUtils.dp2px(24.0f), 0)
            }
            // The three columns match the GRID divider configured below.
            layoutManager = GridLayoutManager(context, 3)
            divider {
                setDivider(15, true)
                orientation = DividerOrientation.GRID
                startVisible = true
            }
            adapter = mAdapter
            // The position indexes mAdapter.data directly, so it must match the adapter's current
            // list.
            mAdapter.itemChildClick { _, view, position ->
                val bean = mAdapter.data[position]
                when (view.id) {
                    // 跳转人格详情
                    R.id.iv_avatar -> {
                        // Opens the details page, passing the tapped user's id.
                        ARouter.getInstance().build("/personal/person/details/act")
                            .withString("key_user_identification", bean.userIdentification)
                            .navigation()
                    }
                    // 取关或关注
                    R.id.iv_follow_status -> {
                        // For type 1, tmpClearFollowStatus false means the user is still followed,
                        // so a tap unfollows. True means the user was unfollowed here, so a tap
                        // follows again.
                        if (type == 1) {
                            scopeWithLife {
                                if (!bean.tmpClearFollowStatus) {
                                    vm.cancelUserFollow(bean.userIdentification).asChain()
                                        .onSuccess {
                                            LiveEventBus
                                                .get("user_follow_operation", UserFollowOperationEvent::class.java)
                                                .post(
                                                    UserFollowOperationEvent(bean.userIdentification, false)
                                                )
                                        }
                                        .action()
                                } else {
                                    vm.followUser(bean.userIdentification).asChain()
                                        .onSuccess {
                                            LiveEventBus.get("user_follow_operation", UserFollowOperationEvent::class.java)
                                                .post(
                                                    UserFollowOperationEvent(bean.userIdentification, true)
                                                )
                                        }
                                        .action()
                                }
                            }
                        } else {
                            scopeWithLife {
                                // A followStatus other than 2 triggers a follow, and 2 triggers an
                                // unfollow. A failed call posts no event, so the row keeps its old
                                // state.
                                if (bean.followStatus != 2) {
                                    // 关注
                                    vm.followUser(bean.userIdentification).asChain()
                                        .onSuccess {
                                            LiveEventBus.get("user_follow_operation", UserFollowOperationEvent::class.java)
                                                .post(UserFollowOperationEvent(bean.userIdentification, true))
                                        }
                                        .action()
                                } else {
                                    // 取关
                                    vm.cancelUserFollow(bean.userIdentification).asChain()
                                        .onSuccess {

                                            LiveEventBus
                                                .get("user_follow_operation", UserFollowOperationEvent::class.java)
                                                .post(
                                                    UserFollowOperationEvent(bean.userIdentification, false)
                                                )
                                        }
                                        .action()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 构造方法
         *
         * @param type 页面类型
         * @return 页面
         */
        @JvmStatic
        fun newInstance(type: Int): FocusOrFansListFragment {
            val fragment = FocusOrFansListFragment()
            val args = Bundle().apply {
                // Stored under "mType", the same key onCreate reads.
                putInt("mType", type)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
