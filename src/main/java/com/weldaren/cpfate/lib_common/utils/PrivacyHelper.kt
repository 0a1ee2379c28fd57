/*
 * Gates use of the app on privacy consent: until the user accepts once, a confirmation dialog
 * shows and its answer is passed on; afterwards the callback gets true at once.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.Context
import android.text.SpannableStringBuilder

import com.weldaren.cpfate.lib_common.widget.dialog.PrivacyEnsureDialog
import com.weldaren.cpfate.lib_core.utils.MMKVUtil

object PrivacyHelper {

    val isFirstRun get() = MMKVUtil.getBoolean("isFirstRun", true)

    fun checkPrivacy(context: Context, content: SpannableStringBuilder, block: ((Boolean) -> Unit)?) {
        if (isFirstRun) {
            PrivacyEnsureDialog(
                context,
                content
            ).apply {
                setCallbackListener {
                    // A refusal leaves the flag set, so the dialog appears again on the next
                    // check.
                    if (it) MMKVUtil.put("isFirstRun", false)
                    block?.invoke(it)
                }
            }.show()
        } else {
            block?.invoke(true)
        }
    }
}
