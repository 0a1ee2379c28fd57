/*
 * A four-tab bottom navigation bar with a center button, built from an inflated layout of
 * BottomTabItem views. Tab clicks go through fastClick, which is given 300 ms and two callbacks:
 * one reports onIndexRemoved with the tab's index, the other calls setCurrentItem. setCurrentItem
 * restyles the bar and all four tabs for the chosen index, then reports onIndexChanged to the
 * single WidgetListener. The center button only forwards onRefresh. The listener is null until
 * addTabOnChangeListener is called, so earlier clicks change only the visuals.
 */
package com.weldaren.cpfate.module_home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.module_home.R
import com.weldaren.cpfate.lib_common.R as CommonR
import com.weldaren.cpfate.module_home.databinding.ModuleHomeLayoutNavigationBottomGroupBinding
import com.weldaren.cpfate.module_home.widget.listener.WidgetListener

class NavigationBottomGroup @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    /**
     * Inflating with this as root attaches the layout's children to this view, so bind can find
     * tabOne to tabFour and centerButton on the returned view.
     */
    private val binding =
        ModuleHomeLayoutNavigationBottomGroupBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.module_home_layout_navigation_bottom_group, this
            )
        )

    /**
     * Holds at most one listener; each call to addTabOnChangeListener replaces the previous one.
     */
    private var listener: WidgetListener? = null

    init {
        // The indexes 0 to 3 passed here must match the branches in setCurrentItem and getTabItem.
        binding.tabOne.fastClick(300L, { listener?.onIndexRemoved(0) }, {
            setCurrentItem(0)
        })

        binding.tabTwo.fastClick(300L, { listener?.onIndexRemoved(1) }, {
            setCurrentItem(1)
        })

        binding.tabThrees.fastClick(300L, { listener?.onIndexRemoved(2) }, {
            setCurrentItem(2)
        })

        binding.tabFour.fastClick(300L, { listener?.onIndexRemoved(3) }, {
            setCurrentItem(3)
        })

        binding.centerButton.fastClick {
            listener?.onRefresh()
        }
        // Labels are set in code, not in the layout, for tabs 0 to 3 in order.
        binding.tabOne.setItemText("首页")
        binding.tabTwo.setItemText("圈子")
        binding.tabThrees.setItemText("消息")
        binding.tabFour.setItemText("我的")
    }

    /**
     * Called both from tab clicks and from outside code; in both cases the listener is notified,
     * so calling it from the listener's own onIndexChanged would recurse.
     */
    fun setCurrentItem(index: Int) {
        // Bold is cleared on every tab first, so only the branch below re-bolds the selected one.
        binding.tabOne.setItemTextBold(false)
        binding.tabTwo.setItemTextBold(false)
        binding.tabThrees.setItemTextBold(false)
        binding.tabFour.setItemTextBold(false)
        when (index) {
            // Indexes 0 and 3 use a dark scheme, with white text for the selected tab and 999999
            // for the rest; indexes 1 and 2 use a white background with 000000 for the selected
            // tab and bcbcbc for the rest.
            0 -> {
                setBackgroundResource(CommonR.color.color_85_000000)
                binding.tabOne.setItemImageRes(R.mipmap.img_nav_home_select)
                binding.tabTwo.setItemImageRes(R.mipmap.img_nav_social_normal_1)
                binding.tabThrees.setItemImageRes(R.mipmap.img_nav_message_normal_1)
                binding.tabFour.setItemImageRes(R.mipmap.img_nav_mine_normal_1)
                binding.tabOne.setItemTextColor(CommonR.color.color_ffffff)
                binding.tabTwo.setItemTextColor(CommonR.color.color_999999)
                binding.tabThrees.setItemTextColor(CommonR.color.color_999999)
                binding.tabFour.setItemTextColor(CommonR.color.color_999999)
                binding.tabOne.setItemTextBold(true)
            }

            1 -> {
                setBackgroundResource(CommonR.color.color_ffffff)
                binding.tabOne.setItemImageRes(R.mipmap.img_nav_home_normal_1)
                binding.tabTwo.setItemImageRes(R.mipmap.img_nav_social_select)
                binding.tabThrees.setItemImageRes(R.mipmap.img_nav_message_normal_2)
                binding.tabFour.setItemImageRes(R.mipmap.img_nav_mine_normal_2)
                binding.tabOne.setItemTextColor(CommonR.color.color_bcbcbc)
                binding.tabTwo.setItemTextColor(CommonR.color.color_000000)
                binding.tabThrees.setItemTextColor(CommonR.color.color_bcbcbc)
                binding.tabFour.setItemTextColor(CommonR.color.color_bcbcbc)
                binding.tabTwo.setItemTextBold(true)
            }

            2 -> {
                setBackgroundResource(CommonR.color.color_ffffff)
                binding.tabOne.setItemImageRes(R.mipmap.img_nav_home_normal_1)
                binding.tabTwo.setItemImageRes(R.mipmap.img_nav_social_normal_2)
                binding.tabThrees.setItemImageRes(R.mipmap.img_nav_message_select)
                binding.tabFour.setItemImageRes(R.mipmap.img_nav_mine_normal_2)
                binding.tabOne.setItemTextColor(CommonR.color.color_bcbcbc)
                binding.tabTwo.setItemTextColor(CommonR.color.color_bcbcbc)
                binding.tabThrees.setItemTextColor(CommonR.color.color_000000)
                binding.tabFour.setItemTextColor(CommonR.color.color_bcbcbc)
                binding.tabThrees.setItemTextBold(true)
            }

            3 -> {
                // Unlike the other branches, the background here is an image resource rather than
                // a color.
                setBackgroundResource(R.mipmap.img_nav_mine_bg)
                binding.tabOne.setItemImageRes(R.mipmap.img_nav_home_normal_2)
                binding.tabTwo.setItemImageRes(R.mipmap.img_nav_social_normal_1)
                binding.tabThrees.setItemImageRes(R.mipmap.img_nav_message_normal_2)
                binding.tabFour.setItemImageRes(R.mipmap.img_nav_mine_select)
                binding.tabOne.setItemTextColor(CommonR.color.color_999999)
                binding.tabTwo.setItemTextColor(CommonR.color.color_999999)
                binding.tabThrees.setItemTextColor(CommonR.color.color_999999)
                binding.tabFour.setItemTextColor(CommonR.color.color_ffffff)
                binding.tabFour.setItemTextBold(true)
            }
        }
        // For an index outside 0 to 3, no branch runs: every tab ends up non-bold, icons and
        // colors keep their previous values, and the listener still receives that index.
        listener?.onIndexChanged(index)
    }

    /**
     * Forwards mart unchanged to the tab's setMart; an index outside 0 to 3 throws from
     * getTabItem.
     */
    fun setTabMart(index: Int, mart: Int) {
        getTabItem(index).setMart(mart)
    }

    fun addTabOnChangeListener(listener: WidgetListener) {
        this.listener = listener
    }

    /**
     * Maps 0 to 3 to the tab views, for example 2 to tabThrees; any other index throws
     * NullPointerException instead of returning null.
     */
    private fun getTabItem(index: Int): BottomTabItem {
        return when (index) {
            3 -> binding.tabFour
            2 -> binding.tabThrees
            1 -> binding.tabTwo
            0 -> binding.tabOne
            else -> throw NullPointerException("索引不存在")
        }
    }

    companion object
}
