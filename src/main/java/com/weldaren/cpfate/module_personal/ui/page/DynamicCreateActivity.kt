/*
 * An Android screen for composing a social post from text, up to nine picked images or one video,
 * topics, a location and a comment switch, which uploads any media and then submits the post.
 * Every path writes into dynamicViewModel.requestParams: location results, topics and the comment
 * switch fill it while the user edits, and the upload methods add fileList and coverPlan.
 * submitDynamic sets the remaining fields and sends it. The picked media live in both imageAdapter
 * and uploadViewModel.mPictures, and updateImageData keeps them aligned after each change. Topic
 * and location choices made on other screens come back through the LiveEventBus key
 * "dynamicCreateActResult".
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.services.core.PoiItemV2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.param.DynamicRequestParams
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.media.MediaPickHelper
import com.weldaren.cpfate.lib_common.utils.BitmapUtils
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.lib_common.vm.UploadViewModel
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_common.widget.recycler.HosSpacesItemDecoration
import com.weldaren.cpfate.lib_core.http.dialog.DialogFactory
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.LocationUtil
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.NineImageAdapter
import com.weldaren.cpfate.module_personal.adapter.TopicHosAdapter
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityDynamicCreateBinding

import com.weldaren.cpfate.lib_common.R as CommonR

/**
 * 动态发布界面
 */
@Deprecated("use dynamic module DynamicCreateActivity")
class DynamicCreateActivity : ViewBindingActivity<ModulePersonalActivityDynamicCreateBinding>() {

    /**
     * Holds requestParams, the single request object that the location, topic, upload and submit
     * steps all write into before add sends it.
     */
    private val dynamicViewModel by viewModels<DynamicViewModel>()
    /**
     * mPictures is the selected media list that publish and the video path read; it is refreshed
     * from the adapter's data after every pick or delete.
     */
    private val uploadViewModel by viewModels<UploadViewModel>()
    private val locationUtil by lazy {
        LocationUtil(this)
    }
    /**
     * Used both as the picker limit and as the point at which the trailing "add" tile is no longer
     * appended.
     */
    private val maxPictureCount = 9 // 最大选择图片数
    /**
     * Grid adapter of LocalMedia items, where an item with a null or empty path is the "add"
     * placeholder tile kept at the end while fewer than nine items are chosen.
     */
    private val imageAdapter: NineImageAdapter by lazy {
        NineImageAdapter(null)
    }
    /**
     * Horizontal list of hot topics; tapping one inserts it into the text through insertTopic.
     */
    private val topicAdapter: TopicHosAdapter by lazy {
        TopicHosAdapter(null)
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): ModulePersonalActivityDynamicCreateBinding {
        return ModulePersonalActivityDynamicCreateBinding.inflate(layoutInflater)
    }


    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()

        // fastClick wraps the listener, so repeated quick taps are handled by that extension
        // rather than here.
        mBinding.titleLayout.btnBack.fastClick {
            finish()
        }
        mBinding.titleLayout.tvTitle.text = resources.getString(CommonR.string.dynamic_launch)
        // Publishing starts before the keyboard is closed; the upload and submit work runs in
        // coroutine scopes, so closing the keyboard does not wait for it.
        mBinding.titleLayout.tvRightText.fastClick {
            publish()
            razerdp.util.KeyboardUtils.close(mBinding.titleLayout.tvRightText)
        }
        mBinding.titleLayout.tvRightText.apply {
            setTextColor(ContextCompat.getColor(context, CommonR.color.color_ba944e))
            textSize = 19F
            visibility = View.VISIBLE
            text = resources.getString(CommonR.string.launch)
        }

        // 监听输入框内容，将其中的话题重新生成为话题样式文本
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The whole text is rewritten into topic styling on every change, and empty text is
            // skipped. The listener is removed around replace because replace fires
            // afterTextChanged again and would otherwise recurse endlessly.
            override fun afterTextChanged(it: Editable?) {
                it?.let { editable ->
                    if (editable.isNotEmpty()) {
                        mBinding.etContent.removeTextChangedListener(this)
                        val topicStringNew = CommonUtils.getTopicStringNew(editable.toString(), false)
                        editable.replace(0, editable.length, topicStringNew)
                        mBinding.etContent.addTextChangedListener(this)
                    }
                }
            }
        })

        initImageRecycler()
        initTopicRecycler()
        initFunctionItems()
    }

    override fun initData() {
        // 请求定位
        requestLocation()

        // observe is bound to this activity, so results arriving after it is destroyed are not
        // delivered here.
        LiveEventBus.get("dynamicCreateActResult", CallbackEvent::class.java).observe(this) {
            onDynamicCreateResult(it)
        }

        // 默认添加一个空展示对象到第一个列表位置
        imageAdapter.setList(mutableListOf(LocalMedia()))

        // 加载热门话题列表
        loadHotTopics()
    }

    /**
     * 监听添加位置和话题界面的返回值
     */
    private fun onDynamicCreateResult(it: Any) {
        // Type 1 carries a topic name, type 2 carries the label to show when location is cleared,
        // and type 3 carries a PoiItemV2 as JSON. Any other type is ignored.
        when ((it as CallbackEvent).type) {
            1 -> { // topic
                insertTopic(it.jsonStr)
            }

            // Zeroing coordinates and blanking city and position, with showLocation 0, makes the
            // submitted request carry no location.
            2 -> { // clear location
                mBinding.localLayout.title.text = it.jsonStr
                dynamicViewModel.requestParams.showLocation = 0
                dynamicViewModel.requestParams.latitude = 0.0
                dynamicViewModel.requestParams.longitude = 0.0
                dynamicViewModel.requestParams.cityName = ""
                dynamicViewModel.requestParams.position = ""
            }

            3 -> { // location
                dynamicViewModel.requestParams.showLocation = 1
                try {
                    val poiItem = GsonUtils.fromJson(it.jsonStr, PoiItemV2::class.java)
                    val latLonPoint = poiItem.latLonPoint
                    // A point of interest without coordinates keeps whatever latitude and
                    // longitude were stored before, for example those from requestLocation.
                    if (null != latLonPoint) {
                        dynamicViewModel.requestParams.latitude = latLonPoint.latitude // 记录纬度
                        dynamicViewModel.requestParams.longitude = latLonPoint.longitude // 记录经度
                    }
                    dynamicViewModel.requestParams.cityName = poiItem.cityName // 记录城市名称
                    dynamicViewModel.requestParams.position = poiItem.title
                    mBinding.localLayout.title.text = poiItem.title // 显示位置名称
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 发布
     */
    private fun publish() {
        // Empty text blocks publishing even when media is selected.
        if (mBinding.etContent.text.toString().isEmpty()) {
            showToast("请输入碎片内容")
            return
        }
        // Any selected media sends the request through an upload first; with none, the post is
        // submitted at once with fileType 0.
        if (uploadViewModel.mPictures.size > 0) {
            val list = uploadViewModel.mPictures
            uploadMedia(list)
        } else {
            submitDynamic(0)
        }
    }

    /**
     * 提交动态
     * @param fileType 附件类型，0-无，1-图片，2-视频
     */
    private fun submitDynamic(fileType: Int) {
        // These three fields are read at submit time, so they reflect the screen as it is then.
        // comment is 0 when the ban-comment switch is on and 1 when it is off.
        dynamicViewModel.requestParams.fileType = fileType
        dynamicViewModel.requestParams.content = mBinding.etContent.text.toString()
        dynamicViewModel.requestParams.comment = if (mBinding.commentLayout.btnSwitch.isChecked) 0 else 1

        // On success the other screens are told through two LiveEventBus keys, "gotoSocialSquare"
        // with "next" and "refreshDynamic" with an empty string, and then this screen closes.
        scopeWithLife {
            dynamicViewModel.add(dynamicViewModel.requestParams).asChain().onSuccess {
                showToast(it.msg)
                LiveEventBus.get<String>("gotoSocialSquare").post("next")
                LiveEventBus.get<String>("refreshDynamic").post("")
                finish()
            }.action()
        }
    }

    /**
     * 上传
     * @param list 当前需要处理的列表数据
     */
    private fun uploadMedia(list: List<LocalMedia>) {
        if (list.size > 0) {
            // Only the first item's mime type decides the path: any image type uploads every item
            // as a picture, any video type uploads only the first item as a video. Any other type
            // publishes nothing.
            if (list[0].mimeType?.startsWith("image/") == true) { // 图片
                launchImageDynamic(list)
            } else if (list[0].mimeType?.startsWith("video/") == true) { // 视频
                launchVideoDynamic(list[0])
            }
        }
    }


    /**
     * 图片动态
     * @param media 用户选择的图片数据
     */
    private fun launchImageDynamic(media: List<LocalMedia>) {
        // The black loading dialog stays up for the whole block, and any exception thrown inside
        // is shown as a toast by onError.
        scopeWithDialog(
            dialog = DialogFactory.getBlackLoadingDialog(this@DynamicCreateActivity, "发布中")
        ) {

            // uploadPictures takes no argument, so what it uploads comes from the view model,
            // while media is used only for each image's height and width.
            val fileUploadBean = uploadViewModel.uploadPictures()
            if (fileUploadBean.isSucceed) {
                fileUploadBean.data?.let { bean ->
                    // 获取到网络图片地址列表
                    val cloudPaths = bean.fileUrl.split(",")
                    val imageList = mutableListOf<DynamicRequestParams.ImageBean>()
                    if (cloudPaths.size == media.size) { // 云端图片数量和本地图片数量一致
                        for (position in cloudPaths.indices) {
                            // ImageBean takes height, URL and width in that order.
                            imageList.add(
                                DynamicRequestParams.ImageBean(
                                    media[position].height,
                                    cloudPaths[position],
                                    media[position].width
                                )
                            )
                        }
                        dynamicViewModel.requestParams.fileList = imageList
                        submitDynamic(1)
                    } else {
                        LogUtils.e("上传的图片数量与本地的数量不一致")
                    }
                }
            } else {
                showToast(fileUploadBean.msg)
            }
        }.onError { _, e ->
            showToast(e.toString())
        }
    }

    /**
     * 视频动态
     */
    private fun launchVideoDynamic(media: LocalMedia) {
        scopeWithDialog(
            dialog = DialogFactory.getBlackLoadingDialog(this@DynamicCreateActivity, "发布中")
        ) {
            // 获取视频的第一帧图片
            val bitmap = BitmapUtils.getFrame(media.realPath)
            if (bitmap != null) {
                // 保存bitmap到本地
                val localIconPath =
                    BitmapUtils.saveBitmap(
                        this@DynamicCreateActivity,
                        bitmap,
                        System.currentTimeMillis().toString()
                    )
                val videoUploadBean = uploadViewModel.uploadVideo()
                var videoListReady = false
                // 上传视频到云端
                if (videoUploadBean.isSucceed) {
                    videoUploadBean.data?.let { bean ->
                        val videoCloudPaths = bean.fileUrl.split(",")
                        val videoList = mutableListOf<DynamicRequestParams.ImageBean>()
                        // The URL count is compared with mPictures rather than with the single
                        // media item. duration / 1000 turns milliseconds into whole seconds, so
                        // 15500 becomes 15.
                        if (videoCloudPaths.size == uploadViewModel.mPictures.size) {
                            for (position in videoCloudPaths.indices) {
                                videoList.add(
                                    DynamicRequestParams.ImageBean(
                                        uploadViewModel.mPictures[position].height,
                                        videoCloudPaths[position],
                                        uploadViewModel.mPictures[position].width,
                                        uploadViewModel.mPictures[position].duration / 1000
                                    )
                                )
                            }
                            LogUtils.d("bitmap height:" + bitmap.height + ",width:" + bitmap.width + ",localPath:" + localIconPath)
                            dynamicViewModel.requestParams.fileList = videoList
                            videoListReady = true
                        } else {
                            LogUtils.e("网络视频地址数量与本地视频数量不一致")
                        }

                    }
                } else {
                    showToast(videoUploadBean.msg)
                }

                // 上传视频第一帧封面
                val iconUploadBean = uploadViewModel.uploadPicture(localIconPath)
                if (iconUploadBean.isSucceed) {
                    iconUploadBean.data?.let { bean ->
                        val imageList = mutableListOf<DynamicRequestParams.ImageBean>()
                        imageList.add(
                            DynamicRequestParams.ImageBean(
                                bitmap.height,
                                bean.fileUrl.split(",")[0],
                                bitmap.width
                            )
                        )
                        dynamicViewModel.requestParams.coverPlan = imageList
                    }
                } else {
                    showToast(iconUploadBean.msg)
                }

                // The post is submitted only when the video list is set and the cover upload
                // succeeds. The cover is still uploaded even when the video upload fails.
                if (videoListReady && iconUploadBean.isSucceed) {
                    submitDynamic(2)
                }
            }
        }
    }


    /**
     * 加载热门话题列表
     */
    private fun loadHotTopics() {
        // Requests the first page of ten topics with both filters null. A successful result
        // replaces the adapter list, and null data leaves it unchanged.
        scopeWithLife {
            dynamicViewModel.topicList(null, null, 10, 1).asChain().onSuccess {
                it.data?.let { data ->
                    topicAdapter.setList(data.list)
                }
            }.action()
        }
    }

    /**
     * 添加话题
     * @param content 新的话题内容
     */
    private fun insertTopic(content: String) {
        // A null text does nothing. The duplicate check looks for the literal "#content#" in the
        // current text.
        mBinding.etContent.text?.let { editable ->
            if (!editable.contains("#$content#")) {

                // 创建新的话题列表字符串
                var newTopicStr = dynamicViewModel.requestParams.topicContent + ",$content"
                // 去掉第一个逗号
                if (newTopicStr.startsWith(",")) {
                    // topicContent is kept comma-joined. Starting from "", adding a gives ",a",
                    // which is trimmed to "a", and then adding b gives "a,b".
                    newTopicStr = newTopicStr.substring(1, newTopicStr.length)
                }
                // 赋值给网络请求对象
                dynamicViewModel.requestParams.topicContent = newTopicStr


                // 将话题插入到输入框中
                val spanString = "#$content#"
                // Equal start and end make this an insertion at the cursor. The change runs the
                // TextWatcher, which restyles the inserted topic.
                editable.replace(mBinding.etContent.selectionStart, mBinding.etContent.selectionStart, spanString)
            } else {
                showToast("不能重复添加话题")
            }
        }
    }

    /**
     * 开始定位
     */
    private fun requestLocation() {

        // Only a result with errorCode 0 is used. It sets coordinates and city, turns showLocation
        // on and shows the city name.
        locationUtil.getLocation { _, it ->
            if (null != it && it.errorCode == 0) { // 定位成功
                val province = it.province
                val city = it.city
                dynamicViewModel.requestParams.longitude = it.longitude
                dynamicViewModel.requestParams.latitude = it.latitude
                dynamicViewModel.requestParams.cityName = city
                dynamicViewModel.requestParams.showLocation = 1
                mBinding.localLayout.title.text = city
            }
        }
    }

    /**
     * 初始化功能选项
     */
    private fun initFunctionItems() {
        // 添加话题
        mBinding.topicLayout.title.text = resources.getString(R.string.module_personal_add_topic)
        // The three option rows share one row layout and differ only in title, icon and click
        // action.
        mBinding.topicLayout.title.setTextColor(ContextCompat.getColor(this, CommonR.color.color_000000))
        mBinding.topicLayout.icon.setImageResource(R.mipmap.module_personal_img_char_gray)
        // The topic list screen is opened by route, and its choice comes back as a type 1 event on
        // "dynamicCreateActResult".
        mBinding.topicLayout.root.fastClick {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/personal/topic/list/act").navigation()
        }

        // 添加位置
        mBinding.localLayout.title.text = resources.getString(R.string.module_personal_where_are_you)
        mBinding.localLayout.title.setTextColor(ContextCompat.getColor(this, CommonR.color.color_000000))
        mBinding.localLayout.icon.setImageResource(R.mipmap.module_personal_img_localtion)
        mBinding.localLayout.root.fastClick {
            // The location search screen gets a boolean flag under
            // "key_is_show_location_not_choose", and its result comes back as a type 2 or type 3
            // event.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/personal/location/search/act")
                .withBoolean("key_is_show_location_not_choose", true)
                .navigation()
        }

        // 禁止评论
        mBinding.commentLayout.title.text = resources.getString(R.string.module_personal_ban_comment)
        mBinding.commentLayout.title.setTextColor(ContextCompat.getColor(this, CommonR.color.color_000000))
        mBinding.commentLayout.icon.setImageResource(R.mipmap.module_personal_img_ban_recommend)
        // Only this row shows the switch, and its arrow is hidden but still takes up space.
        mBinding.commentLayout.btnSwitch.visibility = View.VISIBLE
        mBinding.commentLayout.ivArrowRight.visibility = View.INVISIBLE
        // The switch starts unchecked, so submitDynamic sends comment 1 unless the user turns it
        // on.
        mBinding.commentLayout.btnSwitch.isChecked = false
    }

    /**
     * 初始化图片列表控件
     */
    private fun initImageRecycler() {
        mBinding.imageRecyclerView.apply {
            removeAnimator()
            // Three columns with 15 spacing, and true includes the outer edges.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpacingItemDecoration(3, 15, true))
            adapter = imageAdapter

            imageAdapter.setOnItemClickListener { _, _, position ->
                onImageItemClick(position)
            }
            // The delete button must be registered before its clicks reach the child click
            // listener.
            imageAdapter.addChildClickViewIds(R.id.iv_delete_btn)
            imageAdapter.setOnItemChildClickListener { _, view, position ->
                onImageChildClick(view, position)
            }
        }
    }

    /**
     * 图片点击事件
     */
    private fun onImageItemClick(position: Int) {
        // Only the placeholder opens the picker, which gets the current mPictures and the
        // nine-item limit. A non-empty result replaces the list and gets a placeholder appended
        // when it is short of nine, so four picks show five tiles and nine picks show nine. An
        // empty or null result leaves the list unchanged.
        if (imageAdapter.getItem(position).path.isNullOrEmpty()) { // 是补位图片
            MediaPickHelper.pickMediaFile(
                this,
                maxPictureCount,
                uploadViewModel.mPictures,
                SelectMimeType.ofAll()
            ) {
                it?.let { data ->
                    if (data.isNotEmpty()) {
                        val list = it as MutableList<LocalMedia>
                        if (list.size < maxPictureCount) {
                            list.add(LocalMedia())
                        }
                        imageAdapter.setList(list)
                        // Syncs the view model from the adapter so that publish sees the same
                        // selection.
                        uploadViewModel.updateImageData(imageAdapter.data)
                    }
                }
            }
        } else { // 是正常图片点击
            // Tapping a real image only writes a log line.
            LogUtils.d("查看大图")
        }
    }

    /**
     * 图片Item内部事件
     */
    private fun onImageChildClick(view: View, position: Int) {
        if (view.id == R.id.iv_delete_btn) {
            // After a removal the last item is checked so that a placeholder is back at the end.
            // With nine real items, deleting one leaves eight real items, so a tile is appended
            // and the count returns to nine. When a tile is already last, nothing is added.
            imageAdapter.removeAt(position)
            val lastImage = imageAdapter.getItem(imageAdapter.data.size - 1)
            if (!lastImage.path.isNullOrEmpty()) {
                imageAdapter.addData(LocalMedia())
            }
            // The sync is needed after every removal; otherwise mPictures would still hold the
            // deleted item.
            uploadViewModel.updateImageData(imageAdapter.data)
        }
    }

    /**
     * 话题推荐列表
     */
    private fun initTopicRecycler() {
        mBinding.topicRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@DynamicCreateActivity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            isNestedScrollingEnabled = true
            adapter = topicAdapter
            addItemDecoration(HosSpacesItemDecoration(this@DynamicCreateActivity, 15))
            topicAdapter.setOnItemClickListener { adapter, _, position ->
                onTopicItemClick(adapter, position)
            }
        }
    }

    /**
     * 话题点击事件
     */
    private fun onTopicItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The item is cast to TopicBean, and tapping it goes through the same insertTopic as
        // topics from the topic screen, so the duplicate check applies to both.
        val topic = adapter.getItem(position) as TopicBean
        insertTopic(topic.content)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates started by requestLocation once the activity is destroyed.
        locationUtil.stopLocation()
    }
}
