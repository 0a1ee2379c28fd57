/*
 * Adjusts a Glide request for another user's avatar by attaching an error image chosen from the
 * profile bean, then returns the same request chain.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.PersonDetailBean

/**
 * 加载他人头像时的默认图设置
 */
internal class OtherAvatarLoader(
    private val bean: PersonDetailBean
) : Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>> {

    override fun invoke(load: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // When isMale is true the male default avatar is used, and when it is false the lady one;
        // Glide shows this image only if the load fails.
        return load.error(if (bean.isMale) {
            R.mipmap.img_def_avatar_male_min
        } else {
            R.mipmap.img_def_avatar_lady_min
        })
    }
}
