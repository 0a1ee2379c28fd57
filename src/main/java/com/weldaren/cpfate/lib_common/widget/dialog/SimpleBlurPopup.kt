/*
 * A popup window whose content is the shared simple dialog layout, set once when it is
 * constructed.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import com.weldaren.cpfate.lib_common.R
import razerdp.basepopup.BasePopupWindow

class SimpleBlurPopup(private val context:Context) : BasePopupWindow(context) {


    init {
        setContentView(R.layout.dialog_simple)
    }

}
