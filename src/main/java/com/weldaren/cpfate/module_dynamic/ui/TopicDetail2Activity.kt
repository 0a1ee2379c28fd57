/*
 * Shows one topic's page: a collapsing header with a read-only search box, the topic name and
 * image, and three tabs of dynamic lists for that topic. initView sizes the header, wires the
 * clicks, and builds the tabs with a synced indicator. initData subscribes to the
 * "gotoSocialTopic" event and requests the topic detail, whose result fills the header.
 * topicSearchContent is read when the tabs and the request are built, so it has to be set before
 * initView runs. Otherwise both use the empty default.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.cancelOverScroll
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.ViewPagerHelper
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.module_login.widget.ColorTransitionPager2TitleView as ColorTransitionPagerTitleView2
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicActivityTopicDetail2Binding
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import kotlin.math.abs

class TopicDetail2Activity : ViewBindingActivity<ModuleDynamicActivityTopicDetail2Binding>() {

    /**
     * Assigned only in initTabs; reading it earlier throws.
     */
    private lateinit var pagerAdapter: CustomViewPager2FragmentAdapter
    private val dynamicViewModel: DynamicViewModel by viewModels()

    // Shared view model kept in the application's ViewModelStore
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Both lambdas run on the first access of appViewModel, which happens only in the
            // release button's click handler. By then application is attached; a non-BaseApp
            // application throws here.
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    /**
     * A plain field so the injector can assign it directly. The empty string stands for no topic
     * given.
     */
    @JvmField
    var topicSearchContent = ""

    /**
     * fragments and tabTitles are parallel: tabTitles[i] labels fragments[i], and fragments is
     * indexed by the pager's current page.
     */
    private val fragments = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()

    override fun getViewBinding(layoutInflater: LayoutInflater): ModuleDynamicActivityTopicDetail2Binding {

        return ModuleDynamicActivityTopicDetail2Binding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Example: a 72px status bar plus 15dp converted to 45px gives a 117px spacer. The toolbar
        // then adds 66dp, for example 198px, for a height of 315px.
        val statusBarHeight = BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 15f)
        mBinding.statusView.height = statusBarHeight
        // The toolbar's height includes the spacer, so its content sits below the status bar area.
        mBinding.toolbar.layoutParams = CollapsingToolbarLayout.LayoutParams(
            CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + AutoSizeUtils.dp2px(this, 38f + 28f)
        )

        mBinding.searchTitleLayout.setBackgroundResource(R.drawable.shape_bg_coner58_23_f2f2f2)
        mBinding.backButton.fastClick {
            finish()
        }
        mBinding.backButton.setImageResource(R.mipmap.img_back_white)
        mBinding.imageView.setImageResource(R.mipmap.img_search_white)
        mBinding.searchTextInput.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_ffffff
            )
        )
        mBinding.searchTextInput.textSize = 15f
        mBinding.confirmButton.visibility = View.GONE
        mBinding.searchTextInput.setText(topicSearchContent)

        // Not focusable, so tapping does not open the keyboard. The tap instead opens the topic
        // search screen with the current text and isCallback set to false.
        mBinding.searchTextInput.isFocusable = false
        mBinding.searchTextInput.fastClick {
            ARouter.getInstance().build("/dynamic/topic/act").withString("searchTopicContent", topicSearchContent).withBoolean("isCallback", false)
                .navigation(this)
        }

        mBinding.dynamicReleaseButton.fastClick {
            // On success it opens the create screen with the topic name currently shown, which is
            // filled by requestTopicDetail, and toTarget 2. On failure only code 102 shows a
            // dialog with the returned message; any other code is silently ignored.
            appViewModel.checkPenalty(
                0,
                {
                    ARouter.getInstance().build("/dynamic/create/act")
                        .withString(
                            "topicName",
                            mBinding.topicNameText.text.toString()
                        )
                        .withInt("toTarget", 2)
                        .navigation()
                },
                { code, message ->
                    if (code == 102) {
                        SimpleDialog(
                            this,
                            SimpleDialog.SimpleBean(contentText = message, rightText = "好的，知道了"), true
                        )
                            .show()
                    }
                }
            )
        }

        mBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            onAppBarOffsetChanged(verticalOffset)
        }
        initTabs()
    }

    private fun onAppBarOffsetChanged(verticalOffset: Int) {
        // verticalOffset is 0 when fully expanded and reaches -totalScrollRange when fully
        // collapsed.
        val mScrollUpDistance = mBinding.appBarLayout.totalScrollRange//滚动超过多大距离时候进行修改，这里是滚动v距离完全到顶的距离
        // Example with a range of 300: an offset of -300 hides the topic block, and -120 shows it.
        // An offset of 0 changes nothing, so the last visibility stays.
        if (abs(verticalOffset) >= mScrollUpDistance) {
            mBinding.topicContentLayout.visibility = View.INVISIBLE
        } else if (verticalOffset != 0) {
            mBinding.topicContentLayout.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // Tied to this activity's lifecycle. The payload is ignored; any post just refreshes the
        // visible tab.
        LiveEventBus.get<Any>("gotoSocialTopic").observe(this) {
            onTopicGotoEvent(it)
        }
        requestTopicDetail()
    }

    private fun onTopicGotoEvent(event: Any?) {
        //重新加载当前fragment
        val fragment = fragments[mBinding.viewPager.currentItem]
        (fragment as SimpleListFragment).getRefreshLayout()?.autoRefresh()
    }

    private fun initTabs() {

        // The order must match the fragments added below, since the titles are paired by index.
        tabTitles.add("最新")
        tabTitles.add("热门")
        tabTitles.add("图文")

        // The first argument matches the tab position (0, 1, 2). All three lists get the same
        // flags and the same topic text.
        fragments.add(DynamicList2Fragment.newInstance(0, true, true, true, topicContent = topicSearchContent))
        fragments.add(DynamicList2Fragment.newInstance(1, true, true, true, topicContent = topicSearchContent))
        fragments.add(DynamicListStaggeredFragment.newInstance(2, true, true, true, topicContent = topicSearchContent))

        pagerAdapter = CustomViewPager2FragmentAdapter(this, fragments)

        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.cancelOverScroll()

        val indicator: MagicIndicator = mBinding.magicIndicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from tabTitles, so fragments must hold the same number of pages.
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView2(context, 26)
                colorTransitionPagerTitleView.text = tabTitles[index]
                colorTransitionPagerTitleView.apply {
                    textSize = 18f
                    setNormalColor(ContextCompat.getColor(context, R.color.color_333333))
                    setSelectedColor(ContextCompat.getColor(context, R.color.color_000000))
                    // A tap switches the page; the indicator follows through the ViewPagerHelper
                    // binding.
                    fastClick {
                        mBinding.viewPager.currentItem = index
                    }
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 11dp, whatever the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = AutoSizeUtils.dp2px(context, 11f).toFloat()
                indicator.lineHeight = AutoSizeUtils.dp2px(context, 3f).toFloat()
                indicator.yOffset = AutoSizeUtils.dp2px(context, 2f).toFloat()
                indicator.roundRadius = AutoSizeUtils.dp2px(context, 2f).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.color_ba944e))
                // This replaces the 2dp set above, so the effective yOffset is 10dp.
                indicator.yOffset = AutoSizeUtils.dp2px(context, 10f).toFloat()
                return indicator
            }
        }
        indicator.navigator = commonNavigator
        // Binds the indicator so it follows page swipes as well as title taps.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    private fun requestTopicDetail() {
        // Both success branches make the pager, indicator and header visible. onFail does nothing,
        // so after a failure none of these views or texts are set here.
        scopeWithDialog {
            val response = dynamicViewModel.loadTopic(topicSearchContent)
            response.asChain()
                .onSuccess {
                    // With no data the header falls back to the search text, "0条讨论" and the
                    // default topic image. For example, "cats" shows "cats" and "0条讨论".
                    if (it.data == null) {
                        mBinding.viewPager.setVisibility(View.VISIBLE)
                        mBinding.magicIndicator.setVisibility(View.VISIBLE)
                        mBinding.topicContentLayout.setVisibility(View.VISIBLE)
                        mBinding.topicBackground.setVisibility(View.VISIBLE)
                        mBinding.topicNameText.text = topicSearchContent
                        mBinding.topicTipText.text = "0条讨论"
                        mBinding.logoImage.setImageResource(R.mipmap.img_default_topic)
                        mBinding.topicBackground.setImageBg(R.mipmap.img_default_topic)
                        mBinding.topicBackground.setMaskColor(R.color.color_60_000000)
                        return@onSuccess
                    }
                    mBinding.viewPager.setVisibility(View.VISIBLE)
                    mBinding.magicIndicator.setVisibility(View.VISIBLE)
                    mBinding.topicContentLayout.setVisibility(View.VISIBLE)
                    mBinding.topicBackground.setVisibility(View.VISIBLE)
                    mBinding.topicNameText.text = it.data!!.content
                    // heatDegree is shown as the discussion count; for example, 35 gives "35条讨论".
                    mBinding.topicTipText.text = "${it.data!!.heatDegree}条讨论"
                    mBinding.logoImage.load(it.data!!.topicPhotoUrl)
                    // The background loads the same photo URL as the logo, with the same dark mask
                    // as the fallback branch.
                    mBinding.topicBackground.loadImage(it.data!!.topicPhotoUrl)
                    mBinding.topicBackground.setMaskColor(R.color.color_60_000000)
                }
                .onFail {
                }
                .action()
        }
    }

}
