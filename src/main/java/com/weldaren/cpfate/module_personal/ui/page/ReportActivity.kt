/*
 * Copies report parameters from the launching intent into ReportViewModel fields during view
 * setup. Missing string extras become an empty string, except report_type, which falls back to
 * sys_report_type. A missing reportContentType gives 1.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityReportBinding
import com.weldaren.cpfate.module_personal.vm.ReportViewModel

class ReportActivity : ViewBindingActivity<ModulePersonalActivityReportBinding>() {

    private val viewModel by viewModels<ReportViewModel>()

    override fun getViewBinding(layoutInflater: LayoutInflater) = inflateBinding(layoutInflater)

    fun inflateBinding(layoutInflater: LayoutInflater) = ModulePersonalActivityReportBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.targetInfo = intent.getStringExtra("key_user_identification") ?: ""
        viewModel.sourceType = intent.getIntExtra("reportContentType", 1)
        // submitted is read from the reportHasNextLevel extra and is false when that extra is
        // absent.
        viewModel.submitted = intent.getBooleanExtra("reportHasNextLevel", false)
        viewModel.extraInfo = intent.getStringExtra("piecesId") ?: ""
        viewModel.dictType = intent.getStringExtra("report_type") ?: "sys_report_type"
        // The extra keys do not match the field names: commentId reads comment_or_reply_id and
        // replyId reads comment_or_reply_type, so callers must use these keys.
        viewModel.commentId = intent.getStringExtra("comment_or_reply_id") ?: ""
        viewModel.replyId = intent.getStringExtra("comment_or_reply_type") ?: ""

    }

    override fun initData() {

    }
}
