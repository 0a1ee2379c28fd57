/*
 * Runs a post search screen: a title bar with a text field and confirm button sits above a
 * two-page ViewPager2, whose first page shows hot searches and second shows results. Confirming a
 * non-blank trimmed query calls searchKeyword. That fills the field, publishes the keyword to the
 * activity-scoped DynamicSearchViewModel that the results page collects, and switches to the
 * results page. Back, from the title bar or the system, returns from results to the first page and
 * closes the activity only from the first page.
 */
package com.weldaren.cpfate.module_social.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.hintColor
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_social.databinding.ModuleSocialActivityDynamicSearchBinding
import com.weldaren.cpfate.module_social.vm.DynamicSearchViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

class DynamicSearchActivity : ViewBindingActivity<ModuleSocialActivityDynamicSearchBinding>() {
    private lateinit var fragments: List<Fragment>
    /**
     * Scoped to the activity, so fragments using activityViewModels get this same instance.
     */
    private val viewModel: DynamicSearchViewModel by viewModels()

    override fun getViewBinding(inflater: LayoutInflater): ModuleSocialActivityDynamicSearchBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(layoutInflater: LayoutInflater): ModuleSocialActivityDynamicSearchBinding {
        return ModuleSocialActivityDynamicSearchBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleSearchLayout.let { bt ->
            bt.root.root.setBackgroundResource(R.color.color_ffffff)
            // Status bar height plus 10dp converted to pixels, so the title content sits below the
            // status bar.
            bt.root.statusView.setHeight(BarUtils.getStatusBarHeight().plus(AutoSizeUtils.dp2px(this, 10f)))
            bt.root.clSearchTitle.setBackgroundResource(R.drawable.shape_bg_corner58_f3f3f3)
            bt.onBack {
                if (mBinding.viewPager.currentItem == 1) {
                    mBinding.viewPager.setCurrentItem(0, true)
                }else{
                    finish()
                }
            }

            bt.root.ivBackBtn.setImageResource(R.mipmap.img_back)
            bt.root.image1.setImageResource(R.mipmap.img_search_gray_drak)
            bt.root.tvConfirmBtn.text = bt.resources.getString(R.string.search)
            bt.root.tvConfirmBtn.fastClick {
                val content = mBinding.titleSearchLayout.root.etSearchText.text.toString().trim()
                // Blank or whitespace-only input shows a toast asking for search content and does
                // not search.
                if (content.isBlank()){
                    showToast("请输入搜索内容")
                    return@fastClick
                }
                searchKeyword(content)
            }
            bt.root.tvConfirmBtn.color(this, R.color.color_333333)

            bt.root.etSearchText.apply {
                hintColor(this@DynamicSearchActivity, R.color.color_999999)
                color(this@DynamicSearchActivity, R.color.color_333333)
                hint = resources.getString(R.string.search_dynamic_or_topic)
            }
        }

        setupPager()
    }

    /**
     * Also writes the keyword into the field, so a keyword passed in by a caller rather than typed
     * still shows in the search box.
     */
    fun searchKeyword(keyword: String) {
        mBinding.titleSearchLayout.root.etSearchText.setText(keyword)
        // Puts the cursor after the last character.
        mBinding.titleSearchLayout.root.etSearchText.setSelection(keyword.length)
        viewModel.setSearchContent(keyword)
        // Index 1 is the results page, following the order in setupPager.
        mBinding.viewPager.setCurrentItem(1)
        razerdp.util.KeyboardUtils.close(this)
    }

    private fun setupPager() {
        fragments = listOf(
            DynamicHotSearchFragment.newInstance(2),
            DynamicResultSearchFragment.newInstance(2)
        )
        val adapter = CustomViewPager2FragmentAdapter(this, fragments)
        mBinding.viewPager.adapter = adapter
        // Swiping is off, so pages change only through the setCurrentItem calls in this class.
        mBinding.viewPager.isUserInputEnabled = false

    }

    override fun initData() {

    }

    override fun onBackPressed() {
        // Same rule as the title bar back button: leave results first, then finish.
        if (mBinding.viewPager.currentItem == 1) {
            mBinding.viewPager.setCurrentItem(0, true)
        } else {
            finish()
        }
    }



}
