/*
 * Shows another user's or the viewer's own profile: a header stack of info sections above a paged
 * list of that user's posts, all hosted in one RecyclerView adapter. initView reads the user id,
 * builds the header views through initRecycler and shows the loading state; initData loads the
 * first page of posts and, for other users, wires chat and gift buttons and records a visit.
 * onResume calls fetchUserDetail each time the page comes to the front, which refreshes the
 * profile. setData stores the bean in personDetailViewModel, which the click handlers later read,
 * fills every header section and picks a blocking dialog for cancelled, frozen or
 * same-sex-restricted profiles.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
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
import com.weldaren.cpfate.lib_common.base.PagingStateActivity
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
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.dialog.ReportDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleBlockTipsDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_common.widget.dialog.UnLockDialog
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
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityPersonDetailsBinding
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
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayoutApi
import me.jessyan.autosize.utils.AutoSizeUtils
import xyz.doikki.videocontroller.component.PrepareView

class PersonDetailsActivity : PagingStateActivity<ModulePersonalActivityPersonDetailsBinding>() {

    /**
     * Id of the profile being shown; read from the intent in initView and empty when the extra is
     * missing. Comparing it with AccountHelper.getUserId() decides between the self view and the
     * other-user view throughout.
     */
    internal var userIdentification: String = ""

    /**
     * Holds the loaded PersonDetailBean plus the loaded and pageNum flags that setData writes and
     * the chat button reads.
     */
    internal val personDetailViewModel by viewModels<PersonDetailViewModel>()
    private val dynamicViewModel by viewModels<DynamicViewModel>()

    /**
     * Feed adapter for the user's posts; the profile sections are added to it as header views, so
     * they scroll together with the posts.
     */
    internal val markAdapter by lazy {
        UserFootmarkAdapter(PictureGalleryOpener(this))
    }
    /**
     * Feeds the flexbox grid of basic-info tags built in createBasicInfoView; its list is replaced
     * in setData.
     */
    private val basicInfoAdapter by lazy {
        UserBasicInfoAdapter()
    }
    private val replyAdapter by lazy {
        UserReplyAdapter()
    }

    /**
     * Lazy, so it is only built the first time setData or onDestroy touches it. Its text says the
     * user is frozen, and back presses are routed to the given handler instead of the default.
     */
    private val mFrozenDialog by lazy {
        SimpleBlockTipsDialog(this, null, "该用户已冻结", false,
            FrozenDialogFinish(this)
        ).apply {
            backPressBlock(FrozenDialogCloseAndFinish(this, this@PersonDetailsActivity))
        }
    }

    /**
     * Shown when the profile's userStatus is 3; its text says the user account has been cancelled.
     */
    private val logOffDialog by lazy {
        SimpleBlockTipsDialog(this, null, "该用户已注销", false,
            LogOffDialogFinish(this)
        ).apply {
            backPressBlock(LogOffDialogCloseAndFinish(this, this@PersonDetailsActivity))
        }
    }

    /**
     * Shown when the profile owner does not let users of the same sex view their details.
     */
    private val checkInfoDialog by lazy {
        SimpleBlockTipsDialog(this, null, "对方设置同性用户不可查看资料", false,
            CheckInfoDialogDismissAction(this)
        ).apply {
            backPressBlock(CheckInfoDialogCloseAction(this, this@PersonDetailsActivity))
        }
    }

    /**
     * Shown by the chat button when the profile owner does not accept private chats from the same
     * sex.
     */
    private val chatDialog by lazy {
        SimpleDialog(this, SimpleDialog.SimpleBean(contentText = "对方设置同性不能私聊", rightText = "好的，知道了"), true,
            onRightClick = ChatDialogCloseAction(this))
    }

    /**
     * These bindings are assigned while initRecycler builds the headers; setData reads them, so it
     * must not run before initView has called initRecycler.
     */
    private lateinit var mBriefBinding: ModulePersonalLayoutPersonBriefBinding
    private lateinit var mOfficialCertBinding: ModulePersonalLayoutPersonOfficialCertBinding
    private lateinit var mSocialAccountBinding: ModulePersonalLayoutPersonSocialAccountBinding
    private lateinit var mAlbumListBinding: ModulePersonalLayoutPersonAlbumListBinding
    private lateinit var mPerSignBinding: ModulePersonalLayoutPersonPerSignBinding
    internal lateinit var noteBinding: ModulePersonalLayoutPersonNoteBinding

    override fun getViewBinding(inflater: LayoutInflater): ModulePersonalActivityPersonDetailsBinding =
        inflateBinding(inflater)

    fun inflateBinding(layoutInflater: LayoutInflater): ModulePersonalActivityPersonDetailsBinding {
        return ModulePersonalActivityPersonDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: the headers, and so the lateinit bindings, are created here before
     * initData and onResume can lead to setData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        userIdentification = intent?.getStringExtra("key_user_identification") ?: ""
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        // The transparent status bar lets content draw under it, so this spacer is sized to the
        // bar height plus 20dp to push the title row below it.
        mBinding.statusView.layoutParams.height = BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 20f)

        mBinding.backButton.fastClick {
            finish()
        }
        // The report dialog receives the id and invisible, follow and blacklist flags taken from
        // the bean loaded most recently.
        mBinding.ivMoreBtn.fastClick {
            ReportDialog(this,
                personDetailViewModel.mPersonDetailBean.userIdentification,
                true,
                personDetailViewModel.mPersonDetailBean.invisible,
                personDetailViewModel.mPersonDetailBean.follow,
                personDetailViewModel.mPersonDetailBean.blackListed,
                ReportHandleListener(this)
            ).show()
        }

        initRecycler()

        // The loading state stays visible until a later call on the state layout replaces it.
        mBinding.stateLayout.showLoading()
    }

    /**
     * The first page of posts is requested for every profile; the chat, gift and visitor steps
     * below are skipped when the viewer opens their own page.
     */
    override fun initData() {
        getLifePieces(true)
        if (userIdentification != AccountHelper.getUserId()) {
            mBinding.bottomLayout.ivChatBtn.fastClick {
                // Ignores taps before any profile detail has arrived.
                if (!personDetailViewModel.hasPersonDetail()) return@fastClick
                // loaded holds the profile's sameSexChat flag and pageNum its sex, both set in
                // setData. Example: if sameSexChat is false and pageNum equals the viewer's own
                // sex, the dialog appears and no session opens; otherwise a peer-to-peer chat
                // starts with the profile's accId.
                if (!personDetailViewModel.loaded
                    && personDetailViewModel.pageNum == AccountHelper.getSex()) {
                    if (!chatDialog.isShowing) {
                        chatDialog.show()
                    }
                    return@fastClick
                } else {
                    NimUIKit.startP2PSession(this, personDetailViewModel.mPersonDetailBean.accId)
                }
            }
            mBinding.bottomLayout.ivPresentBtn.fastClick {
                if (!personDetailViewModel.hasPersonDetail()) return@fastClick
                GiftListDialog(this@PersonDetailsActivity, userIdentification, true, 1).show()
            }

            // Records that the current account viewed this profile, tied to this activity's
            // lifecycle.
            scopeWithLife {
                personDetailViewModel.recordVisitor(userIdentification)
            }
        }
    }

    /**
     * Runs on every onResume, so the profile and any blocking dialog are refreshed whenever the
     * page returns to the foreground.
     */
    internal fun fetchUserDetail() {
        scopeWithLife {
            personDetailViewModel.fetchOthersInfo(userIdentification)
                .asChain()
                .onSuccess(UserDetailInfoResultHandler(this@PersonDetailsActivity))
                .action()
        }
    }

    /**
     * isRefresh true asks for the first page, false for the next one; the page number and size are
     * mPageNum and mPageSize, passed to setPageCurrentState just before the request.
     */
    internal fun getLifePieces(isRefresh: Boolean) {
        scopeWithLife {
            setPageCurrentState(isRefresh)
            dynamicViewModel.listByUser(userIdentification, mPageNum, mPageSize)
                .asChain()
                .onSuccess(LifePiecesResultHandler(this@PersonDetailsActivity))
                .action()
        }
    }

    /**
     * position is passed to the result handler so it can refer to the tapped row of markAdapter.
     */
    private fun doLikeReq(id: String, position: Int) {
        scopeWithLife {
            dynamicViewModel.doLike(id)
                .asChain()
                .onSuccess(DoLikeReqResultHandler(this@PersonDetailsActivity, position))
                .action()
        }
    }

    /**
     * Self view: report and online-state controls are hidden, the social account is shown unmasked
     * with no unlock button, and the avatar and blurred backdrop come from the local account
     * rather than from the bean.
     */
    private fun setMyselfView(personDetailBean: PersonDetailBean) {
        mBinding.ivMoreBtn.visibility = View.INVISIBLE
        mBinding.onlineStateView.visibility = View.INVISIBLE
        mSocialAccountBinding.accountText.text = personDetailBean.socialMediaAccounts
        mSocialAccountBinding.tvThirdCheckBtn.visibility = View.GONE
        mBriefBinding.ivUserAvatar.load(AccountHelper.getAvatar(), SelfAvatarLoader(personDetailBean))
        mBinding.blurBackground.loadBlurImage(AccountHelper.getOriginalAvatar())
        // A global hide-social switch overrides everything above and removes the social section.
        if (SystemGlobalInfo.isHideSocial()) {
            mSocialAccountBinding.root.visibility = View.GONE
        }
    }

    /**
     * Social section rules for other users: no account text hides it; displayWechat shows it,
     * either in plain text when isShowSocialMediaAccounts is set or masked with the unlock button
     * otherwise; any other case hides it. The global hide switch below is applied last and wins.
     */
    private fun setOtherView(personDetailBean: PersonDetailBean) {
        mBinding.bottomLayout.root.visibility = View.VISIBLE
        mBinding.ivMoreBtn.visibility = View.VISIBLE
        mBinding.onlineStateView.visibility = View.VISIBLE
        if (personDetailBean.socialMediaAccounts.isEmpty()) {
            mSocialAccountBinding.root.visibility = View.GONE
        } else if (personDetailBean.displayWechat) {
            mSocialAccountBinding.root.visibility = View.VISIBLE

            if (personDetailBean.isShowSocialMediaAccounts) {
                mSocialAccountBinding.accountText.text = personDetailBean.socialMediaAccounts
                mSocialAccountBinding.tvThirdCheckBtn.visibility = View.GONE
            } else {
                // The masked text also drives getAccountView: while tvThirdCheckBtn is visible,
                // long press does not copy and a tap opens the unlock dialog.
                mSocialAccountBinding.accountText.text = "***********"
                mSocialAccountBinding.tvThirdCheckBtn.visibility = View.VISIBLE
            }
        } else {
            mSocialAccountBinding.root.visibility = View.GONE
        }
        if (SystemGlobalInfo.isHideSocial()) {
            mSocialAccountBinding.root.visibility = View.GONE
        }
        mBriefBinding.ivUserAvatar.load(personDetailBean.userIcon, OtherAvatarLoader(personDetailBean))

        mBinding.blurBackground.loadBlurImage(personDetailBean.originalUserIcon)

        mBinding.onlineStateView.getDividerLine().setBackgroundResource(com.weldaren.cpfate.lib_common.R.color.color_484848)
        mBinding.onlineStateView.getTvDistanceView().setTextColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ffffff))
        // The online state, distance and their hide flags all come from the bean; the divider and
        // distance colors above are set first for the dark header.
        mBinding.onlineStateView.setOnlineInfo(
            personDetailBean.online,
            personDetailBean.hideDistance,
            personDetailBean.isHideOnline,
            personDetailBean.onlineTimeStamp,
            personDetailBean.distancesInt
        )
    }

    /**
     * Called with each freshly fetched profile; it may run several times, so every branch sets
     * visibility explicitly instead of relying on the previous state.
     */
    internal fun setData(personDetailBean: PersonDetailBean) {
        // Stored first so click handlers and the chat button read the same bean that the views
        // display.
        personDetailViewModel.mPersonDetailBean = personDetailBean
        personDetailViewModel.loaded = personDetailBean.sameSexChat
        personDetailViewModel.pageNum = personDetailBean.sex

        if (userIdentification == AccountHelper.getUserId()) {
            setMyselfView(personDetailBean)
        } else {
            setOtherView(personDetailBean)
        }

        // Badge choice: male profiles only get the real-person badge when realStatus is set. Other
        // profiles get the tiered official badge when godlessStatus is set and overPercentage is
        // at least 70, otherwise fall back to the real-person badge, otherwise hide the section.
        if (personDetailBean.isMale) {
            if (personDetailBean.realStatus) {
                mOfficialCertBinding.root.visibility = View.VISIBLE
                mOfficialCertBinding.contentText.text = "系统认证"
                mOfficialCertBinding.ivOfficialCertify.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_official_certify_real)
                mOfficialCertBinding.titleText.text = ""
                mOfficialCertBinding.ivOfficialCertify.fastClick {
                    ExplainPopup(this, 1)
                        .showPopupWindow(mOfficialCertBinding.ivOfficialCertify)
                }
            } else {
                mOfficialCertBinding.root.visibility = View.GONE
            }
        } else if (personDetailBean.godlessStatus && personDetailBean.overPercentage >= 70.0) {
            mOfficialCertBinding.root.visibility = View.VISIBLE
            mOfficialCertBinding.contentText.text = "官方认证"
            // Tier example: 95.0 picks the 90 badge, 85.0 the 80 badge, 72.5 the 70 badge.
            mOfficialCertBinding.ivOfficialCertify.setImageResource(if (personDetailBean.overPercentage >= 90.0) {
                com.weldaren.cpfate.lib_common.R.mipmap.img_official_certify90
            } else if (personDetailBean.overPercentage >= 80.0) {
                com.weldaren.cpfate.lib_common.R.mipmap.img_official_certify80
            } else {
                com.weldaren.cpfate.lib_common.R.mipmap.img_official_certify70
            })
            // The percentage is truncated, not rounded: 89.9 is shown as 89.
            mOfficialCertBinding.titleText.text = String.format(
                resources.getString(R.string.module_personal_detail_popularity_auth_value_text),
                personDetailBean.overPercentage.toInt()
            )
            mOfficialCertBinding.ivOfficialCertify.fastClick {
                // ExplainPopup is built without the second argument here, unlike the real-person
                // branches, which pass 1.
                ExplainPopup(this)
                    .showPopupWindow(mOfficialCertBinding.ivOfficialCertify)
            }
        } else if (personDetailBean.realStatus) {
            mOfficialCertBinding.root.visibility = View.VISIBLE
            mOfficialCertBinding.contentText.text = "系统认证"
            mOfficialCertBinding.ivOfficialCertify.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_official_certify_real)
            mOfficialCertBinding.titleText.text = ""
            mOfficialCertBinding.ivOfficialCertify.fastClick {
                ExplainPopup(this, 1)
                    .showPopupWindow(mOfficialCertBinding.ivOfficialCertify)
            }
        } else {
            mOfficialCertBinding.root.visibility = View.GONE
        }

        mBinding.titleUserName.text = personDetailBean.userName

        mBriefBinding.numberText.text = "媛圈号：" + personDetailBean.userIdentification
        mBriefBinding.nickText.text = personDetailBean.userName
        // Male profiles show height and weight only; others also show the bust-waist-hip numbers,
        // e.g. "165cm | 48kg | 84-60-88".
        mBriefBinding.otherText.text = if (personDetailBean.isMale) {
            "${personDetailBean.height}cm | ${personDetailBean.weight}kg"
        } else {
            "${personDetailBean.height}cm | ${personDetailBean.weight}kg | " +
                "${personDetailBean.bust}-" +
                "${personDetailBean.waist}-" +
                "${personDetailBean.hip}"
        }
        mBriefBinding.ivUserVip.visibility = if (personDetailBean.vipStatus) View.VISIBLE else View.GONE
        mBriefBinding.imgUserGender.setPersonalSexIcon(personDetailBean.isMale)

        mSocialAccountBinding.clThirdLayout.visibility = View.VISIBLE
        mSocialAccountBinding.nameText.text = personDetailBean.socialMediaTypeName
        mSocialAccountBinding.ivThirdIcon.load(personDetailBean.socialMediaTypeIcon)

        // A zero or negative photo count hides the album; otherwise the photos are mapped to image
        // beans, marked isMine when this is the viewer's own profile.
        if (personDetailBean.photoVo.photoNum <= 0) {
            mAlbumListBinding.root.visibility = View.GONE
        } else {
            mAlbumListBinding.root.visibility = View.VISIBLE

            mAlbumListBinding.imageVideoView.setPath(
                personDetailBean.photoVo.photoLists.map {
                    DynamicBean.ImageBean(
                        path = it.photoUrl,
                        photoType = it.realPhotoType,
                        photoSource = it.photoSource,
                        isMine = userIdentification == AccountHelper.getUserId(),
                        reading = it.whetherRead,
                        redEnvelopes = it.redEnvelopes
                    )
                },
                false,
                4,
                personDetailBean.isMale
            )

            // The count label always shows the full total, e.g. "5张" for five photos, while the
            // more-count row appears only above three photos.
            mAlbumListBinding.moreCountText.text = "${personDetailBean.photoVo.photoNum}张"
            mAlbumListBinding.llMoreCount.visibility =
                if (personDetailBean.photoVo.photoNum > 3) View.VISIBLE else View.GONE
            mAlbumListBinding.ivAlbumEmptyBtn.visibility = View.GONE
        }

        // Always six entries in this order; a missing hobby or expected-partner label becomes an
        // empty string, and the income entry always gets the "/年" suffix, so an empty income name
        // yields just "/年".
        basicInfoAdapter.setList(
            mutableListOf(
                personDetailBean.birthday,
                personDetailBean.cityName,
                personDetailBean.professionName,
                personDetailBean.inComeName + "/年",
                personDetailBean.characterLabels.firstOrNull {
                    it.dictType == "daily_hobbies"
                }?.dictLabel ?: "",
                personDetailBean.characterLabels.firstOrNull {
                    it.dictType == "expected_object"
                }?.dictLabel ?: ""
            )
        )

        if (personDetailBean.userSign.isEmpty()) {
            mPerSignBinding.root.visibility = View.GONE
        } else {
            mPerSignBinding.root.visibility = View.VISIBLE
            mPerSignBinding.perSignText.text = personDetailBean.userSign
        }
        // The blocking dialogs below only apply to other users' profiles.
        if (userIdentification == AccountHelper.getUserId()) return
        // 3 = 已注销
        if (personDetailBean.userStatus == 3) {
            // The isShowing checks keep a repeat setData call from showing the dialog again or
            // taking another blur snapshot. The first matching case wins: cancelled, then frozen,
            // then the same-sex viewing restriction.
            if (!logOffDialog.isShowing) {
                logOffDialog.show()
                showBlurView()
            }
        } else if (personDetailBean.isFreeze) {
            if (!mFrozenDialog.isShowing) {
                mFrozenDialog.show()
                showBlurView()
            }
        } else if (!personDetailBean.sameSexLookDescribe && AccountHelper.getSex() == personDetailBean.sex) {
            if (!checkInfoDialog.isShowing) {
                checkInfoDialog.show()
                showBlurView()
            }
        } else {
            // When none of the blocking cases holds, any dialog left from an earlier load is
            // closed and the blur overlay removed.
            logOffDialog.close()
            mFrozenDialog.close()
            checkInfoDialog.close()
            mBinding.viewBlur.visibility = View.GONE
        }
    }

    /**
     * The overlay is made visible first, and the snapshot is posted so it runs after the pending
     * layout pass; the bitmap of the whole root view is then handed to the loader.
     */
    private fun showBlurView() {
        mBinding.viewBlur.visibility = View.VISIBLE
        val activity = this
        mBinding.root.post {
            BitmapUtils.getBitmapFormView(mBinding.root, activity, BlurBitmapLoader(activity))
        }
    }

    /**
     * Headers appear on screen in the order they are added here, so reordering these calls
     * reorders the profile sections.
     */
    private fun initRecycler() {
        markAdapter.addHeaderView(getBriefView())
        markAdapter.addHeaderView(createOfficialCertView())
        markAdapter.addHeaderView(getAccountView())
        markAdapter.addHeaderView(getAlbumView())
        markAdapter.addHeaderView(createBasicInfoView())
        markAdapter.addHeaderView(createSignView())
        markAdapter.addHeaderView(createReplyView())
        markAdapter.addHeaderView(createNoteView())

        val activity = this
        with(mBinding.recyclerView) {
            removeAnimator()
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = markAdapter
            // Load-more asks for the next page; pull-to-refresh restarts from the first.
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
            markAdapter.addChildClickViewIds(R.id.cl_like_btn, R.id.image_video_view)
            // Both child views and whole-row clicks cast the item to DynamicBean; tapping the like
            // button sends a like request, while the media view and the row open the post detail
            // route with its piecesId.
            markAdapter.setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as DynamicBean
                when (view.id) {
                    R.id.cl_like_btn -> {
                        doLikeReq(bean.piecesId, position)
                    }
                    R.id.image_video_view -> {
                        ARouter.getInstance()
                            .build("/dynamic/detail/act")
                            .withString("piecesId", bean.piecesId)
                            .navigation()
                    }
                }
            }
            markAdapter.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as DynamicBean
                ARouter.getInstance()
                    .build("/dynamic/detail/act")
                    .withString("piecesId", bean.piecesId)
                    .navigation()
            }
        }
    }

    private fun getBriefView(): View {
        mBriefBinding = ModulePersonalLayoutPersonBriefBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.module_personal_layout_person_brief, null)
        )
        // Opens the media gallery at index 0 with one image: the local account avatar on the
        // viewer's own page, otherwise the profile's userIcon.
        mBriefBinding.ivUserAvatar.fastClick {
            MediaGalleryActivity.go(0, arrayListOf(
                if (personDetailViewModel.mPersonDetailBean.userIdentification == AccountHelper.getUserId()) AccountHelper.getAvatar()
                else personDetailViewModel.mPersonDetailBean.userIcon
            ))
        }
        return mBriefBinding.root
    }

    private fun createOfficialCertView(): View {
        mOfficialCertBinding = ModulePersonalLayoutPersonOfficialCertBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.module_personal_layout_person_official_cert, null)
        )
        // Hidden until setData decides whether a badge applies.
        mOfficialCertBinding.root.visibility = View.GONE
        return mOfficialCertBinding.root
    }

    private fun getAccountView(): View {
        mSocialAccountBinding = ModulePersonalLayoutPersonSocialAccountBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.module_personal_layout_person_social_account, null)
        )
        val activity = this
        mSocialAccountBinding.let {
            // Long press is consumed in both cases; copying only happens when the account is shown
            // unmasked, so the masked placeholder is never copied.
            it.accountText.setOnLongClickListener {
                if (mSocialAccountBinding.tvThirdCheckBtn.visibility == View.VISIBLE) true
                else {
                    CommonUtils.copyContentToClipboard(activity, mSocialAccountBinding.accountText.text.toString())
                    "复制成功".showToast()
                    true
                }
            }
            it.clThirdLayout.fastClick {
                if (mSocialAccountBinding.tvThirdCheckBtn.visibility == View.VISIBLE) {
                    // The unlock dialog is offered only while the account is masked, and shows the
                    // unlock count, the viewer's VIP state and the VIP privilege count from the
                    // current bean.
                    UnLockDialog(this, 0,
                        personDetailViewModel.mPersonDetailBean.unlockSocialAccountNum,
                        AccountHelper.isVip(),
                        personDetailViewModel.mPersonDetailBean.vipPrivilegeNum,
                        unlockBlock = AccountViewClickHandler(activity)
                    ).show()
                }
            }
        }
        return mSocialAccountBinding.root
    }

    private fun getAlbumView(): View {
        mAlbumListBinding = ModulePersonalLayoutPersonAlbumListBinding.bind(
            LayoutInflater.from(this)
                .inflate(R.layout.module_personal_layout_person_album_list, null)
        )
        mAlbumListBinding.let {
            // Tapping the section or the empty-album button opens the full album list; tapping a
            // single image opens the gallery at that photo.
            it.root.fastClick {
                openAlbumGallery()
            }
            it.ivAlbumEmptyBtn.fastClick {
                openAlbumGallery()
            }
            mAlbumListBinding.ivAlbumEmptyBtn.visibility = View.GONE
            mAlbumListBinding.imageVideoView.mOnItemClick =
                object : DynamicImageVideoView.OnVideoAndImageClick {
                    override fun onImageClick(position: Int, path: String, imageView: ImageView) {
                        openAlbumGalleryOf(position)
                    }

                    override fun onPlayClick() {
                    }

                    override fun onVideoClick(position: Int, path: String, container: FrameLayout, dynamicVideo: PrepareView) {
                    }
                }
        }
        return mAlbumListBinding.root
    }

    /**
     * The first argument is 1 for the viewer's own album and 2 for someone else's; the sex flag
     * comes from the account or from the profile accordingly.
     */
    private fun openAlbumGallery() {
        if (userIdentification == AccountHelper.getUserId()) {
            UserAlbumActivity.navigate(1, userIdentification, AccountHelper.isMale())
        } else {
            UserAlbumActivity.navigate(2, userIdentification, personDetailViewModel.mPersonDetailBean.isMale)
        }
    }

    /**
     * Builds the gallery list from the same photoLists used by the album preview, so pos indexes
     * both identically; the total photoNum is passed separately because it can exceed the listed
     * photos.
     */
    private fun openAlbumGalleryOf(pos: Int) {
        UserAlbumGalleryActivity.navigate(
            pos,
            ArrayList<UserAlbumBean>().apply {
                addAll(
                    personDetailViewModel.mPersonDetailBean.photoVo.photoLists.map {
                        UserAlbumBean(
                            photoSource = it.photoSource,
                            photoType = it.realPhotoType,
                            photoUrl = it.photoUrl,
                            reading = it.whetherRead,
                            userPhotoId = it.userPhotoId,
                            userIdentification = personDetailViewModel.mPersonDetailBean.userIdentification
                        )
                    }
                )
            },
            personDetailViewModel.mPersonDetailBean.photoVo.photoNum
        )
    }

    private fun createBasicInfoView(): View {
        val binding = ModulePersonalLayoutPersonBaseInfoBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.module_personal_layout_person_base_info, null)
        )
        // Tags flow left to right and wrap onto new lines, and nested scrolling is off so the
        // outer list does all the scrolling.
        binding.recyclerView.layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW // 主轴排列方向
            alignItems = AlignItems.STRETCH // 侧轴方向上的对齐方式
            justifyContent = JustifyContent.FLEX_START // 主轴方向上的对齐方式
        }
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = basicInfoAdapter
        return binding.root
    }

    private fun createSignView(): View {
        mPerSignBinding = ModulePersonalLayoutPersonPerSignBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.module_personal_layout_person_per_sign, null)
        )
        return mPerSignBinding.root
    }

    private fun createReplyView(): View {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.module_personal_layout_person_him_reply, null)
        val binding = ModulePersonalLayoutPersonHimReplyBinding.bind(view)
        // Hidden from the start and not made visible anywhere in this class.
        view.visibility = View.GONE
        binding.recyclerView.let {
            // Two rows scrolling horizontally, with item spacing from GridStgHosItemDecoration.
            it.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = true
            it.addItemDecoration(GridStgHosItemDecoration())
            it.adapter = replyAdapter
        }
        return binding.root
    }

    private fun createNoteView(): View {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.module_personal_layout_person_note, null)
        noteBinding = ModulePersonalLayoutPersonNoteBinding.bind(view)
        return view
    }

    /**
     * Gives the paging base class the feed adapter's load-more module and the refresh layout to
     * drive.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule = markAdapter.loadMoreModule

    override fun getRefreshLayout(): RefreshLayoutApi = mBinding.refreshLayout

    override fun onResume() {
        super.onResume()
        fetchUserDetail()
    }

    /**
     * Closes all four dialogs as the activity is torn down; since they are lazy, any not yet used
     * is created at this point and then closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        logOffDialog.close()
        mFrozenDialog.close()
        checkInfoDialog.close()
        chatDialog.close()
    }
}
