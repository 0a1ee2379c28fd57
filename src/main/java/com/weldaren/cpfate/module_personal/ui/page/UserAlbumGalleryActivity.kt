/*
 * Shows a user's album photos as a full-screen swipeable gallery, opened through the router with a
 * start position, a total count and an initial photo list. initView reads the owner id from the
 * first photo, blocks screenshots, sets the title and binds a ViewPager2 adapter to albumList.
 * initData then loads album pages (the signed-in user's own album or another user's) into that
 * same albumList and refreshes the adapter and title after each page. The page callback and the
 * loaders both change index and albumList, so the title always reflects their latest values.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.itemChildClick
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.UserAlbumGalleryAdapter
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityUserAlbumGalleryBinding
import com.weldaren.cpfate.module_personal.vm.UserAlbumViewModel

/**
 * 描述：相册画廊
 */
@Route(path = "/personal/user/album/gallery/act")
class UserAlbumGalleryActivity :
    ViewBindingActivity<ModulePersonalActivityUserAlbumGalleryBinding>() {

    /**
     * The base class calls this to inflate the layout that mBinding refers to.
     */
    override fun getViewBinding(layoutInflater: LayoutInflater) =
        ModulePersonalActivityUserAlbumGalleryBinding.inflate(layoutInflater)

    /**
     * Filled from the "index" extra that navigate puts. It is a zero-based start position and is
     * overwritten on every page change.
     */
    @Autowired(name = "index")
    @JvmField
    var index: Int = 0

    /**
     * With the default of 0 from navigate, initData skips all network loading and only the passed
     * photos are shown.
     */
    @Autowired(name = "totalCount")
    @JvmField
    var totalCount: Int = 0

    /**
     * The same list instance is handed to the adapter and later cleared and refilled by the
     * loaders.
     */
    @Autowired(name = "photo")
    @JvmField
    var albumList: ArrayList<UserAlbumBean> = arrayListOf()

    /**
     * Created in setupViewPager, so readBurn, redEnvelopes and both loaders depend on initView
     * having run first.
     */
    private lateinit var albumGalleryAdapter: UserAlbumGalleryAdapter
    private val viewModel: UserAlbumViewModel by viewModels()

    /**
     * Renders position over size. For example, index 0 with 12 photos shows "1/12".
     */
    private val pageFormat = "%d/%d"

    /**
     * Number of the next page to request. Page 1 replaces the list, and later pages append to it.
     */
    private var requestPage = 1
    private var pageSize = 100

    override fun initView(savedInstanceState: Bundle?) {
        // An empty initial list yields an empty id, which initData then compares against the
        // signed-in user.
        viewModel.userId = albumList.firstOrNull()?.userIdentification ?: ""

        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        mBinding.titleView.btnBack.fastClick {
            finish()
        }
        updateTitle()
        setupViewPager()
    }

    private fun updateTitle() {
        // Adding 1 turns the zero-based index into a one-based page number.
        mBinding.titleView.tvTitle.text = String.format(pageFormat, index + 1, albumList.size)
    }

    override fun initData() {
        if (totalCount > 0) {
            // A matching id loads the viewer's own album; otherwise the other user's album is
            // loaded.
            if (viewModel.userId == AccountHelper.userId) {
                requestMyAlbum()
            } else {
                requestHimAlbum()
            }
        }
    }

    private fun setupViewPager() {
        // The adapter hands back a photo id through this callback, which marks it as read.
        albumGalleryAdapter = UserAlbumGalleryAdapter(albumList) {
            readBurn(it)
        }
        mBinding.viewPager.adapter = albumGalleryAdapter
        // Only taps on wallet_view are handled; taps on other child ids are ignored.
        albumGalleryAdapter.itemChildClick { adapter, view, position ->
            when (view.id) {
                R.id.wallet_view -> {
                    val bean = adapter.getItem(position) as UserAlbumBean
                    redEnvelopes(bean, position)
                }
            }
        }
        // Jumps straight to the start photo without a scroll animation.
        mBinding.viewPager.setCurrentItem(index, false)
        mBinding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeping index in step lets the title stay correct when a loader later calls
                    // updateTitle.
                    index = position
                    mBinding.titleView.tvTitle.text =
                        String.format(pageFormat, position + 1, albumList.size)
                }
            }
        )
    }

    /**
     * 阅读阅后即焚图片
     */
    private fun readBurn(photoId: Int) {
        scopeWithLife {
            // Runs for as long as the activity is alive. Failures have no handler here, so nothing
            // is posted.
            viewModel.readBurn(photoId).asChain()
                .onSuccess {
                    // Broadcasts the id on the "read_burn_photo_id" channel so observers elsewhere
                    // can update that photo.
                    LiveEventBus.get<Int>("read_burn_photo_id").post(photoId)
                }
                .action()
        }
    }

    /**
     * 发红包，余额不足时提示充值
     */
    private fun redEnvelopes(bean: UserAlbumBean, position: Int) {
        scopeWithDialog {
            // On success, the bean is flagged and only that page is rebound, so the gallery keeps
            // its position.
            viewModel.hidePhoto(bean.userPhotoId).asChain()
                .onSuccess {
                    bean.redEnvelopes = true
                    albumGalleryAdapter.notifyItemChanged(position)
                }.onFail {
                    // When the code is 100, a two-button dialog is shown whose right button opens
                    // the balance page. contentGravity 17 equals Gravity.CENTER.
                    if (it.code == 100) {
                        //余额不足
                        SimpleDialog(
                            this@UserAlbumGalleryActivity,
                            SimpleDialog.SimpleBean(
                                contentText = it.msg.orEmpty(),
                                leftText = "取消",
                                rightText = "去充值",
                                leftTextColor = ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_999999),
                                rightTextColor = ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e),
                                contentGravity = 17
                            )
                        ) {
                            ARouter.getInstance().build("/personal/account/balance/act")
                                .navigation()
                        }.show()
                    } else {
                        // Any other failure shows the server message as a toast.
                        it.msg.showToast()
                    }
                }
                .action()
        }
    }

    /**
     * 获取我的相册列表
     */
    private fun requestMyAlbum() {
        scopeWithLife {
            viewModel.queryMyAlbumList(requestPage, pageSize).asChain()
                .onSuccess {
                    // A null payload ends loading without changing the list.
                    it.data?.let { data ->
                        if (requestPage == 1) {
                            // Clearing on page 1 drops the photos passed in through the intent and
                            // replaces them with server data.
                            albumList.clear()
                            albumList.addAll(data.list)
                            albumGalleryAdapter.setList(albumList)
                        } else {
                            albumList.addAll(data.list)
                            albumGalleryAdapter.setList(albumList)
                        }
                        // The title's total grows after each page that is appended.
                        updateTitle()
                        // Pages are fetched one after another until the list holds totalCount
                        // photos or a page comes back empty. For example, totalCount 250 with
                        // pageSize 100 requests pages 1, 2 and 3.
                        if (data.list.isNotEmpty() && albumList.size < totalCount) {
                            requestPage++
                            requestMyAlbum()
                        }
                    }
                }
                .action()
        }
    }

    /**
     * 获取他人相册列表
     */
    private fun requestHimAlbum() {
        scopeWithLife {
            // Mirrors requestMyAlbum for another user's album, with the same replace-then-append
            // rule and the same stop condition.
            viewModel.queryUserAlbumList(requestPage, pageSize).asChain()
                .onSuccess {
                    it.data?.let { data ->
                        if (requestPage == 1) {
                            albumList.clear()
                            albumList.addAll(data.list)
                            albumGalleryAdapter.setList(albumList)
                        } else {
                            albumList.addAll(data.list)
                            albumGalleryAdapter.setList(albumList)
                        }
                        updateTitle()
                        if (data.list.isNotEmpty() && albumList.size < totalCount) {
                            requestPage++
                            requestHimAlbum()
                        }
                    }
                }
                .action()
        }
    }


    companion object Launcher {

        /**
         * 跳转
         */
        fun navigate(
            index: Int,
            data: ArrayList<UserAlbumBean>,
            total: Int = 0
        ) {
            // The list travels as a Serializable extra, so UserAlbumBean must be serializable for
            // the route to carry it.
            ARouter.getInstance()
                .build("/personal/user/album/gallery/act")
                .withInt("index", index)
                .withInt("totalCount", total)
                .withSerializable("photo", data)
                .navigation()
        }
    }
}
