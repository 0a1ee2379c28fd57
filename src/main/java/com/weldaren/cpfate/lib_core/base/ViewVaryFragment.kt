/*
 * Fragment base that inflates a ViewBinding in onCreateView. In onViewCreated it wraps a child,
 * found by rootResId(), in a StateLayout and calls showLoading. Only then do initView and initData
 * run. mBinding is lateinit and is reassigned on each onCreateView, but unlike ViewBindingFragment
 * it is not cleared in onDestroyView.
 */
package com.weldaren.cpfate.lib_core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.weldaren.cpfate.lib_core.statelayout.StateLayout
import com.weldaren.cpfate.lib_core.statelayout.state

/**
 * Fragment基类
 * 抽象方法由子类实现
 * 提供LoadingView
 * 注入mBinding
 */
@Deprecated("多个fragment使用时，id冲突")
abstract class ViewVaryFragment<VB : ViewBinding> : BaseFragment(){

    /**
     * 获取当前的布局
     *
     * @return 布局view
     */
    protected lateinit var mBinding: VB

    /**
     * 获取当前的视图
     *
     * @return 布局view
     */
    protected lateinit var mState: StateLayout

    /**
     * 把 View 注入给 mBinding
     */
    abstract fun getLayoutViewBinding(inflater: LayoutInflater): VB

    /**
     * 初始化界面
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 此处塞入[state]根布局的Id
     * @return 根布局的Id
     */
    abstract fun rootResId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = getLayoutViewBinding(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The platform-typed result goes into a non-null View, so a rootResId() missing from the
        // binding's tree throws NullPointerException here. If the id occurs more than once,
        // findViewById returns the first match.
        val rootView: View = mBinding.root.findViewById(rootResId())
        // 1. state 初始化
        mState = state(rootView)
        // 2. 默认处于加载状态
        mState.showLoading()
        // initView runs after showLoading, with mState already set up.
        initView(savedInstanceState)
        initData()
    }


}
