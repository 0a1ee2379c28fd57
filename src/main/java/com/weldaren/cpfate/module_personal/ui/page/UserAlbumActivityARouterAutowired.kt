/*
 * Fills UserAlbumActivity's @Autowired fields from its launch Intent. Each field reads the extra
 * under its @Autowired name and falls back to the field's current value, so an absent extra leaves
 * the field's default in place, such as 0 for actType.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `UserAlbumActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(
                SerializationService::class.java
            )
        // Throws ClassCastException if inject is handed anything other than a UserAlbumActivity.
        val substitute =
            `object` as UserAlbumActivity
        substitute.actType =
            substitute.intent.getIntExtra("actType", substitute.actType)
        // With no extras bundle at all, or no string under "userId", the current userId is kept.
        substitute.userId = substitute.intent.extras?.getString("userId", substitute.userId) ?: substitute.userId
        substitute.readFlashNum =
            substitute.intent.getIntExtra("readFlashNum", substitute.readFlashNum)
        substitute.isMale =
            substitute.intent.getBooleanExtra("isMale", substitute.isMale)

    }
}
