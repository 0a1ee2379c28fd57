/*
 * Sends link and text shares to WeChat through the SDK api held by PayUnionHelper. Each share
 * wraps its content in an SDK media object inside a WXMediaMessage and tags the request with a
 * type-plus-timestamp transaction. It then registers the app id and sends the request for the
 * caller's scene.
 */
package com.weldaren.cpfate.lib_common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.weldaren.cpfate.lib_core.toast.showToast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

import java.io.ByteArrayOutputStream

object ShareHelper {
    fun shareLink(title: String, description: String, url: String, scene: Int) {
        val api = PayUnionHelper.api
        // Link sharing stops with a toast when WeChat is not installed, or when sharing to the
        // timeline on a client whose supported API level is below the threshold.
        if (!api.isWXAppInstalled) {
            "请先安装微信".showToast()
            return
        }

        // 检查微信版本
        if (scene == SendMessageToWX.Req.WXSceneTimeline && api.wxAppSupportAPI < 0x21020001) {
            "微信版本过低，请先升级微信".showToast()
            return
        }

        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        // The app's launcher icon becomes the link thumbnail; it is recycled after encoding
        // because true is passed to bmpToByteArray.
        val thumbBmp = BitmapFactory.decodeResource(Utils.getApp().resources, AppUtils.getAppIconId())
        msg.thumbData = bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = scene
        api.registerApp("YOUR_WECHAT_APP_ID")
        api.sendReq(req)
    }

    // 把缩略图转成byte数组
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect; recycling waits until
        // compression has copied the pixels into the stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result: ByteArray = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun buildTransaction(type: String?): String? {
        // For example, type "text" at time 12345 gives "text12345"; a null type yields just the
        // time.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    fun shareText(text: String, scene: Int) {
        val textObj = WXTextObject()
        textObj.text = text

        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = text

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("text")
        req.message = msg
        req.scene = scene

        val api = PayUnionHelper.api

        api.registerApp("YOUR_WECHAT_APP_ID")
        api.sendReq(req)
    }
}
