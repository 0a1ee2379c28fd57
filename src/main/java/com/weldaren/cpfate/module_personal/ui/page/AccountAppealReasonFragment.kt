/*
 * Shows a read-only list of the cases that lead to an account ban, loaded through AppealViewModel.
 * initView sets up the title bar, back handling and the RecyclerView, and puts the state layout
 * into loading. initData then calls fetchFreezeInfo in a lifecycle-bound scope and swaps to
 * content on either outcome. Both hooks read binding, which only works once getLayoutViewBinding
 * has inflated mBinding.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.dealBackEvent
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.FreezeInfoBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountComplaintReasonBinding
import com.weldaren.cpfate.module_personal.vm.AppealViewModel

class AccountAppealReasonFragment : ViewBindingFragment<ViewBinding>() {
    private val viewModel: AppealViewModel by viewModels()
    /**
     * Casts the generic mBinding to the concrete type that getLayoutViewBinding inflates; if those
     * two ever differ, every access throws ClassCastException.
     */
    private val binding: ModulePersonalFragmentAccountComplaintReasonBinding
        get() = mBinding as ModulePersonalFragmentAccountComplaintReasonBinding

    /**
     * Built on first access in initRecyclerView, so initData later fills that same attached
     * instance.
     */
    private val reportAdapter by lazy {
        object : BaseQuickAdapter<FreezeInfoBean, BaseViewHolder>(R.layout.module_personal_item_report) {

            override fun convert(holder: BaseViewHolder, item: FreezeInfoBean) {
               bindItem(holder, item)
            }

            private fun bindItem(holder: BaseViewHolder,item: FreezeInfoBean){
                holder.setText(R.id.tv_left, item.copywritingContent)
                // The shared item layout's arrow is hidden, and the adapter registers no click
                // handling, so rows are plain text.
                holder.setVisible(R.id.iv_arrow, false)
            }
        }
    }

    override fun getLayoutViewBinding(inflater: LayoutInflater): ViewBinding {
        return ModulePersonalFragmentAccountComplaintReasonBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            titleLayout.tvTitle.text = "哪些情况会被封禁"
            titleLayout.btnBack.fastClick {
                back()
            }

            // Loading stays visible until a callback in initData calls showContent, on success or
            // on failure.
            stateLayout.showLoading()
            initRecyclerView()

            // Sends the system back press to the same back() as the title button; the lambda
            // returns true.
            dealBackEvent(0) {
                back()
                true
            }
        }
    }

    override fun initData() {
        scopeWithLife {
            viewModel.fetchFreezeInfo().asChain().onSuccess {
                binding.run {
                    stateLayout.showContent()
                    // If the response has null data, content is still shown and the list simply
                    // stays empty.
                    it.data?.let {
                        reportAdapter.setList(it)
                    }
                }
            }.onFailOrError {
                // Failure also switches to content rather than an error view, which clears loading
                // and leaves an empty list plus a toast.
                binding.stateLayout.showContent()
                showToast("加载失败，请稍后重试")
            }.action()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.run {
            removeAnimator()
            layoutManager = LinearLayoutManager(
                requireContext(),
            )
            divider {

                setColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_e8e8e8))
                setDivider(1, true)
                setMargin(26, 26, true)
                setOrientation(DividerOrientation.HORIZONTAL)
                setEndVisible(true)
            }
            adapter = reportAdapter
        }
    }


}
