/*
 * Copies the route extras of a WebActivity's intent into its title, url and showHeaderBar fields,
 * keeping each field's current value when the extra is missing.
 */
package com.weldaren.cpfate.lib_common.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = o as WebActivity
        // With no extras bundle the field is left unchanged; getString's default covers a bundle
        // that lacks the key.
        substitute.title = (if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString(
            "title",
            substitute.title
        ))
        substitute.url = (if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!.getString(
            "url",
            substitute.url
        ))
        substitute.showHeaderBar =
            substitute.intent.getBooleanExtra("header", substitute.showHeaderBar)
    }
}
