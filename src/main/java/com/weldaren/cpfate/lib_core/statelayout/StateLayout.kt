package com.weldaren.cpfate.lib_core.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.weldaren.cpfate.lib_core.R

/**
 * Global default state layouts, used when a StateLayout sets none of its own.
 */
object StateConfig {
    @LayoutRes
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    var errorLayout: Int = View.NO_ID

    @LayoutRes
    var loadingLayout: Int = View.NO_ID
}

/**
 * Shows one of loading / empty / error / content. The XML children are the content; each state
 * view is inflated on first use and kept until its layout changes.
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val stateViews = HashMap<Status, View>()

    // Content children hidden by a state, with the visibility to give back on showContent.
    private val hiddenContent = HashMap<View, Int>()

    private var emptyCallback: (View.() -> Unit)? = null
    private var errorCallback: (View.() -> Unit)? = null

    private var emptyLayoutId = NO_ID
    private var errorLayoutId = NO_ID
    private var loadingLayoutId = NO_ID

    var status: Status = Status.CONTENT
        private set

    /** Own layout first, then StateConfig, then the lib_core default. */
    @get:LayoutRes
    val emptyLayout: Int
        get() = pick(emptyLayoutId, StateConfig.emptyLayout, R.layout.layout_state_empty_view)

    @get:LayoutRes
    val errorLayout: Int
        get() = pick(errorLayoutId, StateConfig.errorLayout, R.layout.layout_state_error_view)

    @get:LayoutRes
    val loadingLayout: Int
        get() = pick(loadingLayoutId, StateConfig.loadingLayout, R.layout.layout_state_loading_view)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout)
        try {
            emptyLayoutId = a.getResourceId(R.styleable.StateLayout_empty_layout, NO_ID)
            errorLayoutId = a.getResourceId(R.styleable.StateLayout_error_layout, NO_ID)
            loadingLayoutId = a.getResourceId(R.styleable.StateLayout_loading_layout, NO_ID)
        } finally {
            a.recycle()
        }
    }

    /** A different layout drops the inflated empty view; the next showEmpty inflates the new one. */
    fun setEmptyLayout(@LayoutRes layout: Int) {
        if (layout != emptyLayout) removeState(Status.EMPTY)
        emptyLayoutId = layout
    }

    fun setErrorLayout(@LayoutRes layout: Int) {
        if (layout != errorLayout) removeState(Status.ERROR)
        errorLayoutId = layout
    }

    /** Runs on the empty view every time the empty state is shown. */
    fun onEmpty(block: View.() -> Unit) {
        emptyCallback = block
    }

    /** Runs on the error view every time the error state is shown. */
    fun onError(block: View.() -> Unit) {
        errorCallback = block
    }

    fun showLoading() {
        show(Status.LOADING)
    }

    fun showEmpty(@LayoutRes layout: Int = emptyLayout) {
        setEmptyLayout(layout)
        show(Status.EMPTY)
    }

    fun showError() {
        show(Status.ERROR)
    }

    fun showContent() {
        show(Status.CONTENT)
    }

    private fun show(target: Status) {
        val targetView = if (target == Status.CONTENT) null else stateView(target)
        stateViews.values.forEach { it.visibility = if (it === targetView) VISIBLE else GONE }
        if (targetView == null) {
            hiddenContent.forEach { (view, visibility) -> view.visibility = visibility }
            hiddenContent.clear()
        } else {
            // Children already GONE stay out of the map, so showContent leaves them GONE.
            contentViews().filter { it.visibility != GONE }.forEach {
                hiddenContent[it] = it.visibility
                it.visibility = GONE
            }
        }
        status = target
        when (target) {
            Status.EMPTY -> emptyCallback?.invoke(targetView!!)
            Status.ERROR -> errorCallback?.invoke(targetView!!)
            else -> Unit
        }
    }

    private fun stateView(status: Status): View = stateViews.getOrPut(status) {
        val layout = when (status) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            else -> errorLayout
        }
        LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
    }

    private fun removeState(status: Status) {
        stateViews.remove(status)?.let { removeView(it) }
    }

    private fun contentViews(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it !in stateViews.values }

    private fun pick(own: Int, global: Int, fallback: Int): Int = when {
        own != NO_ID -> own
        global != NO_ID -> global
        else -> fallback
    }
}

/**
 * Returns view itself if it is a StateLayout; otherwise wraps it in a new StateLayout that takes
 * its place (same index and LayoutParams) in the parent.
 */
fun state(view: View): StateLayout {
    if (view is StateLayout) return view
    val stateLayout = StateLayout(view.context)
    val parent = view.parent as? ViewGroup
    if (parent != null) {
        val index = parent.indexOfChild(view)
        val params = view.layoutParams
        parent.removeViewAt(index)
        parent.addView(stateLayout, index, params)
    }
    stateLayout.addView(
        view,
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    )
    return stateLayout
}
