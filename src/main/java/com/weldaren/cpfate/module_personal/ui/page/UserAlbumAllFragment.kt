/*
 * Shows a paged two-column photo album, either the user's own (view type 1) or another user's (any
 * other type), chosen by the value observed from the activity-scoped UserAlbumViewModel. Each
 * value it emits goes through updateTitleForType, which reloads page one. loadAlbumData then sends
 * the request to loadMyAlbum or loadHimAlbum, and both pass the result to renderAlbumPage, which
 * uses the base class's mPageNum to replace or append items. The manageMode flag switches
 * batch-delete editing on and off, and the back button, system back and an empty confirm all
 * restore the normal title and bottom bar. The view model's selectMode records whether the album
 * has photos, and it gates the flash and wallet buttons.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.SelectMimeType
import com.weldaren.cpfate.lib_common.base.PagingStateFragment
import com.weldaren.cpfate.lib_core.base.appViewModel
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.showEmptyData
import com.weldaren.cpfate.lib_common.media.MediaPickHelper
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.UserAllAlbumAdapter
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentUserAllAlbumBinding
import com.weldaren.cpfate.module_personal.ui.dialog.FlashRecoveryDialog
import com.weldaren.cpfate.module_personal.vm.AuthPopularityViewModel
import com.weldaren.cpfate.module_personal.vm.UserAlbumViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class UserAlbumAllFragment : PagingStateFragment<ModulePersonalFragmentUserAllAlbumBinding>() {

    /**
     * 是否是管理模式
     */
    private var manageMode = false

    /**
     * Scoped to the hosting activity, so the view type, selectMode, currentPosition and mPictures
     * live as long as the activity, not this fragment.
     */
    private val albumViewModel: UserAlbumViewModel by activityViewModels()

    /**
     * Holds the popularity-auth flags read by the wallet button; queryPopularityAuthStatus fills
     * them each time the own album loads a page.
     */
    private val authViewModel: AuthPopularityViewModel by appViewModel()

    /**
     * 相册列表适配器
     */
    private val mAdapter by lazy { UserAllAlbumAdapter() }

    /**
     * The paging base class drives load-more through this module, so it must be the same adapter
     * that is attached to the list.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule {
        return mAdapter.loadMoreModule

    }

    override fun getRefreshLayout(): RefreshLayout {
        return binding.refreshLayout
    }

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentUserAllAlbumBinding {
        return ModulePersonalFragmentUserAllAlbumBinding.inflate(inflater)
    }

    /**
     * Casts the base class's mBinding, so it is only valid after getLayoutViewBinding has been
     * inflated by the base.
     */
    private val binding: ModulePersonalFragmentUserAllAlbumBinding
        get() = mBinding as ModulePersonalFragmentUserAllAlbumBinding

    override fun initView(savedInstanceState: Bundle?) {

        // Every album query sends mPageSize, so each page asks for 10 photos.
        setPageSize(10)

        //监听浏览类型
        albumViewModel.getSelectedCount().observe(viewLifecycleOwner) { type ->
            updateTitleForType(type)
        }

        //返回按钮
        binding.titleBar.btnBack.fastClick {
            // In manage mode, back only leaves editing and keeps the screen open. The system back
            // handler and an empty confirm do the same steps.
            if (manageMode) {
                binding.titleBar.tvRightText.visibility = View.GONE
                binding.titleBar.tvTitle.text = "我的相册"
                manageMode = false
                setAdapterMode(manageMode)
                binding.bottomLayout.visibility = View.VISIBLE
            } else {
                activity?.finish()
            }
        }

        //管理按钮
        binding.clDeletePhotoBtn.fastClick {
            // Entering manage mode hides the bottom bar and shows the 确认 text, whose click runs
            // confirmDelete.
            manageMode = true
            setAdapterMode(manageMode)
            binding.titleBar.tvTitle.text = "批量删除"
            binding.titleBar.tvRightText.text = "确认"
            binding.titleBar.tvRightText.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.GONE
        }

        //确认删除
        binding.titleBar.tvRightText.fastClick {
            confirmDelete()
        }

        //闪回弹窗
        if (albumViewModel.currentPosition > 0) {
            binding.llFlashRecovery.visibility = View.VISIBLE
            binding.flashRecoveryText.text = "${if (albumViewModel.currentPosition > 99) "99+" else albumViewModel.currentPosition}人销毁"
            showFlashRecoveryDialog()
        } else {
            binding.llFlashRecovery.visibility = View.GONE
        }

        //闪照按钮
        binding.flashPhotoBtn.fastClick {
            // selectMode is false after an empty first page (set in renderAlbumPage), so the user
            // is asked to upload before opening the flash album.
            if (!albumViewModel.selectMode) {
                showUploadDialog()
                return@fastClick
            }
            val bundle = Bundle()
            // The flash and wallet buttons open the same destination; fragmentType 1 selects flash
            // and 2 selects wallet.
            bundle.putInt("fragmentType", 1)
            go(R.id.flash_wallet_album_fg, bundle)
        }

        if (AccountHelper.isMale()) {
            //如果是男的隐藏
            binding.clWalletPhotoBtn.visibility = View.GONE
        } else {
            binding.clWalletPhotoBtn.visibility = View.VISIBLE
            binding.clWalletPhotoBtn.fastClick {
                if (!albumViewModel.selectMode) {
                    showUploadDialog()
                    return@fastClick
                }
                // When neither isAgreedProtocol nor isAvatarChecked is true, an authStep of 0
                // sends the user to the auth center with page type 2, and any other step opens the
                // wallet album. When either flag is true, only a single-button notice is shown.
                if (!authViewModel.isAgreedProtocol() && !authViewModel.isAvatarChecked()) {
                    if (authViewModel.getAuthStep() == 0) {
                        SimpleDialog(requireContext(), SimpleDialog.SimpleBean(
                            titleText = "请先完成人气认证",
                            leftText = "取消",
                            rightText = "去认证"
                        ), onRightClick = {
                            ARouter.getInstance().build("/personal/auth/center/act").withInt("key_auth_page_type", 2).navigation()
                        }).show()
                        return@fastClick
                    }
                    val bundle = Bundle()
                    bundle.putInt("fragmentType", 2)
                    go(R.id.flash_wallet_album_fg, bundle)
                    return@fastClick
                }
                SimpleDialog(requireContext(), SimpleDialog.SimpleBean(
                    titleText = "此功能需要人气认证后，才能操作",
                    rightText = "好的，知道了"
                ), isSingle = true).show()
            }
        }
        //上传按钮
        binding.uploadImgBtn.fastClick {
            pickUploadImages()
        }

        // The list stays in the loading state until renderAlbumPage or a failure handler calls
        // showContent.
        binding.stateLayout.showLoading()

        setupRecyclerView()

        // This runs after the flash-recovery block, so hiding flash here overrides the visibility
        // set above.
        if (SystemGlobalInfo.isHideFlash()) {
            binding.flashPhotoBtn.visibility = View.GONE
            binding.llFlashRecovery.visibility = View.GONE
        }
        
        // Registered with this fragment as the lifecycle owner, so the callback is dropped with
        // the fragment. It mirrors the title-bar back button.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (manageMode) {
                    binding.titleBar.tvRightText.visibility = View.GONE
                    binding.titleBar.tvTitle.text = "我的相册"
                    manageMode = false
                    setAdapterMode(manageMode)
                    binding.bottomLayout.visibility = View.VISIBLE
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * A type of 1 shows the own album with its bottom bar. Any other type shows the other user's
     * album over the blur background, with a white back icon and white title, and also requests
     * that person's details. Both paths then reload page one.
     */
    private fun updateTitleForType(type: Int) {
        //更新适配器类型
        mAdapter.setMode(type)
        mAdapter.setBlur(albumViewModel.loadingMore)
        if (type == 1) {
            binding.titleBar.tvTitle.text = resources.getString(com.weldaren.cpfate.module_personal.R.string.module_personal_my_album)
            binding.bottomLayout.visibility = View.VISIBLE
            binding.blurBackground.visibility = View.GONE
        } else {
            binding.titleBar.tvTitle.text = resources.getString(com.weldaren.cpfate.module_personal.R.string.module_personal_him_album)
            binding.bottomLayout.visibility = View.GONE
            binding.blurBackground.visibility = View.VISIBLE
            binding.titleBar.btnBack.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_back_white)
            binding.titleBar.tvTitle.setTextColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ffffff))
            loadOtherInfo()
        }
        loadAlbumData(true)
    }

    /**
     * 显示闪回弹窗
     */
    private fun showFlashRecoveryDialog() {
        // The dialog gets the destroyed count. Confirming runs flashRecover(1) under a loading
        // dialog and reloads page one on success.
        FlashRecoveryDialog(requireContext(), albumViewModel.currentPosition) {
            scopeWithDialog {
                albumViewModel.flashRecover(1).asChain().onSuccess {
                    loadAlbumData(true)
                }.action()
            }

        }.show()
    }

    override fun initData() {
        //监听已读的阅后即焚照片
        LiveEventBus.get<Any>("read_burn_photo_id").observe(viewLifecycleOwner) {
            val photoId = it as? Int
            photoId?.let { id ->
                val currentBean = mAdapter.data.find { it.userPhotoId == id }
                currentBean?.let { bean ->
                    bean.reading = true
                    mAdapter.notifyItemChanged(mAdapter.data.indexOf(bean))
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // A two-column grid with 14 spacing, including the edges.
        binding.recyclerView.removeAnimator()
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 2)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, 14, true))
        binding.recyclerView.adapter = mAdapter

        // Opens the gallery at the tapped position with the whole loaded list. The cast expects
        // the adapter's data to be an ArrayList.
        mAdapter.setOnItemClickListener { _, _, position ->
            UserAlbumGalleryActivity.navigate(position, mAdapter.data as ArrayList<UserAlbumBean>)
        }
        // setupRecyclerView runs once, so the view type at that moment decides whether delete
        // toggles and dragging are wired up. If the type arrives later, neither is set up.
        if (albumViewModel.getSelectedCount().value == 1) {
            mAdapter.addChildClickViewIds(R.id.iv_photo_delete_btn)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_photo_delete_btn) {
                    val item = mAdapter.getItem(position)
                    // These checked flags are what confirmDelete collects.
                    item.isChecked = !item.isChecked
                    mAdapter.notifyItemChanged(position)
                }
            }
            mAdapter.draggableModule.isDragEnabled = true
            // All drag callbacks are empty, so this fragment sends no reordered list anywhere.
            mAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int,
                    target: RecyclerView.ViewHolder?,
                    to: Int
                ) {
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                }
            })
        }

        // Pull-to-refresh reloads page one; load-more passes false to setPageCurrentState before
        // requesting.
        binding.refreshLayout.setOnRefreshListener { loadAlbumData(true) }
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadAlbumData(false) }
    }

    /**
     * An empty first page shows the empty view, hides the manage button and clears selectMode.
     * Otherwise page one replaces the data, and a later page is appended. For example, page 1 with
     * 10 photos replaces the list, and page 3 with 0 photos ends load-more with the end view gone.
     * manageMode is applied again afterwards, so new rows follow the current edit state.
     */
    private fun renderAlbumPage(list: PageList<UserAlbumBean>) {
        binding.stateLayout.showContent()

        // Any mPageNum at or below 1 counts as the first page.
        if (mPageNum <= 1 && list.list.size <= 0) {
            showEmptyView()
            binding.clDeletePhotoBtn.visibility = View.GONE
            albumViewModel.selectMode = false
        } else {
            binding.clDeletePhotoBtn.visibility = View.VISIBLE
            albumViewModel.selectMode = true
            if (mPageNum <= 1) {
                mAdapter.data.clear()
                mAdapter.setList(list.list)
            } else {
                mAdapter.addData(list.list)
            }
            if (list.list.size <= 0) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        setAdapterMode(manageMode)
    }

    /**
     * 更新Adapter模式
     */
    private fun setAdapterMode(z: Boolean) {
        mAdapter.setAllEdit(z)
    }

    /**
     * 相册为空
     */
    private fun showEmptyView() {
        // The empty state's button opens the same image picker as the upload button.
        binding.stateLayout.showEmptyData(
            com.weldaren.cpfate.lib_common.R.mipmap.img_empty_album,
            "还没有上传照片哦！",
            "快去上传吧",
            "上传照片"
        ) {
            pickUploadImages()
        }
    }

    /**
     * 打开图片选择器
     */
    private fun pickUploadImages() {
        // At most 6 images. If the picker returns null or nothing, no upload runs.
        MediaPickHelper.pickMediaFile(requireActivity(), 6, null, SelectMimeType.ofImage()) { choose ->
            choose?.takeIf { it.isNotEmpty() }?.let {
                albumViewModel.mPictures.clear()
                albumViewModel.mPictures.addAll(choose)
                uploadImage()
            }
        }
    }

    /**
     * 显示上传提示弹窗
     */
    private fun showUploadDialog() {
        SimpleDialog(requireContext(), SimpleDialog.SimpleBean(
            titleText = "温馨提示",
            contentText = "您还没有上传照片，是否需要上传？",
            rightText = "立即上传",
            leftText = "取消"
        ), onRightClick = {
            pickUploadImages()
        }).show()
    }

    /**
     * 加载相册数据
     */
    private fun loadAlbumData(isReload: Boolean) {
        setPageCurrentState(isReload)
        if (albumViewModel.getSelectedCount().value == 1) {
            loadMyAlbum()
        } else if (albumViewModel.getSelectedCount().value == 2) {
            loadHimAlbum()
        }
    }

    /**
     * 确定删除
     */
    private fun confirmDelete() {
        // Builds comma-joined ids with a trailing comma: checking photos 12 and 34 gives "12,34,"
        // and a count of 2, and the dialog asks about 2 photos.
        val ids = StringBuilder()
        var count = 0
        for (photo in mAdapter.data) {
            if (photo.isChecked) {
                ids.append(photo.userPhotoId).append(",")
                count++
            }
        }
        // An empty builder means nothing was checked, so the screen simply leaves manage mode the
        // same way back does.
        if (ids.isNotEmpty()) {
            val message = String.format("是否要删除选中的%s张照片?", count)
            SimpleDialog(requireContext(), SimpleDialog.SimpleBean(
                titleText = message,
                leftText = "取消",
                rightText = "确定"
            ), onRightClick = {
                deleteRequest(ids.toString(), false)
            }).show()
        } else {
            //无选中的照片
            binding.titleBar.tvRightText.visibility = View.GONE
            binding.titleBar.tvTitle.text = "我的相册"
            manageMode = false
            setAdapterMode(false)
            binding.bottomLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The first call passes ensureDelete false. If it fails, the request is repeated once with
     * true, and a second failure stops without a message. Any success reloads page one.
     */
    private fun deleteRequest(ids: String, ensureDelete: Boolean) {
        scopeWithDialog {
            albumViewModel.deleteLogicByIds(ids, ensureDelete).asChain().onSuccess {
                loadAlbumData(true)
            }.onFail {
                if (!ensureDelete) {
                    deleteRequest(ids, true)
                }
            }.action()
        }
    }

    /**
     * 上传图片到服务器
     */
    private fun uploadImage() {
        // A failed response shows the server message. Errors thrown inside the scope show a toast
        // and reload the album. Only the returned fileUrl is added to the album.
        scopeWithDialog {
            // Uploads the files that pickUploadImages stored in mPictures, so a pick must come
            // first.
            val uploadService = albumViewModel.uploadPictures()
            if (uploadService.isSucceed()) {
                uploadService.data?.let {
                    insertImage2Album(it.fileUrl)
                }
            } else {
                uploadService.msg.showToast()
            }
        }.onError { _, _ ->
            "上传失败".showToast()
            loadAlbumData(true)
        }
    }

    /**
     * 上传照片到相册
     */
    private suspend fun insertImage2Album(url: String) {
        // On success, page one is reloaded. A failure or error only clears the loading state and
        // leaves the list as it was.
        albumViewModel.addPhoto(url).asChain().onSuccess {
            loadAlbumData(true)
        }.onFailOrError {
            binding.stateLayout.showContent()
        }.action()
    }

    /**
     * 加载自己的相册
     */
    private fun loadMyAlbum() {
        scopeWithLife {
            // Because this is a suspend call in the same scope, the auth status is fetched before
            // every own-album page, including load-more pages.
            queryPopularityAuthStatus()
            albumViewModel.queryMyAlbumList(mPageNum, mPageSize).asChain().onSuccess {
                renderAlbumPage(it.data)
            }.onFailOrError {
                binding.stateLayout.showContent()
            }.action()
        }
    }

    /**
     * 加载他人相册
     */
    private fun loadHimAlbum() {
        scopeWithLife {
            albumViewModel.queryUserAlbumList(mPageNum, mPageSize).asChain().onSuccess {
                renderAlbumPage(it.data)
            }.onFailOrError {
                binding.stateLayout.showContent()
            }.action()
        }
    }

    /**
     * 获取他人信息
     */
    private fun loadOtherInfo() {
        scopeWithLife {
            // The success handler is empty, so this fragment does not use the returned details
            // directly.
            albumViewModel.getPersonDetail().asChain().onSuccess { }.action()
        }
    }

    private suspend fun queryPopularityAuthStatus() {
        // The wallet button's gate reads these: under review, and the review status (0 none).
        authViewModel.fetchAuthStatus().asChain().onSuccess {
            authViewModel.avatarChecked = it.data.underReview
            authViewModel.authStep = it.data.reviewStatus
        }.action()
    }
}
