/*
 * Shows a paged list of dynamics, either for the signed-in account (actType 1) or for another
 * account identified by userId, using the paging hooks of SimpleListActivity. initView sets up the
 * title bar, the empty layout and the RecyclerView. initData shows the loading state, loads the
 * first page, and reloads whenever a "refreshDynamic" event arrives. Pull-to-refresh, load-more
 * and that event all go through requestList, which picks the request by actType. Like, privacy and
 * delete results change the adapter's items in place and redraw only that row, while one shared
 * VideoPlayListHelper plays inline video, is released when the playing row leaves the window, and
 * gets the first chance at the back press.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_common.adapter.UserDynamicAdapter
import com.weldaren.cpfate.lib_common.base.SimpleListActivity
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.databinding.ActivitySimpleListBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.page.PictureGalleryActivity
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.VideoPlayListHelper
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils

@Deprecated(message="use dynamic module DynamicListActivity")
class DynamicListActivity : SimpleListActivity() {

    companion object

    /**
     * Filled from the intent by the autowired injector. 1 selects the own list, with a create
     * button and privacy/delete actions. 2 selects another account's list. Any other value leaves
     * the title unset but still loads through the userId path.
     */
    @JvmField
    var actType = 0

    /**
     * Read only when actType is not 1. If it stays empty, requestList logs an error and sends no
     * request.
     */
    @JvmField
    var userId = ""

    /**
     * Lazy, so the helper is built on first use in initView, after the activity exists.
     */
    private val videoPlayListHelper: VideoPlayListHelper by lazy {
        VideoPlayListHelper(this, false, this)
    }

    private val viewModel: DynamicViewModel by viewModels()

    /**
     * Creates the lazy adapter on first call if initView has not already done so.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule = adapter.loadMoreModule

    private val adapter: UserDynamicAdapter by lazy {
        UserDynamicAdapter()
    }

    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.root.setBackgroundResource(com.weldaren.cpfate.lib_common.R.color.color_f5f5f5)
        mBinding.titleLayout.setBackgroundResource(com.weldaren.cpfate.lib_common.R.color.color_ffffff)
        if (actType == 1) {
            mBinding.titleLayout.tvTitle.text = resources.getString(R.string.module_personal_mine_dynamic)
            mBinding.titleLayout.ivRightBtn.apply {
                this.visibility = View.VISIBLE
                this.setImageResource(R.mipmap.module_personal_img_dynamic_create)
                this.fastClick {
                    ARouter.getInstance().build("/personal/dynamic/create/act").navigation()
                }
            }
        } else if (actType == 2) {
            mBinding.titleLayout.tvTitle.text = resources.getString(R.string.module_personal_him_dynamic)
        }
        mBinding.titleLayout.btnBack.fastClick {
            finish()
        }
        // Shown through stateLayout.showEmpty, for example after the last item is deleted.
        mBinding.stateLayout.setEmptyLayout(com.weldaren.cpfate.lib_common.R.layout.layout_dynamic_mine_empty_view)
        setupRecyclerView()
        videoPlayListHelper.initVideoView()
    }

    override fun initData() {
        mBinding.stateLayout.showLoading()
        // Set before the first request because both list requests read pageSize, along with
        // pageNum, at call time.
        pageSize = 10
        requestList(true)
        // Observed with this activity as owner, so the subscription follows its lifecycle; the
        // event's String payload is ignored.
        LiveEventBus.get("refreshDynamic", String::class.java).observe(this) {
            requestList(true)
        }
    }

    private fun requestList(isRefresh: Boolean) {
        // Records refresh versus load-more before the request reads pageNum, so
        // handlePageDataSuccess later knows whether to replace or append.
        setPageCurrentState(isRefresh)
        if (actType == 1) {
            requestMyDynamicList()
        } else {
            if (userId.isEmpty()) {
                LogUtils.e("没有传入用户ID")
            } else {
                requestUserDynamicList(userId)
            }
        }
    }

    private fun requestUserDynamicList(userIdentification: String) {
        scopeWithLife {
            viewModel.listByUser(userIdentification, pageNum, pageSize).asChain().onSuccess {
                // the result is not used here
            }.action()
        }
    }

    private fun requestMyDynamicList() {
        scopeWithLife {
            viewModel.oneselfList(pageNum, pageSize).asChain().onSuccess {
                // On refresh the page replaces the adapter's list; on load-more it is appended to
                // the end.
                handlePageDataSuccess(it.data) { isRefresh, list ->
                    if (isRefresh) adapter.setList(list) else adapter.addData(list)
                }
            }.onFailOrError {
                // Failures reported by the chain go to the base page-state handling, while errors
                // raised in the scope itself switch stateLayout to its error view.
                pageStateWithFail()
            }.action()
        }.onError { _, _ ->
            mBinding.stateLayout.showError()
        }
    }

    private fun requestDynamicDelete(id: String, position: Int) {
        scopeWithDialog {
            viewModel.delete(id).asChain().onSuccess {
                it.msg.showToast()
                // The position is the one captured when the more dialog was opened, so it is
                // assumed the list has not shifted since. Emptiness is checked after the removal
                // so that deleting the last item shows the empty layout.
                adapter.removeAt(position)
                if (adapter.data.isEmpty()) {
                    mBinding.stateLayout.showEmpty()
                }
            }.action()
        }
    }

    private fun requestSetOnlyOwn(id: String, position: Int) {
        scopeWithDialog {
            viewModel.setOnlyOwn(id).asChain().onSuccess {
                it.msg.showToast()
                // Flips the local flag instead of reloading, so the next showMoreDialog labels
                // button1 for the new state.
                adapter.data[position].isOnlyOwn = !adapter.data[position].isOnlyOwn
                adapter.notifyItemChanged(position)
            }.action()
        }
    }

    private fun requestDoLike(id: String, position: Int) {
        scopeWithDialog {
            viewModel.doLike(id).asChain().onSuccess {
                // The branch follows the local likeStatus, not the response. Example: liked with
                // likeCount 5 becomes unliked with 4, and every entry whose userIdentification
                // matches AccountHelper.userId is filtered out of likeUserList.
                if (adapter.data[position].likeStatus) {
                    // 取消点赞
                    adapter.data[position].likeStatus = false
                    adapter.data[position].likeCount -= 1
                    adapter.data[position].likeUserList = adapter.data[position].likeUserList?.filter {
                        it.userIdentification != AccountHelper.userId
                    } as ArrayList<DynamicBean.UserLikeBean>
                } else {
                    // 进行点赞
                    adapter.data[position].likeStatus = true
                    adapter.data[position].likeCount += 1
                    // A null or empty list is replaced by a new one-entry list holding the current
                    // account's avatar and id; otherwise that entry is appended to the existing
                    // list.
                    if (adapter.data[position].likeUserList.isNullOrEmpty()) {
                        adapter.data[position].likeUserList = arrayListOf(
                            DynamicBean.UserLikeBean(
                                userIcon = AccountHelper.avatar,
                                userIdentification = AccountHelper.userId
                            )
                        )
                    } else {
                        adapter.data[position].likeUserList!!.add(
                            DynamicBean.UserLikeBean(
                                userIcon = AccountHelper.avatar,
                                userIdentification = AccountHelper.userId
                            )
                        )
                    }
                }
                adapter.notifyItemChanged(position)
            }.action()
        }
    }

    private fun showOnlyOwnDialog(bean: DynamicBean, position: Int) {
        SimpleDialog(
            this, viewModel.onlyOwnDialogBean
        ) {
            requestSetOnlyOwn(bean.piecesId, position)
        }.show()
    }

    private fun showDeleteDialog(bean: DynamicBean, position: Int) {
        SimpleDialog(
            this, viewModel.deleteDialogBean
        ) {
            requestDynamicDelete(bean.piecesId!!, position)
        }.show()
    }

    private fun showMoreDialog(bean: DynamicBean, position: Int) {
        // Both callbacks act only when actType is 1. For actType 2 the buttons get labels but
        // clicking them does nothing here.
        val dialog = CommonDialog(this, {
            // button1
            if (actType == 1) {
                showOnlyOwnDialog(bean, position)
            }
        }, {
            // button2
            if (actType == 1) {
                showDeleteDialog(bean, position)
            }
        })
        dialog.show()
        // The labels are set after show(), and button1's label depends on isOnlyOwn so it offers
        // the opposite of the current visibility.
        if (actType == 1) {
            dialog.setButton1Text(if (bean.isOnlyOwn) "设为公开" else "设为私密")
            dialog.setButton2Text("删除")
        } else if (actType == 2) {
            dialog.setButton1Text("不感兴趣")
            dialog.setButton2Text("举报")
            dialog.setHintButton1()
        }
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.apply {
            this.removeAnimator()
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = this@DynamicListActivity.adapter
            // A span count of 1 with 19dp spacing and includeEdge set to true puts equal gaps
            // around and between the single-column rows.
            addItemDecoration(
                GridSpacingItemDecoration(
                    1, AutoSizeUtils.dp2px(this@DynamicListActivity, 19f), true
                )
            )

            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                }

                // Releases the shared player only when the detaching row's video container is
                // visible, so scrolling away an image row leaves the playing video alone.
                override fun onChildViewDetachedFromWindow(view: View) {
                    val imageVideoView = view.findViewById<DynamicImageVideoView>(R.id.image_video_view)
                    if (imageVideoView?.flVideo?.visibility == View.VISIBLE) {
                        videoPlayListHelper.releaseVideoView()
                    }
                }
            })
        }
        // Tapping the row body opens the detail page keyed by piecesId; taps on the registered
        // child views below go to the child listener instead.
        adapter.setOnItemClickListener { any, _, i ->
            val item = any.getItem(i) as DynamicBean
            ARouter.getInstance()
                .build("/personal/dynamic/detail/act")
                .withString("piecesId", item.piecesId)
                .navigation()
        }
        adapter.addChildClickViewIds(
            R.id.iv_more_btn, R.id.image_video_view, R.id.cl_like_btn
        )
        adapter.setOnItemChildClickListener { any, view, i ->
            val item = any.getItem(i) as DynamicBean
            when (view.id) {
                R.id.iv_more_btn -> {
                    showMoreDialog(item, i)
                }
                R.id.image_video_view -> {
                    // For fileType 1 the gallery opens at index 0 with a one-item list holding
                    // just this dynamic. For fileType 2 the row's thumbnail is hidden and the
                    // first file's path plays in that row's own video container. Other types do
                    // nothing.
                    if (item.fileType == 1) {
                        // show the images in the gallery
                        val list = arrayListOf<DynamicBean>().apply {
                            this.add(item)
                        }
                        PictureGalleryActivity.create(0, item, list, true, false)
                    } else if (item.fileType == 2) {
                        // start play the video
                        val imageVideoView = view as DynamicImageVideoView
                        imageVideoView.hideThumb()
                        videoPlayListHelper.play(
                            i, item.fileList[0].path, imageVideoView.flVideo, imageVideoView.prepareView
                        )
                    }
                }
                R.id.cl_like_btn -> {
                    // likes button
                    requestDoLike(item.piecesId, i)
                }
            }
        }
        // set infinite scroll listener
        adapter.loadMoreModule.setOnLoadMoreListener {
            requestList(false)
        }
        // set refresh listener
        mBinding.refreshLayout.setOnRefreshListener {
            requestList(true)
        }
    }

    override fun onBackPressed() {
        // When the helper reports that it handled the back press, the activity stays open.
        if (videoPlayListHelper.back()) return
        super.onBackPressed()
    }
}
