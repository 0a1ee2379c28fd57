/*
 * Builds the home index screen, where a ViewPager2 of three child fragments is linked to a
 * MagicIndicator tab strip with bold colour-changing titles and a gradient underline. initView
 * sets the status spacer height, sends the filter and search buttons to router paths, then calls
 * initPagers to create the fragments, adapter, navigator and page-change listener. The fragments
 * list is shared by the adapter, the tab click handler and refreshCurrentFragment, so its order
 * ties each pager position to its fragment. getCurrentPageType reports the visible page as "1",
 * "2" or "3".
 */
package com.weldaren.cpfate.module_index.ui.page

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.hilt.IHomeCallback
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.ViewPagerHelper
import com.weldaren.cpfate.module_login.widget.ColorTransitionPager2TitleView as ColorTransitionPagerTitleView2
import com.weldaren.cpfate.lib_common.widget.HXLinePagerIndicator
import com.weldaren.cpfate.lib_common.widget.dialog.OpenVipDialog
import com.weldaren.cpfate.module_index.R
import com.weldaren.cpfate.module_index.databinding.ModuleIndexFragmentIndexBinding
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
import com.weldaren.cpfate.lib_common.R as CommonR

@AndroidEntryPoint
class IndexFragment : Hilt_IndexFragment<ModuleIndexFragmentIndexBinding>() {

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModuleIndexFragmentIndexBinding {
        return ModuleIndexFragmentIndexBinding.inflate(inflater)
    }

    /**
     * The tab count comes from this string array, while the pages come from the fragments list.
     * The two line up by index, so titles[i] labels fragments[i].
     */
    private val titles: List<String> by lazy {
        val arrayList = ArrayList<String>()
        arrayList.addAll(resources.getStringArray(R.array.module_index_index_titles))
        arrayList
    }

    /**
     * Assigned in initPagers. Reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragments: List<Fragment>

    /**
     * Injected by Hilt and called on every page selection to show the floating view over the host
     * activity.
     */
    @Inject
    lateinit var mHomeCallback: IHomeCallback


    override fun initView(savedInstanceState: Bundle?) {
        // Sizes the spacer to the status bar height so the header content sits below the bar.
        mBinding.statusView.layoutParams.height = BarUtils.getStatusBarHeight()
        mBinding.filterBtn.fastClick {
            ARouter.getInstance().build("/index/condition/filter/act").navigation()
        }
        mBinding.searchBtn.fastClick {
            ARouter.getInstance().build("/index/user/search/act").navigation()
        }
        initPagers()
    }


    override fun initData() {
    }

    private fun initPagers() {
        // Position order matters: 0 and 2 are user-item pages created with types 1 and 3, and 1 is
        // the recommend page with type 2. getCurrentPageType returns the same numbers.
        fragments = listOf(
            IndexUserItemFragment.Factory.create(1),
            IndexRecommendFragment.Factory.create(2),
            IndexUserItemFragment.Factory.create(3)
        )
        mBinding.viewPager.adapter = CustomViewPager2FragmentAdapter(this, fragments)
        mBinding.magicIndicator.apply {
            val navigator = CommonNavigator(this@IndexFragment.context)
            // With adjust mode off, each title keeps its own width instead of sharing the strip
            // evenly.
            navigator.isAdjustMode = false
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                    val titleView = BadgePagerTitleView(context)
                    val colorTransitionTitleView = ColorTransitionPagerTitleView2(context)
                    // For accounts that are not male, the third tab shows the VIP string in place
                    // of titles[2].
                    if (!AccountHelper.isMale() && index == 2) {
                        colorTransitionTitleView.text = navigator.resources.getString(CommonR.string.vip)
                    } else {
                        colorTransitionTitleView.text = titles[index]
                    }
                    colorTransitionTitleView.textSize = 22f
                    colorTransitionTitleView.typeface = Typeface.DEFAULT_BOLD
                    colorTransitionTitleView.setNormalColor(ContextCompat.getColor(context, CommonR.color.color_999999))
                    colorTransitionTitleView.setSelectedColor(ContextCompat.getColor(context, CommonR.color.color_ffffff))
                    // fastClick gets a 300 ms value and two handlers: one scrolls the current page
                    // to the top and refreshes it, and the other moves the pager to this tab's
                    // index.
                    colorTransitionTitleView.fastClick(300L, {
                        refreshCurrentFragment()
                    }) {
                        mBinding.viewPager.currentItem = index
                    }

                    titleView.innerPagerTitleView = (colorTransitionTitleView)
                    // Keeps the badge visible after its tab is selected.
                    titleView.isAutoCancelBadge = false
                    // Only the third tab gets the VIP badge image. On the other tabs the badge
                    // rules below have no badge to place.
                    if (index == 2) {
                        val badgeView = LayoutInflater.from(context)
                            .inflate(R.layout.module_index_layout_vip_badge_view, null) as AppCompatImageView
                        titleView.setBadgeView(badgeView)
                    }
                    // The badge sits 3 dp past the right edge and 4 dp from the top of the title
                    // content.
                    titleView.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 3.0))
                    titleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 4.0))
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = HXLinePagerIndicator(context)
                    indicator.mode = 2
                    // Line width, height, offset and corner radius are converted from dp with
                    // AutoSizeUtils so they scale with the screen adaptation.
                    indicator.lineWidth = AutoSizeUtils.dp2px(context, 36f).toFloat()
                    indicator.lineHeight = AutoSizeUtils.dp2px(context, 3f).toFloat()
                    indicator.yOffset = AutoSizeUtils.dp2px(context, 2f).toFloat()
                    indicator.roundRadius = AutoSizeUtils.dp2px(context, 2f).toFloat()
                    indicator.setGradientColors(
                        ContextCompat.getColor(context, CommonR.color.color_bc9650),
                        ContextCompat.getColor(context, CommonR.color.color_efc781)
                    )
                    return indicator
                }
            }
            this.navigator = navigator
        }
        // Keeps the indicator's scroll and selection in step with the pager.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)

        // Opens on position 1, the recommend page.
        mBinding.viewPager.currentItem = 1
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The filter button is shown only while the recommend page is selected.
                mBinding.filterBtn.isVisible = position == 1
                // A user without VIP who selects the third page sees the open-VIP dialog every
                // time, but the page still changes.
                if (position == 2 && !AccountHelper.isVip()) {
                    OpenVipDialog(requireContext(), 7).show()
                }
                mHomeCallback.showFloatingView(requireActivity())
            }
        })
    }


    /**
     * Looks up the fragment by the pager's current position. Both known page types scroll to the
     * top and refresh, and any other type is ignored.
     */
    private fun refreshCurrentFragment() {
        val fragment = fragments[mBinding.viewPager.currentItem]
        when (fragment) {
            is IndexRecommendFragment -> fragment.scrollToTopAndRefresh()
            is IndexUserItemFragment -> fragment.scrollToTopAndRefresh()
        }
    }


    fun getCurrentPageType(): String {
        // If the binding is gone, for example after the view is destroyed, this returns "2"
        // without touching the pager. Otherwise position 0 gives "1", 1 gives "2" and 2 gives "3",
        // and any other position falls back to "2".
        if (isBindingNull()) return "2"
        return when (mBinding.viewPager.currentItem) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            else -> "2"
        }
    }

}
