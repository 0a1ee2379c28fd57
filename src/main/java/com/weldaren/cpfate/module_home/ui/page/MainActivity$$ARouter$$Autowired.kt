/*
 * Fills MainActivity's forceLoginIm from the launching intent's boolean extra when ARouter injects
 * the activity's fields.
 */
package com.weldaren.cpfate.module_home.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws ClassCastException if target is not a MainActivity.
        val substitute: MainActivity = target as MainActivity
        // Without the extra the field keeps its current value (false by default).
        substitute.forceLoginIm = substitute.intent.getBooleanExtra(
            "is_force_login_im", substitute.forceLoginIm)
    }
}
