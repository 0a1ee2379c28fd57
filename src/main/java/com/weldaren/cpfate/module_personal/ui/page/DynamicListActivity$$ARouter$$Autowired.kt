/*
 * Copies the launching intent's extras into a DynamicListActivity's actType and userId fields,
 * keeping each field's current value when the extra is absent.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `DynamicListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService ?= null
    public override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicListActivity
        substitute.actType = substitute.intent.getIntExtra("actType", substitute.actType)
        // The extras bundle can be null, so userId keeps its existing value in that case; it also
        // keeps it when the bundle has no "userId" key.
        substitute.userId = if (null == substitute.intent.getExtras()) (substitute.userId) else (substitute.intent.getExtras()!!.getString("userId", substitute.userId))
    }
}
