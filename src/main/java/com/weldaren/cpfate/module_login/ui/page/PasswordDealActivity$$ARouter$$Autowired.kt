/*
 * Copies routing extras into a PasswordDealActivity's public fields. It has to run before that
 * activity's initView reads type and mobile, because until then both fields hold only their
 * defaults.
 */
package com.weldaren.cpfate.module_login.ui.page

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the "$$ARouter$$Autowired" class name suffix
class `PasswordDealActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: PasswordDealActivity = target as PasswordDealActivity
        // A missing "type" extra keeps the current value. An activity opened without it stays at
        // -1, and a route with type 1 sets 1.
        substitute.type = substitute.getIntent().getIntExtra(
            "type",
            substitute.type
        )
        // The old mobile is kept when there are no extras or when the stored string is null.
        substitute.mobile = substitute.getIntent().getExtras()
            ?.getString("mobile", substitute.mobile) ?: substitute.mobile
    }
}
