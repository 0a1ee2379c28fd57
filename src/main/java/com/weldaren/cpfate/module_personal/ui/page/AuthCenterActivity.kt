/*
 * Hosts the auth-center navigation graph and picks its start destination from the pageType extra
 * injected under key_auth_page_type. initView maps pageType 0 to 3 onto four fragments of the same
 * graph. initData then copies pageType into the activity-scoped AuthRealViewModel as authStep, so
 * anything sharing that store can read which step the page opened on.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.setGraph
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityAuthCenterBinding
import com.weldaren.cpfate.module_personal.vm.AuthRealViewModel

class AuthCenterActivity : ViewBindingActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "key_auth_page_type")
    var pageType: Int = 0

    /**
     * Bound to this activity's viewModelStore and default factory, so the instance lives as long
     * as the activity, including across configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(AuthRealViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    private val authViewModel by viewModelLazy

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(layoutInflater: LayoutInflater): ModulePersonalActivityAuthCenterBinding {
        return ModulePersonalActivityAuthCenterBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A pageType outside 0 to 3 matches no branch, so setGraph is never called for it.
        when (pageType) {
            0 -> {
                setGraph(R.id.auth_center_fragment, R.id.authCenterFragment, R.navigation.module_personal_auth_center_navigation)
            }
            1 -> {
                setGraph(R.id.auth_center_fragment, R.id.authRealFragment, R.navigation.module_personal_auth_center_navigation)
            }
            2 -> {
                setGraph(R.id.auth_center_fragment, R.id.authPopularityScoreFragment, R.navigation.module_personal_auth_center_navigation)
            }
            3 -> {
                // Only the result start page (pageType 3) presets retryCount to 2, and it does so
                // before setGraph, so the value is in place before that destination is set.
                authViewModel.retryCount = 2
                setGraph(R.id.auth_center_fragment, R.id.authRealResultFragment, R.navigation.module_personal_auth_center_navigation)
            }
        }
    }

    override fun initData() {
        authViewModel.authStep = pageType
    }
}
