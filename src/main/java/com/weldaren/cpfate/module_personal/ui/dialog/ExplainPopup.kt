/*
 * Shows a popup with a verification explanation. The layout is set at construction, and
 * onViewCreated fills tv_content with the popularity tip when type is 0 or the real-person tip for
 * any other value. It then clears the popup background.
 */
package com.weldaren.cpfate.module_personal.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.weldaren.cpfate.module_personal.R
import razerdp.basepopup.BasePopupWindow

/**
 * 认证说明弹窗（type 为 0 时显示人气认证说明，否则显示真人认证说明）
 */
class ExplainPopup(
    private val context: Context,
    private val type: Int = 0
) : BasePopupWindow(context) {

    init {
        // Set at construction so tv_content exists when onViewCreated looks it up.
        setContentView(R.layout.module_personal_layout_popup_explain_view)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        if (type == 0) {
            contentView.findViewById<TextView>(R.id.tv_content).text = context.resources.getString(R.string.module_personal_detail_popularity_auth_tip)
        } else
            contentView.findViewById<TextView>(R.id.tv_content).text = context.resources.getString(R.string.module_personal_detail_real_auth_tip)
        // In ARGB a colour int of 0 is fully transparent, so nothing is drawn behind the content.
        val transparentColor = 0   // 透明
        setBackgroundColor(transparentColor)

    }
}
