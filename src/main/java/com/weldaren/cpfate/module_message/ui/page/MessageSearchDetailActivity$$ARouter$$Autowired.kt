/*
 * Copies userName, accId and keyword from the launching intent's string extras into a
 * MessageSearchDetailActivity, after looking up the serialization service.
 */
package com.weldaren.cpfate.module_message.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MessageSearchDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type makes this cast throw ClassCastException.
    val substitute = target as MessageSearchDetailActivity
    // A missing extra keeps the field's current value.
    substitute.userName = substitute.intent.extras?.getString("userName", substitute.userName) ?: substitute.userName
    // Keys match exactly, so this page reads "accId", not the "key_acc_id" key that the chat
    // record search page reads.
    substitute.accId = substitute.intent.extras?.getString("accId", substitute.accId) ?: substitute.accId
    substitute.keyword = substitute.intent.extras?.getString("keyword", substitute.keyword) ?: substitute.keyword
  }
}
