/*
 * Click handler that opens the profile route for the post's author through ARouter, passing the
 * author's identification as key_user_identification.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean

internal class HeaderProfileClick(private val data: DynamicBean) : (View) -> Unit {
    override fun invoke(view: View) {
        ARouter.getInstance().build("/personal/person/details/act")
            .withString("key_user_identification", data.userIdentification)
            .navigation()
    }
}
