/*
 * Popup window that inflates a fixed tips layout at construction. Once its view is created, it
 * turns on a blurred background whose blur is computed asynchronously.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.View
import com.weldaren.cpfate.lib_common.R
import razerdp.basepopup.BasePopupWindow
import razerdp.blur.PopupBlurOption

class SameSexLookBlurDialog(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.dialog_simple_block_tips)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val blurOption = PopupBlurOption()
        with(blurOption) {
            setBlurAsync(true)
        }
        setBlurOption(blurOption)
        setBlurBackgroundEnable(true)
    }
}
