/*
 * Shows the blacklist page, where only the title's back button is wired, to back(). The binding is
 * returned typed as plain ViewBinding, so initView casts it back to the concrete type. initData
 * does nothing.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentBlackListBinding

class BlackListFragment : ViewBindingFragment<ViewBinding>() {
    override fun getLayoutViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    /**
     * The concrete return type keeps the layout's fields reachable, and the cast in initView holds
     * only because getLayoutViewBinding returns this value.
     */
    fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentBlackListBinding {
        return ModulePersonalFragmentBlackListBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        (mBinding as ModulePersonalFragmentBlackListBinding).titleLayout.btnBack.fastClick {
            back()
        }
    }

    override fun initData() {

    }

}
