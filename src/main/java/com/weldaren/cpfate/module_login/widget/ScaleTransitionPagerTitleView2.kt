package com.weldaren.cpfate.module_login.widget

import android.content.Context

/**
 * Title that, besides blending its colour, grows to full size as its page comes in and shrinks to
 * [minScale] as it leaves.
 */
class ScaleTransitionPagerTitleView2(context: Context) : ColorTransitionPager2TitleView(context) {

    var minScale = 0.75f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        val scale = minScale + (1f - minScale) * enterPercent
        scaleX = scale
        scaleY = scale
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        val scale = 1f + (minScale - 1f) * leavePercent
        scaleX = scale
        scaleY = scale
    }
}
