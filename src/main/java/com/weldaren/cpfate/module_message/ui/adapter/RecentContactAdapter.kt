/*
 * Binds each RecentContact to the IM session row, filling avatar, display name, badges, message
 * preview, time, unread badge and mute icon from the contact id on every bind. Badges come from
 * the UI kit's user-info provider; when it has no record for the account, or the account is
 * special, the row shows no VIP mark and no icons. Taps on a row's content go to the child-click
 * listener registered at construction.
 */
package com.weldaren.cpfate.module_message.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.ImAvatarHelper
import com.netease.nim.uikit.business.session.helper.MessageHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.util.NimUserInfoHelper
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.databinding.NimRecentContactListItemBinding
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.extend.dpf
import com.weldaren.cpfate.lib_common.extend.setRoundedCornerSizes

/**
 * Sessions of the message tab: avatar, name and badges, latest message, time and unread count.
 * Taps on a row's content reach the child-click listener.
 */
class RecentContactAdapter :
    BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.nim_recent_contact_list_item) {

    init {
        // Registered once, so every holder created afterwards reports cl_content taps to the
        // child-click listener.
        addChildClickViewIds(R.id.cl_content)
    }

    override fun convert(holder: BaseViewHolder, item: RecentContact) {
        val binding = NimRecentContactListItemBinding.bind(holder.itemView)
        val account = item.contactId
        binding.imgHead.setRoundedCornerSizes(12.dpf, 12.dpf, 12.dpf, 12.dpf)
        ImAvatarHelper.loadBuddyAvatar(binding.imgHead, account)
        binding.userBasicInfoView.setUserName(UserInfoHelper.getUserTitleName(account, item.sessionType))
        // Same badge rules as the search results: special accounts show none.
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account)
        // The special-account check applies even when user info exists, so such accounts never get
        // VIP or status icons.
        if (userInfo == null || ImConst.isSpecialAccount(account)) {
            binding.userBasicInfoView.isVip(false)
            binding.userBasicInfoView.hideIcons()
        } else {
            binding.userBasicInfoView.isVip(NimUserInfoHelper.getVipStatus(userInfo))
            // The male, real-person and goddess flags are all read from the same user-info record
            // as the VIP flag.
            binding.userBasicInfoView.setStatus(
                userInfo.genderEnum == GenderEnum.MALE,
                NimUserInfoHelper.getRealStatus(userInfo),
                NimUserInfoHelper.getGoddessStatus(userInfo)
            )
        }
        binding.tvMessage.text = MessageHelper.descOfMsg(item, null)
        binding.tvDateTime.text = TimeUtil.getTimeShowString(item.time, true)
        val unread = item.unreadCount
        binding.unreadNumberTip.visibility = if (unread > 0) View.VISIBLE else View.GONE
        // Zero unread hides the badge, and larger counts are capped for display: 7 shows "7" and
        // 150 shows "99+".
        binding.unreadNumberTip.text = if (unread > 99) "99+" else unread.toString()
        // The mute icon shows only when FriendService reports that notifications are off for this
        // account.
        binding.ivNotNotify.visibility =
            if (NIMClient.getService(FriendService::class.java).isNeedMessageNotify(account)) View.GONE else View.VISIBLE
        // No pinning or deleting of sessions here, so the swipe menu stays empty.
        binding.tvStick.visibility = View.GONE
        binding.tvDelete.visibility = View.GONE
    }
}
