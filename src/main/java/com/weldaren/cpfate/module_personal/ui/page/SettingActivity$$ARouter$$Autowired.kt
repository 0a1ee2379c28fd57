/*
 * Copies the launch-intent extra "key_start_id_type" into SettingActivity.startIdType.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        // Throws ClassCastException if the injected object is not a SettingActivity.
        val substitute = `object` as SettingActivity
        // If the extra is absent, the field keeps its current value, which defaults to 0.
        substitute.startIdType = substitute.intent.getIntExtra("key_start_id_type",substitute.startIdType)
    }
}
