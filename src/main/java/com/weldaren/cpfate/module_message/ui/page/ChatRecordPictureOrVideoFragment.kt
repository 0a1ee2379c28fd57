/*
 * Shows the image or video messages of one P2P conversation in a four-column grid and lets the
 * user open, select (up to nine), delete or save them. initData registers a message-status
 * observer, follows the shared ViewModel's editing flag, then calls loadMessages, which queries
 * the local NIM store, fills the adapter with entities built by the ViewModel and starts downloads
 * for attachments not yet on disk. Downloads are tracked in downloadFutures; each status callback
 * reaches onMessageStatusChanged, which refreshes the row and completes any album save queued in
 * pendingSaves. The delete and save actions run through callbacks installed on the ViewModel, and
 * onDestroyView unregisters the observer and aborts unfinished downloads.
 */
package com.weldaren.cpfate.module_message.ui.page

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.google.android.material.imageview.ShapeableImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.business.session.activity.WatchMessagePictureActivity
import com.netease.nim.uikit.business.session.activity.WatchVideoActivity
import com.netease.nim.uikit.business.session.helper.MessageHelper
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.extend.getDp
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.utils.SaveUtils
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog.SimpleBean
import com.weldaren.cpfate.lib_common.widget.recycler.GridSectionAverageGapItemDecoration
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_message.R
import com.weldaren.cpfate.module_message.entity.ChatRecordPicOrVideoEntity
import com.weldaren.cpfate.module_message.ui.adapter.ChatRecordPicOrVideoAdapter
import com.weldaren.cpfate.module_message.vm.ChatRecordPicOrMediaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 聊天记录中的图片和视频列表
 */
class ChatRecordPictureOrVideoFragment : SimpleListFragment() {

    /**
     * Scoped to the host activity, so mediaType, currentKeyword and editingStatus are shared with
     * the activity and any sibling fragment that uses the same ViewModel.
     */
    private val viewModel: ChatRecordPicOrMediaViewModel by activityViewModels()
    private val adapter: ChatRecordPicOrVideoAdapter by lazy {
        ChatRecordPicOrVideoAdapter().apply {
            // Only clicks on the iv_avatar child do anything: in edit mode they toggle selection,
            // otherwise they open the picture or video viewer.
            setOnItemChildClickListener { adapter, view, position ->
                (adapter.getItem(position) as ChatRecordPicOrVideoEntity).apply {
                    if (view.id == R.id.iv_avatar) {
                        if (viewModel.editingStatus.value) {
                            // A size above 8 means nine items are already chosen, so only adding
                            // is blocked; with nine chosen, tapping one of them still deselects
                            // it.
                            if (!isChoose && getChosenEntities().size > 8) {
                                SimpleDialog(
                                    requireContext(),
                                    SimpleBean(titleText = "你最多只能选择9张图片/视频", rightText = "好的，知道了", cancelable = false),
                                    isSingle = true
                                ).show()
                            } else {
                                // Only the flag is flipped here; notifyItemChanged redraws the
                                // cell so its checked state matches.
                                isChoose = !isChoose
                                adapter.notifyItemChanged(position)
                            }
                        } else {
                            // Type 0 is an image and any other type opens the video viewer,
                            // matching the 0/1 split used in downloadMissing.
                            if (type == 0) {
                                WatchMessagePictureActivity.start(context, originMessage)
                            } else {
                                WatchVideoActivity.start(context, originMessage)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Held in a field so the same observer instance is passed both when registering and when
     * unregistering.
     */
    private val messageObserver =
        Observer<IMMessage> { message -> onMessageStatusChanged(message) }
    /**
     * An entry means a download was requested and no status update has arrived yet; it is removed
     * in onMessageStatusChanged and aborted in onDestroyView.
     */
    private val downloadFutures: HashMap<IMMessage, AbortableFuture<*>?> = HashMap()
    // uuids of chosen items that are saved once their download ends
    private val pendingSaves = HashSet<String>()

    /**
     * No load-more view, because loadMessages fetches the whole list in a single query.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule? = null

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.stateLayout.showLoading()
        mBinding.stateLayout.setEmptyLayout(R.layout.module_message_chat_record_pic_or_video_empty_layout)
        // The icon and text are picked from mediaType each time the empty layout is shown, so one
        // layout serves both the picture and video tabs.
        mBinding.stateLayout.onEmpty {
            findViewById<ShapeableImageView>(R.id.iv_image).setImageResource(
                if (viewModel.mediaType == 0) {
                    R.mipmap.img_chat_record_pic_empty_icon
                } else R.mipmap.img_chat_record_video_empty_icon
            )
            findViewById<TextView>(R.id.tv_tip).setText(
                if (viewModel.mediaType == 0) {
                    "暂无图片"
                } else "暂无视频"
            )
        }

        mBinding.recyclerView.apply {
            removeAnimator()
            // Four columns with 13-unit gaps and 26dp side margins on the list.
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(
                GridSectionAverageGapItemDecoration(
                    13F, 13F, 0F, 0F
                )
            )
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = getDp(26)
                marginEnd = getDp(26)
            }
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@ChatRecordPictureOrVideoFragment.adapter
        }

        // 刷新时重新加载
        mBinding.refreshLayout.setOnRefreshListener { loadMessages() }

        // 删除
        viewModel.onEditCallback = {
            if (getChosenEntities().isEmpty()) {
                // Delete needs at least one chosen item; an empty selection only shows a toast.
                showToast("请选择一项")
            } else {
                SimpleDialog(
                    requireContext(),
                    SimpleBean(
                        titleText = "确认删除选中的${
                            if (viewModel.mediaType == 0) {
                                "图片"
                            } else {
                                "视频"
                            }
                        }吗？",
                        leftText = "取消",
                        rightText = "确认",
                        cancelable = false
                    ),
                    onRightClick = {
                        getChosenEntities().forEach {
                            // Nothing is deleted here; the message is posted under
                            // "ready_delete_message" for a listener elsewhere, and this screen
                            // only drops the cell.
                            LiveEventBus.get("ready_delete_message", IMMessage::class.java)
                                .post(it.originMessage)
                            // The position is looked up on each pass because every removal shifts
                            // later items; the loop walks a separate filtered list, so removing
                            // from adapter data does not change what it iterates.
                            adapter.removeAt(adapter.getItemPosition(it))
                        }
                        showToast(
                            "删除${
                                if (viewModel.mediaType == 0) {
                                    "图片"
                                } else "视频"
                            }成功"
                        )
                    }
                ).show()
            }
        }
        // 保存
        viewModel.onCancelCallback = {
            if (getChosenEntities().isEmpty()) {
                // Save also needs at least one chosen item.
                showToast("请选择一项")
            } else {
                // Only items already on disk are saved to the album in this pass. The others are
                // queued through downloadAttachment2 and saved in onMessageStatusChanged.
                lifecycleScope.launch {
                    // The coroutine runs on lifecycleScope and switches to IO only for each save,
                    // so items are saved one after another.
                    getChosenEntities().forEach {
                        if (it.type == 0) {
                            if (it.isImageHasDownloaded) {
                                withContext(Dispatchers.IO) { SaveUtils.saveImgFileToAlbum(requireContext(), it.imagePath) }
                            } else {
                                // The uuid is recorded before the download starts so
                                // onMessageStatusChanged knows to save this item once its file
                                // arrives.
                                pendingSaves += it.originMessage.uuid
                                downloadAttachment2(it.originMessage)
                            }
                        } else {
                            if (it.isVideoHasDownloaded) {
                                withContext(Dispatchers.IO) { SaveUtils.saveVideoToAlbum(requireContext(), it.videoPath) }
                            } else {
                                pendingSaves += it.originMessage.uuid
                                downloadAttachment2(it.originMessage)
                            }
                        }
                    }

                    // After the loop the toast is shown and the editing state is reversed, which
                    // the collector in initData picks up to clear every selection.
                    showToast(
                        "保存${
                            if (viewModel.mediaType == 0) {
                                "图片"
                            } else "视频"
                        }成功"
                    )
                    // 操作完成，退出可编辑状态
                    viewModel.reverseEditingStatus()
                }
            }
        }
    }

    override fun initData() {
        // Registered before loading so status updates for downloads started by downloadMissing
        // reach onMessageStatusChanged.
        observeMessageStatus(true)
        scopeWithLife {
            // On each emitted value every item gets the editing flag, leaving edit mode also
            // clears its selection, and each row is redrawn.
            viewModel.editingStatus.collect {
                adapter.data.forEachIndexed { index, chatRecordEntity ->
                    chatRecordEntity.isEditingStatus = it
                    if (!it) {
                        chatRecordEntity.isChoose = false
                    }
                    adapter.notifyItemChanged(index)
                }
            }
        }
        loadMessages()
    }

    private fun loadMessages() {
        setPageCurrentState(true)
        // An empty message for session currentKeyword with time 0 serves as the query anchor, and
        // Int.MAX_VALUE as the limit lets one query return the full history of the chosen type.
        val anchor = MessageBuilder.createEmptyMessage(
            viewModel.currentKeyword,
            SessionTypeEnum.P2P,
            0
        )
        NIMClient.getService(MsgService::class.java).queryMessageListByTypes(
            listOf<MsgTypeEnum>(
                if (viewModel.mediaType == 0) {
                    MsgTypeEnum.image
                } else MsgTypeEnum.video
            ),
            anchor,
            0,
            QueryDirectionEnum.QUERY_OLD,
            Int.MAX_VALUE,
            false
        ).setCallback(object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(params: List<IMMessage>?) {
                pageStateWithComplete()
                // A null or empty result shows the empty layout and tells the ViewModel there is
                // no data.
                if (params.isNullOrEmpty()) {
                    mBinding.stateLayout.showEmpty()
                    viewModel.updateNoData(true)
                } else {
                    mBinding.stateLayout.showContent()
                    viewModel.updateNoData(false)
                    // Entities come from the ViewModel and can include header rows, which the
                    // isHeader checks below skip.
                    adapter.setList(viewModel.buildRecordEntities(params))
                    if (adapter.data.isNotEmpty()) {
                        mBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
                    }
                    // Called after setList because downloadMissing walks adapter.data.
                    downloadMissing()
                }
            }

            // On failure the current list is kept; the empty layout is shown only when nothing was
            // loaded before, e.g. a failed refresh leaves the earlier list visible.
            override fun onFailed(code: Int) {
                pageStateWithComplete()
                if (adapter.data.isEmpty()) {
                    mBinding.stateLayout.showEmpty()
                    viewModel.updateNoData(true)
                } else {
                    mBinding.stateLayout.showContent()
                    viewModel.updateNoData(false)
                }
            }

            // Handled the same way as onFailed.
            override fun onException(exception: Throwable) {
                pageStateWithComplete()
                if (adapter.data.isEmpty()) {
                    mBinding.stateLayout.showEmpty()
                    viewModel.updateNoData(true)
                } else {
                    mBinding.stateLayout.showContent()
                    viewModel.updateNoData(false)
                }

            }
        })
    }

    /**
     * Starts a download for each non-header image or video whose file is not on disk; rows of any
     * other type are skipped.
     */
    private fun downloadMissing() {
        adapter.data.forEach { chatRecordEntity ->
            if (!chatRecordEntity.isHeader && chatRecordEntity.type == 0 && !chatRecordEntity.isImageHasDownloaded) {
                downloadAttachment2(chatRecordEntity.originMessage)
            } else if (!chatRecordEntity.isHeader && chatRecordEntity.type == 1 && !chatRecordEntity.isVideoHasDownloaded) {
                downloadAttachment2(chatRecordEntity.originMessage)
            }
        }
    }

    private fun downloadAttachment2(message: IMMessage) {
        // 查看message有无在下载队列中，没有才需要下载
        if (!downloadFutures.containsKey(message)) {
            // false asks for the full attachment, matching the isOrigin…HasDownloaded checks in
            // onMessageStatusChanged.
            val future = NIMClient.getService(MsgService::class.java).downloadAttachment(message, false)
            // Recording the future stops a second request for the same message until its status
            // arrives and lets onDestroyView abort it.
            downloadFutures[message] = future
        }
    }

    private fun observeMessageStatus(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(messageObserver, register)
    }

    private fun onMessageStatusChanged(message: IMMessage) {
        // Status updates for messages not in this list, or for header rows, are ignored.
        val entity = adapter.data.firstOrNull { !it.isHeader && it.originMessage.isTheSame(message) }
        if (entity != null) {
            // remove download future
            downloadFutures.remove(entity.originMessage)
            // to update status
            entity.originMessage = message
            // originMessage has just been swapped for the reported message, so these checks and
            // the paths used below read the new status.
            if (entity.type == 0 && MessageHelper.isOriginImageHasDownloaded(
                    message
                )
            ) {
                // remove returns true only once, so each queued save runs at most once even if the
                // status is reported again.
                if (pendingSaves.remove(message.uuid)) {
                    // The album write runs on IO; the row is refreshed at once so the cell shows
                    // the downloaded file.
                    lifecycleScope.launch(Dispatchers.IO) { SaveUtils.saveImgFileToAlbum(requireContext(), entity.imagePath) }
                }
                adapter.notifyItemChanged(adapter.getItemPosition(entity))
            } else if (entity.type == 1 && MessageHelper.isOriginVideoHasDownloaded(
                    message
                )
            ) {
                if (pendingSaves.remove(message.uuid)) {
                    lifecycleScope.launch(Dispatchers.IO) { SaveUtils.saveVideoToAlbum(requireContext(), entity.videoPath) }
                }
                adapter.notifyItemChanged(adapter.getItemPosition(entity))
            } else if (message.attachStatus == AttachStatusEnum.fail) {
                // A failed download still refreshes the row, and since its future was removed
                // above, a later downloadAttachment2 call can retry it.
                adapter.notifyItemChanged(adapter.getItemPosition(entity))
            }
        }
    }

    override fun onDestroyView() {
        // The observer is removed first so no status callback touches the adapter while the
        // downloads are being aborted.
        observeMessageStatus(false)
        for (future in downloadFutures.values) {
            future?.abort()
        }
        // Cleared so a recreated view starts with no recorded downloads.
        downloadFutures.clear()
        super.onDestroyView()
    }

    private fun getChosenEntities(): List<ChatRecordPicOrVideoEntity> {
        // Builds a new list on each call, so callers may change the adapter while looping over the
        // result.
        return adapter.data.filter { it.isChoose }
    }
}
