/*
 * Binds one photo per row of a user's album gallery. For each row it decides, from the owner
 * check, realPhotoType and the read or unlock flags, whether the viewer sees the clear image, a
 * blurred flash photo or a blurred red-packet photo. bindItem first resets every overlay and the
 * long-press listener, then turns on only what the case needs. A long press on an unread flash
 * photo runs onItemLongClick, which shows the clear image during a countdown (6 seconds for VIP
 * users, 2 otherwise) and reports the photo id through onReadBurn. When the count ends, it marks
 * the item read and rebinds its row.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.loadBlurImage
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.widget.CircleCountDownView
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean

class UserAlbumGalleryAdapter(
    data: MutableList<UserAlbumBean>,
    private val onReadBurn: (photoId: Int) -> Unit
) : BaseQuickAdapter<UserAlbumBean, BaseViewHolder>(
    R.layout.module_personal_adapter_user_album_gallery_item,
    data
) {

    /**
     * addChildClickViewIds routes taps on these views to the adapter's item-child-click listener,
     * for example a tap on the wallet overlay of a red-packet photo that is still blurred.
     */
    init {
        addChildClickViewIds(R.id.tv_open_vip_btn)
        addChildClickViewIds(R.id.wallet_view)
    }

    override fun convert(holder: BaseViewHolder, item: UserAlbumBean) {
        bindItem(holder, item)
    }

    @SuppressLint("SetTextI18n")
    protected open fun bindItem(holder: BaseViewHolder, item: UserAlbumBean) {
        // Rows are recycled, so every overlay is hidden and any long-press listener is cleared
        // before each bind; without this, a clear photo could keep the blur or countdown of the
        // item last bound to this view.
        holder.setGone(R.id.flash_view, true)
        holder.setGone(R.id.wallet_view, true)
        holder.setGone(R.id.view_blur, true)
        holder.setGone(R.id.ll_flash_photo, true)
        holder.setVisible(R.id.time_down_count, false)
        holder.itemView.setOnLongClickListener(null)

        // The viewer's own photos are always shown clear, whatever their type.
        if (item.userIdentification == AccountHelper.getUserId()) {
            holder.getView<ImageView>(R.id.iv_photo).load(item.photoUrl)
        } else {
            when (item.realPhotoType) {
                0 -> {
                    //普通照片
                    holder.getView<ImageView>(R.id.iv_photo).load(item.photoUrl)
                }

                1 -> {//闪照
                    holder.getView<ImageView>(R.id.iv_photo)
                        .loadBlurImage(item.photoUrl, sampling = 20)
                    holder.setGone(R.id.view_blur, false)
                    // A read flash photo stays blurred with the read notice shown; the countdown
                    // is hidden and stopped in case this recycled view last ran one.
                    if (item.reading) {
                        holder.setGone(R.id.ll_flash_photo, false)
                        val countDownView = holder.getView<CircleCountDownView>(R.id.time_down_count)
                        countDownView.visibility = View.INVISIBLE
                        countDownView.stop()
                        //已经读过，不能再长按
                        holder.itemView.setOnLongClickListener { true  }
                    } else {
                        // The hint text and VIP button follow AccountHelper.isVip at bind time,
                        // matching the 6 or 2 second count that onItemLongClick sets.
                        holder.setGone(R.id.flash_view, false)
                        //长按 倒计时
                        holder.getView<TextView>(R.id.text2).text =
                            if (AccountHelper.isVip) "按住屏幕查看6秒" else "按住屏幕查看2秒"
                        holder.getView<View>(R.id.tv_open_vip_btn).visibility =
                            if (AccountHelper.isVip) View.GONE else View.VISIBLE
                        holder.getView<View>(R.id.tv_open_vip_btn).fastClick {
                            ARouter.getInstance().build("/personal/vip/act").navigation()
                        }
                        // Returning true consumes the long press, so no normal click follows it.
                        holder.itemView.setOnLongClickListener {
                            onItemLongClick(holder, item, this, it); true
                        }
                    }
                }

                2 -> {//红包
                    // When redEnvelopes is true the photo is loaded clear; otherwise it is blurred
                    // under the wallet overlay with its price, and toInt drops any fraction of
                    // diamondNum.
                    if (item.redEnvelopes) {
                        holder.getView<ImageView>(R.id.iv_photo).load(item.photoUrl)
                    } else {
                        holder.getView<ImageView>(R.id.iv_photo)
                            .loadBlurImage(item.photoUrl, sampling = 20)
                        holder.setGone(R.id.wallet_view, false)
                        holder.setGone(R.id.view_blur, false)
                        holder.setText(R.id.tv_coin_num, "${item.diamondNum.toInt()}媛圈币")
                    }
                }
            }
        }
    }

    /**
     * 长按开始倒计时
     */
    private fun onItemLongClick(
        holder: BaseViewHolder,
        item: UserAlbumBean,
        adapter: UserAlbumGalleryAdapter,
        view: View) {
        // Undoes the blur from bindItem in place, without a rebind, so the clear image shows while
        // the finger is down.
        holder.setGone(R.id.flash_view, true)
        holder.setGone(R.id.view_blur, true)
        holder.getView<ImageView>(R.id.iv_photo).load(item.photoUrl)
        val countDownView = holder.getView<CircleCountDownView>(R.id.time_down_count)
        countDownView.visibility = View.VISIBLE
        countDownView.setCount(if (AccountHelper.isVip) 6 else 2)
        countDownView.setCountdownProgressListener(object :
            CircleCountDownView.OnCountdownProgressListener {
            override fun onProgress(what: Int) {
                // At zero or below the item is marked read, so the next bind takes the read
                // branch; the rebind is posted so it runs after this progress callback has
                // returned.
                if (what <= 0) {
                    item.reading = true
                    //将当前元素修改掉，使用最新闪照图片
                    countDownView.post {
                        refreshItem(adapter, item)
                    }

                }
            }

            private fun refreshItem(adapter: UserAlbumGalleryAdapter, item: UserAlbumBean) {
                // The position is looked up again at the end, because the item may have moved
                // since the press. A lookup that finds nothing returns -1, and then no row is
                // refreshed.
                val position = adapter.getItemPosition(item)
                if (position != -1) adapter.notifyItemChanged(position)
            }
        })
        countDownView.start()
        // onReadBurn fires as soon as the count starts, not when it ends.
        onReadBurn(item.userPhotoId)
    }

}
