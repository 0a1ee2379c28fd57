/*
 * Fills SearchChatRecordActivity's accId from the "key_acc_id" string extra of its launching
 * intent when inject is given that activity.
 */
package com.weldaren.cpfate.module_message.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchChatRecordActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type makes this cast throw ClassCastException.
    val substitute = target as SearchChatRecordActivity
    // A missing extra keeps the field's current value.
    substitute.accId = substitute.intent.extras?.getString("key_acc_id", substitute.accId) ?: substitute.accId
  }
}
