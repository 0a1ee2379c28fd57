/*
 * Hosts the account balance screen by inflating its view binding; both lifecycle hooks are empty,
 * so it does no view setup or data loading of its own.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityAccountBalanceBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt_ base class extended here is generated by Hilt for this annotation.
 */
@AndroidEntryPoint
class AccountBalanceActivity : Hilt_AccountBalanceActivity<ViewBinding>() {
    override fun getViewBinding(inflater: LayoutInflater):ViewBinding {
        return ModulePersonalActivityAccountBalanceBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
