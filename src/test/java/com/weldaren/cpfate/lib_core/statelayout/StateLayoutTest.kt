/*
 * Wraps a TextView with state() and checks several things. The StateLayout takes the view's place
 * in its parent, and wrapping a StateLayout returns it unchanged. Showing empty hides the content,
 * shows btn_view and fires onEmpty once. Showing content again restores the view.
 */
package com.weldaren.cpfate.lib_core.statelayout

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.weldaren.cpfate.lib_core.R
import com.weldaren.cpfate.lib_core.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class StateLayoutTest {

    @Test
    fun wrapsAViewAndSwitchesBetweenStates() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val content = TextView(context)
        parent.addView(content)

        val layout = state(content)
        assertSame(layout, parent.getChildAt(0))
        assertSame(layout, state(layout))

        var emptyShown = 0
        layout.onEmpty { emptyShown++ }
        layout.showEmpty()
        assertEquals(Status.EMPTY, layout.status)
        assertEquals(View.GONE, content.visibility)
        assertEquals(View.VISIBLE, layout.findViewById<View>(R.id.btn_view).visibility)
        assertEquals(1, emptyShown)

        layout.showContent()
        assertEquals(Status.CONTENT, layout.status)
        assertEquals(View.VISIBLE, content.visibility)
        // On the way back to content, the container that holds btn_view is hidden, not btn_view
        // itself.
        assertEquals(View.GONE, (layout.findViewById<View>(R.id.btn_view).parent as View).visibility)
    }
}
