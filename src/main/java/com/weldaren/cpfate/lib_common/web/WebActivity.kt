/*
 * Shows a web page in an embedded WebView under a title bar with a back button, reached through
 * the ARouter path "/common/web/activity". The companion's open puts url, title and header into
 * the route, and the generated injector copies them into the @Autowired fields. Those fields must
 * be filled before initView runs, because initView loads url. initView sets up the WebView
 * settings and installs a client that sends mailto links to an email app and mirrors the main
 * page's load state in stateLayout, then starts the load. initData fills the title.
 */
package com.weldaren.cpfate.lib_common.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.databinding.ActivityWebBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import kotlin.jvm.JvmStatic

@Route(path = "/common/web/activity")
class WebActivity : ViewBindingActivity<ActivityWebBinding>() {

    /**
     * Text shown in the title bar by initData; it stays empty when the route carries no title.
     */
    @JvmField
    @Autowired
    var title: String = ""

    /**
     * Address loaded in initView; every page callback compares its URL with this one by exact
     * string equality, so only this page changes stateLayout.
     */
    @JvmField
    @Autowired
    var url: String = ""

    /**
     * Filled from the route key "header", not from the field name.
     */
    @JvmField
    @Autowired(name = "header")
    var showHeaderBar = true

    override fun getViewBinding(layoutInflater: LayoutInflater): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().init()

        mBinding.titleLayout.btnBack.fastClick { finish() }

        // JavaScript and DOM storage are on so that scripted pages work. Wide viewport with
        // overview mode lays the page out at full width and zooms out to fit the screen, and
        // zooming stays allowed while the on-screen zoom buttons are hidden.
        val ws = mBinding.webView.settings
        ws.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            blockNetworkImage = false
            domStorageEnabled = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            /*自动缩放*/
            loadWithOverviewMode = true
            displayZoomControls = false
            /*设置支持缩放*/
            setSupportZoom(true)
            /*是否适应手机屏幕*/
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }

        mBinding.webView.apply {
            webViewClient = object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {//注意，是：shouldOverrideUrlLoading而不是onLoadResource
                    if (url != null) {
                        when {
                            // A mailto link opens an email app with a preset subject. If no app
                            // can take it the error is dropped, and true is returned either way,
                            // so the WebView never tries to load the mailto address itself.
                            url.startsWith("mailto:", true) -> {//邮箱
                                try {
                                    startActivity(Intent(Intent.ACTION_SENDTO).setData(Uri.parse(url))
                                            .putExtra(Intent.EXTRA_SUBJECT, "举报"))
                                } catch (e: ActivityNotFoundException) {
                                }
                                return true
                            }
                        }
                    }

                    // Before API 26 other links are loaded into this same WebView by hand and the
                    // default load is cancelled; from API 26 on, returning false lets the WebView
                    // load them itself.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && url != null) {
                        mBinding.webView.loadUrl(url)
                        return true
                    }
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (this@WebActivity.url == url) {
                        mBinding.stateLayout.showLoading()
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (this@WebActivity.url == url) mBinding.stateLayout.showContent()
                }

                // Only a failure whose URL equals url switches to the empty state.
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    if (this@WebActivity.url == failingUrl) mBinding.stateLayout.showEmpty()
                }

                override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                ) {
                    // Any certificate error cancels the load instead of proceeding; the empty
                    // state is shown when the failing address is the main page.
                    handler?.cancel()
                    if (this@WebActivity.url == error?.url) mBinding.stateLayout.showEmpty()
                }
            }

            // Consumes a long press only on an image, so the WebView's own long-press handling
            // still runs for everything else.
            setOnLongClickListener {
                val hitTestResult = hitTestResult
                return@setOnLongClickListener hitTestResult?.type == WebView.HitTestResult.IMAGE_TYPE
            }
            isVerticalScrollBarEnabled = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
            loadUrl(this@WebActivity.url)
        }

    }

    override fun initData() {
        mBinding.titleLayout.btnBack.fastClick { finish() }
        mBinding.titleLayout.tvTitle.text = title
    }

    inner class AppWebJSInterface() {

    }

    companion object {
        @JvmStatic
        fun open(url: String, title: String, showHeader: Boolean = true) {
            ARouter.getInstance().build("/common/web/activity")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("header", showHeader)
                .navigation()
        }
    }

}
