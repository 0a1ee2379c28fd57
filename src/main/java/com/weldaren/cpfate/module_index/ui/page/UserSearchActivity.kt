/*
 * Drives a two-page user search screen in a ViewPager2 with swiping disabled: page 0 shows
 * UserSearchFragment and page 1 shows the result page. A keyword entered through the confirm
 * button or the keyboard search action goes to search. That method writes it into the activity's
 * UserSearchViewModel, which the result page observes, and then switches to page 1. The title bar
 * back button and system back both return from page 1 to page 0, and finish the activity when page
 * 0 is showing.
 */
package com.weldaren.cpfate.module_index.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.hintColor
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_index.R
import com.weldaren.cpfate.module_index.databinding.ModuleIndexActivityUserSearchBinding
import com.weldaren.cpfate.module_index.vm.UserSearchViewModel
import me.jessyan.autosize.utils.AutoSizeUtils
import razerdp.util.KeyboardUtils

class UserSearchActivity : ViewBindingActivity<ModuleIndexActivityUserSearchBinding>() {

    private val viewModel by viewModels<UserSearchViewModel>()

    private lateinit var fragments: List<Fragment>

    override fun getViewBinding(layoutInflater: LayoutInflater): ModuleIndexActivityUserSearchBinding {
        return ModuleIndexActivityUserSearchBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        mBinding.searchTitleView.root.statusView.height = BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 10f)

        // Mirrors onBackPressed so the title bar back button and the system back key behave the
        // same.
        mBinding.searchTitleView.onBack {
            if (mBinding.viewPager.currentItem == 1) {
                mBinding.viewPager.setCurrentItem(0, true)
            } else {
                finish()
            }
        }

        mBinding.searchTitleView.root.tvConfirmBtn.setText(
            mBinding.searchTitleView.root.tvConfirmBtn.resources.getString(
                com.weldaren.cpfate.lib_common.R.string.search
            )
        )

        mBinding.searchTitleView.root.tvConfirmBtn.fastClick {
            // Trimmed text is checked, so input made only of spaces shows the toast instead of
            // starting a search.
            val searchContent = mBinding.searchTitleView.root.etSearchText.text.toString().trim()
            if (searchContent.isNotBlank()) {
                search(searchContent)
            } else {
                "\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9".showToast()
            }
        }

        mBinding.searchTitleView.root.tvConfirmBtn.color(this, com.weldaren.cpfate.lib_common.R.color.color_ffffff)
        mBinding.searchTitleView.root.etSearchText.hintColor(this, com.weldaren.cpfate.lib_common.R.color.color_cccccc)
        mBinding.searchTitleView.root.etSearchText.color(this, com.weldaren.cpfate.lib_common.R.color.color_ffffff)

        mBinding.searchTitleView.root.etSearchText.setHint(
            mBinding.searchTitleView.root.etSearchText.resources.getString(R.string.module_index_search_user_hint))
        mBinding.searchTitleView.root.etSearchText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchContent =
                    mBinding.searchTitleView.root.etSearchText.text.toString().trim()
                if (searchContent.isNotBlank()) {
                    search(searchContent)
                } else {
                    "\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9".showToast()
                }
            }
            // Returning false leaves the editor action unconsumed, so the default handling for the
            // action still runs after the search.
            return@setOnEditorActionListener false;
        }

        mBinding.searchTitleView.root.clSearchTitle.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner58_515663)
        mBinding.searchTitleView.root.image1.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_search_gray)

        setupAdapter()
    }

    override fun initData() {
    }

    fun search(keyword: String) {
        // Writes the keyword back into the field, so it shows the trimmed text that was actually
        // searched.
        mBinding.searchTitleView.root.etSearchText.setText(keyword)
        // 更新搜索内容
        viewModel.updateSearchContent(keyword)
        // Switches to the results page after the view model update; that page collects the new
        // content from the shared view model.
        mBinding.viewPager.currentItem = 1
        KeyboardUtils.close(this)
    }

    private fun setupAdapter() {
        // The list order fixes the page indices that search and the back handling rely on, so
        // index 1 must stay the result page.
        fragments = listOf(
            UserSearchFragment.newInstance(1),
            UserResultSearchItemFragment.newInstance(1)
        )
        val adapter = CustomViewPager2FragmentAdapter(
            act = this, frags = fragments
        )
        mBinding.viewPager.adapter = adapter
        // Disabling swiping limits page changes to search and back, so the results page is only
        // reached after a keyword has been set.
        mBinding.viewPager.isUserInputEnabled = false

    }

    override fun onBackPressed() {
        if (mBinding.viewPager.currentItem == 1) {
            mBinding.viewPager.setCurrentItem(0, true)
        } else {
            finish()
        }
    }
}
