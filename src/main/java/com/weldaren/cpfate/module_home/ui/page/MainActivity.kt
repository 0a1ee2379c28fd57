package com.weldaren.cpfate.module_home.ui.page

import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.badger.Badger
import com.netease.nim.uikit.im.IMServiceManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.extend.dp
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.nimkit.ImMainObserver
import com.weldaren.cpfate.lib_common.nimkit.UserManager
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.AppUpdateHelper
import com.weldaren.cpfate.lib_common.utils.NetUtil
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_common.widget.floatingview.FloatingView
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_core.toast.ToastStore
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_home.databinding.ModuleHomeActivityMainBinding
import com.weldaren.cpfate.module_home.util.FloatingActivityManager
import com.weldaren.cpfate.module_home.vm.HomeViewModel
import com.weldaren.cpfate.module_home.widget.listener.WidgetListener
import com.weldaren.cpfate.module_index.ui.page.IndexFragment
import com.weldaren.cpfate.module_message.ui.page.RecentContactsFragment
import com.weldaren.cpfate.module_personal.ui.page.PersonalFragment
import com.weldaren.cpfate.module_personal.vm.PersonalViewModel
import com.weldaren.cpfate.module_social.ui.page.SocialFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import me.jessyan.autosize.utils.AutoSizeUtils

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ModuleHomeActivityMainBinding>() {

    companion object

    @Autowired(name = "is_force_login_im")
    @JvmField
    var forceLoginIm = false

    private var indexFragment: IndexFragment? = null
    private var socialFragment: SocialFragment? = null
    private var recentContactsFragment: RecentContactsFragment? = null

    private var lastBackPressTime = 0L

    // 应用级 ViewModel，存放在 BaseApp 的 ViewModelStore 中
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )
    private val personalViewModel: PersonalViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()

    private val fragmentAdapter by lazy {
        indexFragment = ARouter.getInstance().build("/index/fragment").navigation() as IndexFragment
        socialFragment = ARouter.getInstance().build("/social/fragment").navigation() as SocialFragment
        recentContactsFragment = ARouter.getInstance().build("/message/fragment").navigation() as RecentContactsFragment
        CustomViewPager2FragmentAdapter(
            this, listOf(
                indexFragment!!,
                socialFragment!!,
                recentContactsFragment!!,
                ARouter.getInstance().build("/personal/fragment").navigation() as PersonalFragment
            )
        )
    }

    private val currentPageId: String
        get() = when (mBinding.viewPager.currentItem) {
            0 -> indexFragment?.getCurrentPageType() ?: "2"
            1 -> socialFragment?.getPageCode() ?: "5"
            2 -> "7"
            3 -> "8"
            else -> "5"
        }

    private val mOnCloseImage: (Int) -> Unit = { index ->
        homeViewModel.addPopupWindowRecord(index)
    }

    private val mImObserver by lazy { ImMainObserver() }

    private val networkObserver = Observer<Boolean> { isNetworkAvailable -> onNetworkChanged(isNetworkAvailable) }

    override fun getViewBinding(layoutInflater: LayoutInflater): ModuleHomeActivityMainBinding {
        return ModuleHomeActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupViewPager()
        initBottomView(savedInstanceState)
    }

    override fun initData() {
        appViewModel.updateUserInfo()

        appViewModel.getSpecialImAccounts()
        appViewModel.queryGreet()

        // 收集活动列表并展示悬浮窗
        lifecycleScope.launchWhenCreated {
            homeViewModel.activityList.collect {
                FloatingActivityManager.showFloats(
                    this@MainActivity,
                    it,
                    currentPageId,
                    mOnCloseImage
                )
            }
        }

        // 本地没有缓存邀请礼物配置时请求
        if (MMKVUtil.getString("key_cache_invite_gift", "").isEmpty()) {
            appViewModel.queryInviteGiftConfig()
        }

        // 检查更新
        AppUpdateHelper(this@MainActivity).checkUpdate()

        // IG加载完成后按当前页面展示ig悬浮view
        appViewModel.isIGLoadedCompleteLiveData.observe(this) {
            FloatingActivityManager.showIgFloat(mBinding.viewPager.currentItem)
        }

        // 接收去广场通知
        LiveEventBus.get<Any>("gotoSocialSquare").observe(this) {
            mBinding.bottomLayout.setCurrentItem(1)

            updateTabUi(1)

            mBinding.viewPager.setCurrentItem(1, false)

            socialFragment?.showSquare()
        }

        // 更新未读数
        UserManager.msgCountUpdate.observe(this) {
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                val unreadNum =
                    NIMClient.getService(MsgService::class.java).getTotalUnreadCount(true)
                updateUnreadBadge(unreadNum)
                Badger.updateBadgerCount(unreadNum) // 更新角标
            }
        }
    }

    private fun setupViewPager() {
        mBinding.viewPager.apply {
            isUserInputEnabled = false // 禁止横向滑动
            offscreenPageLimit = 1 // 预加载
            adapter = fragmentAdapter
        }
    }

    private fun initBottomView(savedInstanceState: Bundle?) {
        val mainTabGroup = mBinding.bottomLayout

        mainTabGroup.fastClick {
        }

        mainTabGroup.addTabOnChangeListener(object : WidgetListener {
            override fun onIndexChanged(position: Int) {
                if (position == 3) {
                    if (mBinding.viewPager.currentItem != 3) {
                        // 将renew dialog展示表设置为true
                        personalViewModel.renewDialogShown = true
                    }
                }
                mBinding.viewPager.setCurrentItem(position, false)

                updateTabUi(position)

                // 底部导航栏适配
                if (position == 1) {
                    mBinding.viewPager.setPadding(0, 0, 0, AutoSizeUtils.dp2px(this@MainActivity, 105f))
                } else {
                    mBinding.viewPager.setPadding(0, 0, 0, 0)
                }
            }

            override fun onRefresh() {
                appViewModel.checkPenalty(
                    0,
                    {
                        ARouter.getInstance().build("/dynamic/create/act")
                            .withInt("toTarget", 1)
                            .navigation()
                    },
                    { code, msg ->
                        if (code == 102) {
                            SimpleDialog(
                                this@MainActivity,
                                SimpleDialog.SimpleBean(contentText = msg, rightText = "好的，知道了"),
                                true
                            ).show()
                        }
                    }
                )
            }

            override fun onIndexRemoved(position: Int) {
                if (position == 2) {
                    recentContactsFragment?.scrollToFirstUnread()
                }
            }
        })

        val realIndex = savedInstanceState?.getInt("key_last_index") ?: 1

        mainTabGroup.setCurrentItem(realIndex)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_last_index", mBinding.viewPager.currentItem)
    }

    private fun updateTabUi(position: Int) {
        when (position) {
            0 -> {
                setStatusBarDarkFont(false)

                mBinding.bottomLayout.setElevation(0.0f)
            }

            3 -> {
                setStatusBarDarkFont(false)

                mBinding.bottomLayout.setElevation(0.0f)
            }

            else -> {
                setStatusBarDarkFont(true)

                mBinding.bottomLayout.setElevation(10.dp.toFloat())
            }
        }

        registerContextListener()

        FloatingActivityManager.showIgFloat(position)
    }

    /**
     * 按当前页面刷新活动悬浮窗
     */
    fun registerContextListener() {
        FloatingActivityManager.showFloats(
            this@MainActivity,
            homeViewModel.activityList.value,
            currentPageId,
            mOnCloseImage
        )
    }

    /**
     * 设置状态栏图标颜色
     * @param dark 图标颜色是否为深色
     */
    private fun setStatusBarDarkFont(dark: Boolean) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(dark) // 如果为暗色则显示暗色的字体
            .init()
    }

    private fun updateUnreadBadge(unReadCount: Int) {
        mBinding.bottomLayout.setTabMart(2, unReadCount)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        if (lastBackPressTime == 0L || (currentTimeMillis - lastBackPressTime) >= 2000L) {
            lastBackPressTime = currentTimeMillis
            ToastStore.showToast("再按一次退出")
        } else {
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FloatingActivityManager.removeAll()
        FloatingActivityManager.resetFloats()
        FloatingView.get().clear()
    }

    override fun onStart() {
        super.onStart()
        initChat()

        FloatingView.get().attach(this)
    }

    override fun onStop() {
        super.onStop()
        FloatingView.get().detach(this)
    }

    //region im消息相关
    private fun initChat() {
        IMServiceManager.loginStatusService {
            if (it.wontAutoLogin()) {
                if (it == StatusCode.KICKOUT || it == StatusCode.KICK_BY_OTHER_CLIENT) {
                    // 处理被踢逻辑
                    LiveEventBus.get<String>("com.weldaren.cpfate.action.KickedOffline").post("")
                } else {
                    // 处理登录失败
                    LiveEventBus.get<String>("com.weldaren.cpfate.action.logout").post("")
                }
            } else {
                if (it == StatusCode.LOGINED) {
                    NimUIKit.loginSuccess(AccountHelper.accId)
                    mImObserver.observerImWithLifeCycle(this)
                    //更新消息条数
                    UserManager.updateMsgCount()
                }
                if (it == StatusCode.NET_BROKEN || it == StatusCode.UNLOGIN) {
                    observeNetwork()
                }
            }
        }

        reLoginIm()
    }

    private fun observeNetwork() {
        NetUtil.observerBelow24(this)
        NetUtil.isOnline.observe(this, networkObserver)
    }

    private fun onNetworkChanged(isNetworkAvailable: Boolean?) {
        if (isNetworkAvailable == true && NIMClient.getStatus() == StatusCode.NET_BROKEN) {
            reLoginIm()
        }
    }

    private fun reLoginIm() {
        if (forceLoginIm || NIMClient.getStatus().shouldReLogin()) {
            val info = LoginInfo(AccountHelper.accId, AccountHelper.accToken)
            IMServiceManager.loginService(info)
            forceLoginIm = false
        }
    }

    //endregion
}
