/*
 * Shows user search results as a paged three-column grid inside a refresh layout. The host calls
 * search with a keyword, which stores it and runs the first-page request through the
 * fragment-scoped view model. Pull-to-refresh reloads from the first page and load-more fetches
 * the next one, both reusing the stored keyword. Tapping a card opens that user's detail route
 * through ARouter. Tapping the follow icon calls the activity-scoped view model and updates only
 * that card's followStatus.
 */
package com.weldaren.cpfate.module_index.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_common.base.PagingStateFragment
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.showEmptyData
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_common.vm.FollowOrFansListViewModel
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_index.R
import com.weldaren.cpfate.module_index.adapter.UserSearchResultAdapter
import com.weldaren.cpfate.module_index.databinding.ModuleIndexFragmentUserSearchListBinding
import com.weldaren.cpfate.module_index.vm.UserSearchViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.jessyan.autosize.utils.AutoSizeUtils

class UserListFragment : PagingStateFragment<ModuleIndexFragmentUserSearchListBinding>() {

    /**
     * Filled from the "param1" argument that newInstance writes; onCreate falls back to 0 when
     * arguments are absent.
     */
    private var userId: Int = 0
    /**
     * Stays null until search runs, so refresh and load-more do nothing before the first search.
     */
    private var keyword:String? = null
    private val dynamicViewModel: UserSearchViewModel by viewModels()
    /**
     * Scoped to the activity, so the follow calls go through the same instance that other
     * fragments of the host activity get.
     */
    private val commonViewModel: FollowOrFansListViewModel by activityViewModels()
    private val mAdapter by lazy { UserSearchResultAdapter() }

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModuleIndexFragmentUserSearchListBinding {
        return inflateBinding(inflater)
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt("param1", 0)
        }
    }

    override fun getLoadMoreView(): BaseLoadMoreModule {
        return mAdapter.loadMoreModule
    }

    override fun getRefreshLayout(): RefreshLayout {
        return mBinding.refreshLayout
    }

    fun inflateBinding(inflater: LayoutInflater) =
        ModuleIndexFragmentUserSearchListBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun initData() {
        // The loading view stays up until a search response calls showContent or an error view
        // replaces it.
        showLoadingState()
    }

    private fun showLoadingState() {
        mBinding.stateLayout.showLoading()
    }

    fun search(keyword: String){
        this.keyword = keyword
        searchResultListReq(true, keyword)
    }

    private fun searchResultListReq(isRefresh: Boolean, keyword: String) {
        // Runs before the request so the call below reads the mPageNum and mPageSize that match
        // this refresh or load-more.
        setPageCurrentState(isRefresh)
        scopeWithLife {
            dynamicViewModel.searchUsers(1, keyword, mPageSize, mPageNum)
                .asChain()
                .onSuccess {
                    mBinding.stateLayout.showContent()
                    pageStateWithComplete()
                    it.data?.let {
                        // The empty-result view appears only when the first page comes back with
                        // no items. For example, if page 2 returns 0 items, the list is kept and
                        // load-more is ended instead. When data is null, only the content view and
                        // the paging completion run.
                        if (mPageNum <= 1 && it.list.size <= 0) {
                            mBinding.stateLayout.showEmptyData(
                                com.weldaren.cpfate.lib_common.R.mipmap.img_empty_search_result_dark,
                                "你的搜索结果为空！",
                                "换个搜索词试试",
                                null,
                                true
                            )
                        } else {
                            // The first page replaces the adapter contents, and later pages append
                            // to them.
                            if (mPageNum <= 1) mAdapter.setList(it.list) else mAdapter.addData(it.list)
                            if (it.list.size <= 0) mAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                }.onFailOrError {
                    // Ends the refresh or load-more animation before showing the error view, so
                    // the indicator does not keep spinning after a failure.
                    pageStateWithComplete()
                    mBinding.stateLayout.showErrorOrFailView(it)
                }.action()
        }
    }

    private fun focusReq(id:String,position:Int){
        scopeWithDialog {
            commonViewModel.followUser(id).asChain()
                .onSuccess {
                    (mAdapter.data[position] as UserBean).followStatus = 1
                    mAdapter.notifyItemChanged(position)
                }.action()
        }
    }

    private fun cancelFocusReq(id:String,position: Int) {
        scopeWithDialog {
            commonViewModel.cancelUserFollow(id).asChain()
                .onSuccess {
                    (mAdapter.data[position] as UserBean).followStatus = 0
                    mAdapter.notifyItemChanged(position)
                }.action()
        }
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.apply {
            setHasFixedSize(true)
            removeAnimator()
            layoutManager = GridLayoutManager(context,3)
            // Three columns with 15dp spacing converted to pixels. The true flag also applies the
            // spacing at the outer edges.
            addItemDecoration(GridSpacingItemDecoration(3,AutoSizeUtils.dp2px(context,15f),true))
            adapter = mAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    val bean = adapter.getItem(position) as UserBean
                    ARouter.getInstance()
                        .build("/personal/person/details/act")
                        .withString("key_user_identification",bean.userIdentification)
                        .navigation()
                }
                // Child clicks are only delivered for views registered here, so the follow icon
                // needs this call to reach the listener below.
                addChildClickViewIds(R.id.iv_focus)
                setOnItemChildClickListener { adapter, view, position ->
                    val bean = adapter.getItem(position) as UserBean
                    if (view.id == R.id.iv_focus) {
                        // A followStatus of 0 sends a follow request. Any other value is treated
                        // as already followed and sends a cancel.
                        if (bean.followStatus == 0) focusReq(bean.userIdentification,position)
                        else cancelFocusReq(bean.userIdentification,position)
                    }
                }
            }

            mBinding.refreshLayout.setOnRefreshListener(OnRefreshListener {
                keyword?.let { word ->
                    searchResultListReq(true,word)
                }
            })
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                keyword?.let { word ->
                    searchResultListReq(false,word)
                }
            }
        }
    }

    companion object Factory {

        @JvmStatic
        fun newInstance( userId: Int): UserListFragment {
            return UserListFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one onCreate reads back.
                    putInt("param1", userId)
                }
            }
        }
    }
}
