/*
 * Paged list of users that shows each user's avatar, name and signature. Taps on the avatar and on
 * the delete icon are not handled here but reported through the adapter's child click listener.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.BlackOrUnVisibleBean

class BlackOrUnVisibleAdapter : BaseQuickAdapter<BlackOrUnVisibleBean, BaseViewHolder>(R.layout.module_personal_item_privacy_setting_un_visible), LoadMoreModule {

    init {
        // These ids must be registered for the child click listener to fire for these two views.
        addChildClickViewIds(R.id.iv_avatar,R.id.iv_delete)
    }
    override fun convert(holder: BaseViewHolder, item: BlackOrUnVisibleBean) {
        convertItem(holder, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: BlackOrUnVisibleBean) {
        helper.getView<ImageView>(R.id.iv_avatar).load(item.userIcon)
        helper.setText(R.id.tv_name, item.userName)
        helper.setText(R.id.tv_sign, item.userSign)
    }
}
