/*
 * Fragment that supplies the second settings-step binding to the ViewBindingFragment base class.
 * None of its overrides adds views, listeners or data, so the inflated layout alone decides what
 * it shows.
 */
package com.weldaren.cpfate.module_login.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentPwdSettingStep2Binding

/**
 * 使用personal module下
 */
@Deprecated(message = "使用personal module下")
class PwdSettingStep2Fragment: ViewBindingFragment<ViewBinding>() {

    override fun getLayoutViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    /**
     * getLayoutViewBinding returns this concrete binding, which is how the base class receives the
     * step-two layout.
     */
    fun inflateBinding(inflater: LayoutInflater): ModuleLoginFragmentPwdSettingStep2Binding {
        return ModuleLoginFragmentPwdSettingStep2Binding.inflate(inflater)
    }
}
