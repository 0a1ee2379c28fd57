/*
 * Fills LoginActivity's checkPrivacy from the launching intent's boolean extra when ARouter
 * injects the activity's fields.
 */
package com.weldaren.cpfate.module_login.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws ClassCastException if target is not a LoginActivity.
        val substitute: LoginActivity = target as LoginActivity
        // A missing extra keeps the field's current value (false by default).
        substitute.checkPrivacy = substitute.intent.getBooleanExtra(
            "key_check_privacy", substitute.checkPrivacy)
    }
}
