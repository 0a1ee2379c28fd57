/*
 * Activity that inflates the account complaint layout binding in getViewBinding and hands it to
 * ViewBindingActivity, which is declared with the general ViewBinding type.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityAccountComplaintBinding

class AccountAppealActivity : ViewBindingActivity<ViewBinding>() {

    override fun getViewBinding(layoutInflater: LayoutInflater): ModulePersonalActivityAccountComplaintBinding {
        return ModulePersonalActivityAccountComplaintBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

}
