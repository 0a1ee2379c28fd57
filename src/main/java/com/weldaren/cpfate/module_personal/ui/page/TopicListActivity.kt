/*
 * Shows topic categories as swipeable pages under a tab strip. initView sets up the back button
 * and a search bar that opens a topic search page for a result, shows a loading state and builds
 * an empty pager and tab navigator. initData then requests the categories: each one returned adds
 * a tab title to titles and a TopicItemFragment to the pager adapter, and the navigator is told to
 * redraw. Any event posted on "topicListCallback" closes the screen.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.content.Context
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.cancelOverScroll
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.ViewPagerHelper
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.module_login.widget.ColorTransitionPager2TitleView as ColorTransitionPagerTitleView2
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityTopicListBinding
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.weldaren.cpfate.lib_common.R as CommonR

/**
 * 话题列表
 * 
 */

class TopicListActivity : ViewBindingActivity<ModulePersonalActivityTopicListBinding>() {
    private val viewModelLazy by viewModels<DynamicViewModel>()
    private val fragments = mutableListOf<Fragment>()
    /**
     * Null until setupPagerAndIndicator runs. If categories arrive while it is still null, the
     * safe call in requestTopicCategories skips adding their fragments but still adds their
     * titles.
     */
    private var adapter: CustomViewPager2FragmentAdapter? = null
    /**
     * The navigator adapter reads this list each time it redraws, so the title at index i belongs
     * to the i-th fragment added in requestTopicCategories.
     */
    private val titles = mutableListOf<String>()

    override fun getViewBinding(layoutInflater: LayoutInflater):
            ModulePersonalActivityTopicListBinding =
        ModulePersonalActivityTopicListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.titleView.btnBack.fastClick {
            finish()
        }
        mBinding.searchView.setClClickListener {
            // Starts the search page for a result with request code 200, passing isCallback as
            // true.
            ARouter.getInstance()
                .build("/dynamic/topic/act")
                .withBoolean("isCallback", true)
                .navigation(this,200)

        }
        mBinding.searchView.setHintText(mBinding.searchView.resources.getString(R.string.module_personal_search_topic_text))
        mBinding.searchView.setClBackground(CommonR.drawable.shape_bg_corner6_f3f3f3)
        mBinding.searchView.setIconRes(CommonR.mipmap.img_search_gray)
        // The loading view stays until onSuccess in requestTopicCategories calls showContent.
        mBinding.stateLayout.showLoading()
        setupPagerAndIndicator()
    }

    override fun initData() {
        requestTopicCategories()
        // Whatever value is posted under this key, the screen finishes. Observing with this
        // activity as owner ties delivery to its lifecycle.
        LiveEventBus.get<Any>("topicListCallback").observe(this) {
            finish()
        }
    }


    private fun requestTopicCategories() {
        scopeWithLife {
            viewModelLazy.superTypeList()
                .asChain()
                .onSuccess {
                    // Content is shown even when data is null, leaving an empty pager and no tabs.
                    mBinding.stateLayout.showContent()
                    // For example, a list of three types adds three titles and three fragments,
                    // giving tabs 0 to 2 that point at pages 0 to 2.
                    it.data?.let { listPersonagePage ->
                        for (topicType in listPersonagePage.list) {
                            titles.add(topicType.typeName)
                            adapter?.addFrag(TopicItemFragment.newInstance(topicType.superTypeId))
                        }
                        // Without this call the navigator keeps the count it read earlier, which
                        // is zero, so no tabs would appear.
                        mBinding.magicIndicator.navigator.notifyDataSetChanged()
                    }
                }
                .action()
        }
    }

    private fun setupPagerAndIndicator() {
        adapter = CustomViewPager2FragmentAdapter(
            this@TopicListActivity,
            fragments
        )
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.cancelOverScroll()

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // This is zero until the request succeeds, so the strip starts empty.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView2(context, 15).apply {
                    text = titles[index]
                    textSize = 20f
                    normalColor = ContextCompat.getColor(context, CommonR.color.color_999999)
                    selectedColor = ContextCompat.getColor(context, CommonR.color.color_ba944e)
                    fastClick {
                        // Tapping a tab jumps the pager to the page with the same index.
                        mBinding.viewPager.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // fixed line width
                    mode = 2
                    // The line is 24dp wide and 3dp tall, sits 2dp from the bottom and has 2dp
                    // rounded corners. Each size is converted to pixels for the current screen.
                    lineWidth = AutoSizeUtils.dp2px(context, 24f).toFloat()
                    lineHeight = AutoSizeUtils.dp2px(context, 3f).toFloat()
                    setYOffset(AutoSizeUtils.dp2px(context, 2f).toFloat())
                    roundRadius = AutoSizeUtils.dp2px(context, 2f).toFloat()
                    setColors(ContextCompat.getColor(context, CommonR.color.color_ba944e))
                }
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(
            mBinding.magicIndicator,
            mBinding.viewPager
        )
    }

}
