/*
 * Shows a list of report types and turns a tap into either a move to the report detail page or an
 * immediate report submission. State is kept in an activity-scoped ReportViewModel, so other
 * screens in the same activity can use it. initData calls reset, fetches the dictionary and fills
 * the adapter from one of two lists, chosen by dictType. A tap stores the chosen item and branches
 * on viewModel.submitted. Either submit path shows the server message and closes the page when it
 * succeeds.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.DictTypeBean
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.itemClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.base.ApiSuccessResponse
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentReportBinding
import com.weldaren.cpfate.module_personal.vm.ReportViewModel

/**
 * 举报类型列表：根据 dictType 加载对应的举报类型；
 * 选中后进入举报详情页，或直接提交举报
 */
class ReportFragment: ViewBindingFragment<ModulePersonalFragmentReportBinding>() {
    /**
     * Shared at activity scope, so selectedReportType and submitted outlive this fragment within
     * the activity.
     */
    private val viewModel: ReportViewModel by activityViewModels()

    private val reportAdapter by lazy {
        object: BaseQuickAdapter<DictTypeBean.InnerBean, BaseViewHolder>(R.layout.module_personal_item_report){
            override fun convert(
                holder: BaseViewHolder,
                item: DictTypeBean.InnerBean
            ) {
                holder.setText(R.id.tv_left, item.dictLabel)
                // When submitted is true a tap submits directly instead of opening the detail
                // page, so the arrow is hidden.
                holder.setVisible(R.id.iv_arrow, !viewModel.submitted)

            }

        }
    }

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentReportBinding =
        ModulePersonalFragmentReportBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.btnBack.fastClick {
            finish()
        }

        val list = mBinding.reportList
        list.removeAnimator()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.divider {
            setColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_e8e8e8))
            setDivider(1,true)
            setMargin(26, 26, true)
            setOrientation(DividerOrientation.HORIZONTAL)
            setEndVisible(true)
        }

        // The selection is stored before branching, so both the detail navigation and the submit
        // calls see the tapped item.
        reportAdapter.itemClick { _, _, pos ->
            viewModel.selectedReportType = reportAdapter.getItem(pos)
            if (!viewModel.submitted) {
                go(R.id.reportDetailFragment)
            } else {

                // The same dictType key that chose the list here also chooses the endpoint.
                // Comment and reply reports use submitCommentReport; every other type uses
                // submitExtraReport.
                if (viewModel.dictType == "sys_comment_reply_report_type") {
                    submitCommentOrReply()
                } else {
                    submitReport()
                }
            }
        }

        list.adapter = reportAdapter

    }

    override fun initData() {
        // reset runs before the fetch, so the list and the later taps start from the view model's
        // reset state.
        viewModel.reset()
        scopeWithLife {

            viewModel.fetchDictList().asChain().onSuccess { resp ->
                if (viewModel.dictType == "sys_comment_reply_report_type") {
                    // When resp.data is null, setList receives null.
                    reportAdapter.setList(resp.data?.sys_comment_reply_report_type)
                } else {
                    reportAdapter.setList(resp.data?.sys_report_type)
                }
            }.action()
        }
    }

    private fun submitReport() {

        scopeWithDialog {
            // Only the success branch is handled, so a failed call leaves the page open.
            viewModel.submitExtraReport().asChain().onSuccess {
                showToast(it.msg)
                finish()
            }.action()
        }
    }

    private fun submitCommentOrReply() {
        scopeWithDialog {

            // Only ApiSuccessResponse values are acted on. Any other emitted response shows no
            // toast and leaves the page open.
            viewModel.submitCommentReport().collect {
                if(it is ApiSuccessResponse) {
                    showToast(it.result.msg)
                    finish()
                }
            }
        }
    }
}
