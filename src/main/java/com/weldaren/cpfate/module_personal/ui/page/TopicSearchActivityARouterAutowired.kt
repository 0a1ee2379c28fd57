/*
 * Copies intent extras onto `TopicSearchActivity`'s autowired fields when ARouter injects into it.
 * A missing extra leaves the field at its current default.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `TopicSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TopicSearchActivity = target as TopicSearchActivity
        // If the intent has no extras at all, the `?:` keeps the existing value.
        substitute.searchTopicContent = substitute.intent.extras?.getString(
            "searchTopicContent",
            substitute.searchTopicContent
        ) ?: substitute.searchTopicContent

        // When "isCallback" is not in the intent, the current value is passed as the default and
        // kept.
        substitute.isCallback =
            substitute.intent.getBooleanExtra("isCallback", substitute.isCallback)
    }

}
