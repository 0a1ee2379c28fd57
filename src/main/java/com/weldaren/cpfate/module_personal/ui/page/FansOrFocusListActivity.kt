/*
 * Shows two pages, a focus list and a fans list, in a ViewPager2 under a tab strip, plus a search
 * box whose trimmed text goes to the activity's view model. initView wires the back button, the
 * search watcher and the tabs. initData then picks the starting page from the "fgType" intent
 * extra. The toolbar title, the tab titles and the page order all index the same string array, so
 * its order must match the fragment order (type 1, then type 2). A page-change callback keeps the
 * toolbar title matched to the visible page.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.cancelOverScroll
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.ViewPagerHelper
import com.weldaren.cpfate.lib_common.vm.FollowOrFansListViewModel
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityFansOrFocusListBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import me.jessyan.autosize.utils.AutoSizeUtils
import androidx.fragment.app.Fragment
import com.weldaren.cpfate.module_personal.R

class FansOrFocusListActivity : ViewBindingActivity<ModulePersonalActivityFansOrFocusListBinding>() {

    private val viewModel by viewModels<FollowOrFansListViewModel>()

    /**
     * Loaded lazily so resources are read only after the activity exists. The tab count comes from
     * this array's size, while the page count comes from fragments, so both need the same length.
     */
    private val titles by lazy { arrayListOf<String>().apply { addAll(resources.getStringArray(R.array.module_personal_fans_focus)) } }

    /**
     * Assigned only in setupTabs, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragments: List<Fragment>
    fun inflateBinding(layoutInflater: LayoutInflater): ModulePersonalActivityFansOrFocusListBinding {
        return ModulePersonalActivityFansOrFocusListBinding.inflate(layoutInflater)
    }


    override fun getViewBinding(layoutInflater: LayoutInflater): ModulePersonalActivityFansOrFocusListBinding {
        return inflateBinding(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.btnBack.fastClick { finish() }
        // Sets the first title up front, so the toolbar has text before any page-selected callback
        // fires.
        mBinding.titleLayout.tvTitle.setText(titles[0])
        mBinding.searchLayout.etSearchText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is skipped. Every edit sends the trimmed text, so typing "  abc
                // " sends "abc".
                s?.toString()?.let { viewModel.setSearchContent(it.trim()) }

            }

        })


        // Installs the pager adapter, which must already be set when initData chooses the current
        // page.
        setupTabs()
    }

    override fun initData() {
        // 1 = focus list, 2 = fans list
        val type = intent.getIntExtra("fgType", -1)
        when (type) {
            1 -> {
                mBinding.viewPager.currentItem = 0
            }
            2 -> {
                // Moving to page 1 triggers onPageSelected, which switches the toolbar title to
                // titles[1].
                mBinding.viewPager.currentItem = 1
            }
            else -> {
                // Any value other than 1 or 2 ends the activity with an exception whose message
                // names the bad type.
                throw IndexOutOfBoundsException("没有类型：${type},type=1是关注列表，2是粉丝列表")
            }
        }


    }


    private fun setupTabs() {
        // 初始化 ViewPager2
        fragments = listOf(
            FocusOrFansListFragment.newInstance(1),
            FocusOrFansListFragment.newInstance(2)
        )
        // Page order here decides which fragment type sits at index 0 and index 1.
        val adapter = CustomViewPager2FragmentAdapter(this, fragments)
        mBinding.viewPager.cancelOverScroll()
        mBinding.viewPager.adapter = adapter


        val indicator = mBinding.magicIndicator
        val helper = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        helper.isAdjustMode = true
        helper.adapter = object :
            CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val scaleTitleView = ColorTransitionPagerTitleView(context)
                scaleTitleView.text = titles[i]
                scaleTitleView.textSize = 19f
                scaleTitleView.typeface = Typeface.DEFAULT_BOLD
                scaleTitleView.normalColor =
                    ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_999999)
                scaleTitleView.selectedColor =
                    ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_ba944e)

                // The tab index i is also the page index, so tapping tab 1 shows the fans page.
                scaleTitleView.fastClick {
                    mBinding.viewPager.currentItem = i
                }
                return scaleTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = 2
                linePagerIndicator.lineWidth = AutoSizeUtils.dp2px(context, 36f).toFloat()
                linePagerIndicator.lineHeight = AutoSizeUtils.dp2px(context, 3f).toFloat()
                linePagerIndicator.yOffset = AutoSizeUtils.dp2px(context, 2f).toFloat()
                linePagerIndicator.roundRadius = AutoSizeUtils.dp2px(context, 2f).toFloat()
                linePagerIndicator.setColors(
                    ContextCompat.getColor(
                        context,
                        com.weldaren.cpfate.lib_common.R.color.color_ba944e
                    )
                )
                return linePagerIndicator
            }
        }

        indicator.navigator = helper
        // Binding forwards the pager's scroll offsets and selections to the indicator, so the line
        // and title colours follow a swipe.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)


        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position doubles as the title index, keeping the toolbar text equal to the
                // selected tab's label.
                mBinding.titleLayout.tvTitle.setText(titles[position])
            }
        })

    }

}
