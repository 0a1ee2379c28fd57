package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.widget.dialog.ReportDialog

/**
 * Each dialog result is written into viewModel.personDetail before refreshPage runs, so the redraw
 * reads the new value.
 */
class PersonDetailReportListener(private val fragment: PersonDetailFragment) :
    ReportDialog.OnHandleListener {
    override fun onFollow(result: Boolean) {
        fragment.viewModel.personDetail.isFollow = result
        fragment.refreshPage()
    }

    override fun hideBlock(result: Boolean) {
        fragment.viewModel.personDetail.isInvisible = result
        fragment.refreshPage()
    }

    override fun blacklistBlock(isBlackList: Boolean) {
        fragment.viewModel.personDetail.isBlackListed = isBlackList
        fragment.refreshPage()
    }

    override fun reportBlock() {
        // The route and extra keys must match what the report screen reads.
        ARouter.getInstance().build("/personal/report/act")
            .withString("key_user_identification", fragment.userIdentification)
            .withInt("reportContentType", 1).navigation()
    }

}
