/*
 * Renders message search results as a mixed list of conversation hits, section titles, an
 * empty-result notice and matched users. The four view types are registered in init, and
 * convertSearchItem switches on the holder's view type to bind each one from a
 * MessageSearchEntity. Conversation rows and user rows load the account's avatar with 12dp rounded
 * corners. Only conversation rows look up the IM user profile to show VIP and status badges.
 */
package com.weldaren.cpfate.module_message.ui.adapter

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.ImAvatarHelper
import com.netease.nim.uikit.common.util.NimUserInfoHelper
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.extend.dpf
import com.weldaren.cpfate.lib_common.extend.setRoundedCornerSizes
import com.weldaren.cpfate.lib_common.widget.UserBasicInfoView
import com.weldaren.cpfate.module_message.R
import com.weldaren.cpfate.module_message.entity.MessageSearchEntity

class MessageSearchAdapter :
        BaseMultiItemQuickAdapter<MessageSearchEntity, BaseViewHolder>() {

    /**
     * These type numbers must match the itemType of each MessageSearchEntity, because the base
     * adapter inflates layouts by that value.
     */
    init {
        addItemType(0,
                    R.layout.module_message_item_message_search_content)
        addItemType(1, R.layout.module_message_item_message_search_head)
        addItemType(2, R.layout.module_message_search_chat_record_empty)
        addItemType(3, R.layout.module_message_item_message_search_user_info)
    }

    override fun convert(holder: BaseViewHolder, item: MessageSearchEntity) {
        convertSearchItem(holder, item)
    }

    protected fun convertSearchItem(holder: BaseViewHolder, item: MessageSearchEntity) {
        // 0: session content, 1: section head, 2: empty result, 3: user info
        when(holder.itemViewType) {
            0 -> {
                val imgHead = holder.getView<ShapeableImageView>(R.id.img_head)
                imgHead.setRoundedCornerSizes(12.dpf, 12.dpf, 12.dpf, 12.dpf)
                ImAvatarHelper.loadBuddyAvatar(imgHead, item.account)
                val userBasicInfo = holder.getView<UserBasicInfoView>(R.id.user_basic_info_view)
                // The profile comes from the UI kit's user info provider; when the provider
                // returns null, no badge call is made, so the view keeps whatever badge state an
                // earlier bind of this recycled holder set.
                val nimUserInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.account) as NimUserInfo?
                if (nimUserInfo != null) {
                    // Special accounts get no VIP mark and no icons; every other account gets its
                    // VIP, real-person and goddess flags, plus a flag that is true only for
                    // GenderEnum.MALE.
                    if (ImConst.isSpecialAccount(item.account)) {
                        userBasicInfo.isVip(false)
                        userBasicInfo.hideIcons()
                    } else {
                        val vipStatus = NimUserInfoHelper.getVipStatus(nimUserInfo)
                        val goddessStatus =  NimUserInfoHelper.getGoddessStatus(nimUserInfo)
                        val realStatus = NimUserInfoHelper.getRealStatus(nimUserInfo)
                        userBasicInfo.isVip(vipStatus)
                        userBasicInfo.setStatus(nimUserInfo.genderEnum == GenderEnum.MALE,
                                                realStatus,
                                                goddessStatus)
                    }
                }
                userBasicInfo.setUserName(item.userName)
                holder.getView<TextView>(R.id.tv_message)
                    .text = item.content
                holder.getView<TextView>(R.id.tv_date_time)
                    .text = item.time
                holder.getView<View>(R.id.divider_line)
                    .visibility = if (!item.hideDivider) View.VISIBLE else View.GONE
            }

            // Section titles use content as their text, and needMargin shows or hides the gap
            // view.
            1 -> {
                holder.setText(R.id.tv_title, item.content)
                holder.getView<View>(R.id.view_gap)
                    .visibility = if (item.needMargin) View.VISIBLE else View.GONE
            }

            // The notice says no results were found related to the keyword, which comes from
            // extras; SpanUtils applies each foreground color to the segment appended just before
            // it, so the quoted keyword is in color_ba944e between two color_999999 segments.
            2 -> {
                holder.getView<TextView>(R.id.tv_content)
                    .text = SpanUtils()
                    .append("没有找到")
                    .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_999999))
                    .append("“${item.extras}”")
                    .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e))
                    .append("相关的结果")
                    .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_999999))
                    .create()
            }

            // User rows show only the avatar and name, and hideIcons clears the badges without any
            // profile lookup.
            3 -> {
                val imgHead = holder.getView<ShapeableImageView>(R.id.img_head)
                imgHead.setRoundedCornerSizes(12.dpf, 12.dpf, 12.dpf, 12.dpf)
                ImAvatarHelper.loadBuddyAvatar(imgHead, item.account)
                val userBasicInfo = holder.getView<UserBasicInfoView>(R.id.user_basic_info_view)
                userBasicInfo.hideIcons()
                userBasicInfo.setUserName(item.userName)
            }
        }
    }

    companion object {


    }
}
