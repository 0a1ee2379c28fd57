/*
 * Shows the account log-off reasons in a list and sends the user to the log-off confirmation
 * destination once a reason is picked. initView builds the list and its click handling, and
 * initData loads the reasons into that list. mAdapter is lateinit and is set only in initView, so
 * initData must run after it. The chosen reason is stored in an activity-scoped view model, so it
 * stays available after navigating away from this fragment.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.itemClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_common.widget.dialog.LogoutReasonDialog
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.LogOffBean.LogOffReason
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountLogOffBinding
import com.weldaren.cpfate.module_personal.vm.AccountSafeViewModel

class AccountLogOffFragment : ViewBindingFragment<ModulePersonalFragmentAccountLogOffBinding>() {

    /**
     * Tied to the host activity rather than this fragment, so the values set on it here are shared
     * with other fragments of the same activity.
     */
    private val viewModel: AccountSafeViewModel by activityViewModels()

    /**
     * Accessing this before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseQuickAdapter<LogOffReason, BaseViewHolder>

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentAccountLogOffBinding {
        return ModulePersonalFragmentAccountLogOffBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            titleLayout.run {
                btnBack.fastClick { back() }
            }
            recyclerView.run {
                removeAnimator()
                layoutManager = LinearLayoutManager(requireContext())
                divider {
                    setColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_e8e8e8))
                    setDivider(1, true)
                    setMargin(26, 26, true)
                    setOrientation(DividerOrientation.HORIZONTAL)
                    setEndVisible(true)
                }
                // Each row shows only the reason's dictLabel.
                mAdapter = object : BaseQuickAdapter<LogOffReason, BaseViewHolder>(R.layout.module_personal_item_account_log_off) {
                    override fun convert(holder: BaseViewHolder, item: LogOffReason) {
                        holder.setText(R.id.tv_left_text, item.dictLabel)
                    }
                }.apply {
                    // Both branches store dictCode as a string and pass a text to
                    // setOriginalPhone: the typed text for the "other" reason, or the row's
                    // dictLabel otherwise.
                    itemClick { _, _, position ->
                        val item = mAdapter.getItem(position)
                        // "other" lets the user type a custom reason in a dialog
                        if (item.dictValue == "other") {
                            // The code, the text and the navigation all happen inside the dialog's
                            // callback, with it as the text the callback receives.
                            LogoutReasonDialog(requireContext()) {
                                viewModel.setOriginalCode(item.dictCode.toString())
                                viewModel.setOriginalPhone(it)
                                go(R.id.accountLogOffConfirmFragment)
                            }.show()
                        } else {
                            viewModel.setOriginalCode(item.dictCode.toString())
                            viewModel.setOriginalPhone(item.dictLabel)
                            go(R.id.accountLogOffConfirmFragment)
                        }
                    }
                }

                adapter = mAdapter

            }
        }
    }

    override fun initData() {
        scopeWithLife {
            // Only the success path is handled. A null data payload leaves the list unchanged, and
            // setList replaces any rows already shown rather than appending to them.
            viewModel.getLogOffReason().asChain().onSuccess {
                it.data?.let { data ->
                    mAdapter.setList(data.logout_reason)
                }
            }.action()
        }
    }

}
