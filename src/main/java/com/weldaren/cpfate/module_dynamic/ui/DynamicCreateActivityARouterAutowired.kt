/*
 * Fills DynamicCreateActivity's topicName and toTarget from the launching Intent's extras
 * "topicName" and "toTarget", keeping each field's current value as the default when the extra is
 * absent.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicCreateActivity
        substitute.topicName = substitute.intent.extras?.getString("topicName", substitute.topicName) ?: substitute.topicName
        substitute.toTarget = substitute.intent.getIntExtra("toTarget", substitute.toTarget)
    }
}
