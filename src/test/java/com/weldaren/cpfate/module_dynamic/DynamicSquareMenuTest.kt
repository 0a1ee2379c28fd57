/*
 * Checks the square feed's more-menu, reached through the main screen, for both another user's
 * post and the user's own. square opens MainActivity and waits until the square list inside
 * SocialFragment holds every given post id. more then clicks that post's more button and returns
 * the CommonDialog it shows. The server is checked alongside the screen: squareIds reads this
 * user's square through the API, and postInfo tells whether a post still exists.
 */
package com.weldaren.cpfate.module_dynamic

import android.view.View
import android.widget.TextView
import backend.addPost
import backend.postInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.module_dynamic.DynamicTesting.row
import com.weldaren.cpfate.module_dynamic.ui.StandardDynamicListFragment
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.module_social.ui.page.SocialFragment
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.weldaren.cpfate.lib_common.R as CommonR

/** The square's more-menu (DynamicActionHelper): my post is deleted, another's is marked not interested. */
@RunWith(RobolectricTestRunner::class)
class DynamicSquareMenuTest : AppTestBase() {
    private val server = DynamicTesting.server

    /** The circle tab's square page of the main screen, once it lists [ids]. */
    private fun square(vararg ids: String): StandardDynamicListFragment {
        ARouter.getInstance().build("/root/main/act").navigation()
        val main = DynamicTesting.open(MainActivity::class.java)
        var square: StandardDynamicListFragment? = null
        AppTest.waitTimed {
            // The fragments are searched afresh on each try, since SocialFragment and its children
            // appear only after MainActivity starts. The square is the child whose reqType
            // argument is 5.
            square = main.supportFragmentManager.fragments.filterIsInstance<SocialFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<StandardDynamicListFragment>()
                ?.firstOrNull { it.arguments?.getInt("reqType") == 5 }
            // With no ids, containsAll is true as soon as the list has any data at all.
            square?.adapter?.data?.map { it.piecesId }?.containsAll(ids.toList()) == true
        }
        return square!!
    }

    private fun StandardDynamicListFragment.more(piecesId: String): CommonDialog {
        // The row index adds headerLayoutCount, because the adapter's data positions start after
        // its headers: with one header, the second post is row 2. An id not in the data gives
        // index -1.
        val index = adapter.data.indexOfFirst { it.piecesId == piecesId }
        getRecyclerView()!!.row(adapter.headerLayoutCount + index).findViewById<View>(R.id.iv_more_btn).performClick()
        return DynamicTesting.latestDialog() as CommonDialog
    }

    /**
     * A page size of 100 fetches this user's whole square in one call.
     */
    private fun squareIds(phone: String) = Json.parseToJsonElement(
        DynamicTesting.call(phone, "recmd/lifePieces/list", """{"pageNum":1,"pageSize":100}""")
    ).jsonObject["list"]!!.jsonArray.map { it.jsonObject["piecesId"]!!.jsonPrimitive.content }

    @Test
    fun myPostIsDeletedAndAnothersIsMarkedNotInterested() {
        val other = "13550009101"
        val me = "13550009102"
        // Two accounts with fixed phones and sex 1 and 0. Each then adds one post.
        server.createUser(other, "abc12345", 1, improved = true, fields = mapOf("userName" to "青柠"))
        server.createUser(me, "abc12345", 0, improved = true, fields = mapOf("userName" to "石头"))
        val theirs = server.addPost(other, "周末的咖啡馆")
        val mine = server.addPost(me, "新买的相机")
        DynamicTesting.signIn(me)
        val feed = square(theirs, mine)

        // another's post: "不感兴趣" hides it from me, it is not deleted
        val otherMenu = feed.more(theirs)
        // On another user's post, tv_button1 holds the not-interested action.
        assertEquals("不感兴趣", otherMenu.findViewById<TextView>(CommonR.id.tv_button1).text.toString())
        otherMenu.findViewById<View>(CommonR.id.tv_button1).performClick()
        AppTest.waitTimed { feed.adapter.data.none { it.piecesId == theirs } }
        // The post still exists on the server but no longer appears in this user's square.
        assertNotNull(server.postInfo(theirs))
        assertFalse(theirs in squareIds(me))

        // my post: "删除", confirmed, deletes it
        val myMenu = feed.more(mine)
        assertEquals("删除", myMenu.findViewById<TextView>(CommonR.id.tv_button2).text.toString())
        // Delete asks for confirmation first, and the SimpleDialog's tv_right button confirms.
        myMenu.findViewById<View>(CommonR.id.tv_button2).performClick()
        AppTest.waitTimed { DynamicTesting.latestDialog() is SimpleDialog }
        DynamicTesting.latestDialog()!!.findViewById<View>(CommonR.id.tv_right).performClick()
        // Passes once the post is gone from both the server and the list on screen.
        AppTest.waitTimed { server.postInfo(mine) == null && feed.adapter.data.none { it.piecesId == mine } }
    }
}
