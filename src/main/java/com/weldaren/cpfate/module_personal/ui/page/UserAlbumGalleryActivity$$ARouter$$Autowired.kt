/*
 * Acts as ARouter's ISyringe injector for UserAlbumGalleryActivity: it copies three extras from
 * the activity's intent into its fields, the ints "index" and "totalCount" and the serializable
 * list "photo" into albumList.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean

class `UserAlbumGalleryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserAlbumGalleryActivity
        // Absent extras keep the fields' current values.
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
        substitute.totalCount = substitute.intent.getIntExtra("totalCount", substitute.totalCount)
        @Suppress("UNCHECKED_CAST")
        (substitute.intent.getSerializableExtra("photo") as? ArrayList<UserAlbumBean>)?.let {
            substitute.albumList = it
        }
    }
}
