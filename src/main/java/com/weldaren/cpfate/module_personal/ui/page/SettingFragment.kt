/*
 * The settings screen shows a list of setting rows that come from SettingViewModel plus the
 * current cache size, and it handles logout. A tap on a row is handled by its position: it opens a
 * destination or shows the clear-cache dialog. mSettingAdapter is created in initView and then
 * filled in initData, so initData must run after initView. Logout runs through
 * accountSafeViewModel.userLogout inside scopeWithDialog. Only when that call succeeds are the
 * activities, IM session and stored account cleared and the login route opened.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.uikit.im.IMServiceManager
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.itemClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.ActivityHelper
import com.weldaren.cpfate.lib_common.utils.CacheDataManager
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentSettingBinding
import com.weldaren.cpfate.module_personal.vm.AccountSafeViewModel
import com.weldaren.cpfate.module_personal.vm.SettingViewModel

class SettingFragment : ViewBindingFragment<ModulePersonalFragmentSettingBinding>(){

    /**
     * Assigned in initView and read in initData and showClearCacheDialog. Reading it before
     * initView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mSettingAdapter: BaseQuickAdapter<SettingBean, BaseViewHolder>

    /**
     * SettingViewModel
     * activityViewModels
     */
    private val settingViewModel: SettingViewModel by activityViewModels()

    /**
     * AppViewModel
     * 作用域为 BaseApp
     */
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Both lambdas run only on the first access to appViewModel. Because they call
            // requireActivity, that access fails before the fragment is attached. It also throws
            // if the application is not a BaseApp.
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // The factory is built from the same BaseApp instance whose viewModelStore holds the
            // view model.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    /**
     * AccountSafeViewModel
     *
     */
    private val accountSafeViewModel: AccountSafeViewModel by viewModels()

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentSettingBinding =
        ModulePersonalFragmentSettingBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.btnBack.fastClick {
            finish()
        }
        // Logout is only sent from the dialog's right button. onLeftClick is passed as null.
        mBinding.loginOutView.fastClick {
            SimpleDialog(
                requireContext(),
                SimpleDialog.SimpleBean(contentText = "确认要退出当前登录账号？", rightText = "确定", leftText = "取消"),
                onRightClick = {
                    logoutReq()
                },
                onLeftClick = null).show()
        }
        mSettingAdapter =
            object : BaseQuickAdapter<SettingBean, BaseViewHolder>(R.layout.module_personal_item_setting) {

                // Binds the two icons and both texts from the bean every time a row is bound. This
                // means an updated rightText shows up after notifyItemChanged.
                override fun convert(holder: BaseViewHolder, item: SettingBean) {
                    holder.setImageResource(R.id.iv_left_icon, item.leftIconResId)
                    holder.setImageResource(R.id.iv_left_icon_tip, item.leftTipIconResId)
                    holder.setText(R.id.tv_left_text, item.leftText)
                    holder.setText(R.id.tv_right_text, item.rightText)

                }
            }

        // The action is chosen by adapter position, not by item content. The list from
        // buildSettingItems must therefore keep this order: 0 account and security, 1 privacy, 2
        // notifications, 3 clear cache, 4 about us. Any other position does nothing.
        mSettingAdapter.itemClick { _, _, position ->
            when (position) {
                0 -> {
                    /**
                     * 账号与安全
                     */
                    go(R.id.accountSafeFragment)
                }
                1 -> {
                    /**
                     * 隐私设置
                     */
                    go(R.id.privacySettingFragment)
                }
                2 -> {
                    /**
                     * 通知设置
                     */
                    go(R.id.messageNotificationFragment)
                }
                3 -> {
                    /**
                     * 清除缓存
                     */
                    showClearCacheDialog()
                }
                4 -> {
                    /**
                     * 关于我们
                     */
                    go(R.id.aboutUsFragment)
                }
            }
        }
        mBinding.settingList.removeAnimator()
        mBinding.settingList.layoutManager = LinearLayoutManager(requireContext())
        // Draws a 1-unit horizontal divider with 26-unit margins on each side, and it also shows a
        // divider after the last row.
        mBinding.settingList.divider {
            setColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_e8e8e8))
            setDivider(1, true)
            setMargin(26, 26, true)
            orientation = DividerOrientation.HORIZONTAL
            setEndVisible(true)
        }
        mBinding.settingList.adapter = mSettingAdapter

    }

    override fun initData() {
        // The cache size is measured once, when the data is set. It is not measured again until a
        // new list is built. The clear-cache dialog overwrites it with a fixed text.
        val list = settingViewModel.buildSettingItems(CacheDataManager.getTotalCacheSize(requireContext()))
        mSettingAdapter.setList(list)
    }

    /**
     * 退出登录
     */
    private fun logoutReq() {
        // The response is checked through asChain. The session is left untouched on failure,
        // because only the onSuccess block clears anything.
        scopeWithDialog() {
            val response = accountSafeViewModel.userLogout()
            response.asChain()
                .onSuccess {
                    // Runs only when userLogout succeeds; on failure no session state is cleared.
                    // The activity stack, IM session and stored account are cleared before the
                    // login screen is opened, so no older screen stays behind it with the previous
                    // user.
                    ActivityHelper.clearActivities(requireActivity())
                    // The IM service is logged out after the activities are cleared and before the
                    // stored account is removed.
                    IMServiceManager.logout()
                    //清空用户登录信息
                    AccountHelper.clear()
                    //调转到登录
                    ARouter.getInstance().build("/login/one/key/login/act")
                        .withBoolean("key_check_privacy", true).navigation()
                    // Called after navigation starts, so the login screen opens before this screen
                    // closes.
                    finish()
                }
                .action()
        }
    }

    /**
     * 点击清除缓存弹窗
     */
    private fun showClearCacheDialog() {
        SimpleDialog(
            requireContext(),
            settingViewModel.buildClearCacheDialog(),
            onRightClick = {
                CacheDataManager.clearAllCache(requireContext())
                mSettingAdapter.run {
                    // Index 3 is hard-coded and must match the clear-cache row from
                    // buildSettingItems. The bean is changed in place, and the size is set to "0b"
                    // instead of being measured again.
                    getItem(3).rightText = "0b"
                    // Redraws only the cache row, not the whole list.
                    notifyItemChanged(3)
                }
            }).show()
    }


    /**
     * One settings row. A resource id of 0 is the default when a row has no icon. rightText is the
     * only mutable field, so the cache-size row can be updated in place after clearing.
     */
    data class SettingBean(
        val leftIconResId: Int = 0,
        val leftTipIconResId: Int = 0,
        val leftText: String = "",
        var rightText: String = ""
    )

}
