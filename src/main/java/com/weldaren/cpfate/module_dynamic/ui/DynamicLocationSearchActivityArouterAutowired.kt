/*
 * Copies the boolean extra "key_is_show_location_not_choose" into DynamicLocationSearchActivity,
 * keeping the field's current value when the extra is absent.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the intent extras into [DynamicLocationSearchActivity]; ARouter loads this class by its name.
 */
class `DynamicLocationSearchActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a DynamicLocationSearchActivity, or the cast throws
        // ClassCastException.
        val aim = target as DynamicLocationSearchActivity
        aim.isShowLocationNotChoose = aim.intent.getBooleanExtra("key_is_show_location_not_choose", aim.isShowLocationNotChoose)
    }
}
