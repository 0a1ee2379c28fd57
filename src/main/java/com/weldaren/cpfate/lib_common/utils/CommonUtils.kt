/*
 * Provides text and account helpers for the UI: a password format check, regex removal, clipboard
 * copy and an expiry check on date strings. Another helper turns #topic# markers into coloured
 * spans that open the topic detail screen through ARouter. A reply gate runs an action only for
 * eligible accounts. None of these helpers keeps state of its own: onReply reads the account flags
 * from AccountHelper on each call, and when the account does not qualify it shows a dialog instead
 * of running the block.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.luck.picture.lib.utils.DateUtils
import com.weldaren.cpfate.lib_common.bean.response.DynamicVerifyBean
import com.weldaren.cpfate.lib_common.widget.dialog.DynamicReleaseDialog
import com.weldaren.cpfate.lib_common.widget.dialog.OpenVipDialog
import com.weldaren.cpfate.lib_common.widget.tagtext.QMUITouchableSpan

object CommonUtils {
    /**
     * 判断是否是字母加数字
     */
    fun isPasswordForm(pwd: String?): Boolean {
        if (pwd.isNullOrEmpty()) {
            return false
        }
        // Accepts 8 to 16 characters made only of ASCII letters and digits, and the lookaheads
        // reject strings that are all digits or all letters. "abc12345" passes, while "12345678"
        // and "abcdefgh" fail.
        val regex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,16}\$"
        return regex.toRegex().matches(pwd)
    }

    /**
     * 去掉所有匹配 separator 的内容
     */
    fun deleteSpaceEdit(edit: String?, separator: String): String {
        if (edit.isNullOrEmpty()) {
            return ""
        }
        // separator is compiled as a regular expression, so metacharacters act as patterns: "."
        // removes every character, while " " removes only spaces.
        return edit.replace(separator.toRegex(), "")
    }


    fun getTopicStringNew(contentStr: String, addClick: Boolean = true): Spannable {
        // The lazy match pairs hashes from left to right. In "a #x# b #y#" the matches are #x# and
        // #y#, and a lone # with no partner stays plain text.
        val pattern = "#.+?#".toRegex()
        val matchResult = pattern.findAll(contentStr)

        // 排好所有话题的位置
        val topicList = mutableListOf<IntRange>()
        val otherList = mutableListOf<IntRange>()

        for (result in matchResult) {
            topicList.add(result.range)
        }

        val length = topicList.size
        if (length > 0) {
            for (index in 0 until length) {
                if (index == 0) {
                    // 判断是不是第一个位置带有话题, 添加上第一个话题之前的字符串区域
                    if (topicList[index].first != 0) {
                        otherList.add(IntRange(0, topicList[index].first))
                    }
                    if (length > 1) {
                        otherList.add(IntRange(topicList[index].last + 1, topicList[index + 1].first))
                    } else {
                        otherList.add(IntRange(topicList[index].last + 1, contentStr.length))
                    }
                } else if (index == length - 1) {
                    // 对最后一个话题做特殊处理
                    if (topicList[index].last != contentStr.length - 1) {
                        otherList.add(IntRange(topicList[index].last + 1, contentStr.length))
                    }
                } else {
                    otherList.add(IntRange(topicList[index].last + 1, topicList[index + 1].first))
                }
            }
        } else {
            otherList.add(IntRange(0, contentStr.length))
        }

        val builder = SpannableStringBuilder(contentStr)
        for (it in topicList) {
            // Match ranges are inclusive, hence last + 1 both here and as the exclusive span end.
            // For #x# at 2..4, the span covers 2 to 5.
            val topicContent = contentStr.substring(it.first, it.last + 1)
            // Every hash is stripped, so "#x#" navigates with the value "x".
            val searchTopicContent = topicContent.replace("#", "")
            val normalColor = Color.parseColor("#D5A864")
            val clickColor = Color.parseColor("#F1B234")
            val postClickSpan: QMUITouchableSpan =
                object : QMUITouchableSpan(normalColor, clickColor, 0, 0) {
                    override fun onSpanClick(widget: View?) {
                        ARouter.getInstance()
                            .build("/topic/detail2/act")
                            .withString("searchTopicContent", searchTopicContent)
                            .navigation()
                    }
                }.apply {
                    // When addClick is false, the span still gets both colours, and
                    // setCanClick(false) is applied to it.
                    if (!addClick) {
                        setCanClick(false)
                    }
                }
            builder.setSpan(
                postClickSpan,
                it.first,
                it.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * 复制文字到剪贴板
     * @param context
     * @param content
     */
    fun copyContentToClipboard(context: Context, content: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("Label", content))
    }

    /**
     * @param block 认证回调
     */
    fun onReply(context: Context, block: () -> Unit) {
        // Male accounts must be VIP, and any other account passes with real-name auth, goddess
        // status or VIP. Otherwise a male account sees OpenVipDialog, and any other account sees
        // DynamicReleaseDialog with callbacks that open the auth center and the VIP page.
        if (AccountHelper.isMale) {
            if (!AccountHelper.isVip) {
                OpenVipDialog(context, 1).show()
            } else {
                block.invoke()
            }
        } else {
            if (AccountHelper.isRealAuth || AccountHelper.isGoddess || AccountHelper.isVip) {
                block.invoke()
            } else {
                DynamicReleaseDialog(context, null, {
                    //认证
                    ARouter.getInstance().build("/personal/auth/center/act").withInt("key_auth_page_type", 1).navigation()
                }, {
                    //查看特权
                    ARouter.getInstance().build("/personal/vip/act").navigation()
                }).apply {
                    show()
                    // updateType is called after show(), with a DynamicVerifyBean built from fixed
                    // values.
                    updateType(DynamicVerifyBean(0, 20001, 0, 0))
                }
            }
        }
    }

    /**
     * 当时间还在生效就返回true，反之就返回false
     */
    fun dateIsAvailable(dateStr: String): Boolean {
        // A value of 0 from string2Millis counts as available regardless of the current time.
        return DateUtils.getCurrentTimeMillis() < TimeUtils.string2Millis(dateStr) || TimeUtils.string2Millis(dateStr) == 0L
    }
}
