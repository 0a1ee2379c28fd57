/*
 * Binds each album thumbnail with a delete or select icon, a type mask drawn by AlbumMaskView and,
 * in mode 1, an audit status label. In mode 1 every photo is loaded clear and the mask type is
 * realPhotoType itself. In other modes, flash photos and red-packet photos that are not yet opened
 * are loaded blurred, and the mask type is chosen from the read and redEnvelopes flags. mode and
 * blur are plain fields read during binding, so setMode and setBlur only affect rows bound after
 * the call; setAllEdit is the setter here that rebinds rows. The class also mixes in the library's
 * drag and load-more modules.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.extend.dpf
import com.weldaren.cpfate.lib_common.extend.loadBlurImage
import com.weldaren.cpfate.lib_common.widget.AlbumMaskView
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean

class UserAllAlbumAdapter : BaseQuickAdapter<UserAlbumBean, BaseViewHolder>(
    R.layout.module_personal_adapter_user_all_album_item), DraggableModule, LoadMoreModule {

    /**
     * 1 selects the branch that loads every photo clear and shows audit labels; any other value
     * uses the blurred viewer branch.
     */
    private var mode = 0
    /**
     * Passed unchanged to every AlbumMaskView.setPhotoType call below.
     */
    private var blur:Boolean = false
    override fun convert(holder: BaseViewHolder, item: UserAlbumBean) {
        bindItem(holder, item)
    }

    @SuppressLint("SetTextI18n")
    protected open fun bindItem(holder: BaseViewHolder, item: UserAlbumBean) {
        // The delete icon is only shown in edit mode; its image follows isChecked, with the red
        // check for a selected photo.
        holder.getView<View>(R.id.iv_photo_delete_btn).visibility =
            if (item.isEdit) View.VISIBLE else View.GONE
        if (item.isChecked) {
            holder.getView<ImageView>(R.id.iv_photo_delete_btn)
                .setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_checked_red)
        } else {
            holder.getView<ImageView>(R.id.iv_photo_delete_btn)
                .setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_unchecked)
        }
        val albumMask = holder.getView<AlbumMaskView>(R.id.album_mask_view)
        if (mode == 1) {
            holder.getView<ImageView>(R.id.ifv_user_photo).load(item.photoUrl)
            // auditStatus 0 shows "under review", 1 hides the label, 2 shows "review failed".
            when (item.auditStatus) {
                0 -> {
                    holder.setVisible(R.id.tv_photo_state, true)
                        .setText(R.id.tv_photo_state, "审核中")
                }
                1 -> {
                    holder.setVisible(R.id.tv_photo_state, false)
                }
                2 -> {
                    holder.setVisible(R.id.tv_photo_state, true)
                        .setText(R.id.tv_photo_state, "审核失败")
                }
            }
            when (item.realPhotoType) {
                0 -> {
                    //普通照片
                    albumMask.setPhotoType(
                        0,
                        item.photoSource,
                        blur,
                        5.dpf
                    )

                }
                1 -> {//闪照
                    albumMask.setPhotoType(
                        1,
                        item.photoSource,
                        blur,
                        5.dpf
                    )
                }
                2 -> {//红包
                    albumMask.setPhotoType(
                        2,
                        item.photoSource,
                        blur,
                        5.dpf
                    )
                }
            }

        } else {
            // Mask types used in this branch are 0 clear, 1 unread flash, 2 red packet with
            // redEnvelopes false, and 3 read flash. A read flash photo is still loaded blurred and
            // only its mask changes to 3, while a red packet with redEnvelopes true is shown like
            // a normal photo with mask 0.
            when (item.realPhotoType) {
                0 -> {
                    //普通照片
                    holder.getView<ImageView>(R.id.ifv_user_photo).load(item.photoUrl)
                    albumMask.setPhotoType(
                        0,
                        item.photoSource,
                        blur,
                        5.dpf
                    )
                }
                1 -> {//闪照
                    if (item.reading) {
                        //已读闪照
                        albumMask.setPhotoType(3, item.photoSource, blur, 5.dpf)
                    } else {
                        albumMask.setPhotoType(1, item.photoSource, blur, 5.dpf)
                    }
                    holder.getView<ImageView>(R.id.ifv_user_photo)
                        .loadBlurImage(item.photoUrl, sampling = 20)
                }
                2 -> {//红包
                    if (item.redEnvelopes) {
                        albumMask.setPhotoType(
                            0,
                            item.photoSource,
                            blur,
                            5.dpf)
                        holder.getView<ImageView>(R.id.ifv_user_photo).load(item.photoUrl)
                    } else {
                        albumMask.setPhotoType(2, item.photoSource, blur, 5.dpf)
                        holder.getView<ImageView>(R.id.ifv_user_photo)
                            .loadBlurImage(item.photoUrl, sampling = 20)
                    }
                }
            }
        }
    }

    /**
     * Only stores the flag; rows already on screen keep their old mask until they are rebound.
     */
    fun setBlur(blur: Boolean) {
        this.blur = blur
    }

    @SuppressLint("NotifyDataSetChanged")
    //设置全部是否可编辑状态
    fun setAllEdit(edit: Boolean) {
        data.forEach { item ->
            item.isEdit = edit
        }
        notifyItemRangeChanged(0, data.size)
    }

    /**
     * Only stores the mode, so call it before rows are bound or refresh them afterwards.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

}
