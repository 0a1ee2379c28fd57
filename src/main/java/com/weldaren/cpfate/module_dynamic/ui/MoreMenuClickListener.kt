/*
 * Picks the two labels for the dynamic's more menu when the menu view is clicked, then opens the
 * menu through the activity.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean

class MoreMenuClickListener(
        private val data: DynamicBean,
        private val activity: DynamicDetailActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        val s: String
        val s1: String
        // For the user's own post, the labels are a visibility switch (set public if it is
        // currently only-own, else set private) and delete. For others' posts, they are lose
        // interest and report.
        if (data.isMyself) {
            s =
                    if (data.isOnlyOwn) StringUtils.getString(R.string.set_public)
                    else StringUtils.getString(R.string.set_private)
            s1 = StringUtils.getString(R.string.dialog_delete_text)
        } else {
            s = StringUtils.getString(R.string.lose_interest)
            s1 = StringUtils.getString(R.string.report)
        }
        activity.showMoreDialog(data, s, s1)
    }
}
