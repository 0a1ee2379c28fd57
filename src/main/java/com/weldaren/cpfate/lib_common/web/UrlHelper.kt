/*
 * Turns jump instructions into navigation: to in-app router paths, to the in-app web page or to an
 * external browser. adJump and jumpPage check the path (and, for banners, the end time), then pick
 * a route by jumpType. jointParam appends query parameters, and getParamsFromUrl splits a query
 * into the map that jumpAppPage uses to fill route extras.
 */
package com.weldaren.cpfate.lib_common.web

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.route.normalGo2Auth
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_core.toast.showToast

object UrlHelper {

    fun jumpAppPage(url: String) {
        // Used only by the auth-centre branch when the url has no query; the val inside the query
        // branch shadows it.
        var authPageType = 0
        var jumpTarget = url
        // Any exception, such as a non-numeric fgType or authPageType, is dropped and no page
        // opens.
        runCatching {

            val paramsFromUrl = getParamsFromUrl(url)
            // The query is stripped only when one was parsed; e.g.
            // "/personal/fans/focus/act?fgType=2" routes to the bare path with fgType 2.
            if (paramsFromUrl.isNotEmpty()) {
                jumpTarget = url.split("?")[0]
            }

            when (jumpTarget) {

                "/dynamic/detail/act" -> {
                    ARouter.getInstance().build(jumpTarget)
                        .withString("piecesId", paramsFromUrl["piecesId"])
                        .navigation()
                }

                "/personal/fans/focus/act" -> {
                    // A missing fgType falls back to 1.
                    ARouter.getInstance().build(jumpTarget)
                        .withInt("fgType", paramsFromUrl["fgType"]?.toInt() ?: 1)
                        .navigation()
                }
                "/personal/auth/center/act" -> {

                    if (paramsFromUrl.isNotEmpty()) {
                        // Values 0, 1 and 2 open the page with that type; a missing or any other
                        // value goes to normalGo2Auth instead.
                        val authPageType = paramsFromUrl["authPageType"]?.toInt() ?: -1
                        when (authPageType) {
                            0, 1, 2 -> {
                                ARouter.getInstance().build(jumpTarget)
                                    .withInt("key_auth_page_type", authPageType)
                                    .navigation()
                            }
                            else -> {
                                normalGo2Auth()
                            }
                        }
                    } else {
                        // With no query, a male account with real auth gives 3, a male account
                        // without it gives 1, and any other account keeps 0.
                        if (AccountHelper.isMale && AccountHelper.isRealAuth) {
                            authPageType = 3
                        } else if (AccountHelper.isMale && !AccountHelper.isRealAuth) {
                            authPageType = 1
                        }
                        ARouter.getInstance().build(jumpTarget)
                            .withInt("key_auth_page_type", authPageType)
                            .navigation()
                    }
                }

                "/personal/person/details/act" -> {

                    ARouter.getInstance().build(jumpTarget)
                        .withString("key_user_identification", paramsFromUrl["userIdentification"])
                        .navigation()
                }
                else -> {
                    // Any other path goes to the router as it is, with its parameters ignored.
                    ARouter.getInstance().build(jumpTarget).navigation()
                }
            }
        }.onFailure {
        }
    }

    /**
     * Takes the text between the first and second '?', then splits on '&' and '='; e.g. "p?a=1&b"
     * gives {a=1, b=""}. A repeated key keeps its last value, anything after a second '=' in a
     * pair is dropped, nothing is URL-decoded, and null or a url with no '?' gives an empty map.
     */
    fun getParamsFromUrl(url: String?): Map<String, String> {
        return url?.split("?")?.getOrNull(1)?.split("&")?.map {
            val split = it.split("=")
            split.getOrNull(0).orEmpty() to split.getOrNull(1).orEmpty()
        }?.toMap() ?: emptyMap()
    }


    /**
     * Any Throwable from parsing or starting the activity, such as no app handling the link, shows
     * the invalid-link toast.
     */
    fun jumpOuterBrowser(context: Context, url: String) {
        try {
            val uri = Uri.parse(url)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Throwable) {
            "链接无效".showToast()
        }
    }


    fun adJump(context: Context, bannerBean: BannerBean) {
        if (bannerBean.jumpPath.isEmpty()) {
            LogUtils.e("没有跳转路径")
            return
        }
        // Banners whose endTime fails CommonUtils.dateIsAvailable are not followed.
        if (!CommonUtils.dateIsAvailable(bannerBean.endTime)) {
            "活动已过期".showToast()
            return
        }
        jumpPage(
            context,
            bannerBean.jumpType,
            bannerBean.jumpPath,
            bannerBean.noticeTitle,
            bannerBean.hasCarryToken
        )
    }

    fun jumpPage(
        context: Context,
        jumpType: Int,
        jumpPath: String?,
        title: String,
        hasCarryToken: Int,
    ) {

        if (jumpPath.isNullOrEmpty()) {
            LogUtils.e("没有跳转路径")
            return
        }
        // 1 routes inside the app, 2 opens MyWebActivity and 3 opens the external browser; any
        // other jumpType does nothing.
        when (jumpType) {
            1 -> {
                jumpAppPage(jumpPath)
            }
            2 -> {
                // Only hasCarryToken == 1 appends the account token; both branches add
                // type=android to the trimmed path.
                if (hasCarryToken == 1) {
                    MyWebActivity.open(
                        jointParam(jumpPath.trim(), mapOf("token" to AccountHelper.getToken(), "type" to "android")), title
                    )
                } else {
                    MyWebActivity.open(jointParam(jumpPath.trim(), mapOf("type" to "android")), title)
                }
            }
            3 -> {
                jumpOuterBrowser(
                    context,
                    if (hasCarryToken == 1) {
                        jointParam(jumpPath.trim(), mapOf("token" to AccountHelper.getToken(), "type" to "android"))
                    } else
                        jointParam(jumpPath.trim(), mapOf("type" to "android"))
                )
            }
        }
    }

    /**
     * Each pair is joined with '?' if the string built so far has none yet, else with '&', in map
     * order and without encoding; e.g. "p?x=1" with token t and type android gives
     * "p?x=1&token=t&type=android".
     */
    fun jointParam(url: String, params: Map<String, String>): String {
        val sbURL = StringBuilder()
        sbURL.append(url)
        params.forEach {
            sbURL.append((if (sbURL.toString().contains("?")) "&" else "?") + it.key + "=" + it.value)
        }
        return sbURL.toString()
    }



}
