/*
 * Binds a user's album photo tiles, each with a source flag and a "+N" counter for photos beyond
 * the first two.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.PersonDetailBean
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.module_personal.R

/**
 * 用户中心相册适配器
 */
class UserHomepageAlbumAdapter protected constructor() : BaseQuickAdapter<PersonDetailBean.PhotoBean, BaseViewHolder>(R.layout.module_personal_adapter_user_homepage_album_item) {

    /**
     * Read from data.size on every access, so it reflects the list at bind time.
     */
    private val photoCount: Int get() = data.size

    override fun convert(helper: BaseViewHolder, item: PersonDetailBean.PhotoBean) {
        bindPhoto(helper, item)
    }

    /**
     * 绑定相册
     */
    private fun bindPhoto(helper: BaseViewHolder, item: PersonDetailBean.PhotoBean) {
        GlideManager.loadImage(context, item.photoUrl, helper.getView<ImageView>(R.id.iv_photo))
        // Source 1 shows the flag with img_female_real, source 2 shows the flag and leaves its
        // current image, and any other value hides it.
        when (item.photoSource) {
            1 -> {
                helper.setVisible(R.id.iv_real_flag, true)
                helper.setImageResource(R.id.iv_real_flag, com.weldaren.cpfate.lib_common.R.mipmap.img_female_real)
            }
            2 -> helper.setVisible(R.id.iv_real_flag, true)
            else -> helper.setVisible(R.id.iv_real_flag, false)
        }
        // With two or fewer photos the counter is visible on every row except the first, but its
        // text is empty because photoCount > 2 is false. With more, only the last row shows it: 5
        // photos put "+3" on row 4.
        if (data.size<=2){
            if (helper.layoutPosition == 0){
                helper.setVisible(R.id.tv_more_num, false)
            } else {
                helper.setVisible(R.id.tv_more_num, true)
                        .setText(R.id.tv_more_num, if (photoCount > 2) "+${photoCount - 2}" else "")
            }
        }else{
            if (helper.layoutPosition == data.size - 1) {
                helper.setVisible(R.id.tv_more_num, true)
                        .setText(R.id.tv_more_num, if (photoCount > 2) "+${photoCount - 2}" else "")
            } else {
                helper.setVisible(R.id.tv_more_num, false)
            }
        }

    }
}
