/*
 * Shows a confirmation dialog whose texts, colours, gravity and cancel behaviour come from a
 * SimpleBean. initRootView binds the layout, fills the views, hides an empty title or content and
 * sets the top margins to match. Each button runs its callback and then dismisses the dialog. The
 * callbacks are vars, so they can still be set after construction and before a click.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogSimpleBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class SimpleDialog(
    context: Context,
    private val simpleBean: SimpleBean,
    private val isSingle: Boolean = false,//是否单按钮
    var onLeftClick: (() -> Unit)? = null,
    var onRightClick: (() -> Unit)? = null,
) : BaseDialog(context) {

    /**
     * Assigned only in initRootView, so reading it earlier throws.
     */
    private lateinit var bind: DialogSimpleBinding

    override fun getRootViewLayoutId() = R.layout.dialog_simple

    override fun initRootView(rootView: View) {
        // 设置默认的触摸外部关闭弹窗和可取消弹窗
        setCanceledOnTouchOutside(simpleBean.canceledOnTouchOutside)
        //  设置可以点击back物理键退出
        setCancelable(simpleBean.cancelable)
        bind = DialogSimpleBinding.bind(rootView)
        bind.tvTitle.text = simpleBean.titleText
        bind.tvContent.text = simpleBean.contentText
        // Lets clickable spans in contentText respond to taps, and the transparent highlight hides
        // the pressed-link tint.
        bind.tvContent.movementMethod = LinkMovementMethod.getInstance()
        bind.tvContent.highlightColor = Color.TRANSPARENT
        bind.tvContent.visibility =
            if (simpleBean.contentText.isNotEmpty()) View.VISIBLE else View.GONE
        bind.tvTitle.visibility =
            if (simpleBean.titleText.isNotEmpty()) View.VISIBLE else View.GONE
        val lpTitle = bind.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        // This needs tvContent's visibility, which is set above, so it must come after that line:
        // with content shown the title gets 24dp, and with none it gets 36dp.
        lpTitle.topMargin = SizeUtils.dp2px(if (bind.tvContent.visibility == View.VISIBLE) 24f else 36f)
        bind.tvTitle.layoutParams = lpTitle
        val lPContent = bind.tvContent.layoutParams as ViewGroup.MarginLayoutParams
        // A visible title leaves a 7dp gap above the content, while a hidden title leaves 32dp.
        lPContent.topMargin = SizeUtils.dp2px(if (bind.tvTitle.visibility == View.VISIBLE) 7f else 32f)
        bind.tvContent.layoutParams = lPContent
        bind.tvLeft.text = simpleBean.leftText
        bind.tvRight.text = simpleBean.rightText
        // With a null callback the tap only dismisses the dialog.
        bind.tvLeft.fastClick {
            onLeftClick?.invoke()
            dismiss()
        }
        bind.tvRight.fastClick {
            onRightClick?.invoke()
            dismiss()
        }
        // The divider becomes INVISIBLE rather than GONE, so it still takes up its layout space.
        if (isSingle) {
            bind.tvLeft.visibility = View.GONE
            bind.dividerLineVertical.visibility = View.INVISIBLE
        }
        // A colour of -1 keeps the colour set in the layout.
        if (simpleBean.contentColor != -1) bind.tvContent.setTextColor(simpleBean.contentColor)
        if (simpleBean.contentColor != -1) bind.tvContent.setTextColor(simpleBean.contentColor)
        if (simpleBean.leftTextColor != -1) bind.tvLeft.setTextColor(simpleBean.leftTextColor)
        if (simpleBean.rightTextColor != -1) bind.tvRight.setTextColor(simpleBean.rightTextColor)
        bind.tvContent.gravity = simpleBean.contentGravity
    }

    /**
     * 弹窗的文字、颜色和行为配置，颜色为 -1 时不修改
     */
    data class SimpleBean(
        var titleText: CharSequence = "",
        var contentText: CharSequence = "",
        var leftText: String = "",
        var rightText: String = "",
        var contentColor: Int = -1,
        var leftTextColor: Int = -1,
        var rightTextColor: Int = -1,
        var canceledOnTouchOutside: Boolean = true,
        var cancelable: Boolean = true,
        var contentGravity: Int = Gravity.START
    )

}
