/*
 * Shows the screen from which the user opens the search page. It inflates its view binding, makes
 * the title bar's back button go back and makes the search view navigate to
 * privacySettingUnVisibleSearchFragment. It loads no data.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentPrivacySettingUnVisibleBinding

class PrivacySettingUnVisibleFragment : ViewBindingFragment<ModulePersonalFragmentPrivacySettingUnVisibleBinding>() {
    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentPrivacySettingUnVisibleBinding {
        // Delegates to inflateBinding, so the base class receives the generated binding it exposes
        // as mBinding.
        return inflateBinding(inflater)
    }

    fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentPrivacySettingUnVisibleBinding {
        return ModulePersonalFragmentPrivacySettingUnVisibleBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both handlers are registered through fastClick rather than a plain click listener.
        mBinding.titleView.btnBack.fastClick {
            back()
        }
        mBinding.searchView.fastClick {
            go(R.id.privacySettingUnVisibleSearchFragment)
        }
    }
    override fun initData() {
    }

     }
