/*
 * Shows a user-search page for one search type: a header of hot and recent keywords above a paged
 * list of users that can be followed or unfollowed. onCreate reads the type from the arguments.
 * initView builds the user list, which also inflates the header and assigns headerBinding, and
 * shows a loading state. initData then runs the hot-keyword, history and first user-page requests
 * one after another in one lifecycle scope, then switches to content. Tapping a keyword hands it
 * to the hosting UserSearchActivity, and page counters and load-more state come from
 * PagingStateFragment.
 */
package com.weldaren.cpfate.module_index.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.weldaren.cpfate.lib_common.base.PagingStateFragment
import com.weldaren.cpfate.lib_common.bean.response.SearchKeywordBean
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.vm.FollowOrFansListViewModel
import com.weldaren.cpfate.lib_common.vm.SearchKeywordViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_common.widget.recycler.FlexBoxLayoutMaxLines
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_index.R
import com.weldaren.cpfate.module_index.adapter.SearchKeyHistoryAdapter
import com.weldaren.cpfate.module_index.adapter.SearchKeyHotAdapter
import com.weldaren.cpfate.module_index.adapter.UserSearchAdapter
import com.weldaren.cpfate.module_index.databinding.ModuleIndexFragmentUserHotSearchItemBinding
import com.weldaren.cpfate.module_index.databinding.ModuleIndexLayoutSearchHotAndHistoryBinding
import com.weldaren.cpfate.module_index.vm.UserSearchViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils

class UserSearchFragment : PagingStateFragment<ModuleIndexFragmentUserHotSearchItemBinding>() {
    companion object {
        /**
         * Stores the search type in the arguments bundle under "searchType" so that onCreate can
         * read it back, including after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(searchType: Int): UserSearchFragment {
            val fragment = UserSearchFragment()
            val bundle = Bundle()
            bundle.putInt("searchType", searchType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 when no arguments were set, and is passed to every keyword request and to the
     * history clear request.
     */
    private var searchType: Int = 0

    private val userViewModel: UserSearchViewModel by viewModels()
    /**
     * Scoped to the activity, so this follow/unfollow view model is shared with other fragments of
     * the same activity, while the other two are private to this fragment.
     */
    private val followViewModel: FollowOrFansListViewModel by activityViewModels()
    private val keywordViewModel: SearchKeywordViewModel by viewModels()
    /**
     * Assigned only in getHeaderView, and request callbacks check isInitialized before touching
     * the header sections.
     */
    private lateinit var headerBinding: ModuleIndexLayoutSearchHotAndHistoryBinding
    private val hotAdapter: SearchKeyHotAdapter by lazy { SearchKeyHotAdapter() }
    private val historyAdapter: SearchKeyHistoryAdapter by lazy { SearchKeyHistoryAdapter() }
    private val mAdapter: UserSearchAdapter by lazy { UserSearchAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            searchType = it.getInt("searchType")
        }
    }

    override fun getLoadMoreView(): BaseLoadMoreModule = mAdapter.loadMoreModule
    /**
     * Returning null here means pages are fetched only through the adapter's load-more module,
     * with no pull-to-refresh.
     */
    override fun getRefreshLayout(): RefreshLayout? = null

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModuleIndexFragmentUserHotSearchItemBinding =
        ModuleIndexFragmentUserHotSearchItemBinding.inflate(inflater)

    /**
     * clearType 2 removes the single row at position after the server confirms, and hides the
     * history block once the list is empty. Any other type, such as 1 from the confirm dialog,
     * hides the whole history block without changing the adapter.
     */
    private fun clearHistoryReq(clearType: Int, recordId: Int? = null, position: Int? = null) {
        scopeWithDialog {
            keywordViewModel.historyKeywordClear(searchType, clearType, recordId).asChain().onSuccess {
                it.msg.showToast()
                if(clearType == 2) {
                    position?.let { pos->
                        historyAdapter.removeAt(pos)
                        // After removing the last remaining entry the size is 0, so the empty
                        // history section is hidden.
                        if(historyAdapter.data.size <= 0 && ::headerBinding.isInitialized){
                            headerBinding.clHistory.visibility = View.GONE
                        }
                    }
                }else if (::headerBinding.isInitialized) {
                    headerBinding.clHistory.visibility = View.GONE
                }
            }.action()
        }
    }

    private suspend fun getHistoryListReq() {
        // Null data leaves the header as it is, and an empty list hides the history block.
        // Otherwise the block is shown and the adapter's list is replaced.
        keywordViewModel.searchHistoryList(searchType, 5, 1).asChain().onSuccess {
            it.data?.let { data ->
                if(data.list.isEmpty()) {
                    if (::headerBinding.isInitialized) {
                        headerBinding.clHistory.visibility = View.GONE
                    }
                }else {
                    if (::headerBinding.isInitialized) {
                        headerBinding.clHistory.visibility = View.VISIBLE
                    }
                    historyAdapter.setList(data.list)
                }
            }
        }.action()
    }

    private suspend fun getHotKeywordListReq() {
        // Same handling as the history request, applied to the hot block.
        keywordViewModel.searchHotList(searchType, 7, 1).asChain().onSuccess {
            it.data?.let { data ->
                if(data.list.isEmpty()) {
                    if (::headerBinding.isInitialized) {
                        headerBinding.clHot.visibility = View.GONE
                    }
                }else {
                    if (::headerBinding.isInitialized) {
                        headerBinding.clHot.visibility = View.VISIBLE
                    }
                    hotAdapter.setList(data.list)
                }
            }
        }.action()
    }

    private suspend fun popularListReq() {
        userViewModel.loadUserPage(mPageNum, mPageSize).asChain().onSuccess {
            // Called on every successful response before any list change, whether or not data is
            // present.
            pageStateWithComplete()
            val data = it.data
            if (data != null) {
                if (data.list.isEmpty()) {
                    // An empty first page shows the empty state, while an empty later page only
                    // marks loading as finished.
                    if (mPageNum == 1) {
                        mainBinding.stateLayout.showEmpty()
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                } else {
                    if (mPageNum == 1) {
                        mAdapter.setList(data.list)
                    } else {
                        mAdapter.addData(data.list)
                    }
                    // A short page means there is nothing more to load. For example, with a page
                    // size of 20, receiving 12 users stops further load-more calls.
                    if (data.list.size < mPageSize) {
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
        }.action()
    }

    /**
     * 关注
     */
    private fun focusReq(id:String, position:Int) {
        scopeWithDialog {
            followViewModel.followUser(id).asChain().onSuccess {
                (mAdapter.data[position] as UserBean).followStatus = 1
                // Row 0 of the adapter is the header, so the user at data index position sits at
                // adapter row position+1. For example, the third user is data[2] and adapter row
                // 3.
                mAdapter.notifyItemChanged(position+1)
                it.msg.showToast()
            }.action()
        }
    }

    /**
     * 取消关注
     */
    private fun cancelFocusReq(id:String, position:Int) {
        scopeWithDialog {
            followViewModel.cancelUserFollow(id).asChain().onSuccess {
                (mAdapter.data[position] as UserBean).followStatus =0
                // Same index shift as in focusReq, and this path shows no toast.
                mAdapter.notifyItemChanged(position+1)
            }.action()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        // The loading state stays until initData's request chain finishes and calls showContent.
        mainBinding.stateLayout.showLoading()
    }

    override fun initData() {
        // The requests run in sequence, so a failed or slow keyword request delays the user list,
        // and content is shown only after all three return.
        scopeWithLife {
            getHotKeywordListReq()
            getHistoryListReq()
            popularListReq()
            mainBinding.stateLayout.showContent()
        }
    }

    /**
     * Casts the base class binding to this fragment's type so the list and state layout can be
     * reached.
     */
    private val mainBinding: ModuleIndexFragmentUserHotSearchItemBinding
        get() = mBinding as ModuleIndexFragmentUserHotSearchItemBinding

    private fun initRecyclerView() {
        mainBinding.recyclerView.apply {
            removeAnimator()
            layoutManager = LinearLayoutManager(this@UserSearchFragment.requireContext())
            setHasFixedSize(true)
            // Puts a 24dp gap between the single-column rows. The size is converted with
            // AutoSizeUtils so it scales with the screen.
            addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    AutoSizeUtils.dp2px(this@apply.context, 24F),
                    true,
                    1
                )
            )
            adapter = mAdapter
        }
        mAdapter.apply {
            // Adding the header inflates it and initialises headerBinding before any request in
            // initData can reach the header.
            addHeaderView(getHeaderView())
            setOnItemClickListener { adapter, _, position ->
                val userBean = adapter.getItem(position) as UserBean
                ARouter.getInstance()
                    .build("/personal/person/details/act")
                    .withString(
                        "key_user_identification", userBean.userIdentification)
                    .navigation()
            }
            addChildClickViewIds(R.id.iv_focus)
            setOnItemChildClickListener { adapter, view, position ->
                val userBean = adapter.getItem(position) as UserBean
                /**
                 * 用户关注
                 */
                if (view.id == R.id.iv_focus) {
                    // followStatus 0 sends a follow request, and any other value sends an unfollow
                    // request.
                    if (userBean.followStatus == 0) {
                        focusReq(userBean.userIdentification, position)
                    } else {
                        cancelFocusReq(userBean.userIdentification, position)
                    }
                }
            }
            loadMoreModule.setOnLoadMoreListener {
                // 请求用户列表
                setPageCurrentState(false)
                scopeWithLife {
                    popularListReq()
                }
            }
        }
    }

    /**
     * 创建历史和热门Header
     */
    private fun getHeaderView(): View {
        // Inflated without a parent, because the adapter attaches the header view itself.
        val headerView = LayoutInflater.from(requireContext()).inflate(R.layout.module_index_layout_search_hot_and_history, null, false)
        // This must be set before setupHistoryRecycler, which returns early while headerBinding is
        // uninitialised, and before setupHotRecycler, which reads it without a check.
        headerBinding = ModuleIndexLayoutSearchHotAndHistoryBinding.bind(headerView)
        setupHistoryRecycler()
        setupHotRecycler()
        headerBinding.clearHistoryBtn.fastClick {
            showSimpleDialog()
        }
        return headerView
    }

    /**
     * 设置历史列表
     */
    private fun setupHistoryRecycler() {
        if (!::headerBinding.isInitialized) return
        headerBinding.historyRecyclerView.apply {
            setNestedScrollingEnabled(false)
            // Keywords flow left to right and wrap onto new lines, with rows aligned to the start.
            layoutManager = FlexBoxLayoutMaxLines(context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.STRETCH
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = historyAdapter
        }
        historyAdapter.apply {
            // Assumes the host is UserSearchActivity, so the cast fails in any other activity.
            setOnItemClickListener { _, _, position ->
                (activity as UserSearchActivity).search((this.getItem(position) as SearchKeywordBean).searchKey)
            }
            addChildClickViewIds(R.id.iv_delete_btn)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_delete_btn) {
                    val historyBean = getItem(position) as SearchKeywordBean
                    // Passes the position so that, once the delete succeeds, clearHistoryReq
                    // removes exactly this row from the list.
                    clearHistoryReq(2, historyBean.recordId, position)
                }
            }
        }
    }

    /**
     * 设置热门列表
     */
    private fun setupHotRecycler() {
        headerBinding.hotRecyclerView.apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            // Four rows that scroll sideways, so hot keywords fill each column of four before
            // moving to the next.
            layoutManager = GridLayoutManager(this@UserSearchFragment.requireContext(), 4, RecyclerView.HORIZONTAL, false)
            adapter = hotAdapter
        }
        hotAdapter.apply {
            setOnItemClickListener { _, _, position ->
                (activity as UserSearchActivity).search((this.getItem(position) as SearchKeywordBean).searchKey)
            }
        }
    }

    private fun showSimpleDialog() {
        val confirmDialogBean = SimpleDialog.SimpleBean(contentText = "是否确定要清空历史记录？", leftText = "取消", rightText = "确认")
        // Only the right button runs the request, which clears all history with type 1, while the
        // left button only closes the dialog.
        SimpleDialog(requireContext(), confirmDialogBean, onRightClick = {
            clearHistoryReq(1)
        }).show()
    }
}
