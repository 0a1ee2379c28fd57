/*
 * Click handler for the post header's more button. It picks the two dialog labels from ownership
 * and the post's visibility, then opens the activity's more dialog with them.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean

internal class HeaderMoreClick(
    private val data: DynamicBean,
    private val activity: DynamicDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // For the owner the label offers the opposite of the current state, so a post with
        // isOnlyOwn true gets set_public. Posts by others get lose_interest.
        val onlyOwn = if (data.isMyself) {
            if (data.isOnlyOwn) StringUtils.getString(R.string.set_public) else StringUtils.getString(R.string.set_private)
        } else {
            StringUtils.getString(R.string.lose_interest)
        }
        // Owners get delete, and everyone else gets report.
        val deleteOrReport = if (data.isMyself) {
            StringUtils.getString(R.string.dialog_delete_text)
        } else {
            StringUtils.getString(R.string.report)
        }

        activity.showMoreDialog(data, onlyOwn, deleteOrReport)
    }
}
