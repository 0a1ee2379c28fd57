/*
 * Shows the user's own album as a two-column paged grid in one of two modes, picked by the
 * "fragmentType" argument: 1 for flash photos, 2 for wallet photos. onCreate reads the mode and
 * hands it to the adapter, initView fills the header for that mode and wires the list, and
 * initData loads the first page. Pages come from the activity-scoped view model; pull-to-refresh
 * reloads from the first page, and load-more appends the next one. Tapping a photo's button or
 * state text toggles its type on the server and redraws that row, while tapping the photo opens
 * the gallery. The mode must be read before initView and loadPage run, since both branch on it.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.PagingStateFragment
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.showEmptyView
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.adapter.UserFlashOrWalletAdapter
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentUserFlashOrWalletAlbumBinding
import com.weldaren.cpfate.module_personal.vm.UserAlbumViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.jessyan.autosize.utils.AutoSizeUtils

class UserAlbumFlashOrWalletFragment : PagingStateFragment<ModulePersonalFragmentUserFlashOrWalletAlbumBinding>() {

    companion object


    /**
     * Stays 0 when no arguments are given; with 0, loadPage sends no request, so the loading state
     * is never replaced.
     */
    private var fragmentType: Int = 0

    /** Total pages, worked out from the first page's total. */
    private var pageCount = 0

    /**
     * Shared with the host activity, so currentPosition set elsewhere is read here, and resetting
     * it after a recovery is seen by later screens.
     */
    private val viewModel by activityViewModels<UserAlbumViewModel>()

    private val mAdapter by lazy { UserFlashOrWalletAdapter() }

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentUserFlashOrWalletAlbumBinding {
        return inflateBinding(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is missing.
            fragmentType = it.getInt("fragmentType")
            mAdapter.setMode(fragmentType)
        }
    }

    /**
     * 功能描述：ViewBinding初始化方法
     */
    fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentUserFlashOrWalletAlbumBinding {
        return ModulePersonalFragmentUserFlashOrWalletAlbumBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The spacer height is the status bar height plus 15dp converted to pixels.
        mBinding.statusView.layoutParams.height =
            BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(
                mBinding.statusView.context,
                15f
            )
        //默认隐藏一键销毁
        mBinding.llFlashRecovery.visibility = View.GONE
        if (fragmentType == 1) {
            mBinding.titleNameText.text = resources.getString(R.string.set_flash_photo)
            mBinding.titleTipText.text = resources.getString(R.string.three_mil_destroy)
            // The recovery row appears only when the shared count is above 0; counts above 99 show
            // as "99+", so 150 shows "99+" and 42 shows "42".
            mBinding.llFlashRecovery.visibility =
                if (viewModel.currentPosition > 0) View.VISIBLE else View.GONE
            mBinding.flashTipText.text =
                "${if (viewModel.currentPosition > 99) "99+" else viewModel.currentPosition}人销毁了你的闪照"
            mBinding.oneKeyRecoveryText.fastClick {
               flashRecover()
            }
        } else if (fragmentType == 2) {
            mBinding.titleNameText.text = resources.getString(R.string.set_wallet_photo)

             // The tip is built from three spans, and only the middle "10" gets the highlight
             // colour.
             SpanUtils.with( mBinding.titleTipText)
                 .append("(向我送礼")
                 .append("10"
                 ).setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_ba944e))
                 .append("媚圈币即可查看)")
                 .create()

        }
        mBinding.backButton.fastClick {
            back()
        }
        // The loading view stays until a page arrives and showAlbumList switches to content.
        mBinding.stateLayout.showLoading()

        initRecyclerView()
    }

    override fun initData() {
        // The size must be set before loading, because the request and the page-count division
        // both read mPageSize.
        setPageSize(10)
        loadPage(true)
    }

    /**
     * 功能描述：一键销毁
     */
    private fun flashRecover() {
        scopeWithDialog {
            // On success the tip is cleared, the row hidden and the shared count zeroed, so
            // reopening this screen keeps the row hidden.
            viewModel.flashRecover(1).asChain().onSuccess {
                mBinding.flashTipText.text=""
                mBinding.llFlashRecovery.visibility=View.GONE
                viewModel.currentPosition = 0
            }.action()
        }
    }

    /**
     * 功能描述：分页加载
     */
    private fun loadPage(isRefresh: Boolean) {
        // The base class's page state is updated first, before albumListReq reads mPageNum.
        setPageCurrentState(isRefresh)
        if (fragmentType == 1) {
            albumListReq("0,1")
        } else if (fragmentType == 2) {
            albumListReq("0,2")
        }
    }


    /**
     * 功能描述：设置普通照片和闪照
     */
    private fun updatePhotoReq(photoId: Int, photoType: Int, position: Int) {
        // Toggles against the mode's own type: in mode 1 a photo of type 0 or 2 becomes 1, and
        // type 1 becomes 0; mode 2 does the same with 2. The value stays -1 only if the mode is
        // neither.
        var type = -1
        if (fragmentType == 1) {
            type = if (photoType != 1) 1 else 0
        } else if (fragmentType == 2) {
            type = if (photoType != 2) 2 else 0
        }
        scopeWithDialog {
            viewModel.updatePhotoType(photoId, type)
                .asChain()
                .onSuccess {
                    // The local row changes only after the server accepts; position is the index
                    // captured when the child was tapped.
                    mAdapter.data[position].photoType = type
                    mAdapter.notifyItemChanged(position)
                }.action()
        }
    }

    /**
     * 功能描述：获取相册列表
     */
    private fun albumListReq(types: String) {
        scopeWithLife {
            viewModel.queryMyAlbumList(mPageNum, mPageSize, types, "1")
                .asChain()
                .onSuccess {
                    // The page state completes before the data is handled; a null body leaves the
                    // list as it was.
                    pageStateWithComplete()
                    it.data?.let { result ->
                        showAlbumList(result)
                    }
                }
                .onFailOrError {
                    pageStateWithFail()
                }
                .action()
        }
    }

    private fun showAlbumList(result: PageList<UserAlbumBean>) {
        mBinding.stateLayout.showContent()
        if (mPageNum == 1) {
            // Ceiling division, computed again on every first page. For example, 25 items at
            // 10 per page gives (25 + 9) / 10 = 3 pages.
            pageCount = (result.total + mPageSize - 1) / mPageSize //获取总页数
        }
        // A total of 0 shows the empty image and leaves the adapter's old rows in place.
        if (result.total == 0) {
            mBinding.stateLayout.showEmptyView(R.mipmap.img_empty_white_null)
        } else {
            if (mPageNum == 1) {
                // The first page replaces the list; later pages append.
                mAdapter.data.clear()
                mAdapter.setList(result.list)
            } else {
                mAdapter.addData(result.list)
            }
            // Ends load-more on the last page, so with 25 items at 10 per page it stops after page
            // 3.
            if (mPageNum == pageCount) {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    private fun initRecyclerView() {
        mBinding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            loadPage(true)
        })

        mBinding.recyclerView.apply {
            removeAnimator()
            // Two columns with 14 spacing between items; the true flag also spaces the outer
            // edges.
            layoutManager = GridLayoutManager(context, 2)
            isNestedScrollingEnabled = false
            addItemDecoration(GridSpacingItemDecoration(2, 14, true))
            adapter = mAdapter
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadPage(false)
        }

        // Only these two child views report clicks, and the listener below accepts either one.
        mAdapter.addChildClickViewIds(
            com.weldaren.cpfate.module_personal.R.id.iv_set_flash_btn,
            com.weldaren.cpfate.module_personal.R.id.tv_photo_state
        )
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.weldaren.cpfate.module_personal.R.id.iv_set_flash_btn || com.weldaren.cpfate.module_personal.R.id.tv_photo_state == view.id) {
                val photoInfo = mAdapter.getItem(position)
                // The toggle is based on realPhotoType, while the success path writes photoType.
                updatePhotoReq(photoInfo.userPhotoId, photoInfo.realPhotoType, position)
            }
        }

        // The gallery receives the adapter's whole data list, cast to ArrayList, plus the tapped
        // index.
        mAdapter.setOnItemClickListener { _, _, position ->
            UserAlbumGalleryActivity.navigate(
                position,
                mAdapter.data as ArrayList<UserAlbumBean>
            )
        }
    }

    /**
     * Gives the paging base class the adapter's load-more module, so it can drive the load-more
     * state.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule {
        return mAdapter.loadMoreModule
    }

    /**
     * Gives the paging base class the refresh layout, so it can end the refresh.
     */
    override fun getRefreshLayout(): RefreshLayout {
        return mBinding.refreshLayout
    }
}
