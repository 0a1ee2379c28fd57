/*
 * Acts as ARouter's ISyringe injector for DynamicLocationSearchActivity: it copies the boolean
 * extra "key_is_show_location_not_choose" from the launching intent into showLocationNotChoose,
 * which keeps its current value when the extra is absent.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicLocationSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other class fails here with a ClassCastException.
        val substitute = target as DynamicLocationSearchActivity
        substitute.showLocationNotChoose = substitute.intent.getBooleanExtra("key_is_show_location_not_choose", substitute.showLocationNotChoose)
    }
}
