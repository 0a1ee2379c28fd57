/*
 * Copies the router's intent extras into a MyWebActivity's title, url and showHeaderBar fields,
 * and leaves a field's current value in place when its extra is absent.
 */
package com.weldaren.cpfate.lib_common.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyWebActivity$$ARouter$$Autowired` : ISyringe{
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MyWebActivity
    // getString with a default already covers a missing key; the null check covers an intent that
    // has no extras at all.
    substitute.title= if(substitute.getIntent().getExtras() == null) substitute.title else substitute.getIntent().getExtras()!!.getString("title", substitute.title);
    substitute.url= if(substitute.getIntent().getExtras() == null) substitute.url else substitute.getIntent().getExtras()!!.getString("url", substitute.url);
    substitute.showHeaderBar= substitute.getIntent().getBooleanExtra("header", substitute.showHeaderBar);
  }
}
