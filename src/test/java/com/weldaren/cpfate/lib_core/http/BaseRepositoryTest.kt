/*
 * Runs a real Retrofit call built by HttpConfig against a local HTTP server and checks how
 * BaseRepository.executeHttp classifies the reply. The server returns whatever the body field
 * holds, and it reads that field on every request, so each test sets body before calling call().
 * Code 0 becomes ApiSuccessResponse. Other codes become ApiFailResponse and show msg as a toast,
 * and 401 also posts on the logout bus. A body that does not parse becomes ApiErrorResponse.
 */
package com.weldaren.cpfate.lib_core.http

import com.weldaren.cpfate.testing.AppTestBase
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sun.net.httpserver.HttpServer
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.base.ApiErrorResponse
import com.weldaren.cpfate.lib_core.http.base.ApiFailResponse
import com.weldaren.cpfate.lib_core.http.base.ApiSuccessResponse
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.toast.ToastStore
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.http.GET

/** A request through HttpConfig's Retrofit and BaseRepository against a local {code,msg,data} server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class BaseRepositoryTest : AppTestBase() {

    interface Api {
        @GET("answer")
        suspend fun answer(): BaseResponse<String>
    }

    private lateinit var server: HttpServer
    private var body = ""
    private val repository = BaseRepository()

    @Before
    fun start() {
        // Port 0 lets the system pick a free port; call() reads the bound port from
        // server.address, so no fixed port can clash.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // ToastStore is set up so that the failure path can show its toast in the non-zero code
        // test.
        ToastStore.init(RuntimeEnvironment.getApplication()) {}
    }

    @After
    fun stop() = server.stop(0)

    private fun call(): BaseResponse<String> = runBlocking {
        // The API is built on each call with the current port. executeHttp wraps the suspend call
        // and returns a BaseResponse subclass; even for a broken body it returns a response rather
        // than throwing.
        val api = HttpConfig.getApiService(Api::class.java, "http://127.0.0.1:${server.address.port}/")
        repository.executeHttp { api.answer() }
    }

    @Test
    fun codeZeroIsSuccessWithData() {
        body = """{"code":0,"msg":"ok","data":"hello","extra":1}"""
        val response = call()
        response.error?.printStackTrace()
        assertTrue(response is ApiSuccessResponse)
        assertEquals("hello", response.getData())
    }

    @Test
    fun nonZeroCodeFailsAndShowsTheServerMessage() {
        body = """{"code":500,"msg":"busy","data":null}"""
        val response = call()
        // Idling the main looper runs posted work, such as the toast, before ShadowToast is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(response is ApiFailResponse)
        assertEquals(500, response.code)
        assertTrue(ShadowToast.showedCustomToast("busy", com.weldaren.cpfate.lib_core.R.id.text_view))
    }

    @Test
    fun code401PostsLogout() {
        val posted = mutableListOf<String>()
        LiveEventBus.get("com.weldaren.cpfate.action.logout", String::class.java).observeForever { posted += it }
        body = """{"code":401,"msg":"token expired"}"""
        assertTrue(call() is ApiFailResponse)
        shadowOf(Looper.getMainLooper()).idle()
        // One 401 reply must produce exactly one logout event. The observer sees it only after the
        // looper is idled.
        assertEquals(1, posted.size)
    }

    @Test
    fun brokenBodyIsAnErrorResponse() {
        body = "not json"
        val response = call()
        assertTrue(response is ApiErrorResponse)
        assertTrue(response.msg!!.isNotEmpty())
    }
}
