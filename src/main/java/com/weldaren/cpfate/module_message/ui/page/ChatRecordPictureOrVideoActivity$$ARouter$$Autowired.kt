/*
 * Copies launch extras into a ChatRecordPictureOrVideoActivity. Each field is replaced only when
 * the intent carries its key; otherwise the field keeps its default.
 */
package com.weldaren.cpfate.module_message.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public open class `ChatRecordPictureOrVideoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ChatRecordPictureOrVideoActivity
    substitute.messageType= substitute.intent.getIntExtra("key_message_type", substitute.messageType)


    // If the intent has no extras bundle, or the key maps to null, accId falls back to its current
    // value.
    substitute.accId= substitute.intent.extras?.getString("key_acc_id",substitute.accId)?:substitute.accId
  }
}
