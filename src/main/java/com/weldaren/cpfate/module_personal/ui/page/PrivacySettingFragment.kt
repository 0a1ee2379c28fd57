/*
 * Shows the privacy settings screen. initData loads the current config through the activity-shared
 * view model, stores it there and copies each flag onto its switch. Tapping a switch sends an
 * index from 0 to 6 to updatePrivacySetting, together with the opposite of that switch's checked
 * state. applySwitchState then sets the switch and the matching config field, but only after the
 * request succeeds. The hide-me row and switches 0 to 3 show OpenVipDialog to non-VIP accounts
 * instead.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.interceptClick
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.widget.dialog.OpenVipDialog
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.PrivacyConfigBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentPrivacySettingBinding
import com.weldaren.cpfate.module_personal.vm.PrivacySettingViewModel

/**
 *  ------------------------------------------------------------------
 *  |
 *  |  Description:隐私设置
 *  |
 *  |
 *  -------------------------------------------------------------------
 */
class PrivacySettingFragment : ViewBindingFragment<ModulePersonalFragmentPrivacySettingBinding>() {

    /**
     * Obtained with activityViewModels, so the loaded privacyConfig belongs to the host activity
     * and outlives this fragment's view. applySwitchState writes into that same object.
     */
    private val viewModel: PrivacySettingViewModel by activityViewModels()

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentPrivacySettingBinding {
        return ModulePersonalFragmentPrivacySettingBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.btnBack.fastClick { back() }
        mBinding.hideMeLayout.fastClick {
            // Non-VIP accounts see the dialog and stay on this page; VIP accounts navigate to
            // privacySettingUnVisibleFragment.
            if (!AccountHelper.isVip()) OpenVipDialog(requireContext(), 3).show()
            else go(R.id.privacySettingUnVisibleFragment)
        }
        mBinding.blackListLayout.fastClick { go(R.id.blackListFragment) }
        mBinding.switchBlockContact.interceptClick {
            // The value sent is the inverse of the current state: a checked switch requests false.
            // The switch is changed only in applySwitchState, after success.
            if (!AccountHelper.isVip()) OpenVipDialog(requireContext(), 3).show()
            else updateConfig(0, !it.isChecked)
        }
        mBinding.switchHideLocation.interceptClick {
            if (!AccountHelper.isVip()) OpenVipDialog(requireContext(), 3).show()
            else updateConfig(1, !it.isChecked)
        }
        mBinding.switchHideOnlineTime.interceptClick {
            if (!AccountHelper.isVip()) OpenVipDialog(requireContext(), 3).show()
            else updateConfig(2, !it.isChecked)
        }
        mBinding.switchHideNear.interceptClick {
            if (!AccountHelper.isVip()) OpenVipDialog(requireContext(), 3).show()
            else updateConfig(3, !it.isChecked)
        }
        // Indexes 4 to 6 are sent without the VIP check that guards indexes 0 to 3.
        mBinding.switchSameSexEnableChat.interceptClick {
            updateConfig(4, !it.isChecked)
        }
        mBinding.switchSameSexEnableProfile.interceptClick {
            updateConfig(5, !it.isChecked)
        }
        mBinding.switchShowSocialAccount.interceptClick {
            updateConfig(6, !it.isChecked)
        }
    }

    override fun initData() {
        // If the response data is null, nothing is stored or applied, so privacyConfig and the
        // switches keep their previous values.
        scopeWithLife {
            viewModel.fetchPrivacyConfig()
                .asChain()
                .onSuccess { response ->
                    response.data?.let {
                        viewModel.privacyConfig = it
                        applyConfig(it)
                    }
                }
                .action()
        }
    }

    /**
     * Copies every flag onto its switch, in the same order as indexes 0 to 6 used by updateConfig.
     */
    private fun applyConfig(bean: PrivacyConfigBean) = with(mBinding) {
        switchBlockContact.isChecked = bean.isShieldConcats
        switchHideLocation.isChecked = bean.isHideDistance
        switchHideOnlineTime.isChecked = bean.isHideOnline
        switchHideNear.isChecked = bean.isHideNearby
        switchSameSexEnableChat.isChecked = bean.sameSexChat
        switchSameSexEnableProfile.isChecked = bean.sameSexLookDescribe
        switchShowSocialAccount.isChecked = bean.isDisplayWechat
    }

    /** Sends the new switch value and applies it locally only once the request succeeds. */
    private fun updateConfig(whichSwitch: Int, isChecked: Boolean) {
        // If the request fails, onSuccess does not run, so neither the switch nor privacyConfig
        // changes.
        scopeWithDialog {
            viewModel.updatePrivacySetting(whichSwitch, isChecked)
                .asChain()
                .onSuccess {
                    applySwitchState(whichSwitch, isChecked)
                }
                .action()
        }
    }

    /**
     * Maps the index to one switch and one config field, keeping the screen and the shared config
     * in step. For example, index 2 with false unchecks switchHideOnlineTime and sets isHideOnline
     * to false. An index outside 0 to 6 matches no branch and changes nothing.
     */
    private fun applySwitchState(whichSwitch: Int, isChecked: Boolean) {
        when (whichSwitch) {
            0 -> {
                viewModel.privacyConfig.isShieldConcats = isChecked
                mBinding.switchBlockContact.isChecked = isChecked
            }

            1 -> {
                mBinding.switchHideLocation.isChecked = isChecked
                viewModel.privacyConfig.isHideDistance = isChecked
            }

            2 -> {
                mBinding.switchHideOnlineTime.isChecked = isChecked
                viewModel.privacyConfig.isHideOnline = isChecked
            }

            3 -> {
                mBinding.switchHideNear.isChecked = isChecked
                viewModel.privacyConfig.isHideNearby = isChecked
            }

            4 -> {
                mBinding.switchSameSexEnableChat.isChecked = isChecked
                viewModel.privacyConfig.sameSexChat = isChecked
            }

            5 -> {
                mBinding.switchSameSexEnableProfile.isChecked = isChecked
                viewModel.privacyConfig.sameSexLookDescribe = isChecked
            }

            6 -> {
                mBinding.switchShowSocialAccount.isChecked = isChecked
                viewModel.privacyConfig.isDisplayWechat = isChecked
            }
        }
    }
}
