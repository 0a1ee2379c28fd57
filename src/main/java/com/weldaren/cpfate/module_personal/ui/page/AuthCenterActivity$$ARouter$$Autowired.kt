/*
 * Reads the "key_auth_page_type" int extra into AuthCenterActivity.pageType when inject is given
 * that activity, after looking up the serialization service.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuthCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type fails this cast with ClassCastException.
        val substitute = target as AuthCenterActivity
        // Without the extra, pageType keeps its default 0 (the auth center start page).
        substitute.pageType = substitute.intent.getIntExtra("key_auth_page_type", substitute.pageType)
    }
}
