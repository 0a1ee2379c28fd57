/*
 * Declares a VIP screen as a Hilt entry point, inflating its layout through view binding and
 * leaving data and view setup empty.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityVipBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VipActivity : Hilt_VipActivity<ModulePersonalActivityVipBinding>() {

    override fun getViewBinding(layoutInflater: LayoutInflater): ModulePersonalActivityVipBinding {
        return ModulePersonalActivityVipBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
