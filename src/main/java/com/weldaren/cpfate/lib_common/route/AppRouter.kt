/*
 * Collects ARouter paths for app-wide pages such as payment, payment results, web views, gift
 * effects, galleries and the start page, plus one provider path. ARouter takes the first path
 * segment as the route group, so "/pay/..." and "/h5/..." fall in different groups.
 */
package com.weldaren.cpfate.lib_common.route

object AppRouter {

    const val PAY_ACT: String = "/pay/activity"

    const val H5_PAY_RESULT_ACT: String = "/h5/pay/result/activity"


    const val PAY_RESULT_ACT: String = "/pay/result/activity"

    const val WEB_ACT: String = "/common/web/activity"

    const val MY_WEB_ACT: String = "/common/my/web/activity"

    const val GIFT_EFFECTS_ACT: String = "/gift/effects/activity"


    const val PICTURE_GALLERY_ACT: String = "/picture/gallery/activity"

    const val MEDIA_GALLERY_ACT: String = "/media/gallery/activity"

    const val START_ACT: String = "/app/page/start/activity"

    const val ENVIRONMENT_SWITCH: String = "/environment/switch/provider"

}
