/*
 * Function object that copies the given text to the clipboard through the helper's activity, then
 * shows a copy-success toast.
 */
package com.weldaren.cpfate.module_dynamic.helper

import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_core.toast.showToast

private class CopyContentAction(private val helper: DynamicCommentHelper, private val content: String) : () -> Unit {
      override fun invoke() {
            CommonUtils.copyContentToClipboard(helper.activity, content)
            "复制成功".showToast()
    }
}
