/*
 * Reads the "searchTopicContent" extra into the activity's topicSearchContent when ARouter injects
 * it.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the activity's fields from the launching intent's extras
class `TopicDetail2Activity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		target as TopicDetail2Activity
		// The current value is kept when there are no extras, or when the key is missing or null.
		// Otherwise the field keeps its empty default.
		target.topicSearchContent = target.intent.extras?.getString("searchTopicContent", target.topicSearchContent) ?: target.topicSearchContent
	}
}
