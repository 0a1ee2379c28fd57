/*
 * Fills OneKeyLoginActivity's checkPrivacy from the launching intent's "key_check_privacy" boolean
 * extra when ARouter injection runs; the field's current value is the default when the extra is
 * absent.
 */
package com.weldaren.cpfate.module_login.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OneKeyLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute: OneKeyLoginActivity = target as OneKeyLoginActivity
        substitute.checkPrivacy = substitute.intent.getBooleanExtra(
            "key_check_privacy", substitute.checkPrivacy)

    }
}
