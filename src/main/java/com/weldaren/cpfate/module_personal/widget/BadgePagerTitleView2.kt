/*
 * A FrameLayout that implements MagicIndicator's IMeasurablePagerTitleView, so a CommonNavigator
 * adapter can return it as a tab title. The navigator drives it through the selection and scroll
 * callbacks and reads the four content bounds when it places its indicator.
 */
package com.weldaren.cpfate.module_personal.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * Lint's ViewConstructor check is suppressed because the class has only a Context constructor, so
 * it is built in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class BadgePagerTitleView2(
    context: Context
) : FrameLayout(context), IMeasurablePagerTitleView {
    override fun onSelected(index: Int, totalCount: Int) {
        TODO("Not yet implemented")
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        TODO("Not yet implemented")
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getContentLeft(): Int {
        TODO("Not yet implemented")
    }

    override fun getContentTop(): Int {
        TODO("Not yet implemented")
    }

    override fun getContentRight(): Int {
        TODO("Not yet implemented")
    }

    override fun getContentBottom(): Int {
        TODO("Not yet implemented")
    }

}
