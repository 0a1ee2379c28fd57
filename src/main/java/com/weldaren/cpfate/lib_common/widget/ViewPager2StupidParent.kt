/*
 * Stops a ViewPager2 first child from paging when a drag runs mostly along its cross axis, so
 * content inside it can take that drag. The child is found at inflate or, failing that, on a later
 * dispatched event, and its isUserInputEnabled value at that moment is saved. dispatchTouchEvent
 * records the down point and turns paging off during a move whose main-axis offset is under 1.2
 * times the cross-axis offset. It restores the saved value on up or cancel. Every path still
 * passes the event on to the normal dispatch.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 子View为一个Stupid 操纵另一个Stupid
 */
class ViewPager2StupidParent @JvmOverloads constructor(mCtx: Context, attrSet: AttributeSet? = null) :
    FrameLayout(mCtx, attrSet) {

    private var mViewPager2: ViewPager2? = null
    private var startX: Float = 0f.also { startX = it }
    private var startY: Float = 0f.also { startY = it }


    override fun onFinishInflate() {
        super.onFinishInflate()

        val contentView = getChildAt(0)
        if (contentView != null && contentView.let { v ->
                (v is ViewPager2).also {
                    if (it) {
                        (v as? ViewPager2).also {
                            mViewPager2 = it
                            mVpIsUserInputEnabled = it?.isUserInputEnabled == true

                        }
                    }
                }
            }) {
        }

    }

    /**
     * 默认为滑动
     */
    private var mVpIsUserInputEnabled: Boolean = true

    /**
     * 主轴与次轴比例
     */
    private var mMainAxisCrossAxisRatio: Float = 1.2f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Retries the lookup when inflation found no ViewPager2, for example when the child is
        // added in code later.
        mViewPager2 ?: kotlin.run {
            getChildAt(0).also {
                if (it != null && it is ViewPager2) {
                    mViewPager2 = it
                    mVpIsUserInputEnabled = it.isUserInputEnabled == true
                }
            }
        }


        mViewPager2?.also {
            if (!isEnabled) {
                return super.dispatchTouchEvent(ev)
            }
        } ?: kotlin.run {
            return super.dispatchTouchEvent(ev)
        }


        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val offX: Float = ev.x - startX
                val offY: Float = ev.y - startY
                if (mViewPager2 != null && mViewPager2!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // Example: offX=50 and offY=45 give 45*1.2=54, so 50<54 and paging is turned
                    // off; nothing turns it back on before up or cancel.
                    if (abs(offX) < abs(offY) * (mMainAxisCrossAxisRatio)) {
                        //放行子,拦截自身
                        mViewPager2?.also { it.isUserInputEnabled = false }?:kotlin.run {

                            return  super.dispatchTouchEvent(ev)
                        }
                    }
                }
                if (mViewPager2 != null && mViewPager2!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    if (abs(offY) < abs(offX) * (mMainAxisCrossAxisRatio)) {
                        //放行子,拦截自身
                        mViewPager2?.also { it.isUserInputEnabled = false}
                    }
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                startX = 0f
                startY = 0f
                // Restores the state saved when the child was first found, not the state from
                // before this gesture.
                mViewPager2?.also { it.isUserInputEnabled = mVpIsUserInputEnabled};
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev);

    }


}
