/*
 * Hosts an in-app WebView page opened through the router with a url, an optional title and a
 * header flag, and gives that page a small JavaScript bridge. open() puts the three extras on the
 * route, the injector copies them into the fields, initView sets up the WebView and starts loading
 * url, and initData applies the title and header visibility. The WebView clients keep pageUrl in
 * step with each page start, switch the state layout between loading and content, and fill in the
 * page title when none was passed. Bridge calls act only while the current page shares scheme,
 * host and port with the opened url, and back presses walk web history before closing.
 */
package com.weldaren.cpfate.lib_common.web

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.JsShareDataBean
import com.weldaren.cpfate.lib_common.databinding.ActivityMyWebBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.SaveUtils
import com.weldaren.cpfate.lib_common.utils.ShareHelper
import com.weldaren.cpfate.lib_core.toast.showToast

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Route(path = "/common/my/web/activity")
class MyWebActivity() : ViewBindingActivity<ActivityMyWebBinding>() {


    /**
     * Router-injected title; when it is left empty, the page's own document title is shown in the
     * header instead.
     */
    @JvmField
    @Autowired
    var title = ""

    /**
     * Address loaded on start; its scheme, host and port also define the only origin the bridge
     * answers.
     */
    @JvmField
    @Autowired
    var url = ""

    /**
     * Filled from the "header" extra, the key that open() writes; false hides the whole title bar
     * and stops page titles from being shown.
     */
    @JvmField
    @Autowired(name = "header")
    var showHeaderBar = true

    // 当前页面地址：h5 接口只响应与打开地址同源的页面
    @Volatile
    private var pageUrl = ""

    override fun getViewBinding(layoutInflater: LayoutInflater): ActivityMyWebBinding {
        return ActivityMyWebBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().init()

        // The back arrow steps through web history first and closes the activity only when there
        // is nothing to go back to; the close icon always finishes.
        mBinding.titleLayout.btnBack.fastClick {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            } else {
                finish()
            }
        }
        mBinding.titleLayout.ivFinishBtn.fastClick {
            finish()
        }
        // Loads url right away, so the router extras must already be injected by this point.
        this.initWebView()

        // 注册供h5页面调用的接口
        val awjsi = AppWebJSInterface()
        // Pages reach the bridge as window.jsInterface; its methods run on a WebView thread rather
        // than the UI thread, which is why pageUrl is volatile.
        mBinding.webView.addJavascriptInterface(awjsi, "jsInterface")

    }

    override fun initData() {
        if (showHeaderBar) {
            mBinding.titleLayout.tvTitle.text = title
        }
        mBinding.titleLayout.visibility = if (showHeaderBar) View.VISIBLE else View.GONE
    }


    private fun initWebView() {
        val webSettings = mBinding.webView.settings
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.loadsImagesAutomatically = true
        webSettings.setAllowFileAccess(true)
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.blockNetworkImage = false
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true //是否允許執行js，默認為false。設置true時，會提醒可能造成XSS漏洞
        webSettings.javaScriptCanOpenWindowsAutomatically = true //是否允許JS自動打開窗口，默認false
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true // 縮放至屏幕的大小
        webSettings.displayZoomControls = false // 去掉缩放按钮
        webSettings.setSupportZoom(true) // 支持缩放，默认为true
        webSettings.useWideViewPort = true // 大视图模式
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // canGoBack is read before this navigation enters history, so the close icon
                // reflects the history as it stood when the link was followed.
                mBinding.titleLayout.ivFinishBtn.visibility =
                    if (mBinding.webView.canGoBack()) View.VISIBLE else View.GONE
                // Below API 26 the link is loaded by hand and consumed; from 26 on, returning
                // false lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < 26) {
                    mBinding.webView.loadUrl(request.url.toString())
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Content is shown after every page finishes, including pages reached by links,
                // while loading is shown only for the opened url.
                mBinding.stateLayout.showContent()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Records the page now loading so that the bridge's origin check compares against
                // it; a null url is stored as an empty string.
                pageUrl = url.orEmpty()
                // Exact string match, so a redirect or a link to another address starts without
                // showing the loading state.
                if (this@MyWebActivity.url == url) {
                    mBinding.stateLayout.showLoading()
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                super.onReceivedError(view, request, error)
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Page titles fill the header only when the header is shown and no title extra was
                // passed.
                if (showHeaderBar && this@MyWebActivity.title.isEmpty()) {
                    mBinding.titleLayout.tvTitle.text = title
                }
            }

        }

        mBinding.webView.isVerticalScrollBarEnabled = true
        mBinding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
        // Seeds pageUrl before the first page start, so the bridge already compares against the
        // opened origin.
        pageUrl = url
        mBinding.webView.loadUrl(url)
        // 不记录查询参数，其中可能带有token
        LogUtils.d("web url:${url.substringBefore("?")}")
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //确保返回，而不是退出程序
        return if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }

    // 销毁前清空并移除WebView
    override fun onDestroy() {
        // Blanks the content and history first, then detaches the WebView from the root, since
        // destroy() expects a WebView already removed from the view hierarchy; super.onDestroy
        // runs last.
        mBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mBinding.webView.clearHistory()
        mBinding.root.removeAllViews()
        mBinding.webView.destroy()
        super.onDestroy()
    }

    inner class AppWebJSInterface {

        private fun origin(u: String) = Uri.parse(u).run { "$scheme://$host:$port" }

        /**
         * True only when the current page and the opened url share scheme, host and port; paths
         * and queries are ignored.
         */
        private fun fromOpenedOrigin() = origin(pageUrl) == origin(url)

        @JavascriptInterface
        fun wbViewGoBackAction() {
            if (!fromOpenedOrigin()) return
            // Closes the whole activity, not one step of web history.
            finish()
        }

        @JavascriptInterface
        fun wxShareAction(jsonData: String) {
            if (!fromOpenedOrigin()) return
            // Any failure ends in the failure toast, including JSON that does not match
            // JsShareDataBean (the default Json rejects unknown keys) or an exception inside
            // ShareHelper.
            runCatching {
                val dataBean = Json.decodeFromString<JsShareDataBean>(jsonData)
                // Only types 0 and 1 share, each passing its own type as the last argument; any
                // other value does nothing and shows no toast.
                when (dataBean.type) {
                    0 -> ShareHelper.shareLink(
                        dataBean.wechatTitle,
                        dataBean.wechatContent,
                        dataBean.url,
                        0
                    )

                    1 -> ShareHelper.shareLink(
                        dataBean.wechatTitle,
                        dataBean.wechatContent,
                        dataBean.url,
                        1
                    )
                }
            }.onFailure {
                "微信分享失败".showToast()
            }
        }

        @JavascriptInterface
        fun wbSaveAction(imgBase64: String) {
            if (!fromOpenedOrigin()) return
            // The success toast appears only if both decoding and saving return without throwing.
            runCatching {
                val base64Bitmap =
                    com.weldaren.cpfate.lib_core.face.FaceLivenessUtil.convertBase64ToPic(imgBase64)
                SaveUtils.saveBitmapToAlbum(this@MyWebActivity, base64Bitmap)
            }.onSuccess {
                "图片保存成功".showToast()
            }.onFailure {
                "图片保存失败".showToast()
            }
        }

        @JavascriptInterface
        fun jumpAppPage(url: String) {
            if (!fromOpenedOrigin()) return
            // The url is routed by UrlHelper.jumpAppPage, which swallows its own failures.
            UrlHelper.jumpAppPage(url)
        }


    }

    companion object {
        /**
         * The extra keys here must match the injector: "url", "title" and "header"; showHeader
         * defaults to true.
         */
        @JvmStatic
        fun open(url: String, title: String, showHeader: Boolean = true) {
            ARouter.getInstance().build("/common/my/web/activity")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("header", showHeader)
                .navigation()
        }
    }

}
