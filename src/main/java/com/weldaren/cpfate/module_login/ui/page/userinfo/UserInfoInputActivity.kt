/*
 * Runs a multi-page profile wizard hosted in a NavHostFragment. The next-step button checks which
 * page sits in the nav host's child fragment manager, validates that page through
 * UserInfoInputViewModel, then navigates to the next page or submits data first. There are three
 * server submissions: nickname and avatar after the avatar page, basic info after the city page,
 * and the full profile after the sign page, which opens the main screen and ends the activity.
 * Flows from the view model drive the progress bar and button label once initData starts
 * collecting them.
 */
package com.weldaren.cpfate.module_login.ui.page.userinfo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.HobbyOrExpectHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.base.collectAll
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.ToastConfig
import com.weldaren.cpfate.lib_core.toast.ToastStore
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginActivityUserInfoInputBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel

class UserInfoInputActivity : ViewBindingActivity<ViewBinding>() {

    /**
     * Scoped to this activity; it holds the answers gathered across the wizard pages and performs
     * the submissions.
     */
    private val inputViewModel by viewModels<UserInfoInputViewModel>()

    // Shared with the whole app through BaseApp's ViewModelStore
    private val appViewModel : AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Both lambdas run lazily on first access, so reading appViewModel before the
            // application is available, or under an Application that is not a BaseApp, throws
            // IllegalStateException.
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // The Android factory lets AppViewModel be built with the application instance.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    /**
     * Kept separate from getViewBinding so the concrete binding type is available to bindingOf.
     */
    fun inflateBinding(layoutInflater: LayoutInflater): ModuleLoginActivityUserInfoInputBinding {
        return ModuleLoginActivityUserInfoInputBinding.inflate(layoutInflater)
    }

    /**
     * The cast succeeds only while mBinding is the ModuleLoginActivityUserInfoInputBinding that
     * getViewBinding inflates.
     */
    private val bindingOf : ModuleLoginActivityUserInfoInputBinding
        get() { return mBinding as ModuleLoginActivityUserInfoInputBinding }

    /**
     * The sex page is the first page, so backing out of it leaves the wizard for the one-key login
     * route with the privacy flag set. Any other page uses the default back behaviour. first()
     * throws NoSuchElementException if the activity holds no fragments.
     */
    override fun onBackPressed() {
        val f = supportFragmentManager.fragments.first()
        if (f is NavHostFragment) {
            val nestedFragment = f.childFragmentManager.fragments.firstOrNull { it is UserInfoInputSexFragment }
            if (nestedFragment != null) {
                ARouter.getInstance().build("/login/one/key/login/act")
                    .withBoolean("key_check_privacy", true)
                    .navigation()
                finish()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Routed through onBackPressed so the toolbar button follows the same first-page rule as
        // the system back key.
        bindingOf.titleView.btnBack.fastClick { onBackPressed() }
        // Moves on to the next input page depending on the page currently shown
        bindingOf.nextStepButton.fastClick {
            // If the first fragment is not a NavHostFragment, f is null, every `== true` test
            // below fails and the click does nothing.
            val f = (supportFragmentManager.fragments.first() as? NavHostFragment)?.childFragmentManager?.fragments
            if (f?.any { it is UserInfoInputSexFragment } == true) {
                go(R.id.user_info_fragment, R.id.userInfoInputAvatarFragment)
            } else if (f?.any { it is UserInfoInputAvatarFragment } == true) {
                // Nickname is checked before avatar, so a click reports only the first missing
                // field. The nickname toast is centred with no vertical offset.
                if (inputViewModel.isNicknameEmpty()) {
                    ToastStore.makeToast("请输入您的昵称", ToastConfig(gravity = Gravity.CENTER, yOffset = 0)).show()
                    return@fastClick
                } else if (inputViewModel.isAvatarEmpty()) {
                    showToast("请上传您的头像")
                    return@fastClick
                } else {
                    // The handlers passed to collectAll are, in order, success, a failure carrying
                    // a code and message, and a thrown error whose message is shown.
                    scopeWithDialog {
                        inputViewModel.submitNicknameAvatar().collectAll({
                            val invitationCode = inputViewModel.inputInfo().invitationCode
                            // An invitation code is stored only when one was entered; navigation
                            // to the birthday page happens either way.
                            if (invitationCode.isNotEmpty()) {
                                AccountHelper.updateInviteCode(invitationCode)
                            }
                            go(R.id.user_info_fragment, R.id.userInfoInputBirthFragment)
                        }, { _, msg ->
                            showToast(msg)
                        }, {
                            showToast(it.message)
                        })
                    }
                }
            } else if (f?.any { it is UserInfoInputBirthFragment } == true) {
                // The toast text says the birthday must make the user older than 18.
                if (inputViewModel.isBirthdayInvalid()) {
                    showToast("请设置生日（年龄大于18岁）！")
                    return@fastClick
                } else {
                    go(R.id.user_info_fragment, R.id.userInfoInputProfessionFragment)
                }
            } else if (f?.any { it is UserInfoInputProfessionFragment } == true) {
                go(R.id.user_info_fragment, R.id.userInfoInputRevenueFragment)
            } else if (f?.any { it is UserInfoInputRevenueFragment } == true) {
                go(R.id.user_info_fragment, R.id.userInfoInputFigureFragment)
            } else if (f?.any { it is UserInfoInputFigureFragment } == true) {
                // The figure page branches by sex: male users go straight to city, everyone else
                // passes through the BWH page before city.
                if (inputViewModel.isMale()) {
                    go(R.id.user_info_fragment, R.id.userInfoInputCityFragment)
                } else {
                    go(R.id.user_info_fragment, R.id.userInfoInputBWHFragment)
                }
            } else if (f?.any { it is UserInfoInputBWHFragment } == true) {
                go(R.id.user_info_fragment, R.id.userInfoInputCityFragment)
            } else if (f?.any { it is UserInfoInputCityFragment } == true) {
                // Basic info is submitted only after the city page and must succeed before the
                // like-type page opens.
                scopeWithDialog {
                    inputViewModel.submitBasicInfo().collectAll({
                        go(R.id.user_info_fragment, R.id.userInfoInputLikeTypeFragment)
                    }, { _, msg ->
                        showToast(msg)
                    }, {
                        showToast(it.message)
                    })
                }
            } else if (f?.any { it is UserInfoInputLikeTypeFragment } == true) {
                // A true result from check() blocks the step; the message asks for at least three
                // choices.
                if (inputViewModel.likeTypeSelection.check()) {
                    showToast("请至少选择3种")
                    return@fastClick
                }
                go(R.id.user_info_fragment, R.id.userInfoInputHobbyFragment)
            } else if (f?.any { it is UserInfoInputHobbyFragment } == true) {
                if (inputViewModel.hobbySelection.check()) {
                    showToast("请至少选择3种")
                    return@fastClick
                }
                go(R.id.user_info_fragment, R.id.userInfoInputSignFragment)
            } else if (f?.any { it is UserInfoInputSignFragment } == true) {
                // The social account is required only when the global setting shows social fields
                // and the user is not male.
                if (inputViewModel.isSocialAccountMissing(!SystemGlobalInfo.isHideSocial()) && inputViewModel.isMale().not()) {
                    showToast("请输入社交账号")
                    return@fastClick
                }
                scopeWithDialog {
                    // The final submission includes the app-wide userImproveListBean. On success a
                    // non-null result is saved as the account info, the main screen opens with
                    // forced IM login, and this activity finishes.
                    inputViewModel.submitUserInfo(appViewModel.userImproveListBean).collectAll({
                        if (it != null) {
                            AccountHelper.saveAccountUserInfo(it)
                        }
                        ARouter.getInstance().build("/root/main/act")
                            .withBoolean("is_force_login_im", true)
                            .navigation()
                        finish()
                    }, { code, msg ->
                        if (code == 207) {
                            SimpleDialog(
                                this@UserInfoInputActivity,
                                SimpleDialog.SimpleBean(
                                    contentText = msg, rightText = "确定"
                                ),
                                true
                            ).show()
                        } else {
                            showToast(msg)
                        }
                    }, {
                        showToast(it.message)
                    })
                }
            }
        }
    }

    override fun initData() {
        // These three app-level loads fire on every initData call and do not block the collectors
        // below.
        appViewModel.queryListByKey()
        appViewModel.getProvinces()
        appViewModel.queryAllOpenSwitchV2()
        scopeWithLife {
            inputViewModel.progressTypeFlow().collect {
                // Progress type 0 gives a maximum of 90 and any other type gives 100. For example,
                // progress 45 fills half the bar under type 0 but 45 percent otherwise.
                bindingOf.progressBar.max = if (it == 0) 90 else 100
            }
        }
        scopeWithLife {
            inputViewModel.progressFlow().collect {
                // The bar stays hidden while progress is zero or below.
                bindingOf.progressBar.isVisible = it > 0
                bindingOf.progressBar.progress = it
            }
        }
        scopeWithLife {
            inputViewModel.nextStepTextFlow().collect {
                // The button label follows whatever text the view model emits for the current
                // page.
                bindingOf.nextStepButton.titleTextView.text = it
            }
        }
    }
}
