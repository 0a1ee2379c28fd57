package com.weldaren.cpfate.module_dynamic.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the intent extras into [TopicSearchActivity]; ARouter loads this class by its name.
 */
class `TopicSearchActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * A missing extra keeps the field's current value.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TopicSearchActivity
        substitute.isCallback = substitute.intent.getBooleanExtra("isCallback", substitute.isCallback)
        substitute.searchTopicContent =
            substitute.intent.extras?.getString("searchTopicContent", substitute.searchTopicContent) ?: substitute.searchTopicContent
    }
}
