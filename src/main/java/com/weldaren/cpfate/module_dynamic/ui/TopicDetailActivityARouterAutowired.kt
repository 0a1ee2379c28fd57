/*
 * Fills TopicDetailActivity.searchTopic from the launching intent's "searchTopicContent" extra. If
 * the intent has no extras or no such key, the field keeps its current value, so an empty string
 * stays empty.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if handed any type other than TopicDetailActivity.
        val substitute = target as TopicDetailActivity
        val intent =
            if (substitute.intent.extras == null) substitute.searchTopic else substitute
                .intent.extras!!.getString(
                    "searchTopicContent",
                    substitute.searchTopic
                )
        substitute.searchTopic =
            (intent)!!
    }
}
