/*
 * Shows a tabbed screen with a row of titles above a swipeable pager of three
 * AccountBalanceBillDetailTabFragment pages. initView reads the titles from a string array
 * resource. It gives that same array to both the indicator's navigator adapter and the pager
 * adapter, so both take their tab count from it. ViewPagerHelper.bind links the indicator to the
 * pager after both adapters are set, and tapping a title switches the page through this fragment's
 * binding. The back button leaves the screen through back().
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.cancelOverScroll
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.ViewPagerHelper
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountBalanceBillDetailBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class AccountBalanceBillDetailFragment : ViewBindingFragment<ModulePersonalFragmentAccountBalanceBillDetailBinding>() {

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentAccountBalanceBillDetailBinding {
        return ModulePersonalFragmentAccountBalanceBillDetailBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.btnBack.fastClick {
            back()
        }
        val titles = StringUtils.getStringArray(com.weldaren.cpfate.module_personal.R.array.module_personal_bill_detail)
        val magicIndicator = mBinding.magicIndicator
        magicIndicator.navigator = CommonNavigator(requireContext()).apply {
            // Adjust mode spreads the titles evenly across the indicator's width instead of
            // letting them scroll sideways.
            isAdjustMode = true
            adapter = TabNavigatorAdapter(titles, this@AccountBalanceBillDetailFragment)
        }
        // The pages are built up front with indices 0, 1 and 2, and createFragment hands out these
        // instances by position. The titles array must therefore have no more than three entries,
        // or tabs[position] goes out of bounds.
        val tabs = listOf(
            AccountBalanceBillDetailTabFragment.newInstance(0),
            AccountBalanceBillDetailTabFragment.newInstance(1),
            AccountBalanceBillDetailTabFragment.newInstance(2)
        )
        mBinding.viewPager.cancelOverScroll()
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this@AccountBalanceBillDetailFragment) {

            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position]
            }

        }
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun initData() {

    }

    /**
     * Supplies one colour-fading title for each entry in titles, plus a single underline
     * indicator. It keeps a reference to the host fragment so a tapped title can reach the pager
     * through mBinding.
     */
    private class TabNavigatorAdapter(
        private val titles: Array<String>,
        private val fragment: AccountBalanceBillDetailFragment
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ColorTransitionPagerTitleView(context).apply {
                normalColor = ColorUtils.getColor(R.color.color_999999)
                selectedColor = ColorUtils.getColor(R.color.color_ba944e)
                text = titles[index]
                textSize = 19F
                fastClick {
                    // Passing false jumps straight to the page without the smooth-scroll
                    // animation.
                    fragment.mBinding.viewPager.setCurrentItem(index, false)
                }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                // MODE_EXACTLY draws the underline at the fixed lineWidth instead of matching each
                // title's text width.
                mode = LinePagerIndicator.MODE_EXACTLY
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 20dp is turned into pixels for the
                // current density, for example 60px at density 3.0.
                lineWidth = SizeUtils.applyDimension(20F, 1)
                lineHeight = SizeUtils.applyDimension(3F, 1)
                setColors(ColorUtils.getColor(R.color.color_ba944e))
            }
        }

    }

}
