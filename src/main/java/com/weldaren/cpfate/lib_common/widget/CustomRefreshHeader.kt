/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates a layout with a single icon. While
 * the user pulls, onMoving scales the icon in proportion to the pull distance; once the pull
 * reaches the full header height, it swaps in an end-arrow image. onMoving and onFinish keep a
 * flag that tracks whether that swap has happened. The remaining callbacks leave the layout's
 * default behaviour untouched.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.LayoutCustomRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CustomRefreshHeader @JvmOverloads constructor(context : Context,attributeSet: AttributeSet? = null): LinearLayout(context,attributeSet),RefreshHeader{

    /**
     * Becomes true once the pull reaches the header height. It is cleared when the pull drops back
     * below that height or when the refresh finishes.
     */
    private var hasSetPullDownAnim = false

    private val binding : LayoutCustomRefreshHeaderBinding

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_custom_refresh_header,this)
        binding = LayoutCustomRefreshHeaderBinding.bind(view)
    }

    /**
     * This must be declared after init because property initializers and init blocks run in source
     * order; declared earlier, it would read binding before binding is assigned. It keeps the
     * layout's original drawable so onMoving can restore it after the end arrow was shown.
     */
    private val startIcon = binding.headRefreshImg.drawable

    override fun getView(): View = this

    /**
     * With Translate, the header slides down together with the content rather than staying fixed
     * behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // percent is the pull offset relative to the header height. Pulling half the height gives
        // 0.5, which draws the icon at half size. The original drawable is set again on each move,
        // so pulling back after reaching the end arrow brings the start icon back.
        if (percent < 1f) {
            hasSetPullDownAnim = false
            binding.headRefreshImg.setImageDrawable(startIcon)
            binding.headRefreshImg.scaleX = percent
            binding.headRefreshImg.scaleY = percent
        } else if (percent >= 1f) {
            hasSetPullDownAnim = true
            binding.headRefreshImg.setImageResource(R.mipmap.mine_arrow_end)
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    /**
     * The return value is the delay in milliseconds before the layout closes the header; 0 closes
     * it straight away.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        hasSetPullDownAnim = false
        return 0
    }

    /**
     * Returning false means the layout does not deliver horizontal drags to onHorizontalDrag.
     */
    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
            }
            RefreshState.Refreshing -> {
            }
            RefreshState.RefreshReleased -> {
            }
            else -> {}
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    // The header does not open itself; the layout's autoRefresh moves it.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
