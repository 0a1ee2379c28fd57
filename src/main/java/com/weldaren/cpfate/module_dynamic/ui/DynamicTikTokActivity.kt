/*
 * Hosts a two-page ViewPager2 where index 0 is DynamicTiktokFragment and index 1 is a user-detail
 * fragment obtained through an ARouter route. The activity-scoped CommonViewModel's isFinish flag
 * picks the page: true shows page 0 and false shows page 1. The back key returns to page 0 before
 * it may close the activity, so both the observer and onBackPressed depend on this page order.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.cancelOverScroll
import com.weldaren.cpfate.lib_common.utils.ViewPagerUtil
import com.weldaren.cpfate.lib_common.vm.CommonViewModel
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicActivityDynamicTikTokBinding

class DynamicTikTokActivity : ViewBindingActivity<ModuleDynamicActivityDynamicTikTokBinding>() {

    private val viewModel by viewModels<CommonViewModel>()

    private lateinit var fragments: List<Fragment>

    override fun getViewBinding(layoutInflater: LayoutInflater) =
        ModuleDynamicActivityDynamicTikTokBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // The route result is cast to Fragment, so the route must yield a Fragment. It is built
        // once here and kept in fragments for the adapter.
        val userDetailFragment = ARouter.getInstance()
            .build("/personal/user/detail/frag")
            .navigation() as Fragment
        fragments = listOf(
            DynamicTiktokFragment.newInstance(),
            userDetailFragment
        )
        val adapter = CustomViewPager2FragmentAdapter(this, fragments)
        mBinding.viewPager.apply {
            // 取消ViewPager的过度滑动效果
            cancelOverScroll()
            ViewPagerUtil.run { desensitization() }
            // 设置适配器
            this.adapter = adapter
        }
    }

    override fun initData() {
        // The activity is the lifecycle owner here, so page switches apply only while it is at
        // least started.
        viewModel.isFinish.observe(this) {
            if (it) {
                mBinding.viewPager.currentItem = 0
            } else {
                mBinding.viewPager.currentItem = 1
            }
        }
    }

    override fun onBackPressed() {
        // On page 1 the back key only returns to the feed page. The activity closes only from page
        // 0.
        if (mBinding.viewPager.currentItem > 0) {
            mBinding.viewPager.currentItem = 0
        } else {
            super.onBackPressed()
        }
    }
}
