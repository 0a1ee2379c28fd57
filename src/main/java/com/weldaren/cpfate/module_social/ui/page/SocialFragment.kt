/*
 * Shows three dynamic-feed list pages in a ViewPager2, with a MagicIndicator tab bar above them
 * and filter and search buttons. initView sizes the status-bar spacer, wires the two buttons and
 * then calls setupPager. setupPager builds the page list, the adapter, the tab navigator and the
 * page-change callback, and opens on page 1. Page 1 is the square page, and its position is shared
 * by selectedPosition, the filter button, showSquare and getPageCode. showSquare and
 * refreshCurrentFragment read lateinit fields that setupPager assigns, so they only work after
 * initView has run.
 */
package com.weldaren.cpfate.module_social.ui.page

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.extend.cancelOverScroll
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.hilt.IHomeCallback
import com.weldaren.cpfate.lib_common.utils.ViewPagerHelper
import com.weldaren.cpfate.module_login.widget.ColorTransitionPager2TitleView as ColorTransitionPagerTitleView2
import com.weldaren.cpfate.lib_common.widget.HXLinePagerIndicator
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_dynamic.ui.DynamicListFragment
import com.weldaren.cpfate.module_dynamic.ui.DynamicListStaggeredFragment
import com.weldaren.cpfate.module_dynamic.ui.StandardDynamicListFragment
import com.weldaren.cpfate.module_social.R
import com.weldaren.cpfate.module_social.databinding.ModuleSocialFragmentSocialBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 *社交首页-广场
 */
@AndroidEntryPoint
class SocialFragment : Hilt_SocialFragment<ModuleSocialFragmentSocialBinding>() {
    /**
     * Injected by Hilt; on every page change it is asked to show the floating view for the hosting
     * activity.
     */
    @Inject
    lateinit var mHomeCallback: IHomeCallback
    /**
     * Lazy because resources are only reachable once the fragment is attached. getCount returns
     * the size of this list while the pager has three pages, so tabs and pages line up only if the
     * array has three entries.
     */
    private val titles by lazy {
        resources.getStringArray(R.array.module_social_index_titles).toList()
    }
    /**
     * Assigned once in setupPager. Its index order 0, 1, 2 is the order used by the tabs,
     * refreshCurrentFragment and getPageCode.
     */
    private lateinit var fragments: List<Fragment>
    /**
     * Mirrors the pager's selected page; the filter click only navigates while this is 1.
     */
    private var selectedPosition = 0
    /**
     * The same instance sits at index 1 of fragments, so showSquare can reload the page that is on
     * screen.
     */
    private lateinit var squareFragment: StandardDynamicListFragment

    fun inflateBinding(inflater: LayoutInflater): ModuleSocialFragmentSocialBinding {
        return ModuleSocialFragmentSocialBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the spacer exactly as tall as the status bar, so the tab bar starts below it.
        mBinding.statusView.layoutParams.height = BarUtils.getStatusBarHeight()
        // Filtering applies only to the square page; on pages 0 and 2 the button is also hidden by
        // the page callback.
        mBinding.filterBtn.fastClick {
            if (selectedPosition == 1) {
                ARouter.getInstance().build("/social/dynamic/filter/act")
                    .withInt("state", 2).navigation()
            }
        }
        mBinding.searchButton.fastClick {
            ARouter.getInstance().build("/social/dynamic/search/act").navigation()
        }

        setupPager()
    }

    /**
     * Selects page 1 and then reloads it. It throws an uninitialized-property error if called
     * before setupPager has assigned squareFragment.
     */
    fun showSquare() {
        mBinding.viewPager.setCurrentItem(1)
        squareFragment.reloadData()
    }

    private fun setupPager() {
        // Created before the list so one object serves both as page 1 and as the target of
        // showSquare.
        squareFragment = StandardDynamicListFragment.newInstance(
            5,
            needLoading = true,
            refresh = true,
            loadMore = true,
            autoPlay = true
        )
        // Pages 0 and 1 are standard lists with auto-play; page 2 is a staggered grid with
        // auto-play turned off.
        fragments = listOf(
            StandardDynamicListFragment.newInstance(
                3,
                needLoading = true,
                refresh = true,
                loadMore = true,
                autoPlay = true
            ),

            squareFragment,
            DynamicListStaggeredFragment.newInstance(
                4,
                isNeedLoading = true,
                isRefresh = true,
                isLoadMore = true,
                isAutoPlay = false
            ),
        )
        val adapter = CustomViewPager2FragmentAdapter(this, fragments)
        mBinding.viewPager.apply {
            cancelOverScroll()
            this.adapter = adapter
        }
        mBinding.magicIndicator.apply {
            val navigator = CommonNavigator(this@SocialFragment.context)
            // With adjust mode off, tabs keep their own text width instead of sharing the bar
            // width evenly.
            navigator.isAdjustMode = false
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                // Each tab wraps a colour-transition title inside a badge container, so a badge
                // can be anchored to the title text.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val title = BadgePagerTitleView(context)
                    val simplePagerTitleView = ColorTransitionPagerTitleView2(context)
                    simplePagerTitleView.apply {
                        text = titles[index]
                        textSize = 22f
                        typeface = Typeface.DEFAULT_BOLD
                        // Unselected tabs use this grey; the title view moves towards
                        // selectedColor as the pager scrolls onto its page.
                        normalColor =
                            ContextCompat.getColor(
                                context,
                                com.weldaren.cpfate.lib_common.R.color.color_999999
                            )
                        selectedColor =
                            ContextCompat.getColor(
                                context,
                                com.weldaren.cpfate.lib_common.R.color.color_000000
                            )
                        // One click jumps the pager to this tab's index; a double click refreshes
                        // whatever page is current, through refreshCurrentFragment.
                        fastClick(
                            300,
                            doubleClickCallback = {
                                refreshCurrentFragment()
                            },
                            clickAction = {
                                mBinding.viewPager.setCurrentItem(
                                    index
                                )
                            }
                        )
                    }
                    title.innerPagerTitleView = simplePagerTitleView
                    // Places the badge 2dp to the right of the title text's right edge.
                    title.xBadgeRule =
                        BadgeRule(
                            BadgeAnchor.CONTENT_RIGHT,
                            UIUtil.dip2px(
                                context,
                                2.0
                            )
                        )
                    // The negative offset lifts the badge 5dp above the top of the text.
                    title.yBadgeRule =
                        BadgeRule(
                            BadgeAnchor.CONTENT_TOP,
                            -UIUtil.dip2px(
                                context,
                                5.0
                            )
                        )
                    return title
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = HXLinePagerIndicator(context)
                    linePagerIndicator.mode = 2
                    // Converts dp to pixels, so a 36dp by 3dp bar with 2dp corners looks the same
                    // on every screen density.
                    linePagerIndicator.lineWidth =
                        AutoSizeUtils.dp2px(context, 36f).toFloat()
                    linePagerIndicator.lineHeight =
                        AutoSizeUtils.dp2px(context, 3f).toFloat()
                    linePagerIndicator.yOffset = AutoSizeUtils.dp2px(context, 2f).toFloat()
                    linePagerIndicator.roundRadius =
                        AutoSizeUtils.dp2px(context, 2f).toFloat()
                    // The underline is drawn as a gradient between these two colours.
                    linePagerIndicator.setGradientColors(
                        ContextCompat.getColor(
                            context,
                            com.weldaren.cpfate.lib_common.R.color.color_bc9650),
                        ContextCompat.getColor(
                            context,
                            com.weldaren.cpfate.lib_common.R.color.color_efc781),
                    )
                    return linePagerIndicator
                }
            }
            setNavigator(navigator)
        }
        // Keeps the tab bar's scroll position and selection in step with the pager.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)

        // The pager opens on the square page. The callback is registered only afterwards and does
        // not report this first selection, so selectedPosition is set by hand.
        mBinding.viewPager.setCurrentItem(1)
        selectedPosition = 1
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedPosition = position
                // Shows the filter button only where its click handler acts, which is page 1.
                mBinding.filterBtn.visibility = if (position == 1) View.VISIBLE else View.GONE
                mHomeCallback.showFloatingView(requireActivity())
            }
        })
    }

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModuleSocialFragmentSocialBinding {
        return inflateBinding(inflater)
    }

    /**
     * Looks up the page object by the pager's current index. A DynamicListFragment scrolls to the
     * top and refreshes, a staggered list refreshes, and any other type is left alone.
     */
    private fun refreshCurrentFragment() {
        val fragment = fragments[mBinding.viewPager.currentItem]
        if (fragment is DynamicListFragment) {
            fragment.scrollToTopAndRefresh()
        } else if (fragment is DynamicListStaggeredFragment) {
            fragment.refreshList()
        }
    }

    /**
     * Falls back to "5" when the binding is gone, so it can be called after the view is destroyed.
     * With the pager on index 2 it returns "6"; any index outside 0 to 2 also returns "5".
     */
    fun getPageCode(): String {
        if (isBindingNull()) {
            return "5"
        }
        return when (mBinding.viewPager.currentItem) {
            0 -> "4"
            1 -> "5"
            2 -> "6"
            else -> "5"
        }
    }
}
