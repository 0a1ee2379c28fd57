/*
 * ARouter's autowired injector for InteractiveActivity. inject writes the KEY_INTENT string extra
 * into mAccId and keeps the current value when there are no extras or the key is absent.
 */
package com.netease.nim.uikit.im.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `InteractiveActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as InteractiveActivity
    substitute.mAccId = if (substitute.intent.extras == null) substitute.mAccId else substitute.intent.extras!!.getString(InteractiveActivity.KEY_INTENT, substitute.mAccId)
  }
}
