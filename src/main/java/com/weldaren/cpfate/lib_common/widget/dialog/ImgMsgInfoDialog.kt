/*
 * Shows a dialog with a message, an optional image and one confirm button, all taken from
 * constructor arguments. The init block copies the arguments into read-only properties.
 * initRootView binds them to DialogWithImgBinding views once BaseDialog hands over the root view.
 * The confirm button dismisses and then runs onClick, while the close button, shown only when
 * showClose is true, just dismisses.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.View
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogWithImgBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class ImgMsgInfoDialog(
    context: Context,
    msg : CharSequence,
    img : Int,
    btnText : String = "好的",
    showClose : Boolean = false,
    imgSize: Int? = -1,
    onClick: () -> Unit
) : BaseDialog(context,R.style.CommentDialogNotCloseWindow) {

    val showClose:Boolean
    val msg: CharSequence
    val btnText: String
    val img: Int
    val onClick: () -> Unit
    val imgSize: Int?
    private lateinit var mBinding: DialogWithImgBinding
    override fun getRootViewLayoutId(): Int = R.layout.dialog_with_img

    init {
        this.msg = msg
        this.img = img
        this.btnText = btnText
        this.onClick = onClick
        this.showClose = showClose
        this.imgSize = imgSize
    }

    override fun initRootView(rootView: View) {
        mBinding = DialogWithImgBinding.bind(rootView)
        mBinding.btnClose.visibility = if (showClose) View.VISIBLE else View.GONE
        mBinding.btnClose.fastClick {
            dismiss()
        }
        // The image is resized to a square only for a positive size; for example, 120 sets both
        // width and height to 120 pixels. The default -1, zero or null keep the layout's own size.
        if(imgSize != null && imgSize > 0){
            val layoutParam = mBinding.img.layoutParams
            layoutParam.width = imgSize
            layoutParam.height = imgSize
            mBinding.img.layoutParams = layoutParam
        }
        mBinding.tvMsg.text = msg
        // A resource id of zero or less skips setImageResource, so the layout's own image stays.
        if (img > 0){
            mBinding.img.setImageResource(img)
        }
        mBinding.tvOk.text = btnText
        mBinding.tvOk.fastClick {
            dismiss()
            onClick()
        }
    }
}
