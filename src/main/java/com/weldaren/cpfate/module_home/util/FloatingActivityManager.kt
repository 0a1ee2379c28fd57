/*
 * Shows promotional floating images and their close buttons through the shared FloatingView, with
 * each pair tagged "custom_image_<id>" and "custom_close_<id>". For each bean, showFloats either
 * removes the pair or lays it out, loads it and wires its click handlers. The pair is removed when
 * the bean was closed earlier, has expired or does not belong to the current page. closedMap
 * carries per-id state between calls, and removeAll uses it to take everything down. The
 * invitation pair uses the fixed id -1000000, is driven by showIgFloat and global settings, and
 * stays hidden through floatDisabled until resetFloats.
 */
package com.weldaren.cpfate.module_home.util

import android.content.Context
import android.util.ArrayMap
import android.view.Gravity
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.getDp
import com.weldaren.cpfate.lib_common.extend.isTrue
import com.weldaren.cpfate.lib_common.extend.safeToDouble
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.web.MyWebActivity
import com.weldaren.cpfate.lib_common.web.UrlHelper
import com.weldaren.cpfate.lib_common.widget.floatingview.EnFloatingView
import com.weldaren.cpfate.lib_common.widget.floatingview.FloatingView
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_home.bean.AppActivityBean
import kotlin.math.absoluteValue

/**
 * 首页活动悬浮图及其关闭按钮的显示管理
 */
object FloatingActivityManager {

    /**
     * Set only by the invitation close button; while true showIgFloat returns at once, and only
     * resetFloats clears it.
     */
    private var floatDisabled: Boolean = false
    /**
     * Keyed by activityModuleWindowId: true means closed, so showFloat removes instead of showing;
     * false means currently shown. The -1000000 invitation pair is never stored here, so removeAll
     * does not touch it.
     */
    private val closedMap: ArrayMap<Int, Boolean> by lazy { ArrayMap<Int, Boolean>() }

    private fun isExpired(bean: AppActivityBean): Boolean {
        // Reads endTime with a zero offset and counts the activity as expired once that moment
        // lies before now.
        return TimeUtils.getDate(bean.endTime, 0L, 1000).before(TimeUtils.getNowDate())
    }

    private fun isShownOnPage(bean: AppActivityBean, currentPageType: String): Boolean {
        if (isExpired(bean)) return false
        // Empty or "0" means every page; otherwise a comma list whose items are compared whole, so
        // "1,3" matches page type "3" but not "13".
        if (bean.showPageType.isEmpty() || bean.showPageType == "0") return true
        return bean.showPageType.split(',').contains(currentPageType)
    }

    /**
     * Scales a server value by 480/375 (1.28), e.g. "375" gives 480.0 and "100" gives 128.0; the
     * result is later truncated and passed through getDp.
     */
    private fun scaleToDp(s: String) = s.safeToDouble() * 480 / 375


    fun showFloats(context: Context, appActBeanList: List<AppActivityBean>, currentPageType: String, onCloseBtnClick: (Int) -> Unit) {
        // An empty list removes every recorded float and forgets closed state, so closed ids can
        // show again later; a non-empty list never removes ids that are missing from it.
        if (appActBeanList.isEmpty()) {
            removeAll()
        } else {
            for (bean in appActBeanList) {
                showFloat(context, bean, currentPageType, onCloseBtnClick)
            }
        }
    }

    private fun showFloat(context: Context, bean: AppActivityBean, currentPageType: String, onCloseBtnClick: (Int) -> Unit) {

        // Tag formats must match removeViews, or removal will miss these views.
        val floatingTagIMG = "custom_image_${bean.activityModuleWindowId}"
        val floatingTagX = "custom_close_${bean.activityModuleWindowId}"

        // 是否关闭不展示
        if (closedMap[bean.activityModuleWindowId] == true) {
            removeViews(bean.activityModuleWindowId)
        } else {
            // 是否符合显示页
            if (isShownOnPage(bean, currentPageType)) {
                // Shown floats are kept as not closed, so removeAll takes them down too.
                closedMap[bean.activityModuleWindowId] = false

                // Layout params are registered under the tag before add; e.g. width "100" scales
                // to 128.0, then 128.getDp() pixels.
                FloatingView.get().layoutParams(
                        floatingTagIMG,
                        FrameLayout.LayoutParams(
                                scaleToDp(bean.width).toInt().getDp(),
                                scaleToDp(bean.height).toInt().getDp()
                        ).apply {
                            applyGravity(this, bean.showType, scaleToDp(bean.leftLocation), scaleToDp(bean.topLocation))
                        }
                ).add(floatingTagIMG)

                // The close button is sized and placed on its own, with its own show type and
                // offsets, not relative to the image.
                FloatingView.get().layoutParams(
                        floatingTagX,
                        FrameLayout.LayoutParams(
                                scaleToDp(bean.closeBtnWidth).toInt().getDp(),
                                scaleToDp(bean.closeBtnHeight).toInt().getDp()
                        ).apply {
                            applyGravity(this, bean.closeBtnShowType,
                                    scaleToDp(bean.closeBtnLeftLocation),
                                    scaleToDp(bean.closeBtnTopLocation))
                        }
                ).add(floatingTagX)

                (FloatingView.get().getView(floatingTagX) as EnFloatingView).apply {
                    // Close handler: drop both views, mark the id closed so later showFloats calls
                    // skip it, then report the id to the caller.
                    iconImage.load(bean.closeBtnUrl)
                    iconImage.fastClick {
                        removeViews(bean.activityModuleWindowId)
                        closedMap[bean.activityModuleWindowId] = true
                        onCloseBtnClick(bean.activityModuleWindowId)
                    }
                }

                (FloatingView.get().getView(floatingTagIMG) as EnFloatingView).apply {
                    iconImage.load(bean.photoUrl)
                    iconImage.fastClick {
                        // Tapping a non-interactive or now-expired image behaves like closing it,
                        // but onCloseBtnClick is not called.
                        if (!bean.hasInteractive.isTrue() || isExpired(bean)) {
                            removeViews(bean.activityModuleWindowId)
                            closedMap[bean.activityModuleWindowId] = true
                            return@fastClick
                        }
                        // jumpType 1 goes to UrlHelper.jumpAppPage, 2 opens MyWebActivity, 3 opens
                        // an outside browser; any other value does nothing.
                        when (bean.jumpType) {
                            1 -> {
                                UrlHelper.jumpAppPage(bean.jumpPath)
                            }
                            2 -> {
                                if (bean.jumpPath.isEmpty()) {
                                    showToast("打开的地址不存在")
                                    return@fastClick
                                }
                                val path = bean.jumpPath
                                val params: MutableMap<String, String> = mutableMapOf()
                                // Paths ending in "/" get no parameters; otherwise type=android is
                                // added, plus the account token when hasCarryToken is set.
                                if (!path.endsWith("/")) {
                                    params["type"] = "android"
                                    if (bean.hasCarryToken.isTrue()) {
                                        params["token"] = AccountHelper.token
                                    }
                                }
                                MyWebActivity.open(UrlHelper.jointParam(path, params), "", false)
                            }
                            3 -> {
                                val path = bean.jumpPath
                                val params: MutableMap<String, String> = mutableMapOf()
                                if (!path.endsWith("/")) {
                                    params["type"] = "android"
                                    if (bean.hasCarryToken.isTrue()) {
                                        params["token"] = AccountHelper.token
                                    }
                                }
                                UrlHelper.jumpOuterBrowser(context, UrlHelper.jointParam(bean.jumpPath, params))
                            }
                        }

                    }
                }

            } else {
                // Wrong page or expired: views are removed but closedMap is left unchanged, so the
                // bean can show on a matching page later.
                removeViews(bean.activityModuleWindowId)
            }
        }
    }


    /**
     * Margins are reset first, so only type 4 gets offsets; types 1 to 3 centre and ignore
     * left/top, and other types keep the default gravity.
     */
    private fun applyGravity(params: FrameLayout.LayoutParams, showType: Int, left: Double, top: Double) {
        params.setMargins(0, 0, 0, 0)
        when (showType) {
            1 -> params.gravity = Gravity.CENTER
            2 -> params.gravity = Gravity.CENTER_VERTICAL
            3 -> params.gravity = Gravity.CENTER_HORIZONTAL
            4 -> {
                // The sign of each offset picks the edge: non-negative left counts from start,
                // negative from end, and likewise top versus bottom. E.g. left -20.0, top 51.2
                // gives END|TOP with right margin 20 and top margin 51 before getDp.
                params.gravity = if (left >= 0 && top >= 0) {
                    Gravity.START or Gravity.TOP
                } else if (left >= 0 && top < 0) {
                    Gravity.START or Gravity.BOTTOM
                } else if (left < 0 && top >= 0) {
                    Gravity.END or Gravity.TOP
                } else {
                    Gravity.END or Gravity.BOTTOM
                }
                // toInt truncates the scaled value, e.g. 12.8 becomes 12.
                val leftMargin = if (left >= 0) left.toInt() else 0
                val topMargin = if (top >= 0) top.toInt() else 0
                val rightMargin = if (left < 0) left.absoluteValue.toInt() else 0
                val bottomMargin = if (top < 0) top.absoluteValue.toInt() else 0
                params.setMargins(
                        leftMargin.getDp(), topMargin.getDp(),
                        rightMargin.getDp(), bottomMargin.getDp()
                )

                LogUtils.a("==test==", "leftLocation=$left, topLocation=$top, left=$leftMargin, top=$topMargin, right=$rightMargin, bottom=$bottomMargin")
            }
        }
    }


    private fun removeViews(i: Int) {
        val floatingTagIMG = "custom_image_$i"
        val floatingTagX = "custom_close_$i"
        FloatingView.get().remove(floatingTagIMG)
        FloatingView.get().remove(floatingTagX)
    }

    fun removeAll() {
        // Takes down both shown (false) and closed (true) ids, then clears the map.
        for (key in closedMap.keys) {
            removeViews(key)
        }
        closedMap.clear()
    }

    /**
     * Re-enables the invitation float and removes its views; showIgFloat must run again to show
     * it.
     */
    fun resetFloats() {
        floatDisabled = false
        removeViews(-1000000)
    }

    // -1000000 为邀请有礼悬浮图固定使用的 id
    fun showIgFloat(per: Int) {
        if (floatDisabled) return
        if (SystemGlobalInfo.isIGOpenEnter) {
            // per 0 to 3 maps to "1" to "4"; any other value passes "" to isShowIG.
            val num = when (per) {
                0 -> "1"
                1 -> "2"
                2 -> "3"
                3 -> "4"
                else -> ""
            }
            if (SystemGlobalInfo.isShowIG(num)) {
                // The image is 93x113 dp at bottom-end, 14 dp from the end and 198 dp from the
                // bottom, so it spans 198 to 311 dp up.
                FloatingView.get().layoutParams(
                        "custom_image_-1000000",
                        FrameLayout.LayoutParams(93.getDp(), 113.getDp()).apply {
                            gravity = Gravity.END or Gravity.BOTTOM
                            setMargins(0, 0, 14.getDp(), 198.getDp())
                        }
                ).add("custom_image_-1000000")

                // The 14 dp close box sits 298 to 312 dp up and 10 to 24 dp from the end,
                // overlapping the image's top end corner.
                FloatingView.get().layoutParams(
                        "custom_close_-1000000",
                        FrameLayout.LayoutParams(14.getDp(), 14.getDp()).apply {
                            gravity = Gravity.END or Gravity.BOTTOM
                            setMargins(0, 0, 10.getDp(), 298.getDp())
                        }
                ).add("custom_close_-1000000")

                (FloatingView.get().getView("custom_close_-1000000") as EnFloatingView).apply {
                    iconImage.setImageResource(R.mipmap.img_floating_close)
                    iconImage.fastClick {
                        removeViews(-1000000)
                        // Stays hidden for later showIgFloat calls until resetFloats.
                        floatDisabled = true
                    }
                }

                (FloatingView.get().getView("custom_image_-1000000") as EnFloatingView).apply {
                    GlideManager.loadImage(BaseApp.sApp, SystemGlobalInfo.floatImageUrlForIG, R.drawable.img_invitation, iconImage)
                    iconImage.fastClick {
                        val url = SystemGlobalInfo.jumpUrlForIG
                        if (url.isEmpty()) {
                            showToast("打开的地址不存在")
                            return@fastClick
                        }
                        // Uses "&" when the URL already has a query, otherwise "?", then adds
                        // token and type=android.
                        val path =
                                if (url.contains("?")) "$url&token=${AccountHelper.token}&type=android"
                                else "$url?token=${AccountHelper.token}&type=android"
                        MyWebActivity.open(path, "邀请有礼", false)
                    }
                }
            } else {
                // The global setting does not allow showing for this per value, so any earlier
                // pair is removed.
                removeViews(-1000000)
            }

        } else {
            // Invitation entry switched off globally: remove any earlier pair.
            removeViews(-1000000)
        }
    }

}
