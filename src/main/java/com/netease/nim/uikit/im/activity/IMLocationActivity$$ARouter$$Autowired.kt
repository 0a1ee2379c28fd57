/*
 * Copies a route's extras onto IMLocationActivity's fields: latitude and longitude as doubles,
 * title and snippet as strings.
 */
package com.netease.nim.uikit.im.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IMLocationActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be an IMLocationActivity, or this cast throws.
    val substitute = target as IMLocationActivity
    // A missing extra keeps the field's current value.
    substitute.latitude = substitute.intent.getDoubleExtra("latitude", substitute.latitude)
    substitute.longitude = substitute.intent.getDoubleExtra("longitude", substitute.longitude)
    // With no extras bundle at all, or a null value stored under the key, the field also keeps its
    // value.
    substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
    substitute.snippet = substitute.intent.extras?.getString("snippet", substitute.snippet) ?: substitute.snippet
  }
}
