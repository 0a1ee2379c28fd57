/*
 * Shows one user's profile page as a list in which header views sit above that user's paged posts
 * in markAdapter; setupHeaders builds the headers once in initView. The user id comes from the
 * activity-shared CommonViewModel. When the host sets its isRefresh flag, onResume requests the
 * profile, whose success goes to UserDetailInfoAction, and reloads the first page of posts.
 * setPersonDetailData fills the headers from a PersonDetailBean and branches on whether the id is
 * the signed-in account. The bean is kept in personDetailViewModel.mPersonDetailBean, where the
 * chat, report, avatar, album and unlock handlers read it at click time. A profile that is
 * deregistered, frozen or closed to same-sex viewers gets a blocking dialog over a blurred
 * snapshot of the page.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.netease.nim.uikit.api.NimUIKit
import com.weldaren.cpfate.lib_common.base.PagingStateFragment
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.PersonDetailBean
import com.weldaren.cpfate.lib_common.extend.backPressBlock
import com.weldaren.cpfate.lib_common.extend.close
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.setPersonalSexIcon
import com.weldaren.cpfate.lib_common.page.MediaGalleryActivity
import com.weldaren.cpfate.lib_common.page.gift.GiftListDialog
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.BitmapUtils
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.CommonViewModel
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.dialog.ReportDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleBlockTipsDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_common.widget.dialog.UnLockDialog
import com.weldaren.cpfate.lib_common.widget.recycler.BaseStaggeredGridLayoutManager
import com.weldaren.cpfate.lib_common.widget.recycler.GridStgHosItemDecoration
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.UserBasicInfoAdapter
import com.weldaren.cpfate.module_personal.adapter.UserFootmarkAdapter
import com.weldaren.cpfate.module_personal.adapter.UserReplyAdapter
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentPersonDetailBinding
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalLayoutPersonAlbumListBinding
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalLayoutPersonBaseInfoBinding
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalLayoutPersonBriefBinding
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalLayoutPersonHimReplyBinding
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalLayoutPersonNoteBinding
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalLayoutPersonOfficialCertBinding
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalLayoutPersonPerSignBinding
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalLayoutPersonSocialAccountBinding
import com.weldaren.cpfate.module_personal.ui.dialog.ExplainPopup
import com.weldaren.cpfate.module_personal.vm.PersonDetailViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils
import xyz.doikki.videocontroller.component.PrepareView

/**
 * The page fields mPageNum and mPageSize come from PagingStateFragment and drive getLifePieces.
 * Members left internal are visible to UserDetailInfoAction, LikeResultAction and
 * PersonDetailReportListener, which are constructed with this fragment.
 */
class PersonDetailFragment : PagingStateFragment<ModulePersonalFragmentPersonDetailBinding>() {
    /**
     * Holds the loaded mPersonDetailBean, plus the loaded and pageNum values that the chat button
     * checks.
     */
    internal val personDetailViewModel: PersonDetailViewModel by viewModels()
    private val dynamicViewModel: DynamicViewModel by viewModels()
    /**
     * Scoped to the activity through activityViewModels, so the host and this fragment share
     * userId, isRefresh, isInit and finishDynamicDetailFragment.
     */
    internal val commonViewModel: CommonViewModel by activityViewModels()
    /**
     * Empty until initView copies commonViewModel.userId. onResume copies it again before a
     * refresh, so the page follows the id the host set last.
     */
    internal var userId = ""

    /**
     * Carries the user's posts and also all eight header views. Its constructor callback opens the
     * album gallery at the given photo index.
     */
    internal val markAdapter: UserFootmarkAdapter by lazy {
        UserFootmarkAdapter { position, _, _ -> openAlbumGallery(position) }
    }

    private val basicInfoAdapter: UserBasicInfoAdapter by lazy {
        UserBasicInfoAdapter()
    }
    private val replyAdapter: UserReplyAdapter by lazy {
        UserReplyAdapter()
    }

    /**
     * Built on first use. Both the dialog's button callback and the back-key block call
     * finishDynamicDetailFragment, and the back key dismisses the dialog first.
     */
    private val frozenDialog: SimpleBlockTipsDialog by lazy {
        SimpleBlockTipsDialog(requireContext(), null, "该用户已冻结", false) {
                commonViewModel.finishDynamicDetailFragment()
            }.apply {
                backPressBlock {
                    dismiss()
                    commonViewModel.finishDynamicDetailFragment()
                }
            }
    }

    /**
     * Same pattern as frozenDialog; shown when userStatus is 3.
     */
    private val logOffDialog: SimpleBlockTipsDialog by lazy {
        SimpleBlockTipsDialog(requireContext(), null, "该用户已注销", false) {
                commonViewModel.finishDynamicDetailFragment()
            }.apply {
                backPressBlock {
                    dismiss()
                    commonViewModel.finishDynamicDetailFragment()
                }
            }
    }

    /**
     * Same pattern; shown when the profile forbids same-sex viewing and the viewer's sex matches
     * the profile's.
     */
    private val checkInfoDialog: SimpleBlockTipsDialog by lazy {
        SimpleBlockTipsDialog(requireContext(), null, "对方设置同性用户不可查看资料", false) {
                commonViewModel.finishDynamicDetailFragment()
            }.apply {
                backPressBlock {
                    dismiss()
                    commonViewModel.finishDynamicDetailFragment()
                }
            }
    }

    /**
     * Shown from the chat button when same-sex chat is off. Its right button leaves the page.
     */
    private val chatDialog: SimpleDialog by lazy {
        SimpleDialog(
            requireContext(), SimpleDialog.SimpleBean(
                "对方设置同性不能私聊",
                rightText = "好的，知道了"
            ), true, onRightClick = {
                commonViewModel.finishDynamicDetailFragment()
            }
        )
    }

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentPersonDetailBinding = inflate(inflater)

    /**
     * These header bindings are assigned by the get*View builders during setupHeaders.
     * setPersonDetailData writes into them, so it must not run before initView.
     */
    private lateinit var briefBinding: ModulePersonalLayoutPersonBriefBinding
    private lateinit var officialCertBinding: ModulePersonalLayoutPersonOfficialCertBinding
    private lateinit var socialAccountBinding: ModulePersonalLayoutPersonSocialAccountBinding
    private lateinit var albumListBinding: ModulePersonalLayoutPersonAlbumListBinding
    private lateinit var perSignBinding: ModulePersonalLayoutPersonPerSignBinding
    internal lateinit var noteBinding: ModulePersonalLayoutPersonNoteBinding


    fun inflate(inflater: LayoutInflater): ModulePersonalFragmentPersonDetailBinding =
        ModulePersonalFragmentPersonDetailBinding.inflate(inflater)

    /**
     * Sets up the status bar, the buttons and the headers, then shows the loading state. Data
     * arrives later through initData and onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
        userId = commonViewModel.userId
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        // Status spacer height is the system bar height plus 20dp. For example, a 72px bar at
        // density 3 gives 72 + 60 = 132px.
        mBinding.statusView.layoutParams.height =
            BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(requireContext(), 20f)
        mBinding.backButton.fastClick {
            commonViewModel.finishDynamicDetailFragment()
        }
        // The report dialog reads mPersonDetailBean when tapped, so it gets the latest loaded
        // profile's invisible, follow and blacklist flags.
        mBinding.ivMoreBtn.fastClick {
            ReportDialog(
                requireActivity(),
                personDetailViewModel.mPersonDetailBean.userIdentification,
                true,
                personDetailViewModel.mPersonDetailBean.invisible,
                personDetailViewModel.mPersonDetailBean.follow,
                personDetailViewModel.mPersonDetailBean.blackListed,
                PersonDetailReportListener(this@PersonDetailFragment)
            ).show()
        }

        // The headers must exist before any profile data arrives, because setPersonDetailData
        // writes into their bindings.
        setupHeaders()
        mBinding.stateLayout.showLoading()
    }

    /**
     * Loads the first page of posts. Only for another user's page does it also wire the chat and
     * gift buttons and record a visit. It reads userId, so initView must have copied it first.
     */
    override fun initData() {
        getLifePieces(true)
        if (userId != AccountHelper.getUserId()) {
            mBinding.bottomLayout.ivChatBtn.fastClick {
                // Ignores taps until a profile has loaded, because the checks below read its
                // fields.
                if (!personDetailViewModel.hasPersonDetail()) {
                    return@fastClick
                }
                // Example: the viewer's sex equals the profile's and sameSexChat is false, so the
                // notice shows. In every other case a P2P session opens with the profile's accId.
                if (!personDetailViewModel.loaded && personDetailViewModel.pageNum == AccountHelper.getSex()) {
                    // The isShowing guard keeps repeated taps from stacking the same dialog.
                    if (!chatDialog.isShowing) {
                        chatDialog.show()
                    }
                    return@fastClick
                }
                NimUIKit.startP2PSession(
                    requireContext(),
                    personDetailViewModel.mPersonDetailBean.accId
                )
            }

            mBinding.bottomLayout.ivPresentBtn.fastClick {
                if (!personDetailViewModel.hasPersonDetail()) {
                    return@fastClick
                }
                GiftListDialog(
                    requireActivity(), userId, true, 1
                ).show()
            }
            // A visit is recorded here and again in onResume whenever a refresh runs for another
            // user.
            scopeWithLife {
                personDetailViewModel.recordVisitor(userId)
            }
        }

        // When the host flags a fresh start, the old name and online state are cleared, the list
        // jumps to the top and the loading state returns until new data fills it.
        commonViewModel.isInit.observe(this) {
            if (it) {
                mBinding.titleUserNameText.text = ""
                mBinding.onlineStateView.visibility = View.INVISIBLE
                mBinding.recyclerView.scrollToPosition(0)
                mBinding.stateLayout.showLoading()
            }
        }
    }

    /**
     * Requests the profile for the current userId and hands a successful result to
     * UserDetailInfoAction.
     */
    internal fun getUserDetailInfo() {
        scopeWithLife {
            personDetailViewModel.fetchOthersInfo(userId)
                .asChain()
                .onSuccess(UserDetailInfoAction(this@PersonDetailFragment))
                .action()
        }
    }

    /**
     * Loads one page of posts. setPageCurrentState(isRefresh) runs before the request reads
     * mPageNum and mPageSize.
     */
    internal fun getLifePieces(isRefresh: Boolean) {
        scopeWithLife {
            setPageCurrentState(isRefresh)
            dynamicViewModel.listByUser(userId, mPageNum, mPageSize)
                .asChain()
                .onSuccess {
                    // Page 1 replaces the list and later pages append to it. For example, pages 1,
                    // 2, 3 give page1, then page1+page2, then page1+page2+page3.
                    if (mPageNum == 1) markAdapter.setList(it.data.list) else markAdapter.addData(it.data.list)
                }
                .action()
        }
    }

    /**
     * position is the data position from the child-click listener. It is carried to
     * LikeResultAction so that the matching row can be updated.
     */
    private fun doLikeReq(id: String, position: Int) {
        scopeWithLife {
            dynamicViewModel.doLike(id)
                .asChain()
                .onSuccess(LikeResultAction(this@PersonDetailFragment, position))
                .action()
        }

    }


    /**
     * Own-profile layout: the report button and online state are hidden, and the account text
     * shows in full with no unlock button. Both the thumbnail and the blurred background use the
     * signed-in account's avatar.
     */
    private fun setMyselfView(data: PersonDetailBean) {
        mBinding.ivMoreBtn.visibility = View.INVISIBLE
        mBinding.onlineStateView.visibility = View.INVISIBLE
        socialAccountBinding.accountText.text = data.socialMediaAccounts
        socialAccountBinding.tvThirdCheckBtn.visibility = View.GONE
        briefBinding.ivUserAvatar.load(AccountHelper.getAvatar()) { this }
        mBinding.blurBackground.loadBlurImage(AccountHelper.getOriginalAvatar())
        // The global hide-social switch overrides the account lines above.
        if (SystemGlobalInfo.isHideSocial()) {
            socialAccountBinding.root.visibility = View.GONE
        }
    }

    /**
     * Layout for another user's profile. The bottom chat and gift bar and the report button are
     * made visible only here.
     */
    private fun setOtherView(data: PersonDetailBean) {
        mBinding.bottomLayout.root.visibility = View.VISIBLE
        mBinding.ivMoreBtn.visibility = View.VISIBLE
        // The online state stays hidden in the verify environment.
        if (SystemGlobalInfo.isVerifyEnvironment) {
            mBinding.onlineStateView.visibility = View.INVISIBLE
        } else {
            mBinding.onlineStateView.visibility = View.VISIBLE
        }
        // Account row: it is hidden when the account is empty or displayWechat is false. Otherwise
        // it shows, in full when isShowSocialMediaAccounts is set, or masked with the unlock
        // button visible. The handlers in getAccountView test that button's visibility.
        if (data.socialMediaAccounts.isEmpty()) {
            socialAccountBinding.root.visibility = View.GONE
        } else {
            if (data.displayWechat) {
                socialAccountBinding.root.visibility = View.VISIBLE
                if (data.isShowSocialMediaAccounts) {
                    socialAccountBinding.accountText.text = data.socialMediaAccounts
                    socialAccountBinding.tvThirdCheckBtn.visibility = View.GONE
                } else {
                    socialAccountBinding.accountText.text = "***********"
                    socialAccountBinding.tvThirdCheckBtn.visibility = View.VISIBLE
                }
            } else {
                socialAccountBinding.root.visibility = View.GONE
            }
        }
        // Checked last so that the global switch overrides every branch above.
        if (SystemGlobalInfo.isHideSocial()) {
            socialAccountBinding.root.visibility = View.GONE
        }
        briefBinding.ivUserAvatar.load(data.userIcon) { this }
        mBinding.blurBackground.loadBlurImage(data.originalUserIcon)
        mBinding.onlineStateView.getDividerLine().setBackgroundResource(com.weldaren.cpfate.lib_common.R.color.color_484848)
        mBinding.onlineStateView.getTvDistanceView().setTextColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ffffff))
        mBinding.onlineStateView.setOnlineInfo(
            data.online,
            data.hideDistance,
            data.isHideOnline,
            data.onlineTimeStamp,
            data.distancesInt
        )
    }

    /**
     * Stores the profile for the click handlers and fills every header. For another user it then
     * applies the blocking checks. It needs setupHeaders to have run.
     */
    internal fun setPersonDetailData(data: PersonDetailBean) {
        personDetailViewModel.mPersonDetailBean = data
        // loaded and pageNum carry sameSexChat and the profile's sex for the chat button's
        // same-sex check.
        personDetailViewModel.loaded = data.sameSexChat
        personDetailViewModel.pageNum = data.sex
        if (userId == AccountHelper.getUserId()) {
            setMyselfView(data)
        } else {
            setOtherView(data)
        }
        // Certificate header. For men, realStatus alone decides. For women, the tiered official
        // badge shows when godlessStatus is set and overPercentage is 70 or more; otherwise the
        // same realStatus fallback as for men applies.
        if (data.isMale) { //男性
            when (data.realStatus) {
                true -> {
                    officialCertBinding.root.visibility = View.VISIBLE
                    officialCertBinding.titleText.text = "系统认证"
                    officialCertBinding.ivOfficialCertify.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_official_certify_real)
                    officialCertBinding.contentText.text = ""
                    officialCertBinding.ivOfficialCertify.fastClick {
                        // ExplainPopup variant 1 goes with the system-certification badge; the
                        // official badge below uses the default constructor.
                        ExplainPopup(requireContext(), 1).showPopupWindow(
                            officialCertBinding.ivOfficialCertify
                        )
                    }
                }
                false -> {
                    officialCertBinding.root.visibility = View.GONE
                }
            }
        } else { //女性
            when (data.godlessStatus && data.overPercentage >= 70) {
                true -> {
                    officialCertBinding.root.visibility = View.VISIBLE
                    officialCertBinding.titleText.text = "官方认证"
                    officialCertBinding.ivOfficialCertify.setImageResource(
                        when {
                            data.overPercentage >= 90 -> com.weldaren.cpfate.lib_common.R.mipmap.img_official_certify90
                            data.overPercentage in 80.0..90.0 -> com.weldaren.cpfate.lib_common.R.mipmap.img_official_certify80
                            else -> com.weldaren.cpfate.lib_common.R.mipmap.img_official_certify70
                        }
                    )
                    // The percentage is shown truncated by toInt, so 87.9 shows as 87.
                    officialCertBinding.contentText.text = String.format(
                        resources.getString(R.string.module_personal_detail_popularity_auth_value_text),
                        data.overPercentage.toInt()
                    )

                    officialCertBinding.ivOfficialCertify.fastClick {
                        ExplainPopup(
                            requireContext()
                        ).showPopupWindow(officialCertBinding.ivOfficialCertify)
                    }

                }
                false -> {
                    when (data.realStatus) {
                        true -> {
                            officialCertBinding.root.visibility = View.VISIBLE
                            officialCertBinding.titleText.text = "系统认证"
                            officialCertBinding.ivOfficialCertify.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_official_certify_real)
                            officialCertBinding.contentText.text = ""
                            officialCertBinding.ivOfficialCertify.fastClick {
                                ExplainPopup(requireContext(), 1).showPopupWindow(
                                    officialCertBinding.ivOfficialCertify
                                )
                            }
                        }
                        false -> {
                            officialCertBinding.root.visibility = View.GONE
                        }
                    }
                }

            }
        }

        mBinding.titleUserNameText.text = data.userName
        briefBinding.numberText.text = "媛圈号：" + data.userIdentification
        briefBinding.nickText.text = data.userName
        // Men show height and weight, as in 180cm | 70kg; women also show bust-waist-hip.
        briefBinding.otherText.text = if (data.isMale) {
            "${data.height}cm | ${data.weight}kg"
        } else {
            "${data.height}cm | ${data.weight}kg | ${data.bust}-${data.waist}-${data.hip}"
        }

        briefBinding.ivUserVip.visibility = if (data.vipStatus) View.VISIBLE else View.GONE
        briefBinding.imgUserGender.setPersonalSexIcon(data.isMale)
        // The third-party layout is forced visible here; whether the whole account row shows was
        // decided above.
        socialAccountBinding.clThirdLayout.visibility = View.VISIBLE
        socialAccountBinding.nameText.text = data.socialMediaTypeName
        socialAccountBinding.ivThirdIcon.load(data.socialMediaTypeIcon)


        // The album strip is hidden when photoNum is zero or less. Otherwise each photo maps to
        // one image bean, with isMine set on the user's own page. The title shows the count (5
        // gives 5张), and the more-count view appears only when there are more than 3.
        if (data.photoVo.photoNum <= 0) {
            albumListBinding.root.visibility = View.GONE
        } else {
            albumListBinding.root.visibility = View.VISIBLE
            albumListBinding.imageVideoView.setPath(
                data.photoVo.photoLists.map { bean ->
                    DynamicBean.ImageBean(
                        path = bean.photoUrl,
                        photoType = bean.realPhotoType,
                        photoSource = bean.photoSource,
                        isMine = userId == AccountHelper.getUserId(),
                        reading = bean.whetherRead,
                        redEnvelopes = bean.redEnvelopes
                    )
                }, isVideo = false, showType = 4, isMale = data.isMale
            )
            albumListBinding.titleText.text = "${data.photoVo.photoNum}张"
            albumListBinding.llMoreCount.visibility =
                if (data.photoVo.photoNum > 3) View.VISIBLE else View.GONE
            albumListBinding.ivAlbumEmptyBtn.visibility = View.GONE
        }


        // Seven entries in a fixed order. Income gets a per-year suffix. Each label slot takes the
        // first characterLabel of its dictType, or an empty string when none matches.
        basicInfoAdapter.setList(
            mutableListOf(
                data.birthday,
                data.cityName,
                data.professionName,
                "${data.inComeName}/年",
                data.characterLabels.firstOrNull { it.dictType == "daily_hobbies" }?.dictLabel ?: ""
                , data.characterLabels.firstOrNull { it.dictType == "expected_object" }?.dictLabel
                ?: ""
            )
        )

        // The signature header hides when the signature is empty.
        if (data.userSign.isEmpty()) {
            perSignBinding.root.visibility = View.GONE
        } else {
            perSignBinding.root.visibility = View.VISIBLE
            perSignBinding.perSignText.text = data.userSign
        }

        // The user's own profile skips every access check below.
        if (userId == AccountHelper.getUserId()) {
            return
        }
        // The checks run in order, and the first match returns: deregistered (userStatus 3), then
        // frozen, then same-sex viewing blocked. Each shows its dialog and the blur only if that
        // dialog is not already showing, so repeated loads do not stack them.
        when (data.userStatus) {
            3 -> { //该用户已注销
                if (!logOffDialog.isShowing) {
                    logOffDialog.show()
                    showBlurView()
                }
                return
            }
            else -> {
                if (data.isFreeze) { //该用户已冻结
                    if (!frozenDialog.isShowing) {
                        frozenDialog.show()
                        showBlurView()
                    }
                    return
                }
                if (!data.sameSexLookDescribe && AccountHelper.getSex() == data.sex) { //对方设置同性用户不可查看资料
                    if (!checkInfoDialog.isShowing) {
                        checkInfoDialog.show()
                        showBlurView()
                    }
                    return
                }
                // No block applies, so any earlier notice is closed and the blur removed. This
                // covers a reload that finds a formerly frozen account active again.
                logOffDialog.close()
                frozenDialog.close()
                checkInfoDialog.close()
                mBinding.viewBlur.visibility = View.GONE
            }

        }


    }

    /**
     * Shows the blur overlay and fills it with a capture of the page root. The capture is posted
     * so it runs after the current call stack returns.
     */
    private fun showBlurView() {
        mBinding.viewBlur.visibility = View.VISIBLE
        mBinding.root.post {
            BitmapUtils.getBitmapFormView(mBinding.root, requireActivity()) {
                mBinding.viewBlur.setImageBitmap(it)
            }
        }
    }


    private fun setupHeaders() {

        // Headers are added in this order and appear in this order above the data rows. Adding or
        // removing one changes headerLayoutCount, which LikeResultAction uses to turn a data position
        // into an adapter row.
        markAdapter.addHeaderView(getBriefView())
        markAdapter.addHeaderView(getOfficialCertView())
        markAdapter.addHeaderView(getAccountView())
        markAdapter.addHeaderView(getAlbumView())
        markAdapter.addHeaderView(getBasicInfoView())
        markAdapter.addHeaderView(getSignView())
        markAdapter.addHeaderView(getReplyView())
        markAdapter.addHeaderView(getNoteView())

        // A linear list with its item animator removed; its adapter is markAdapter, which carries
        // all the headers.
        mBinding.recyclerView.apply {
            removeAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = markAdapter
        }

        // Load-more fetches the next page, and pull-to-refresh starts again at page one.
        markAdapter.loadMoreModule.setOnLoadMoreListener {
            scopeWithLife {
                getLifePieces(false)
            }
        }


        mBinding.refreshLayout.setOnRefreshListener {
            scopeWithLife {
                getLifePieces(true)
            }
        }


        // Only these two child ids raise child clicks. position is a data index, so getItem
        // returns a DynamicBean and never a header.
        markAdapter.addChildClickViewIds(R.id.cl_like_btn, R.id.image_video_view)
        markAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dynamic = adapter.getItem(position) as DynamicBean
            when (view.id) {
                R.id.cl_like_btn -> {
                    doLikeReq(dynamic.piecesId, position)
                }
                // Tapping the media or the row both open the post detail route with the post's
                // piecesId.
                R.id.image_video_view -> {
                    ARouter.getInstance()
                        .build("/dynamic/detail/act")
                        .withString("piecesId", dynamic.piecesId)
                        .navigation()
                }
            }
        }
        markAdapter.setOnItemClickListener { adapter, _, position ->
            val dynamic = adapter.getItem(position) as DynamicBean
            ARouter.getInstance()
                .build("/dynamic/detail/act")
                .withString("piecesId", dynamic.piecesId)
                .navigation()
        }
    }


    /**
     * The avatar tap opens the media gallery at index 0 with a single image.
     */
    private fun getBriefView(): View {
        briefBinding = ModulePersonalLayoutPersonBriefBinding.bind(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.module_personal_layout_person_brief, null,
            )
        )
        briefBinding.ivUserAvatar.fastClick {
            MediaGalleryActivity.go(
                0, (arrayListOf(
                    if (personDetailViewModel.mPersonDetailBean.userIdentification == AccountHelper.getUserId()) {
                        AccountHelper.getAvatar()
                    } else {
                        personDetailViewModel.mPersonDetailBean.userIcon
                    }
                ))
            )
        }
        return briefBinding.root
    }

    /**
     * Starts hidden; setPersonDetailData shows it only when a certificate applies.
     */
    private fun getOfficialCertView(): View {
        officialCertBinding =
            ModulePersonalLayoutPersonOfficialCertBinding.bind(
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.module_personal_layout_person_official_cert, null,
                )
            )
        officialCertBinding.root.visibility = View.GONE
        return officialCertBinding.root
    }


    private fun getAccountView(): View {
        socialAccountBinding =
            ModulePersonalLayoutPersonSocialAccountBinding.bind(
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.module_personal_layout_person_social_account, null,
                )
            )
        // Long press copies the account only while it is unmasked. While the unlock button is
        // visible, the press is consumed without copying.
        socialAccountBinding.accountText.setOnLongClickListener {
            if (socialAccountBinding.tvThirdCheckBtn.visibility == View.VISIBLE) {
                return@setOnLongClickListener true
            }
            //拷贝信息
            CommonUtils.copyContentToClipboard(
                requireContext(), socialAccountBinding.accountText.text.toString()
            )
            "复制成功".showToast()
            return@setOnLongClickListener true
        }

        socialAccountBinding.clThirdLayout.fastClick {
            // A tap opens the unlock dialog only while the account is masked. A true result
            // requests the profile again so the account row is re-evaluated.
            if (socialAccountBinding.tvThirdCheckBtn.visibility == View.VISIBLE) { //解锁第三方社交账户
                UnLockDialog(
                    requireContext(),
                    0,
                    personDetailViewModel.mPersonDetailBean.unlockSocialAccountNum,
                    AccountHelper.isVip(),
                    personDetailViewModel.mPersonDetailBean.vipPrivilegeNum
                ) {
                    if (it) getUserDetailInfo()
                }.show()
            }
        }
        return socialAccountBinding.root
    }


    private fun getAlbumView(): View {
        albumListBinding =
            ModulePersonalLayoutPersonAlbumListBinding.bind(
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.module_personal_layout_person_album_list, null,
                )
            )
        // Both the strip and the empty button open the full album page; single images open the
        // gallery at their index instead.
        albumListBinding.root.fastClick {
            openAlbumFromHeader()
        }
        albumListBinding.ivAlbumEmptyBtn.fastClick {
            openAlbumFromHeader()
        }
        albumListBinding.ivAlbumEmptyBtn.visibility = View.GONE

        albumListBinding.imageVideoView.mOnItemClick = (object :
            DynamicImageVideoView.OnVideoAndImageClick {
            override fun onImageClick(position: Int, path: String, imageView: ImageView) {
                openAlbumGallery(position)
            }

            // Only image clicks are handled; the play and video callbacks are empty.
            override fun onPlayClick() {
            }

            override fun onVideoClick(
                position: Int,
                path: String,
                container: FrameLayout,
                dynamicVideo: PrepareView
            ) {
            }

        })

        return albumListBinding.root
    }

    /**
     * actType 1 opens the user's own album with the account's sex; actType 2 opens another user's
     * album with the loaded profile's isMale.
     */
    private fun openAlbumFromHeader() {
        if (userId == AccountHelper.getUserId()) {//进入自己的页面
            UserAlbumActivity.navigate(
                actType = 1,
                userId = userId,
                isMale = AccountHelper.isMale()
            )
        } else {
            UserAlbumActivity.navigate(
                actType = 2,
                userId = userId,
                isMale = personDetailViewModel.mPersonDetailBean.isMale
            )
        }
    }

    /**
     * Rebuilds the photo list in photoLists order, so position points at the same photo as in the
     * strip. The total passed along is photoNum.
     */
    private fun openAlbumGallery(position: Int) {
        val albumList = ArrayList<UserAlbumBean>()
        albumList.addAll(personDetailViewModel.mPersonDetailBean.photoVo.photoLists.map {
            UserAlbumBean(
                photoSource = it.photoSource,
                photoType = it.realPhotoType,
                photoUrl = it.photoUrl,
                reading = it.whetherRead,
                userPhotoId = it.userPhotoId,
                userIdentification = personDetailViewModel.mPersonDetailBean.userIdentification
            )
        })
        UserAlbumGalleryActivity.navigate(
            position,
            albumList,
            personDetailViewModel.mPersonDetailBean.photoVo.photoNum
        )
    }


    private fun getBasicInfoView(): View {
        val binding = ModulePersonalLayoutPersonBaseInfoBinding.bind(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.module_personal_layout_person_base_info, null,
            )
        )
        // Flexbox rows wrap, start at the left and stretch their items, so the info entries flow
        // across lines. Nested scrolling is turned off on this inner list.
        binding.recyclerView.apply {
            fun getLayoutManager(): FlexboxLayoutManager {
                val layoutManager = FlexboxLayoutManager(requireContext())
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.alignItems = AlignItems.STRETCH
                layoutManager.justifyContent = JustifyContent.FLEX_START
                return layoutManager
            }
            layoutManager = getLayoutManager()
            isNestedScrollingEnabled = false

            adapter = basicInfoAdapter
        }

        return binding.root
    }

    private fun getSignView(): View {
        perSignBinding =
            ModulePersonalLayoutPersonPerSignBinding.bind(
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.module_personal_layout_person_per_sign, null,
                )
            )
        return perSignBinding.root
    }

    /**
     * This header is added hidden. Its list is built with a span count of 2 and HORIZONTAL
     * orientation, with replyAdapter as the adapter.
     */
    private fun getReplyView(): View {
        val binding = ModulePersonalLayoutPersonHimReplyBinding.bind(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.module_personal_layout_person_him_reply, null,
            )
        )
        binding.root.visibility = View.GONE
        binding.recyclerView.apply {
            layoutManager = BaseStaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            addItemDecoration(GridStgHosItemDecoration())
            adapter = replyAdapter
        }
        return binding.root
    }

    private fun getNoteView(): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.module_personal_layout_person_note, null)
        noteBinding = ModulePersonalLayoutPersonNoteBinding.bind(view)
        return view
    }

    /**
     * These hand PagingStateFragment this page's load-more module and refresh layout.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule = markAdapter.loadMoreModule
    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout

    /**
     * Does the full reload only when the fragment is visible and the host has set isRefresh.
     * Clearing the flag afterwards stops later resumes, such as returning from a chat, from
     * loading again.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible && commonViewModel.isRefresh) {
            // Copied again first, so that when the host has switched users the new id is the one
            // loaded.
            userId = commonViewModel.userId
            getUserDetailInfo()
            getLifePieces(true)
            //访客记录
            if (userId != AccountHelper.getUserId()) {
                scopeWithLife {
                    personDetailViewModel.recordVisitor(userId)
                }
            }

            commonViewModel.isRefresh = false
        }
    }

    /**
     * Closes the four notice dialogs when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        logOffDialog.close()
        frozenDialog.close()
        checkInfoDialog.close()
        chatDialog.close()
    }

    companion object {
        /** The activity-scoped model whose finish call closes this detail page. */
        fun host(fragment: PersonDetailFragment) = fragment.commonViewModel

        /**
         * Entry for callers holding the fragment to request the profile again through
         * getUserDetailInfo.
         */
        fun refreshData(fragment: PersonDetailFragment) = fragment.getUserDetailInfo()
    }
}
