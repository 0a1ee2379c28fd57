/*
 * Bottom-anchored dialog that collects a free-text reason for deleting the account and hands it to
 * block. initRootView sets the bottom animation, wires the cancel and save buttons, and keeps a
 * character counter in step with the input.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogLogoutReasonBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog
import com.weldaren.cpfate.lib_core.toast.showToast

class LogoutReasonDialog(
    context: Context,
    block: (reason: String) -> Unit
): BaseDialog(context) {
    val block: (reason: String) -> Unit

    init {
        this.block = block
    }

    override fun getRootViewLayoutId(): Int = R.layout.dialog_logout_reason

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Returns the full screen width, so the sheet spans edge to edge.
     */
    override fun dialogWidth(screenWidth: Int): Int = screenWidth
    override fun initRootView(rootView: View) {
        window?.setWindowAnimations(R.style.AnimBottom)
        val binding = DialogLogoutReasonBinding.bind(rootView)
        binding.tvCancel.fastClick {
            dismiss()
        }

        binding.tvSave.fastClick {
            // On empty input the user sees a toast, and the dialog returns without calling block
            // or dismissing, so they can keep typing. Text made only of spaces still passes.
            if(binding.etReasonText.text.isNullOrEmpty()){
                showToast("请说明注销账号的原因")
                return@fastClick
            }
            // block runs before dismiss and receives the field text as a String.
            block.invoke(binding.etReasonText.text.toString())
            dismiss()
        }
        binding.etReasonText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s == null)return
                // The counter shows the current length over 200; for example, 15 characters show
                // "15/200". This code only displays the limit and does not enforce it.
                binding.tvReasonNum.text = "${s.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }
}
