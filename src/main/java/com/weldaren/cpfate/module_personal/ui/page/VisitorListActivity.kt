/*
 * Hosts two visitor lists in a ViewPager2. The first page is a VisitorListFragment of type 2 and
 * the second of type 1, matched by position to the titles from the module_personal_visitor array.
 * A CommonNavigator tab bar, with one colour-changing title per entry and a fixed-width line
 * indicator, is bound to the pager through ViewPagerHelper. Each page change copies that page's
 * title into the toolbar. Accounts without VIP also see a button that opens the VIP dialog.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.cancelOverScroll
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.ViewPagerHelper
import com.weldaren.cpfate.lib_common.widget.dialog.OpenVipDialog
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityVisitorListBinding
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 访客：两页，谁看过我（类型 2）与我看过谁（类型 1）
 */
@Route(path = "/personal/visitor/list/act")
class VisitorListActivity : ViewBindingActivity<ModulePersonalActivityVisitorListBinding>() {

    /** One title per page, in page order. */
    private val titles by lazy { resources.getStringArray(R.array.module_personal_visitor).toList() }

    override fun getViewBinding(layoutInflater: LayoutInflater): ModulePersonalActivityVisitorListBinding =
        ModulePersonalActivityVisitorListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.btnBack.fastClick { finish() }
        // Matches page 0 before any page-change callback has fired.
        mBinding.titleView.tvTitle.text = titles[0]
        // Without VIP only the first visitors open; the button offers VIP like a locked visitor.
        mBinding.checkButton.visibility = if (AccountHelper.isVip()) View.GONE else View.VISIBLE
        mBinding.checkButton.fastClick { OpenVipDialog(this, 5).show() }
        setupTabs()
    }

    override fun initData() {
    }

    private fun setupTabs() {
        val fragments = listOf(
            VisitorListFragment.newInstance(2),
            VisitorListFragment.newInstance(1)
        )
        mBinding.viewPager.cancelOverScroll()
        mBinding.viewPager.adapter = CustomViewPager2FragmentAdapter(this, fragments)

        val navigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the bar's width instead of letting them
        // scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from titles while the pager holds two fragments, so the string
            // array must list exactly one title per fragment, in the same order.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = 19f
                titleView.typeface = Typeface.DEFAULT_BOLD
                titleView.normalColor =
                    ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_999999)
                titleView.selectedColor =
                    ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_ba944e)
                // Tapping a title only changes the pager's page. The pager then moves the
                // indicator and updates the toolbar title through the bound callbacks.
                titleView.fastClick { mBinding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth, 36 dp here, instead of sizing it to
                // the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = AutoSizeUtils.dp2px(context, 36f).toFloat()
                indicator.lineHeight = AutoSizeUtils.dp2px(context, 3f).toFloat()
                indicator.roundRadius = AutoSizeUtils.dp2px(context, 2f).toFloat()
                indicator.setColors(
                    ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_ba944e)
                )
                return indicator
            }
        }
        mBinding.magicIndicator.navigator = navigator
        // Relays the pager's scroll and selection events to the indicator, so the titles and the
        // line follow swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position indexes titles directly, which relies on page order matching title
                // order.
                mBinding.titleView.tvTitle.text = titles[position]
            }
        })
    }
}
