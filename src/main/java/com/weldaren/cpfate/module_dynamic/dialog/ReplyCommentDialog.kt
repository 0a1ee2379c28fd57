/*
 * Shows a bottom-anchored comment input dialog with the current account's avatar, and hands
 * non-empty text to the block callback when the comment button is clicked. onCreate sets up the
 * window, inflates and binds the layout, and applies the stored hint. setHint may run before or
 * after onCreate, because it always stores the hint and touches the view only once the binding
 * exists. Every dismiss runs dismissBlock before the dialog closes.
 */
package com.weldaren.cpfate.module_dynamic.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicDialogReplyCommentViewBinding

class ReplyCommentDialog(context: Context, private val dismissBlock: () -> Unit, private val block: (String) -> Unit) :
    Dialog(context) {
    private lateinit var binding: ModuleDynamicDialogReplyCommentViewBinding
    /**
     * Starts as the shared comment hint resource until setHint replaces it; onCreate copies
     * whatever value is held at that moment onto the input.
     */
    private var hint = context.resources.getString(com.weldaren.cpfate.lib_common.R.string.comment_hint)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            Point().also {
                windowManager.defaultDisplay.getSize(it)
                // Width becomes MATCH_PARENT, and the params are assigned back to attributes so
                // the window applies the change and the dialog spans the screen width.
                attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }.also { params ->
                    attributes = params
                }
            }
            // Asks for the soft keyboard to show whenever this window gets focus, so the input is
            // ready to type into.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        }
        layoutInflater.inflate(R.layout.module_dynamic_dialog_reply_comment_view, null, false).also {
            binding = ModuleDynamicDialogReplyCommentViewBinding.bind(it)
            binding.commentBtn.fastClick {
                // Null or empty text shows a toast and returns; block is not called and the dialog
                // stays open.
                if (binding.commentContent.text.isNullOrEmpty()) {
                    "请输入评论内容".showToast()
                    return@fastClick
                }
                block(binding.commentContent.text.toString())
            }
            binding.commentContent.requestFocus()
            binding.commentContent.isFocusable = true
            GlideManager.loadImage(context, AccountHelper.getAvatar(), binding.commentAvatar)
            binding.commentContent.hint = hint
            setContentView(it)
        }
    }

    fun setHint(hint: String) {
        this.hint = hint
        // Before onCreate the binding is unset, so only the field changes. Afterwards the input
        // also gets the new hint, and any typed text is cleared.
        if (this::binding.isInitialized) {
            binding.commentContent.hint = hint
            binding.commentContent.setText("")
        }

    }

    override fun dismiss() {
        // dismissBlock runs before the parent dismissal, on every dismiss path that calls this
        // method.
        dismissBlock()
        super.dismiss()
    }


}
