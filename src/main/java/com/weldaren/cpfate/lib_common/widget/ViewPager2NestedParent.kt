/*
 * Wraps a ViewPager2 placed as its first child and decides, on every touch move, whether the
 * ancestor view may take the gesture. onFinishInflate stores the child, and dispatchTouchEvent
 * records the down x and then compares each move's x to it. A swipe past the first or last page
 * lets the parent intercept, and any other move forbids it. Up and cancel reset the start point
 * and release the parent. Without a ViewPager2 child, or while this view is disabled, events pass
 * through untouched.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * 处理边界时需要把事件交给父容器
 */
class ViewPager2NestedParent @JvmOverloads constructor(mCtx: Context, attrSet: AttributeSet? = null) :
    FrameLayout(mCtx, attrSet) {

    private var mViewPager2: ViewPager2? = null
    private var startX: Float = 0f.also { startX = it }


    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only a ViewPager2 in slot 0 is stored; any other child leaves mViewPager2 null and turns
        // the boundary logic off.
        val contentView = getChildAt(0)
        if (contentView != null && contentView.let { v ->
                (v is ViewPager2).also {
                    if (it) {
                        (v as? ViewPager2).also { mViewPager2 = it }
                    }
                }
            }) {
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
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
            }
            MotionEvent.ACTION_MOVE -> {
                // Only the horizontal offset is used. Example: on page 0, a down at x=100 and a
                // move to x=130 give offX=30, a rightward drag off the first page, so the parent
                // may intercept.
                val offX: Float = ev.x - startX
                mViewPager2?.also { vp ->
                    val leftEscape = vp.currentItem == 0 && offX > 0
                    val rightEscape =
                        vp.adapter?.let { vp.currentItem == it.itemCount - 1 && offX < 0 } == true

                    if (leftEscape || rightEscape) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

            }
            MotionEvent.ACTION_UP -> {
                startX = 0f
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                startX = 0f
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev);
    }


}
