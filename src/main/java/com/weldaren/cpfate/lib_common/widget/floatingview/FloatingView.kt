package com.weldaren.cpfate.lib_common.widget.floatingview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.weldaren.cpfate.lib_core.base.BaseApp
import java.lang.ref.WeakReference

/**
 * Keeps floating views by tag and shows them over the content of the attached activity. Views
 * added while no activity is attached appear once one is.
 */
class FloatingView private constructor() {

    private val views = LinkedHashMap<String, EnFloatingView>()
    private val params = HashMap<String, FrameLayout.LayoutParams>()
    private var container: WeakReference<FrameLayout>? = null

    /** Sets the layout params of the view with this tag, for now and for later adds. */
    fun layoutParams(tag: String, layoutParams: FrameLayout.LayoutParams): FloatingView {
        params[tag] = layoutParams
        views[tag]?.layoutParams = layoutParams
        return this
    }

    /** Creates the view for this tag if needed and shows it in the attached activity. */
    fun add(tag: String): FloatingView {
        val root = container?.get()
        val view = views.getOrPut(tag) { EnFloatingView(BaseApp.sApp) }
        view.layoutParams = params[tag]
            ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (root != null) addTo(root, view)
        return this
    }

    fun getView(tag: String): EnFloatingView? = views[tag]

    fun remove(tag: String): FloatingView {
        views.remove(tag)?.let { removeFromParent(it) }
        params.remove(tag)
        return this
    }

    /** Moves every floating view onto this activity's content frame. */
    fun attach(activity: Activity): FloatingView {
        val root = activity.findViewById<FrameLayout>(android.R.id.content) ?: return this
        container = WeakReference(root)
        views.values.forEach { addTo(root, it) }
        return this
    }

    /** Takes the floating views off this activity; they are kept for the next attach. */
    fun detach(activity: Activity): FloatingView {
        val root = activity.findViewById<FrameLayout>(android.R.id.content)
        views.values.forEach { if (it.parent === root) removeFromParent(it) }
        if (container?.get() === root) container = null
        return this
    }

    /** Removes and forgets every floating view. */
    fun clear() {
        views.values.forEach { removeFromParent(it) }
        views.clear()
        params.clear()
        container = null
    }

    private fun addTo(root: FrameLayout, view: View) {
        if (view.parent === root) return
        removeFromParent(view)
        root.addView(view)
    }

    private fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    companion object {
        private val instance by lazy { FloatingView() }

        @JvmStatic
        fun get(): FloatingView = instance
    }
}
