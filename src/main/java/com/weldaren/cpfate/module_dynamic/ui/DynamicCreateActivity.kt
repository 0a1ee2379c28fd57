/*
 * Builds the screen for composing and publishing a square post made of text, hashtag topics, a
 * location, a comment switch and up to nine images or a video. Input arrives from the text box,
 * the media grid, the hot-topic strip, a one-shot location fix and LiveEventBus results from the
 * topic and location pages, and all of it is written into dynamicViewModel.requestParams. Pressing
 * launch first asks the server to verify the post. That leads to releaseDynamic, either directly
 * or through the release dialog. releaseDynamic uploads any media, fills fileList and coverPlan,
 * and finishes with addRequest, which sends the post and routes back according to toTarget.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItemV2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.param.DynamicRequestParams
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.DynamicVerifyBean
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.extend.backPressBlock
import com.weldaren.cpfate.lib_common.extend.close
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.open
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.media.MediaPickHelper
import com.weldaren.cpfate.lib_common.utils.AMapLocationUtil
import com.weldaren.cpfate.lib_common.utils.BitmapUtils
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.vm.UploadViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.DynamicReleaseDialog
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_common.widget.recycler.HosSpacesItemDecoration
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.dialog.DialogFactory
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.adapter.NineImageAdapter
import com.weldaren.cpfate.module_dynamic.adapter.TopicHosAdapter
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicActivityDynamicCreateBinding
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * desc   : 创建广场动态页
 */
class DynamicCreateActivity : ViewBindingActivity<ViewBinding>() {
    companion object

    //依赖话题接口跳转的角标
    @JvmField
    @Autowired(name = "toTarget")
    var toTarget = 0

    //自带的话题名称
    @JvmField
    @Autowired(name = "topicName")
    var topicName: String? = null

    /**
     * Returns the concrete binding type; getViewBinding delegates here, which is what makes the
     * cast in the binding getter below hold.
     */
    fun inflateBinding(layoutInflater: LayoutInflater) =
        ModuleDynamicActivityDynamicCreateBinding.inflate(layoutInflater)

    /**
     * Reads mBinding, which is set from getViewBinding, so it must not be used before the base
     * class has inflated the layout.
     */
    private val binding: ModuleDynamicActivityDynamicCreateBinding
        get() = mBinding as ModuleDynamicActivityDynamicCreateBinding

    //发布权限弹框
    private var releaseDialog: DynamicReleaseDialog? = null

    /**
     * requestParams on this ViewModel is the single shared draft that the location callbacks,
     * topic insertion and the upload paths all mutate before addRequest posts it.
     */
    private val dynamicViewModel by viewModels<DynamicViewModel>()
    private val uploadViewModel by viewModels<UploadViewModel>()

    // 应用级别的 ViewModel，存放在 BaseApp 的 ViewModelStore 中
    private val appViewModel: AppViewModel by ViewModelLazy(AppViewModel::class, {
        // The store and factory come from BaseApp rather than this activity, so the same
        // AppViewModel instance outlives the screen; both lambdas throw if the application is not
        // a BaseApp.
        val app = application as? BaseApp
            ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
        app.viewModelStore
    }, {
        val app = application as? BaseApp
            ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
        ViewModelProvider.AndroidViewModelFactory.getInstance(app)
    })
    private val mLocationUtil: AMapLocationUtil by lazy { AMapLocationUtil() }                       //高德地图定位工具类

    //图片上传
    // 最大图片选择数量
    private val maxImageCount = 9
    /**
     * The list always ends with an empty LocalMedia whose null path marks the "add" cell, except
     * when nine real items fill the grid.
     */
    private val imageAdapter: NineImageAdapter by lazy { NineImageAdapter() }
    private val topicAdapter: TopicHosAdapter by lazy { TopicHosAdapter() }

    /**
     * Must run before initData, because initVipDialog here creates releaseDialog, which
     * handleVerifyResult later requires to be non-null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        binding.titleLayout.btnBack.fastClick {
            finish()
        }
        binding.titleLayout.tvTitle.text = resources.getString(R.string.dynamic_launch)

        // Only verification starts here; publishing continues in handleVerifyResult once the
        // server answers.
        binding.tvLaunchBtn.fastClick {
            checkReleaseCondition()
            razerdp.util.KeyboardUtils.close(binding.titleLayout.tvRightText)
        }

        // Disabled until the text watcher sees at least one character.
        binding.tvLaunchBtn.setBtnClickable(false)

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Shows the current length against 150, e.g. "12/150"; the shown code only
                    // displays the count and does not cap input.
                    binding.tvContentNum.text = "${it.length}/150"
                    if (it.isNotEmpty()) {
                        binding.tvLaunchBtn.setBtnClickable(true)
                    } else {
                        binding.tvLaunchBtn.setBtnClickable(false)
                    }
                }
            }

            // Rewrites the whole text through CommonUtils.getTopicStringNew after every edit, so
            // topic markup stays consistent however it was typed or inserted.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    if (it.isNotEmpty()) {
                        // The watcher is detached during replace, since replace fires the watcher
                        // again and would otherwise recurse without end.
                        binding.etContent.removeTextChangedListener(this)
                        val str = CommonUtils.getTopicStringNew(it.toString(), false)
                        editable.replace(0, it.length, str)
                        binding.etContent.addTextChangedListener(this)
                    }
                }
            }
        })

        initVideoImageRecycler()
        initTopicRecycler()
        initFunc()
        initVipDialog()

        //开始定位
        startLocating()
    }

    /**
     * The routed topicName is inserted before the bus observer and topic list are set up, so a
     * topic passed in by the caller appears in the text immediately.
     */
    override fun initData() {
        topicName?.let {
            addTopicToContent(it)
        }

        // One channel carries four result kinds told apart by CallbackEvent.type, with the payload
        // in jsonStr: 1 is a topic name, 2 is the "hide location" label, 3 is a PoiItemV2 as JSON
        // and 4 is an AMapLocation as JSON.
        LiveEventBus.get<Any>("dynamicCreateActResult")
            .observe(this) {
                it as CallbackEvent
                if (it.type == 1) {//话题
                    addTopicToContent(it.jsonStr)
                } else if (it.type == 2) {//不显示所在位置
                    // Hiding the location shows the label and clears coordinates, city and
                    // position, so nothing of an earlier fix is sent.
                    binding.localLayout.tvTipText.text = it.jsonStr
                    dynamicViewModel.requestParams.showLocation = 0
                    dynamicViewModel.requestParams.latitude = 0.0
                    dynamicViewModel.requestParams.longitude = 0.0
                    dynamicViewModel.requestParams.cityName = ""
                    dynamicViewModel.requestParams.position = ""
                } else if (it.type == 3) {//选择位置
                    dynamicViewModel.requestParams.showLocation = 1
                    try {
                        // A malformed payload is caught below, leaving showLocation already set to
                        // 1 and the remaining fields unchanged.
                        val poiItem = GsonUtils.fromJson(it.jsonStr, PoiItemV2::class.java)
                        poiItem.latLonPoint?.let { pt ->
                            dynamicViewModel.requestParams.latitude = pt.latitude
                            dynamicViewModel.requestParams.longitude = pt.longitude
                        }
                        dynamicViewModel.requestParams.cityName = poiItem.cityName
                        dynamicViewModel.requestParams.position = poiItem.title
                        binding.localLayout.tvTipText.text = poiItem.title
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (it.type == 4) { //选择当前位置
                    dynamicViewModel.requestParams.showLocation = 1
                    try {
                        // Unlike type 3, only latitude, longitude and city are updated; position
                        // keeps whatever value it had.
                        val aMapLocation = GsonUtils.fromJson(it.jsonStr, AMapLocation::class.java)
                        dynamicViewModel.requestParams.latitude = aMapLocation.latitude
                        dynamicViewModel.requestParams.longitude = aMapLocation.longitude
                        dynamicViewModel.requestParams.cityName = aMapLocation.city
                        binding.localLayout.tvTipText.text = aMapLocation.city
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        // 添加最后一个空数据项
        imageAdapter.setList(mutableListOf(LocalMedia()))

        // Loads the first ten hot topics into the horizontal strip.
        hotTopicReq()
    }

    //验证发布的信息的条件
    private fun checkReleaseCondition() {
        // The request is bound to the activity lifecycle; a null data body and an error without a
        // message each fall back to a fixed toast.
        scopeWithLife {
            val verifyDynamic = dynamicViewModel.verifyDynamic()
            verifyDynamic.asChain()
                .onSuccess {
                    if (it.data == null) {
                        showToast("数据为空")
                    } else {
                        it.data?.let { it1 -> handleVerifyResult(it1) }
                    }
                }
                .onError {
                    if (it.message.isNullOrEmpty()) {
                        showToast("数据错误")
                    } else {
                        showToast(it.message)
                    }
                }
                .action()
        }
    }

    //发布帖子
    private fun releaseDynamic() {
        // Reached from handleVerifyResult or from the dialog's bottom button, so the empty-text
        // check is repeated here even though the launch button is disabled for empty text.
        if (binding.etContent.text.toString().isEmpty()) {
            showToast("请输入碎片内容")
            return
        }
        // Non-empty media selection routes through the upload paths, which call addRequest
        // themselves with fileType 1 or 2; plain text posts go straight through with 0.
        if (uploadViewModel.mPictures.isNotEmpty()) {
            handleSelectedMedia(uploadViewModel.mPictures)
        } else {
            addRequest(0)
        }
    }

    /**
     * fileType is 0 for text, 1 for images and 2 for video, matching the three callers.
     */
    private fun addRequest(fileType: Int) {
        dynamicViewModel.requestParams.fileType = fileType
        dynamicViewModel.requestParams.content = binding.etContent.text.toString()
        // The switch is the "ban comment" toggle, so unchecked sends 1 and checked sends 0.
        dynamicViewModel.requestParams.comment = if (!binding.commentLayout.btnSwitch.isChecked) 1 else 0

        scopeWithLife {
            val publishDynamic = dynamicViewModel.postDynamic(dynamicViewModel.requestParams)
            publishDynamic.asChain()
                .onSuccess {
                    showToast(it.msg)
                    // toTarget picks which bus event is posted: 0 notifies "gotoSocialMyDynamic",
                    // 1 notifies "gotoSocialSquare" and reopens the main activity, 2 notifies
                    // "gotoSocialTopic"; any other value just finishes.
                    if (toTarget == 0) {
                        LiveEventBus.get<String>("gotoSocialMyDynamic").post("")
                    } else if (toTarget == 1) {
                        LiveEventBus.get<String>("gotoSocialSquare").post("next")
                        ARouter.getInstance().build("/root/main/act").navigation()
                    } else if (toTarget == 2) {
                        LiveEventBus.get<String>("gotoSocialTopic").post("")
                    }
                    finish()

                }.onFailOrError {
                    // On failure code 10014 the balance page is opened; other failures show
                    // nothing extra here.
                    if (it.code == 10014) {
                        ARouter.getInstance().build("/personal/account/balance/act").navigation()
                    }
                }
                .action()
        }
    }

    //处理选择的文件
    private fun handleSelectedMedia(selectList: List<LocalMedia>) {
        // The kind of post is decided by the first item's MIME type alone; an empty list does
        // nothing.
        if (selectList.isNotEmpty()) {
            if (PictureMimeType.isHasImage(selectList[0].mimeType)) {
                launchImageDynamic(selectList)
            } else if (PictureMimeType.isHasVideo(selectList[0].mimeType)) {
                launchVideoDynamic(selectList[0])
            } else {
                showToast("上传文件类型未知")
            }
        }
    }


    /**
     * Uploads every selected picture in one call and expects a comma-separated URL list back, e.g.
     * three local images and "u1,u2,u3" give three ImageBeans pairing each URL with the local
     * width and height at the same index.
     */
    private fun launchImageDynamic(localMedia: List<LocalMedia>) {
        scopeWithDialog(dialog = DialogFactory.getBlackLoadingDialog(this, "发布中")) {
            val response = uploadViewModel.uploadPictures()
            if (response.isSucceed) {
                response.data?.fileUrl?.split(",")?.let { imgPaths ->
                    val imgList: MutableList<DynamicRequestParams.ImageBean> =
                        arrayListOf()
                    // The index pairing relies on equal counts; on a mismatch only a log line is
                    // written and no post is sent.
                    if (imgPaths.size == localMedia.size) {
                        for ((index, imgUrl) in imgPaths.withIndex()) {
                            imgList.add(DynamicRequestParams.ImageBean(localMedia[index].height,
                                imgUrl,
                                localMedia[index].width))
                        }
                        dynamicViewModel.requestParams.fileList = imgList
                        addRequest(1)
                    } else {
                        LogUtils.e("上传的图片数量与本地的数量不一致")
                    }
                }
            } else {
                showToast(response.msg)
            }
        }.onError { _, throwable ->
            showToast(throwable.toString())
        }
    }

    /**
     * Runs two uploads in sequence, the video itself and a cover image made from one frame of it,
     * and posts only when both succeed.
     */
    private fun launchVideoDynamic(localMedia: LocalMedia) {
        scopeWithDialog(dialog = DialogFactory.getBlackLoadingDialog(this, "发布中")) {
            // If no frame can be extracted the block returns before any upload, so nothing is
            // published and no toast is shown.
            val bitmap = BitmapUtils.getFrame(localMedia.realPath) ?: return@scopeWithDialog
            // The cover file is named by the current millisecond time so that repeated posts get
            // distinct files.
            val name = System.currentTimeMillis().toString()
            val localPath = BitmapUtils.saveBitmap(this@DynamicCreateActivity, bitmap, name)

            var videoListReady = false
            val videoResponse = uploadViewModel.uploadVideo()
            if (videoResponse.isSucceed) {
                videoResponse.data?.fileUrl?.split(",")?.let { videoPaths ->
                    val imgList: MutableList<DynamicRequestParams.ImageBean> =
                        arrayListOf()
                    if (videoPaths.size == uploadViewModel.mPictures.size) {
                        for (i in videoPaths.indices) {
                            // Pairs each returned URL with uploadViewModel.mPictures at the same
                            // index, and duration is divided by 1000, e.g. 15000 becomes 15.
                            val urlEntity = DynamicRequestParams.ImageBean(uploadViewModel.mPictures[i].height,
                                videoPaths[i],
                                uploadViewModel.mPictures[i].width,
                                (uploadViewModel.mPictures[i].duration / 1000))
                            imgList.add(urlEntity)
                        }
                        LogUtils.d("bitmap height:" + bitmap.height + ",width:" + bitmap.width + ",localPath:" + localPath)
                        dynamicViewModel.requestParams.fileList = imgList
                        videoListReady = true
                    } else {
                        LogUtils.e("网络视频地址数量与本地视频数量不一致")
                    }
                }
            } else {
                showToast(videoResponse.msg)
            }

            // The cover upload runs even when the video step failed, so coverPlan may be set while
            // fileList is not.
            val pictureResponse = uploadViewModel.uploadPicture(localPath)
            if (pictureResponse.isSucceed) {
                pictureResponse.data?.fileUrl?.split(",")?.let { imgPaths ->
                    val imgList: MutableList<DynamicRequestParams.ImageBean> =
                        arrayListOf()
                    // Only the first returned URL is used, sized from the extracted frame.
                    imgList.add(DynamicRequestParams.ImageBean(bitmap.height,
                        imgPaths[0],
                        bitmap.width))
                    dynamicViewModel.requestParams.coverPlan = imgList
                }
            } else {
                showToast(pictureResponse.msg)
            }

            // Publishing as video requires the video list to be set (the video upload succeeded and
            // its URLs match the local selection) and the cover upload to succeed.
            if (videoListReady && pictureResponse.isSucceed) {
                addRequest(2)
            }
        }
    }


    private fun hotTopicReq() {
        scopeWithLife {
            // Fetches page 1 with 10 items; errors are not handled on this chain, so the strip
            // stays empty on failure.
            val listTopics = dynamicViewModel.listTopics(pageSize = 10, pageNum = 1)

            listTopics.asChain()
                .onSuccess {
                    it.data?.let { temp -> topicAdapter.setList(temp.list) }
                }
                .action()
        }
    }

    /**
     * Inserts "#content#" at the cursor and appends content to the comma-joined topicContent, e.g.
     * "a" plus "b" gives "a,b", stripping a leading comma when the list had nothing before.
     */
    private fun addTopicToContent(content: String) {
        val text = binding.etContent.text
        text?.let {
            // Duplicates are detected by searching the text for the wrapped form, so a topic
            // deleted by hand from the text can be added again.
            if (!text.contains("#$content#")) {
                var temp = "${dynamicViewModel.requestParams.topicContent},$content"
                temp = if (temp.startsWith(",")) {
                    temp.substring(1, temp.length)
                } else {
                    temp
                }
                dynamicViewModel.requestParams.topicContent = temp
                text.replace(binding.etContent.selectionStart, binding.etContent.selectionStart, "#$content#")
            } else {
                showToast("不能重复添加话题")
            }

        }
    }

    /**
     * 开始定位
     */
    private fun startLocating() {
        // The listener stops locating after the first callback, success or failure, so at most one
        // fix is taken per screen.
        mLocationUtil.setLocationListener {
            // On errorCode 0 the fix overwrites the draft's coordinates and city, turns
            // showLocation on, caches the fix and reports it through the shared AppViewModel.
            if (it.errorCode == 0) {
                dynamicViewModel.requestParams.longitude = it.longitude
                dynamicViewModel.requestParams.latitude = it.latitude
                dynamicViewModel.requestParams.cityName = it.city
                dynamicViewModel.requestParams.showLocation = 1
                binding.localLayout.tvTipText.text = it.city
                SystemGlobalInfo.saveLocationInfo(it)

                appViewModel.localUpload(it.longitude.toString(),
                    it.latitude.toString(),
                    it.province,
                    it.city,
                    position = it.poiName)
            } else {
                LogUtils.d("定位失败code=${it.errorCode},${it.errorInfo}")
            }
            mLocationUtil.onStop()
        }
        mLocationUtil.onStart()
    }

    /**
     * Creates the dialog once; the top button opens the auth center with page type 1 or 2
     * depending on the value it passes, and the bottom button proceeds to releaseDynamic.
     */
    private fun initVipDialog(): DynamicReleaseDialog? {
        if (null == releaseDialog) {
            releaseDialog = DynamicReleaseDialog(this, topBtnBlock = {
                if (it == 1) {
                    ARouter.getInstance().build("/personal/auth/center/act")
                        .withInt("key_auth_page_type", 1).navigation()
                } else ARouter.getInstance().build("/personal/auth/center/act").withInt("key_auth_page_type", 2)
                    .navigation()
            }, bottomBtnBlock = { _ ->
                releaseDynamic()
            })
            // The dialog ignores taps outside it and default cancel, and back press explicitly
            // closes it instead.
            releaseDialog?.setCancelable(false)
            releaseDialog?.setCanceledOnTouchOutside(false)
            releaseDialog?.backPressBlock {
                releaseDialog?.close()
            }
        }
        return releaseDialog
    }

    private fun handleVerifyResult(bean: DynamicVerifyBean) {
        // guideCode 10001 or 10015 publishes straight away; any other code opens the dialog and
        // passes it the bean to pick its content.
        if (bean.guideCode == 10001 || bean.guideCode == 10015) {
            //可以正常发送
            releaseDynamic()
        } else {
            //弹出对话框
            if (null == releaseDialog) {
                showToast("权限弹框为空")
                return
            } else {
                releaseDialog?.open()
                releaseDialog?.updateType(bean)
            }
        }
    }

    /**
     * Sets up the three option rows with the same 25dp by 13dp padding; only the topic and
     * location rows navigate, and the comment row exposes a switch that starts unchecked.
     */
    private fun initFunc() {
        //添加活跃话题
        binding.topicLayout.tvFuncName.text = binding.topicLayout.tvFuncName.resources.getString(R.string.add_topic)
        binding.topicLayout.tvFuncName.color(this, R.color.color_000000)
        binding.topicLayout.ivArrowRight.visibility = View.VISIBLE
        binding.topicLayout.ivArrowRight.setImageResource(R.mipmap.img_arrow_gray)
        binding.topicLayout.imgIcon.setImageResource(R.mipmap.img_char_gray)
        binding.topicLayout.root.fastClick {
            //进入话题页面
            ARouter.getInstance().build("/personal/topic/list/act").navigation()
        }
        binding.topicLayout.root.setPadding(AutoSizeUtils.dp2px(this, 25F),
            AutoSizeUtils.dp2px(this, 13F),
            AutoSizeUtils.dp2px(this, 25F),
            AutoSizeUtils.dp2px(this, 13F))

        //添加所在位置
        binding.localLayout.tvFuncName.text = binding.localLayout.tvFuncName.resources.getString(R.string.where_are_you)
        binding.localLayout.tvFuncName.color(this, R.color.color_000000)
        binding.localLayout.imgIcon.setImageResource(R.mipmap.img_localtion)
        binding.localLayout.ivArrowRight.visibility = View.VISIBLE
        binding.localLayout.ivArrowRight.setImageResource(R.mipmap.img_arrow_gray)
        binding.localLayout.tvTipText.visibility = View.VISIBLE
        binding.localLayout.tvTipText.text = resources.getString(R.string.not_show_location)
        binding.localLayout.root.fastClick {
            // The location search page is told to offer a "don't show location" choice, whose
            // result comes back as type 2 on the bus.
            ARouter.getInstance().build("/dynamic/location/search/act")
                .withBoolean("key_is_show_location_not_choose", true)
                .navigation()
        }
        binding.localLayout.root.setPadding(AutoSizeUtils.dp2px(this, 25F),
            AutoSizeUtils.dp2px(this, 13F),
            AutoSizeUtils.dp2px(this, 25F),
            AutoSizeUtils.dp2px(this, 13F))

        //禁止评论
        binding.commentLayout.tvFuncName.text = binding.commentLayout.tvFuncName.resources.getString(R.string.ban_comment)
        binding.commentLayout.tvFuncName.color(this, R.color.color_000000)
        binding.commentLayout.imgIcon.setImageResource(R.mipmap.img_ban_comment_red)
        binding.commentLayout.btnSwitch.visibility = View.VISIBLE
        binding.commentLayout.ivArrowRight.visibility = View.INVISIBLE
        binding.commentLayout.btnSwitch.isChecked = false
        binding.commentLayout.root.setPadding(
            AutoSizeUtils.dp2px(this, 25F),
            AutoSizeUtils.dp2px(this, 13F),
            AutoSizeUtils.dp2px(this, 25F),
            AutoSizeUtils.dp2px(this, 13F))
    }


    /**
     * Three-column grid with 15dp spacing; clicks on the trailing empty cell open the picker, and
     * the delete icon removes an item.
     */
    private fun initVideoImageRecycler() {
        binding.imageRecyclerView.removeAnimator()
        binding.imageRecyclerView.layoutManager = GridLayoutManager(binding.imageRecyclerView.context, 3)
        // 使用自定义的 GridSpacingItemDecoration
        binding.imageRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(binding.imageRecyclerView.context, 15f), false))
        binding.imageRecyclerView.adapter = imageAdapter

        imageAdapter.setOnItemClickListener { _, _, position ->
            val temp = imageAdapter.getItem(position)
            if (temp.path.isNullOrEmpty()) {
                // The picker gets the current selection and a limit of 9, and its result replaces
                // the whole list.
                MediaPickHelper.pickMediaFile(this,
                    9,
                    uploadViewModel.mPictures,
                    SelectMimeType.ofAll()
                ) { selectedList ->
                    if (!selectedList.isNullOrEmpty()) {
                        // Fewer than nine picks get the empty "add" cell appended, e.g. 4 picks
                        // show 5 cells, while 9 picks show no add cell.
                        if (selectedList.size < maxImageCount) {
                            // 预留空位允许创建的标识
                            selectedList.add(LocalMedia())
                        }
                        imageAdapter.setList(selectedList)
                        uploadViewModel.updateImageData(imageAdapter.data)
                    }
                }
            }
        }

        // 设置item 内部控件（即删除按钮）点击事件
        imageAdapter.addChildClickViewIds(com.weldaren.cpfate.module_dynamic.R.id.iv_delete_btn)
        // After a removal, the add cell is restored only if the last item is a real one, which
        // happens when the grid was full with nine.
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.weldaren.cpfate.module_dynamic.R.id.iv_delete_btn) {
                // 删除图片
                imageAdapter.removeAt(position)
                //判断满足最后一个必须是空
                if (!imageAdapter.getItem(imageAdapter.data.size - 1).path.isNullOrEmpty()) {
                    //不是空位
                    imageAdapter.addData(LocalMedia())
                }
                // The adapter list, add cell included, is pushed back so uploadViewModel reflects
                // the change.
                uploadViewModel.updateImageData(imageAdapter.data)
            }
        }
    }

    private fun initTopicRecycler() {
        binding.topicRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // Scrolls horizontally; tapping a topic inserts it into the text the same way as a topic
        // returned from the topic page.
        binding.topicRecyclerView.isNestedScrollingEnabled = true
        binding.topicRecyclerView.adapter = topicAdapter
        binding.topicRecyclerView.addItemDecoration(HosSpacesItemDecoration(this, 13))

        topicAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as TopicBean
            addTopicToContent(item.content)
        }
    }


    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    /**
     * Releases the location client so a pending fix cannot call back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationUtil.release()
    }
}
