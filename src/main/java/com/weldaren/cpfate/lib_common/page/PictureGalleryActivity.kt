/*
 * Shows a full-screen pager with one page per file across a list of dynamics, plus a title and an
 * optional bottom panel for the dynamic that owns the visible page. `create` passes the launch
 * arguments under the keys named by the `@Autowired` fields. `initView` fills the pager and jumps
 * to the page found by adding the file counts of earlier dynamics to `currentIndex`. Each page
 * change makes the owning dynamic current and redraws the title and panel; if load more is on,
 * reaching the last dynamic with files fetches and appends the user's next page. Playback goes
 * through one `VideoPlayListHelper`, which follows the activity's pause, back and destroy events.
 */
package com.weldaren.cpfate.lib_common.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.adapter.PictureGalleryAdapter
import com.weldaren.cpfate.lib_common.adapter.PictureGalleryEntity
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.databinding.ActivityPictureGalleryBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.VideoPlayListHelper
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import xyz.doikki.videocontroller.component.PrepareView

@Route(path = "/picture/gallery/activity")
class PictureGalleryActivity : ViewBindingActivity<ActivityPictureGalleryBinding>() {

    /**
     * Index of the shown file inside `currentDynamicBean`'s file list, not a pager position;
     * `onPageSelected` recomputes it.
     */
    @Autowired(name = CURRENT_INDEX)
    @JvmField
    var currentIndex = 0

    @Autowired(name = CURRENT_DYNAMIC)
    @JvmField
    var currentDynamicBean = DynamicBean()

    /**
     * The dynamics in pager order. `getList` appends to it, and page selection searches it to find
     * the owning dynamic.
     */
    @Autowired(name = ALBUM_DATA)
    @JvmField
    var mData = arrayListOf<DynamicBean>()

    @Autowired(name = IS_SHOW_BOTTOM)
    @JvmField
    var mShowBottom = false

    @Autowired(name = IS_NEED_LOAD_MORE)
    @JvmField
    var mNeedLoadMore = false
    /**
     * Stops a second page request while one is running; it is set inside the scope and cleared in
     * `onFinal`.
     */
    private var isRequesting = false

    /**
     * The page number already held in `mData`.
     */
    @Autowired(name = PAGE_NUM)
    @JvmField
    var mPageNum = 1

    @Autowired(name = PAGE_SIZE)
    @JvmField
    var mPageSize = 20

    /**
     * Pattern for the per-dynamic file counter in the title, such as "2/5".
     */
    private val titleStr = "%d/%d"

    /**
     * Lazy, so the one helper is created on first use and then shared by the adapter and the
     * lifecycle callbacks.
     */
    private val videoHelper by lazy {
        VideoPlayListHelper(this, true, this, true)
    }
    private val pictureGalleryAdapter by lazy {
        PictureGalleryAdapter(videoHelper)
    }
    private val dynamicViewModel: DynamicViewModel by viewModels()
    private var mUserId = ""

    companion object {
        const val ALBUM_DATA = "photo"
        const val CURRENT_INDEX = "index"
        const val CURRENT_DYNAMIC = "currentDynamic"
        const val IS_SHOW_BOTTOM = "isShowBottom"
        const val IS_NEED_LOAD_MORE = "isNeedLoadMore"
        const val PAGE_NUM = "pageNum"
        const val PAGE_SIZE = "pageSize"

        fun create(
            index: Int,
            currentDynamic: DynamicBean,
            data: ArrayList<DynamicBean>,
            isShowBottom: Boolean,
            isNeedLoadMore: Boolean,
            pageNum: Int = 1,
            pageSize: Int = 20,
        ) {
            ARouter.getInstance()
                .build("/picture/gallery/activity")
                .withInt(CURRENT_INDEX, index)
                .withSerializable(CURRENT_DYNAMIC, currentDynamic)
                .withSerializable(ALBUM_DATA, data)
                .withBoolean(IS_SHOW_BOTTOM, isShowBottom)
                .withBoolean(IS_NEED_LOAD_MORE, isNeedLoadMore)
                .withInt(PAGE_NUM, pageNum)
                .withInt(PAGE_SIZE, pageSize)
                .navigation()
        }
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): ActivityPictureGalleryBinding {
        return ActivityPictureGalleryBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        mBinding.titleLayout.btnBack.fastClick { finish() }
        mBinding.titleLayout.btnBack.setImageResource(R.mipmap.img_back_white)

        // Sets up the expandable content text so that its expand/shrink hint toggles it.
        mBinding.tvComment.apply {
            setMovementMethodDefault()
            setNeedForceEventToParent(true)
            setEnableScroller(false)
            mToExpandHintColor = ContextCompat.getColor(context, R.color.color_d3ac66)
            setOnExpandShrinkClick {
                toggle()
            }
        }
        // The bottom panel shows only when `mShowBottom` is set; the click reads `piecesId` at
        // click time, so it opens whichever dynamic is current after paging.
        mBinding.clBottom.isVisible = mShowBottom
        mBinding.clBottom.fastClick {
            ARouter.getInstance()
                .build("/personal/dynamic/detail/act")
                .withString("piecesId", currentDynamicBean.piecesId)
                .navigation()
        }
        mBinding.clLikeBtn.fastClick {
            doLikeReq(currentDynamicBean.piecesId)

        }
        // The first fill uses the dynamic passed at launch, before the pager has selected any
        // page.
        setTitle()
        setBottomContent()

        initViewPager()
        videoHelper.initVideoView()
    }

    /**
     * `mUserId` comes from the launch dynamic and is the user whose later pages `getList`
     * requests.
     */
    override fun initData() {
        mUserId = currentDynamicBean.userIdentification
        // Posting runs the panel fill again on a later main-thread pass, after the current setup
        // finishes.
        mBinding.root.post {
            setBottomContent()
        }
    }

    /**
     * Redraws the like icon, like count, avatars, location, time, counters and content from
     * `currentDynamicBean`; it is called on launch, on each page change and after a like request.
     */
    private fun setBottomContent() {
        if (currentDynamicBean.likeStatus) {
            mBinding.ivLike.setImageResource(R.mipmap.img_liked)
        } else {
            mBinding.ivLike.setImageResource(R.mipmap.img_unlike)
        }

        // `INVISIBLE` rather than `GONE` keeps the text's space, so the layout does not shift when
        // the count goes from 0 to 1.
        if (currentDynamicBean.likeCount <= 0) {
            mBinding.tvLikeNumText.visibility = View.INVISIBLE
        } else {
            mBinding.tvLikeNumText.visibility = View.VISIBLE
            mBinding.tvLikeNumText.text = currentDynamicBean.likeCount.toString() + "人点赞"
        }

        if (currentDynamicBean.likeUserList.isNullOrEmpty()) {
            mBinding.discussAvatarView.removeAllViews()
        } else {
            mBinding.discussAvatarView.setData(currentDynamicBean.likeUserList)
            mBinding.discussAvatarView.setMaxCount(3)
        }

        // With a position set, the text reads "city · position"; otherwise it shows only the city
        // name.
        if (currentDynamicBean.isShowLocation) {
            mBinding.ivLocation.visibility = View.VISIBLE
            mBinding.tvLocationText.visibility = View.VISIBLE
            mBinding.tvLocationText.text =
                if (currentDynamicBean.position.isNotEmpty()) "${currentDynamicBean.piecesCityName} · ${currentDynamicBean.position}"
                else currentDynamicBean.piecesCityName
        } else {
            mBinding.ivLocation.visibility = View.GONE
            mBinding.tvLocationText.visibility = View.GONE
            mBinding.tvLocationText.text = ""
        }

        // `createTime` is parsed to milliseconds and divided by 1000, because the distance helper
        // takes seconds.
        mBinding.tvCreateTime.text =
            DateUtils.getDateDistanceStr(TimeUtils.string2Millis(currentDynamicBean.createTime) / 1000)
        mBinding.tvLikeNum.text = currentDynamicBean.likeCount.toString()
        mBinding.tvMsgNum.text = currentDynamicBean.commentCount.toString()

        mBinding.tvComment.setText(
            CommonUtils.getTopicStringNew(currentDynamicBean.content),
            TextView.BufferType.NORMAL
        )
    }


    /**
     * Binds the adapter and the page listener, then loads the flattened list and jumps to the
     * starting page without animation.
     */
    private fun initViewPager() {
        mBinding.vpPictures.adapter = pictureGalleryAdapter
        mBinding.vpPictures.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pictureGalleryAdapter.mSelectPosition = position
                val current = pictureGalleryAdapter.getItem(position)
                // A page whose type is 2 plays as a video in that page's container. If the page's
                // views are not bound yet, the lookup returns null and nothing plays.
                if (current.fileType == 2) {
                    val videoContainer = pictureGalleryAdapter.getViewByPosition(
                        position, R.id.fl_video_view
                    ) as? FrameLayout?
                    if (videoContainer != null) {
                        val prepareView = pictureGalleryAdapter.getViewByPosition(
                            position, R.id.prepare_view
                        ) as PrepareView
                        videoHelper.play(position, current.path, videoContainer, prepareView)
                    }
                } else {
                    videoHelper.pauseVideoView()
                }

                // Finds the owning dynamic by matching the page's id to `piecesId`. The bean is
                // assigned first because `getBeforeSize` reads it. Example: with dynamics of 3 and
                // 2 files, page 4 belongs to the second dynamic, giving before size 3,
                // `currentIndex` 1 and the title "2/2".
                mData.forEach {
                    if (current.id == it.piecesId) {
                        currentDynamicBean = it
                        currentIndex = position - getBeforeSize()

                        setTitle()
                        setBottomContent()
                        // load the next page once the last dynamic with files is shown
                        if (mNeedLoadMore) {
                            // Only the last dynamic that has files can trigger loading, since
                            // dynamics without files have no pages to reach.
                            val needRequestData = mData.last { it.fileList.isNotEmpty() }
                            if (needRequestData == currentDynamicBean) {
                                getList()
                            }
                        }
                        return
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        })
        // Example: with file counts [3, 2] and the second dynamic current with `currentIndex` 1,
        // the start page is 3 + 1 = 4.
        val pagerPosition = getBeforeSize() + currentIndex
        pictureGalleryAdapter.mSelectPosition = pagerPosition
        pictureGalleryAdapter.setList(convertEntity(mData))
        mBinding.vpPictures.setCurrentItem(pagerPosition, false)
    }

    /**
     * Produces one entity per file, in order. Each entity carries its dynamic's `piecesId` and the
     * dynamic's `fileType`, so all files of one dynamic share a type. A dynamic with no files adds
     * no pages.
     */
    private fun convertEntity(data: ArrayList<DynamicBean>): ArrayList<PictureGalleryEntity> {
        val out = arrayListOf<PictureGalleryEntity>()
        data.forEach { bean ->
            bean.fileList.forEach {
                out.add(PictureGalleryEntity(it.path, bean.piecesId, bean.fileType))
            }
        }
        return out
    }

    /**
     * Adds up the file counts of the dynamics before `currentDynamicBean`, stopping at its index.
     * If the bean is not in the list, `indexOf` gives -1 and the result is 0. Example: counts [3,
     * 2, 4] with the third dynamic current give 5.
     */
    private fun getBeforeSize(): Int {
        val index = mData.indexOf(currentDynamicBean)
        var size = 0
        mData.forEachIndexed { i, bean ->
            if (i < index) {
                size += bean.fileList.size
            } else {
                return size
            }
        }
        return size
    }

    /**
     * The first line is the creation date, set larger; the "n/total" counter is added on a second,
     * smaller line only when the dynamic has more than one file.
     */
    private fun setTitle() {
        val sb =
            SpanUtils()
                .append(
                    DateUtils.parseDate(
                        TimeUtils.string2Date(currentDynamicBean.createTime),
                        "yyyy年MM月dd日 HH:mm"
                    )
                )
                .setFontSize(19, true)
        if (currentDynamicBean.fileList.size > 1) {
            sb.append("\n")
                .append(String.format(titleStr, currentIndex + 1, currentDynamicBean.fileList.size))
                .setFontSize(14, true)
        }
        mBinding.titleLayout.tvTitle.text = sb.create()
    }

    /**
     * Requests one more page of the user's dynamics and appends both the beans and their file
     * pages, so pager positions already shown stay valid.
     */
    private fun getList() {
        if (!canLoadMore || isRequesting) return
        scopeWithLife {
            isRequesting = true
            // The next page is requested and the page number is raised once it succeeds, so the
            // first load asks for the page after the one passed in at launch.
            val response = dynamicViewModel.listByUser(mUserId, mPageNum + 1, mPageSize)
            response.asChain()
                .onSuccess {
                    mPageNum++
                    if (it.data != null) {
                        if (it.data!!.list.size > 0) {
                            mData.addAll(it.data!!.list)
                            pictureGalleryAdapter.addData(convertEntity(it.data!!.list))
                        }
                        // A page shorter than `mPageSize` is taken as the end. For example, 7
                        // items with a page size of 20 stop all later requests.
                        if (it.data!!.list.size < mPageSize) {
                            canLoadMore = false
                        }
                    }
                }
                .onFinal {
                    isRequesting = false
                }
                .action()
        }
    }

    /**
     * After the server reports success, flips the current dynamic's like state on the local bean
     * and redraws, with no reload. Unliking removes every entry for the signed-in user from the
     * avatar list; liking adds one entry for them, creating the list if it is empty.
     */
    private fun doLikeReq(id: String) {
        scopeWithDialog {
            val response = dynamicViewModel.doLike(id)
            response.asChain()
                .onSuccess {
                    showToast(it.msg)
                    val cur = currentDynamicBean
                    if (cur.likeStatus) {
                        cur.likeStatus = false
                        cur.likeCount--
                        cur.likeUserList = ArrayList(cur.likeUserList.filter { user ->
                            !(user.userIdentification == AccountHelper.userId)
                        })
                    } else {
                        cur.likeStatus = true
                        cur.likeCount++
                        if (cur.likeUserList.isNullOrEmpty()) {
                            cur.likeUserList = arrayListOf(
                                DynamicBean.UserLikeBean(
                                    userIdentification = AccountHelper.userId,
                                    userIcon = AccountHelper.avatar
                                )
                            )
                        } else {
                            cur.likeUserList.add(
                                DynamicBean.UserLikeBean(
                                    userIdentification = AccountHelper.userId,
                                    userIcon = AccountHelper.avatar
                                )
                            )
                        }
                    }
                    setBottomContent()
                }
                .action()
        }
    }

    /**
     * Starts true and only ever turns false, once a short page arrives.
     */
    private var canLoadMore = true

    /**
     * Stops playback when the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        videoHelper.pauseVideoView()
    }

    /**
     * If the video helper reports that it handled the back press, the activity stays open.
     */
    override fun onBackPressed() {
        if (videoHelper.back()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The player is released before the base class tears the activity down.
     */
    override fun onDestroy() {
        videoHelper.release()
        super.onDestroy()
    }
}
