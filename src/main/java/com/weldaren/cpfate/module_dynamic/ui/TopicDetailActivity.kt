/*
 * Shows one topic's posts: a header card with the topic name, discussion count and image, then a
 * paged list of posts loaded through DynamicViewModel. initView styles the header and wires the
 * list. initData shows the loading view and asks for the first page; load-more, pull-to-refresh
 * and that first load all go through requestList. Each post's actions (like, privacy toggle,
 * delete, not interested, report) run a view-model call, and its success handler patches
 * mAdapter's item at the clicked position and redraws that row instead of reloading. searchTopic
 * must already hold the topic when the header is built and the list requested, since both read it.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_common.base.PagingStateActivity
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.showDynamicEmptyView
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.adapter.DynamicAdapter
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicActivityTopicDetailBinding
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils

@Deprecated("")
class TopicDetailActivity : PagingStateActivity<ModuleDynamicActivityTopicDetailBinding>() {

    /**
     * Activity-scoped. It supplies topic paging, the per-post actions, the confirmation dialog
     * contents, and the list filters passed on to the media viewer.
     */
    private val dynamicViewModel: DynamicViewModel by viewModels()

    // App-scoped view model, stored in the BaseApp's ViewModelStore
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Both lambdas cast application to BaseApp and throw if it is anything else. This
            // makes appViewModel an instance shared through the app's store rather than one owned
            // by this activity.
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // The AndroidViewModelFactory is bound to the app, so AppViewModel is built with the
            // application and not this activity.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )
    /**
     * Holds the single list of posts. The positions passed into the request methods index its
     * data, so the row at a position must still be the same post when a response arrives.
     */
    private val mAdapter by lazy { DynamicAdapter() }
    @JvmField
    var searchTopic = ""

    override fun getViewBinding(layoutInflater: LayoutInflater) =
        ModuleDynamicActivityTopicDetailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        initHeaderView()
        initRecyclerView()
    }

    override fun initData() {

        // The full-screen loading view is shown only here. Refresh and load-more go through
        // requestList without calling showLoading.
        mBinding.stateLayout.showLoading()
        requestList(true)
    }

    /**
     * Loads one page of the topic's posts. isRefresh is true for the first load and
     * pull-to-refresh, and false for load-more.
     */
    private fun requestList(isRefresh: Boolean) {
        // Runs before the request so that the mPageSize and mPageNum read below are set for this
        // call.
        setPageCurrentState(isRefresh)
        scopeWithLife {
            val response = dynamicViewModel.loadTopicDynamics(
                searchTopic, mPageSize, mPageNum
            )
            response.asChain()
                .onSuccess {
                    // Called on both success and failure, so the refresh or load-more indicator is
                    // finished either way.
                    pageStateWithComplete()
                    // A null data body skips all of the following. The state layout then stays as
                    // it was, for example still loading on the first open.
                    it.data?.run {
                        // Only the first page fills the header card and background image; later
                        // pages leave them untouched.
                        if (mPageNum == 1) {
                            mBinding.topicItemBinding.tvTopicName.text = superDto?.content
                            mBinding.topicItemBinding.tvTopicTip.text = "${total}条讨论"
                            mBinding.topicItemBinding.ivLogo.load(superDto?.topicPhotoUrl)
                            mBinding.topicBackground.load(superDto?.topicPhotoUrl)
                        }

                        // showContent runs first, so an empty first page switches from content to
                        // the empty view. For example, with mPageSize 10, a page of 7 ends
                        // load-more, while a page of exactly 10 leaves it open for one more
                        // request.
                        mBinding.stateLayout.showContent()
                        // The first page replaces the adapter's list, and later pages append to
                        // it.
                        if (mPageNum <= 1) {
                            if (list.isEmpty()) mBinding.stateLayout.showDynamicEmptyView()
                            else mAdapter.setList(list)
                        } else mAdapter.addData(list)
                        //上拉时，如果返回数据量小于请求每页数据量，显示“没有更多数据”
                        if (list.size < mPageSize) mAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                .onFailOrError { pageStateWithComplete() }
                .action()
        }
    }

    /**
     * Toggles a post between private and public. On success the local isOnlyOwn flag is flipped
     * rather than reloaded, so the menu label in showMoreDialog follows it the next time it opens.
     */
    private fun setOnlyOwnRequest(id: String, position: Int) {
        scopeWithDialog {
            val result = dynamicViewModel.setOnlyOwn(id)
            // Only success is handled. On failure the row keeps its old state.
            result.asChain().onSuccess {
                it.msg.showToast()
                (mAdapter.data[position] as DynamicBean).isOnlyOwn =
                    !(mAdapter.data[position] as DynamicBean).isOnlyOwn
                mAdapter.notifyItemChanged(position)
            }.action()
        }
    }

    /**
     * Deletes the post on the server. On success it removes the row at position, which shifts
     * every later row up by one.
     */
    private fun dynamicDeleteRequest(id: String, position: Int) {
        scopeWithDialog {
            val result = dynamicViewModel.deletePieces(id)
            result.asChain().onSuccess {
                it.msg.showToast()
                mAdapter.removeAt(position)
            }.action()
        }
    }

    /**
     * Uses the same server call for liking and unliking. The post's current likeStatus decides
     * which local change is applied.
     */
    private fun doLikeRequest(id: String, position: Int) {
        scopeWithLife {
            val result = dynamicViewModel.doPiecesLike(id)
            result.asChain().onSuccess {
                // Unliking clears the flag, decrements the count and removes the current user's
                // entries from likeUserList, matched by AccountHelper.userId. For example, count 3
                // with users [A, me] becomes count 2 with [A]. Liking does the reverse: it appends
                // the current user's id and avatar, creating the list if it is empty.
                if ((mAdapter.data[position] as DynamicBean).likeStatus) {
                    (mAdapter.data[position] as DynamicBean).likeStatus = false
                    (mAdapter.data[position] as DynamicBean).likeCount -= 1
                    val arrayList = (mAdapter.data[position] as DynamicBean).likeUserList
                    (mAdapter.data[position] as DynamicBean).likeUserList = arrayList.filterNot {
                            item ->
                        item.userIdentification == AccountHelper.userId
                    } as ArrayList<DynamicBean.UserLikeBean>
                    //动态直接移除赞/取消赞用户的头像
                } else {
                    (mAdapter.data[position] as DynamicBean).likeStatus = true
                    (mAdapter.data[position] as DynamicBean).likeCount += 1
                    //动态点赞数加一
                    if ((mAdapter.data[position] as DynamicBean).likeUserList.isEmpty()) {
                        (mAdapter.data[position] as DynamicBean).likeUserList =
                            arrayListOf(
                                DynamicBean.UserLikeBean(
                                    userIdentification = AccountHelper.userId,
                                    userIcon = AccountHelper.avatar
                                )
                            )
                    } else {
                        (mAdapter.data[position] as DynamicBean).likeUserList.add(
                            DynamicBean.UserLikeBean(
                                userIdentification = AccountHelper.userId,
                                userIcon = AccountHelper.avatar
                            )
                        )
                    }
                    //动态直接显示赞用户的头像
                }
                // Rebinds only this row so its icon, count and avatars show the toggled state.
                mAdapter.notifyItemChanged(position)
            }.action()
        }
    }

    /**
     * On success the post is removed from the list at position, the same way as a deletion.
     */
    private fun addPiecesNotInterest(piecesId: String, position: Int) {
        scopeWithDialog {
            val result = dynamicViewModel.addPiecesNotInterest(piecesId)
            result.asChain().onSuccess {
                it.msg.showToast()
                mAdapter.removeAt(position)
            }.action()
        }
    }

    /**
     * The two-button menu depends on ownership. Own posts get the privacy toggle and delete, each
     * confirmed by a second dialog. Other users' posts get not-interested, which runs at once, and
     * report, which opens the report screen with the author and post id.
     */
    private fun showMoreDialog(
        bean: DynamicBean,
        position: Int
    ) {
        val morePopupView =
            CommonDialog(this, {
                if (bean.isMyself) showOnlyOwnDialog(bean, position)
                else addPiecesNotInterest(bean.piecesId, position)
            }, {
                if (bean.isMyself) showDeleteDialog(bean, position)
                else
                    ARouter.getInstance().build("/personal/report/act")
                        .withString("key_user_identification", bean.userIdentification)
                        .withString("piecesId", bean.piecesId)
                        .withInt("reportContentType", 2)
                        .withBoolean("reportHasNextLevel", true)
                        .navigation()
    }).apply {
                // Button texts are set after show(). The first label reflects the current
                // isOnlyOwn, so a private post offers going public and a public one offers going
                // private.
                show()
                if (bean.isMyself) {
                    setButton1Text(if (bean.isOnlyOwn) "设为公开" else "设为私密")
                    setButton2Text("删除")
                } else {
                    setButton1Text("不感兴趣")
                    setButton2Text("举报")
                }
            }
    }

    /**
     * Only the dialog's right button sends the privacy toggle; dismissing it changes nothing.
     */
    private fun showOnlyOwnDialog(
        bean: DynamicBean,
        position: Int
    ) {
        SimpleDialog(this,
            simpleBean = dynamicViewModel.createOnlyOwnDialog(),
            onRightClick = {
                setOnlyOwnRequest(bean.piecesId, position)
            }
        ).show()
    }

    /**
     * Only the right button sends the delete request.
     */
    private fun showDeleteDialog(
        bean: DynamicBean,
        position: Int
    ) {
        SimpleDialog(this,
            simpleBean = dynamicViewModel.createDeleteDynamicDialog(),
            onRightClick = {
                dynamicDeleteRequest(bean.piecesId, position)
            }
        ).show()
    }

    /**
     * Restyles the shared search title bar for the dark topic header and wires the back button,
     * the search box and the post button.
     */
    private fun initHeaderView() {
        mBinding.searchTitleBinding.run {
            // The status view's height is the status bar height plus 15dp, which keeps the title
            // below the status bar.
            statusView.setHeight(BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this@TopicDetailActivity, 15f))
            clSearchTitle.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_coner58_23_f2f2f2)
            ivBackBtn.fastClick {
                finish()
            }
            ivBackBtn.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_back_white)
            image1.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_search_white)
            etSearchText.setTextColor(ContextCompat.getColor(this@TopicDetailActivity, com.weldaren.cpfate.lib_common.R.color.color_ffffff))
            etSearchText.textSize = 15f
            tvConfirmBtn.visibility = View.GONE
            // The box only displays the topic. It is not focusable, and tapping it opens the topic
            // search screen seeded with searchTopic instead of allowing edits here.
            etSearchText.setText(searchTopic)
            etSearchText.isFocusable = false
            etSearchText.fastClick {
                ARouter.getInstance().build("/personal/dynamic/topic/act")
                    .withString("searchTopicContent", searchTopic)
                    .withBoolean("isCallback", false)
                    .navigation(this@TopicDetailActivity)
            }
            root.setPadding(0, 0, AutoSizeUtils.dp2px(this@TopicDetailActivity, 26f), 0)
        }

        mBinding.topicItemBinding.run {
            root.setPadding(AutoSizeUtils.dp2px(this@TopicDetailActivity, 19f),
                AutoSizeUtils.dp2px(this@TopicDetailActivity, 18f),
                AutoSizeUtils.dp2px(this@TopicDetailActivity, 19f),
                AutoSizeUtils.dp2px(this@TopicDetailActivity, 18f))

            // Posting first passes appViewModel.checkPenalty. On a pass it opens the create screen
            // with the topic name read from the header at click time, which is whatever the first
            // page set.
            cibDynamicRelease.fastClick {
                appViewModel.checkPenalty(
                    0,
                    {
                        ARouter.getInstance().build("/dynamic/create/act")
                            .withString("topicName",mBinding.topicItemBinding.tvTopicName.text.toString())
                            .navigation()
                    },
                    { code, msg ->
                        if (code == 102)
                            // Only failure code 102 shows its message, in a dialog. Other codes
                            // produce no feedback here.
                            SimpleDialog(
                                this@TopicDetailActivity,
                                SimpleDialog.SimpleBean(
                                    contentText = msg,
                                    rightText = "好的，知道了"
                                ),
                                true
                            ).show()
                    }
                )
            }
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.run {
            removeAnimator()
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // A one-span grid decoration, used here only to put 19dp gaps around the posts.
            addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    AutoSizeUtils.dp2px(
                        this@TopicDetailActivity,
                        19f
                    ),
                    true
                )
            )
        }
        mAdapter.run {
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as DynamicBean
                ARouter.getInstance().build("/dynamic/detail/act")
                    .withString("piecesId", bean.piecesId)
                    .navigation()
            }
            // Child clicks fire only for the ids registered here, and the when below dispatches on
            // those same two ids.
            addChildClickViewIds(R.id.iv_more_btn, R.id.cl_like_btn)
            setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as DynamicBean
                when (view.id) {
                    R.id.iv_more_btn -> {
                        showMoreDialog(bean, position)
                    }
                    R.id.cl_like_btn -> {
                        doLikeRequest(bean.piecesId, position)
                    }
                }
            }
            loadMoreModule.setOnLoadMoreListener {
                requestList(false)
                //上拉加载更多
            }
        }
        // Uses the same path as the first load, except that no full-screen loading view is shown.
        mBinding.refreshLayout.setOnRefreshListener {
            requestList(true)
        }

        // Image and video taps both open the same viewer with the author, the post id and the view
        // model's list filters. 2 is the fallback for a missing queryType or sex. Play taps do
        // nothing.
        mAdapter.setMultiMediaListener(object : DynamicAdapter.MultiMediaListener{
            override fun onImageClick2(position: Int, item: DynamicBean, data: ArrayList<DynamicBean>) {
                ARouter.getInstance().build("/dddynamic/tiktok/act")
                    .withString("key_user_identification", item.userIdentification)
                    .withInt("queryType", dynamicViewModel.dynamicListParam.queryType ?: 2)
                    .withInt("sex", dynamicViewModel.dynamicListParam.sex ?: 2)
                    .withString("cityId", dynamicViewModel.dynamicListParam.cityId)
                    .withString("piecesId", item.piecesId)
                    .navigation()
            }

            override fun onVideoClick2(position: Int, item: DynamicBean, data: ArrayList<DynamicBean>) {
                ARouter.getInstance().build("/dddynamic/tiktok/act")
                    .withString("key_user_identification", item.userIdentification)
                    .withInt("queryType", dynamicViewModel.dynamicListParam.queryType ?: 2)
                    .withInt("sex", dynamicViewModel.dynamicListParam.sex ?: 2)
                    .withString("cityId", dynamicViewModel.dynamicListParam.cityId)
                    .withString("piecesId", item.piecesId)
                    .navigation()
            }

            override fun onPlayClick2(position: Int, item: DynamicBean, data: ArrayList<DynamicBean>) {
            }

        })

    }

    /**
     * Gives the paging base class the adapter's load-more module and the refresh layout, which it
     * finishes in pageStateWithComplete.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule {
        return mAdapter.loadMoreModule
    }

    override fun getRefreshLayout(): RefreshLayout {
        return mBinding.refreshLayout
    }
}
