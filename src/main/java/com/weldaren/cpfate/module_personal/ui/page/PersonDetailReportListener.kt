package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.widget.dialog.ReportDialog

/**
 * Each dialog result is written into the view model's detail bean before the refetch runs, so the redraw
 * reads the new value.
 */
class PersonDetailReportListener(private val fragment: PersonDetailFragment) :
    ReportDialog.OnHandleListener {
    override fun onFollow(result: Boolean) {
        fragment.personDetailViewModel.mPersonDetailBean.follow = result
        fragment.getUserDetailInfo()
    }

    override fun hideBlock(result: Boolean) {
        fragment.personDetailViewModel.mPersonDetailBean.invisible = result
        fragment.getUserDetailInfo()
    }

    override fun blacklistBlock(isBlackList: Boolean) {
        fragment.personDetailViewModel.mPersonDetailBean.blackListed = isBlackList
        fragment.getUserDetailInfo()
    }

    override fun reportBlock() {
        // The route and extra keys must match what the report screen reads.
        ARouter.getInstance().build("/personal/report/act")
            .withString("key_user_identification", fragment.userId)
            .withInt("reportContentType", 1).navigation()
    }

}
