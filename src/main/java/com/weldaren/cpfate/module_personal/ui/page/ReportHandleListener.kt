/*
 * Handles the report dialog's actions for the person details page. A report navigates to the
 * report screen. Blacklist, hide and follow changes write the new flag into the view model's
 * cached person bean and then reload the details.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.widget.dialog.ReportDialog

/**
 * 举报操作监听
 */
class ReportHandleListener(
    private val activity: PersonDetailsActivity
) : ReportDialog.OnHandleListener {

    override fun reportBlock() {
       // Navigates through ARouter to the report page, passing the viewed user's identification
       // and a reportContentType of 1.
       ARouter.getInstance()
                .build("/personal/report/act")
                .withString("key_user_identification", activity.userIdentification)
                .withInt("reportContentType", 1)
                .navigation()
    }

    override fun blacklistBlock(isBlackList: Boolean) {
        // The flag is written to the bean before fetchUserDetail is called, so the local state
        // already holds the new value when the reload starts.
        activity.personDetailViewModel.mPersonDetailBean.blackListed = isBlackList
        activity.fetchUserDetail()
    }

    override fun hideBlock(result: Boolean) {
        activity.personDetailViewModel.mPersonDetailBean.invisible = result
        activity.fetchUserDetail()
    }

    override fun onFollow(result: Boolean) {
        activity.personDetailViewModel.mPersonDetailBean.follow = result
        activity.fetchUserDetail()
    }
}
