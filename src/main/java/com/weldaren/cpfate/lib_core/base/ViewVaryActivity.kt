/*
 * Activity base that sets a ViewBinding as the content and wraps the view from rootView() in a
 * StateLayout.
 */
package com.weldaren.cpfate.lib_core.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.weldaren.cpfate.lib_core.statelayout.StateLayout
import com.weldaren.cpfate.lib_core.statelayout.state

abstract class ViewVaryActivity<VB : ViewBinding> : BaseActivity(){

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
     * 布局绑定并初始化
     *  @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // In onCreate, super (ARouter injection and the status bar) runs first. Then come the
        // binding, the content view, and the state wrapper with showLoading. initView and initData
        // run last.
        super.onCreate(savedInstanceState)
        // 1. 获取当前视图
        mBinding = getViewBinding()
        // rootView() is only called after this line, so it may return a view taken from mBinding.
        setContentView(mBinding.root)
        // 2. state 初始化
        mState = state(rootView())
        // 3. 默认处于加载状态
        mState.showLoading()
        // 4. 初始化界面
        initView()
        // 5. 初始化数据
        initData()
    }

    /**
     * 获取需要提供Loading状态等的根布局
     * @return 根布局view
     */
    abstract fun rootView(): View

    /**
     * 获取需要显示的视图
     * @return 对应的viewBinding
     */
    abstract fun getViewBinding(): VB

    /**
     * 初始化界面
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

}
