/*
 * Adds the GlobalEventHandler observer, then inflates and sets the binding before calling initView
 * and initData, so both can read mBinding.
 */
package com.weldaren.cpfate.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.weldaren.cpfate.lib_common.utils.GlobalEventHandler
import com.weldaren.cpfate.lib_core.base.BaseActivity

/**
 * Activity 基类：创建视图绑定并设为内容，然后依次调用 initView、initData；
 * 在前台时由 GlobalEventHandler 处理登录失效、冻结、封禁和被踢下线
 */
abstract class ViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * Assigned in onCreate before initView; reading it before that throws because it is lateinit.
     */
    lateinit var mBinding: VB

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(GlobalEventHandler(this))
        mBinding = getViewBinding(layoutInflater)
        setContentView(mBinding.root)
        initView(savedInstanceState)
        initData()
    }
}
