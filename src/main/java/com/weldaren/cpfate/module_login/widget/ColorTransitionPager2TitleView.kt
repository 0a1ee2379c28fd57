/*
 * A pager tab title whose text colour blends between selectedColor and normalColor as the pager
 * scrolls. Its horizontal padding is paddingDp, 20 by default, converted to pixels.
 */
package com.weldaren.cpfate.module_login.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

open class ColorTransitionPager2TitleView(context: Context, paddingDp: Int = 20) : SimplePagerTitleView(context) {

    init {
        val padding: Int = UIUtil.dip2px(context, paddingDp.toDouble())
        setPadding(padding, 0, padding, 0)
    }

    /**
     * At leavePercent 0 the title keeps selectedColor and at 1 it reaches normalColor. onEnter
     * runs the same blend the other way.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor))
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor))
    }
}
