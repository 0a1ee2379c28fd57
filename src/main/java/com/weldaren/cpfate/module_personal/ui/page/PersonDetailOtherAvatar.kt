/*
 * Sets a Glide error placeholder: img_def_avatar_male_min when bean.isMale is true, otherwise
 * img_def_avatar_lady_min.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.PersonDetailBean

class PersonDetailOtherAvatar(private val bean: PersonDetailBean) :
    (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        val errorImg = if (bean.isMale) R.mipmap.img_def_avatar_male_min
        else R.mipmap.img_def_avatar_lady_min
        // The placeholder appears only if the load fails; the returned builder can still be
        // chained.
        return builder.error(errorImg)
    }
}
