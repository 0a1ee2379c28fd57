/*
 * Opens the library's common screens the way the app does. A static open or create helper only
 * queues a start request, and the test then takes that intent from AppTest and launches the
 * activity with it. The shared state is AppTest's queue of started intents, so each test reads the
 * next request right after triggering it. The permission and update-dialog tests use a bare
 * FragmentActivity and drive the helper or dialog directly.
 */
package com.weldaren.cpfate.lib_common

import com.weldaren.cpfate.testing.AppTestBase
import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.page.PictureGalleryActivity
import com.weldaren.cpfate.lib_common.permission.PermHelper
import com.weldaren.cpfate.lib_common.web.MyWebActivity
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_common.widget.dialog.UpdateDialog
import com.weldaren.cpfate.module_personal.ui.page.FansOrFocusListActivity
import com.weldaren.cpfate.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** lib_common's own screens, opened the way the app opens them (ARouter routes). */
@RunWith(RobolectricTestRunner::class)
class CommonScreensTest : AppTestBase() {

    /**
     * Polls until some start request is queued, then asserts it targets [type], so a wrong route
     * fails here and not at a later assert. It launches that class with the exact intent so the
     * screen receives its extras.
     */
    private fun <T : android.app.Activity> open(type: Class<T>): T {
        var intent: android.content.Intent? = null
        AppTest.waitUntil { AppTest.nextStarted()?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return AppTest.launch(type, intent!!)
    }

    @Test
    fun webPageShowsTheGivenUrlAndTitle() {
        WebActivity.open("https://example.invalid/terms.html", "用户协议")
        val web = open(WebActivity::class.java)
        assertEquals("用户协议", web.mBinding.titleLayout.tvTitle.text.toString())
        assertEquals("https://example.invalid/terms.html", shadowOf(web.mBinding.webView).lastLoadedUrl)
    }

    @Test
    fun webBridgeJumpsToAnAppPageAndGoesBack() {
        MyWebActivity.open("https://example.invalid/invite.html", "邀请有礼")
        val web = open(MyWebActivity::class.java)
        // The bridge is an inner class of the activity and is built here directly, not reached
        // through the WebView, so its methods are called straight from the test.
        val bridge = web.AppWebJSInterface()
        // The query string's fgType=2 must arrive as an int extra: the next queued intent is
        // checked for the target class and for getIntExtra returning 2, not the default 0.
        bridge.jumpAppPage("/personal/fans/focus/act?fgType=2")
        val next = AppTest.nextStarted()!!
        assertEquals(FansOrFocusListActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("fgType", 0))
        bridge.wbViewGoBackAction()
        assertTrue(web.isFinishing)
    }

    @Test
    fun galleryPagesThroughThePicturesOfSeveralPosts() {
        // Builds a post whose file list holds [files] images, each with a distinct path. Posts
        // with 2 and 1 images give 3 gallery pages in total.
        fun post(id: String, files: Int) = DynamicBean(piecesId = id, createTime = "2026-01-02 10:00:00",
            fileList = List(files) { DynamicBean.ImageBean(path = "https://example.invalid/$id-$it.png") })
        val first = post("p1", 2)
        val second = post("p2", 1)
        PictureGalleryActivity.create(0, first, arrayListOf(first, second), isShowBottom = false, isNeedLoadMore = false)
        val gallery = open(PictureGalleryActivity::class.java)
        assertEquals(3, gallery.mBinding.vpPictures.adapter!!.itemCount)
        // Index 2 is the third page and the only picture of the second post, since pages 0 and 1
        // belong to p1. So currentDynamicBean must switch to p2.
        gallery.mBinding.vpPictures.setCurrentItem(2, false)
        AppTest.waitUntil { true }
        assertEquals("p2", gallery.currentDynamicBean.piecesId)
    }

    @Test
    fun permissionAlreadyGrantedAgreesAtOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The permission is granted before checkPer, so no explanation or system request is
        // expected; the test only waits for the agree callback.
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.CAMERA)
        var agreed = false
        PermHelper.checkPer(activity, listOf(Manifest.permission.CAMERA), onCancel = {}) { agreed = true }
        AppTest.waitUntil { agreed }
    }

    @Test
    fun permissionAskedThenDeniedCancels() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var cancelled = false
        var agreed = false
        PermHelper.checkPer(activity, listOf(Manifest.permission.CAMERA), onCancel = { cancelled = true }) { agreed = true }
        AppTest.waitUntil { true }
        // The app's own explanation comes first; confirming it asks the system.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        AppTest.waitUntil { true }
        // Robolectric records the last requestPermissions call. Its request code and permissions
        // are fed back with a denial, as the system would answer, and only onCancel may run.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        AppTest.waitUntil { cancelled }
        assertTrue(!agreed)
    }

    @Test
    fun updateDialogShowsTheVersionAndRunsTheUpdate() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var started = false
        // The trailing lambda is the update action; clicking tv_update must run it, and that sets
        // started.
        val dialog = UpdateDialog(activity, false, "1.3.0", "修复了若干问题") { started = true }
        dialog.show()
        assertEquals("1.3.0", dialog.findViewById<TextView>(R.id.tv_new_version).text.toString())
        assertEquals("修复了若干问题", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.tv_update).performClick()
        assertTrue(started)
    }
}
