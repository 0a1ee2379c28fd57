/*
 * Fills PayResultActivity's mRechargeEntity from the Serializable extra "key_recharge_data" in its
 * launching intent, for ARouter's autowiring.
 */
package com.weldaren.cpfate.lib_common.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.entity.RechargeEntity

class `PayResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Both casts are unchecked: a target that is not a PayResultActivity, or an extra that is
        // missing or is not a RechargeEntity, makes inject throw.
        val substitute = target as PayResultActivity
        substitute.mRechargeEntity =
            substitute.getIntent().getSerializableExtra("key_recharge_data") as RechargeEntity
    }
}
