/*
 * Shows the loading dialog from DialogFactory on a live activity and idles the main looper so
 * posted work runs. It then checks that the dialog is showing and that the image view with id
 * lottie holds a running AnimationDrawable.
 */
package com.weldaren.cpfate.lib_core.http

import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.weldaren.cpfate.lib_core.R
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.dialog.DialogFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class DialogFactoryTest {

    @Test
    fun loadingDialogRunsItsAnimation() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DialogFactory.getLoadingDialog(activity, "loading")
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val image = dialog.findViewById<ImageView>(R.id.lottie)!!
        assertTrue(dialog.isShowing)
        // The cast itself fails the test if the drawable is not an AnimationDrawable.
        assertTrue((image.drawable as AnimationDrawable).isRunning)
    }
}
