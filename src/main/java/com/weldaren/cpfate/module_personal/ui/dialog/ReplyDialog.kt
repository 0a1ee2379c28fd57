package com.weldaren.cpfate.module_personal.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalDialogReplyCommentViewBinding

/**
 * 评论/回复输入框：底部弹出，带当前用户头像。
 * onDismiss runs after the dialog has closed (so a caller may test isShowing in it);
 * onSubmit receives the typed text only when it is non-empty.
 */
class ReplyDialog(
    context: Context,
    private val onDismiss: () -> Unit,
    private val onSubmit: (String) -> Unit
) : Dialog(context) {

    private lateinit var binding: ModulePersonalDialogReplyCommentViewBinding

    /** Applied when the view is inflated if setHint is called before the first show. */
    private var hint = context.resources.getString(R.string.module_personal_comment_hint)

    init {
        setOnDismissListener { onDismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        binding = ModulePersonalDialogReplyCommentViewBinding.bind(
            layoutInflater.inflate(R.layout.module_personal_dialog_reply_comment_view, null, false)
        )
        binding.commentButton.fastClick {
            if (binding.commentInput.text.isNullOrEmpty()) {
                "请输入评论内容".showToast()
                return@fastClick
            }
            onSubmit(binding.commentInput.text.toString())
        }
        binding.commentInput.requestFocus()
        GlideManager.loadImage(context, AccountHelper.getAvatar(), binding.avatarImage)
        binding.commentInput.hint = hint
        setContentView(binding.root)
    }

    /** A new hint also clears any typed text once the view exists. */
    fun setHint(hint: String) {
        this.hint = hint
        if (this::binding.isInitialized) {
            binding.commentInput.hint = hint
            binding.commentInput.setText("")
        }
    }
}
