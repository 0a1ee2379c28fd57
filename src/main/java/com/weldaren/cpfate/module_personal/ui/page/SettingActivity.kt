/*
 * Hosts the personal settings navigation graph and picks its start destination from startIdType, a
 * value the ARouter injector copies from the launch intent.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.setGraph
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivitySettingBinding

class SettingActivity : ViewBindingActivity<ModulePersonalActivitySettingBinding>() {

    // 由 "key_start_id_type" 注入：0 打开设置页，1 打开黑名单页
    @JvmField
    var startIdType: Int = 0

    override fun getViewBinding(layoutInflater: LayoutInflater): ModulePersonalActivitySettingBinding =
        ModulePersonalActivitySettingBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        // Only 0 and 1 are handled. Any other value matches neither branch, so setGraph is not
        // called and no graph is set here.
        when(startIdType) {
            1 -> {
                // Both branches use the same container and graph and change only the start
                // destination. For example, 1 opens the blacklist page first.
                setGraph(R.id.setting_fragment, R.id.blackListFragment, R.navigation.module_personal_setting_navigation)
            }

            0 -> {
                setGraph(R.id.setting_fragment, R.id.settingFragment, R.navigation.module_personal_setting_navigation)
            }
        }

    }

    override fun initData() {

    }
}
