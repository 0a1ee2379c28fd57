/*
 * Click handler that opens the person-details route for the DynamicBean's userIdentification; it
 * ignores the clicked View argument, so any view can reuse it.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean

internal class HeaderUserClick(private val data: DynamicBean) : Function1<View, Unit> {

    override fun invoke(it: View) {
        ARouter.getInstance()
            .build("/personal/person/details/act")
            .withString("key_user_identification", data.userIdentification)
            .navigation()
    }

}
