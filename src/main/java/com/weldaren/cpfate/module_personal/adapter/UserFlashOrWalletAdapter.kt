/*
 * Binds photo rows for choosing which photos are flash photos (mode 1) or red-packet photos (mode
 * 2). A photo already of that type shows its type badge and a cancel label. A normal photo
 * (realPhotoType 0) hides those and shows the set button instead. With mode 0, the default,
 * bindItem sets nothing on the row.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean

class UserFlashOrWalletAdapter : BaseQuickAdapter<UserAlbumBean, BaseViewHolder>(
    R.layout.module_personal_adapter_user_flash_or_wallet_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserAlbumBean) {
        bindItem(holder, item)
    }

    /**
     * 1 for flash photos, 2 for red-packet photos; it is read only during binding, so a change
     * shows only on rows bound afterwards.
     */
    private var mode = 0

    fun setMode(mode: Int) {
        this.mode = mode
    }

    @SuppressLint("SetTextI18n")
    protected open fun bindItem(holder: BaseViewHolder, item: UserAlbumBean) {
        if (mode == 1) {
            holder.getView<ImageView>(R.id.ifv_user_photo).load(item.photoUrl)
            if (item.realPhotoType == 1) {
                holder.setVisible(R.id.tv_photo_state, true)
                holder.setVisible(R.id.cl_photo_type, true)
                holder.setVisible(R.id.iv_set_flash_btn, false)
                //已经是闪照，设置取消闪照
                holder.setText(R.id.tv_photo_state, "取消闪照")
                holder.setText(R.id.tv_photo_type_name, "闪照照片")
                holder.setImageResource(R.id.iv_photo_type, com.weldaren.cpfate.lib_common.R.mipmap.module_personal_img_flash_photo_gold)
            } else if (item.realPhotoType == 0) {//普通照片
                //设置闪照
                holder.setVisible(R.id.tv_photo_state, false)
                holder.setVisible(R.id.cl_photo_type, false)
                holder.setVisible(R.id.iv_set_flash_btn, true)
                holder.setImageResource(R.id.iv_set_flash_btn, R.mipmap.module_personal_img_flash_set_btn)
            }
        } else if (mode == 2) {
            holder.getView<ImageView>(R.id.ifv_user_photo).load(item.photoUrl)
            if (item.realPhotoType == 2) {
                holder.setVisible(R.id.tv_photo_state, true)
                holder.setVisible(R.id.cl_photo_type, true)
                holder.setVisible(R.id.iv_set_flash_btn, false)
                //已经是红包照片，设置取消红包照片
                holder.setText(R.id.tv_photo_state, "取消红包照片")
                holder.setText(R.id.tv_photo_type_name, "红包照片")
                holder.setImageResource(R.id.iv_photo_type, com.weldaren.cpfate.lib_common.R.mipmap.module_personal_img_red_wallet)
            } else if (item.realPhotoType == 0) {//普通照片
                //设置红包
                holder.setVisible(R.id.tv_photo_state, false)
                holder.setVisible(R.id.cl_photo_type, false)
                // The set button is shown only when photoSource > 0 and auditStatus is 1, the
                // status UserAllAlbumAdapter shows with no audit label; for example, a photo with
                // auditStatus 0 (under review) gets no button.
                holder.setVisible(
                    R.id.iv_set_flash_btn,
                    item.photoSource > 0 && item.auditStatus == 1
                )
                holder.setImageResource(R.id.iv_set_flash_btn, R.mipmap.module_personal_img_wallet_set_btn)
            }
        }


    }

}
