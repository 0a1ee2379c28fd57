/*
 * Fragment base that creates a ViewBinding for each view and drops it when the view is destroyed.
 */
package com.weldaren.cpfate.lib_core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * fragment 基类
 */
abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment(){

    private var binding: VB? = null

    abstract fun getLayoutViewBinding(inflater: LayoutInflater): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()


    /**
     * initView and initData run here, before onViewCreated. The inflater factory is given no
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = getLayoutViewBinding(inflater)
        initView(savedInstanceState)
        initData()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, mBinding throws NullPointerException until the next onCreateView;
        // isBindingNull lets callers check first.
        binding = null
    }

    /**
     * 得到当前界面的视图绑定类对象
     * @return viewBinding 对象
     */
    val mBinding: VB
        get() = binding!!

    /**
     * 判断视图绑定对象是否为空
     */
    protected fun isBindingNull(): Boolean = binding == null

}
