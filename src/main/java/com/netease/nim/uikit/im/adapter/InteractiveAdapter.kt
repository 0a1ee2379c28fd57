/*
 * Binds interactive-message entities to list rows, choosing one of four row layouts by each
 * entity's type and filling it from the custom bean carried in the message attachment. Type 1 rows
 * show a sender header, text and an optional preview, picked by the bean's message type and, for
 * some kinds, by the extra data's file type. Type 3 rows fold long text to four lines; the result
 * of the line-count check and the expand state live on the entity itself, so they survive view
 * recycling. Every toggle of that fold is reported through an optional callback keyed by message
 * uuid.
 */
package com.netease.nim.uikit.im.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment
import com.netease.nim.uikit.business.session.viewholder.custom.MessageCustomBean
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.util.NimUserInfoHelper
import com.netease.nim.uikit.im.model.IMMessageEntity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.weldaren.cpfate.lib_common.extend.checkLineCountOver
import com.weldaren.cpfate.lib_common.extend.getDp
import com.weldaren.cpfate.lib_common.extend.getDpf
import com.weldaren.cpfate.lib_common.extend.setDrawableSize
import com.weldaren.cpfate.lib_common.extend.setRoundedCornerSizes
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.widget.UserBasicInfoView
import com.weldaren.cpfate.lib_core.utils.load

/**
 * Multi-type adapter whose view type comes from each IMMessageEntity's type, which must be 1 to 4
 * to match a registered layout.
 */
class InteractiveAdapter(list: ArrayList<IMMessageEntity>?) :
    BaseMultiItemQuickAdapter<IMMessageEntity, BaseViewHolder>(list) {

    init {
        // Each type number is bound to one layout here, and convert branches on the same numbers,
        // so both sides must change together.
        addItemType(1, R.layout.item_interactive_msg)
        addItemType(2, R.layout.item_interactive_msg_system)
        addItemType(3, R.layout.item_interactive_msg_system_notice)
        addItemType(4, R.layout.item_interactive_msg_system_notice_pictures)
        // Registers the avatar and right-hand picture as child-click targets, so taps on them
        // reach the adapter's child-click listener with the row position instead of being handled
        // here.
        addChildClickViewIds(R.id.iv_msg_avatar, R.id.iv_right_picture)
    }

    override fun convert(holder: BaseViewHolder, item: IMMessageEntity) {
        // The attachment is cast without a check, so every entity in the list must carry an
        // InteractiveAttachment; any other attachment throws ClassCastException during binding.
        val customBean = (item.message.attachment as InteractiveAttachment).customBean
        when (item.type) {
            /**
             * 处理用户互动消息
             */
            1 -> {
                // Corner radii are applied on each bind; 12dp on all four corners for the avatar
                // and 6dp for the preview picture below.
                val avatar = holder.getView<ShapeableImageView>(R.id.iv_msg_avatar)
                avatar.setRoundedCornerSizes(getDpf(12), getDpf(12), getDpf(12), getDpf(12))
                val userBasicInfo = holder.getView<UserBasicInfoView>(R.id.user_basic_info_view)
                val content = holder.getView<TextView>(R.id.tv_msg_content)
                val time = holder.getView<TextView>(R.id.tv_msg_time)
                val rightPicture = holder.getView<ShapeableImageView>(R.id.iv_right_picture)
                rightPicture.setRoundedCornerSizes(getDpf(6), getDpf(6), getDpf(6), getDpf(6))
                val playIcon = holder.getView<ImageView>(R.id.iv_video_play_icon)
                val showInfo = holder.getView<TextView>(R.id.tv_show_info)
                val pieceContent = holder.getView<TextView>(R.id.tv_piece_content)
                /**
                 * 初始化
                 */
                showInfo.visibility = View.GONE
                // The optional views are hidden before any branch runs because holders are reused
                // across rows; a branch that shows nothing leaves them hidden rather than showing
                // a previous row's preview.
                rightPicture.visibility = View.GONE
                pieceContent.visibility = View.GONE
                playIcon.visibility = View.GONE
                // Integer division by 1000 drops the last three digits of the stamp before
                // formatting the relative time, e.g. 1234567 becomes 1234.
                time.text = DateUtils.getDateDistanceStr(customBean.createTimeStamp / 1000)
                /**
                 * 处理不同类型用户互动消息的内容
                 */
                when (customBean.messageType) {
                    // Kinds 1 and 2 take the sender header from setUserBasicInfo and then choose
                    // the preview by ex.fileType: 0 shows a text excerpt, 1 a cover picture, 2 the
                    // cover with a play icon.
                    1, 2 -> {
                        setUserBasicInfo(userBasicInfo, avatar, customBean)
                        val ex = customBean.ex
                        content.text = customBean.message
                        // A file type other than 0, 1 or 2 matches no branch, so all three preview
                        // views stay hidden from the reset above.
                        when (ex.fileType) {
                            0 -> {
                                pieceContent.visibility = View.VISIBLE
                                rightPicture.visibility = View.GONE
                                playIcon.visibility = View.GONE
                                pieceContent.text = ex.content
                            }

                            1 -> {
                                pieceContent.visibility = View.GONE
                                rightPicture.visibility = View.VISIBLE
                                playIcon.visibility = View.GONE
                                rightPicture.load(ex.coverPlan)
                            }

                            2 -> {
                                pieceContent.visibility = View.GONE
                                rightPicture.visibility = View.VISIBLE
                                playIcon.visibility = View.VISIBLE
                                rightPicture.load(ex.coverPlan)
                            }
                        }
                    }

                    12 -> {
                        setUserBasicInfo(userBasicInfo, avatar, customBean)
                        val ex = customBean.ex
                        // SpanUtils builds two spans: the message plus a trailing space in the
                        // first grey color, then the gift name in the second color resource.
                        content.text = SpanUtils()
                            .append("${customBean.message} ")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                            .append(ex.giftName)
                            .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e)) // 使用自定义颜色
                            .create()
                        // There is no branch for file type 0 here, so a text-only entry shows
                        // neither excerpt nor picture.
                        when (ex.fileType) {
                            1 -> {
                                pieceContent.visibility = View.GONE
                                rightPicture.visibility = View.VISIBLE
                                playIcon.visibility = View.GONE
                                rightPicture.load(ex.coverPlan)
                            }

                            2 -> {
                                pieceContent.visibility = View.GONE
                                rightPicture.visibility = View.VISIBLE
                                playIcon.visibility = View.VISIBLE
                                rightPicture.load(ex.coverPlan)
                            }
                        }
                    }

                    // Kinds 4 and 9 always show the cover picture, without a play icon and without
                    // checking the file type.
                    4, 9 -> {
                        setUserBasicInfo(userBasicInfo, avatar, customBean)
                        val ex = customBean.ex
                        content.text = customBean.message
                        rightPicture.load(ex.coverPlan)
                        rightPicture.visibility = View.VISIBLE
                    }

                    7 -> {
                        setUserBasicInfo(userBasicInfo, avatar, customBean)
                        val ex = customBean.ex
                        // The amount is ex.integral converted to text with the currency suffix
                        // appended, so an integral of 50 renders as "50" followed by the suffix.
                        content.text = SpanUtils()
                            .append("${customBean.message} ")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                            .append(ex.integral.toString() + "婪圈币")
                            .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e)) // 使用自定义颜色
                            .create()
                        // This kind loads its picture from photoUrl, not coverPlan as the other
                        // preview kinds do.
                        rightPicture.load(ex.photoUrl)
                        rightPicture.visibility = View.VISIBLE
                    }

                    // Gift kinds 13 and 23 show only the coloured text; the preview stays hidden.
                    13, 23 -> {
                        setUserBasicInfo(userBasicInfo, avatar, customBean)
                        val ex = customBean.ex
                        content.text = SpanUtils()
                            .append("${customBean.message} ")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                            .append(ex.giftName)
                            .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e)) // 使用自定义颜色
                            .create()
                    }

                    // These kinds show the sender header and the plain message only.
                    11, 55, 61 -> {
                        setUserBasicInfo(userBasicInfo, avatar, customBean)
                        val ex = customBean.ex
                        content.text = customBean.message
                    }

                    // This and the following payment kinds use a fixed title and a local drawable
                    // instead of a user profile, switch off the VIP mark and hide the header
                    // icons.
                    59 -> {
                        userBasicInfo.setUserName("会员开通失败")
                        userBasicInfo.isVip(false)
                        userBasicInfo.hideIcons()
                        avatar.setImageResource(R.drawable.img_vip_open_fail)
                        content.text = customBean.message
                        showInfo.text = "重新支付"
                        // The retry-payment label appears only for failed kinds 59, 67 and 16; the
                        // reset at the top hides it for all other rows.
                        showInfo.visibility = View.VISIBLE
                    }

                    26 -> {
                        userBasicInfo.setUserName("会员开通成功")
                        userBasicInfo.isVip(false)
                        userBasicInfo.hideIcons()
                        avatar.setImageResource(R.drawable.img_vip_open_success)
                        content.text = customBean.message
                    } // 会员开通

                    66 -> {
                        userBasicInfo.setUserName("会员续费成功")
                        userBasicInfo.isVip(false)
                        userBasicInfo.hideIcons()
                        avatar.setImageResource(R.drawable.img_vip_open_success)
                        content.text = customBean.message
                    } // 会员续费成功

                    67 -> {
                        userBasicInfo.setUserName("会员续费失败")
                        userBasicInfo.isVip(false)
                        userBasicInfo.hideIcons()
                        avatar.setImageResource(R.drawable.img_vip_open_fail)
                        content.text = customBean.message
                        showInfo.text = "重新支付"
                        showInfo.visibility = View.VISIBLE
                    } // 会员续费失败

                    15 -> {
                        userBasicInfo.setUserName("充值成功")
                        userBasicInfo.isVip(false)
                        userBasicInfo.hideIcons()
                        avatar.setImageResource(R.drawable.img_recharge_success)
                        // The recharge text is built from a fixed prefix plus ex.integral with the
                        // currency suffix, not from customBean.message.
                        content.text = SpanUtils()
                            .append("成功充值 ")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                            .append(customBean.ex.integral.toString() + "婪圈币")
                            .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e)) // 使用自定义颜色
                            .create()
                    } // 充值成功

                    16 -> {
                        userBasicInfo.setUserName("充值失败")
                        userBasicInfo.isVip(false)
                        userBasicInfo.hideIcons()
                        avatar.setImageResource(R.drawable.img_recharge_fail)
                        content.text = SpanUtils()
                            .append("充值失败 ")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                            .append(customBean.ex.integral.toString() + "婪圈币")
                            .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e)) // 使用自定义颜色
                            .create()
                        showInfo.text = "重新支付"
                        showInfo.visibility = View.VISIBLE
                    } // 充值不成功

                    // Kinds 62 and 63 pair the sender header with the message and an amount in the
                    // same two-color style.
                    62, 63 -> {
                        setUserBasicInfo(userBasicInfo, avatar, customBean)
                        val ex = customBean.ex
                        content.text = SpanUtils()
                            .append("${customBean.message} ")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                            .append(customBean.ex.integral.toString() + "婪圈币")
                            .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e)) // 使用自定义颜色
                            .create()
                    }

                    69 -> {
                        userBasicInfo.setUserName("绑定邀请码系统赠送")
                        userBasicInfo.isVip(false)
                        userBasicInfo.hideIcons()
                        avatar.setImageResource(R.drawable.img_msg_invite_success_icon)
                        // SpanUtils.with(content) writes the result into the view when create() is
                        // called, so no assignment to content.text is needed.
                        SpanUtils.with(content)
                            .append("${customBean.message} ")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                            .append(customBean.ex.integral.toString() + "婪圈币")
                            .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e))
                            .create()
                    }


                    70 -> {
                        userBasicInfo.setUserName("邀请注册收益")
                        userBasicInfo.isVip(false)
                        userBasicInfo.hideIcons()
                        avatar.setImageResource(R.drawable.img_msg_invite_success_icon)
                        SpanUtils.with(content)
                            .append("${customBean.message} ")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                            .append(customBean.ex.integral.toString() + "婪圈币")
                            .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e))
                            .create()
                    }

                    71, 72 -> {
                        // A null or empty msgIcon falls back to the bundled system logo; otherwise
                        // the icon is loaded from that value.
                        if (customBean.ex.msgIcon.isNullOrEmpty()) {
                            avatar.setImageResource(R.drawable.img_interact_system_logo)
                        } else {
                            avatar.load(customBean.ex.msgIcon)
                        }
                        userBasicInfo.setUserName("婪圈")
                        userBasicInfo.isVip(false)
                        userBasicInfo.hideIcons()
                        content.text = customBean.message
                    }
                }
            }
            /**
             * 处理系统消息
             */
            2 -> {
                // System rows only fill text and relative time; no visibility state needs
                // resetting.
                holder.setText(R.id.tv_content, customBean.message)
                holder.setText(R.id.tv_time, DateUtils.getDateDistanceStr(customBean.createTimeStamp / 1000))
            }

            /**
             * 处理系统通知消息
             */
            3 -> {
                holder.setText(R.id.tv_time, DateUtils.getDateDistanceStr(customBean.createTimeStamp / 1000))
                val tvExpand = holder.getView<TextView>(R.id.tv_expand)
                val tvContent = holder.getView<TextView>(R.id.tv_content)
                tvContent.text = customBean.message
                // The line-count check runs only once per entity; later binds reuse the cached
                // isSupportExpand flag, so reused views are not measured again.
                if (item.hasCheckSupportExpand) {
                    setExpandText(tvContent, item, tvExpand)
                } else {
                    // checkLineCountOver reports through a callback whether the text goes past
                    // four lines; the result is stored on the entity before the fold is applied.
                    tvContent.checkLineCountOver(4) {
                        item.isSupportExpand = it
                        item.hasCheckSupportExpand = true
                        setExpandText(tvContent, item, tvExpand)
                    }
                }
                // A new listener replaces the old one on each bind, so the click always toggles
                // the entity currently bound to this holder.
                tvExpand.setOnClickListener {
                    item.isExpand = !item.isExpand
                    setExpandText(tvContent, item, tvExpand)
                    // The callback receives the message uuid and the new state, letting the owner
                    // keep expand states outside the adapter; if it is null nothing is notified.
                    mExpandStatusCallback?.invoke(item.message.uuid, item.isExpand)
                }
            }

            4 -> {
                holder.setText(R.id.tv_time, DateUtils.getDateDistanceStr(customBean.createTimeStamp / 1000))
                val image = holder.getView<ShapeableImageView>(R.id.iv_image)
                val content = holder.getView<TextView>(R.id.tv_content)
                // The image height is set by kind: 205dp for 49 and 51, 643dp for 50 and 52, and
                // wrap content otherwise, so the row has a fixed height before loading.
                when (customBean.messageType) {
                    49, 51 -> {
                        image.updateLayoutParams {
                            height = getDp(205)
                        }
                    }

                    50, 52 -> {
                        image.updateLayoutParams {
                            height = getDp(643)
                        }
                    }

                    else -> {
                        image.updateLayoutParams {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
                // The text view is gone when the message is empty, so a picture-only notice takes
                // no space for text.
                image.load(customBean.fileUrl)
                content.isGone = customBean.message.isEmpty() == true
                content.text = customBean.message
            }
        }
    }

    /**
     * Optional listener for expand changes in notice rows; it is read only in the click handler
     * above.
     */
    var mExpandStatusCallback: ((String, Boolean) -> Unit)? = null

    /**
     * Applies the stored state of the entity to the views: the toggle is visible only when the
     * text was found to need folding, and isExpand picks either unlimited lines or four.
     */
    fun setExpandText(tvContent: TextView, item: IMMessageEntity, tvExpand: TextView) {
        tvExpand.isVisible = item.isSupportExpand
        if (item.isExpand) {
            // Integer.MAX_VALUE removes the line limit, so the full text shows when expanded.
            tvContent.setMaxLines(Integer.MAX_VALUE)
            tvExpand.text = "收起"
            // The toggle label and arrow follow the state, with the collapse arrow drawn at 17dp
            // by 17dp.
            tvExpand.setDrawableSize(0, 0, R.drawable.img_arrow_collaspse_text, 0, getDp(17), getDp(17))
        } else {
            // Four lines here must match the limit passed to checkLineCountOver, or the toggle
            // would show for text that already fits.
            tvContent.setMaxLines(4)
            tvExpand.text = "全文"
            tvExpand.setDrawableSize(0, 0, R.drawable.img_arrow_all_text, 0, getDp(17), getDp(17))
        }
    }

    /**
     * 设置下用户基本信息
     */
    private fun setUserBasicInfo(
        userBasicInfo: UserBasicInfoView, avatar: ShapeableImageView, customBean: MessageCustomBean
    ) {
        // Uses the IM profile when ex.accId is non-empty and the user-info provider returns a
        // profile for it; otherwise falls back to the name, icon and status flags stored in ex.
        val ex = customBean.ex
        // The nullable cast means a missing profile gives null and takes the fallback branch.
        val nimUserInfo = NimUIKit.getUserInfoProvider().getUserInfo(ex.accId) as NimUserInfo?
        val isLogin = ex.accId.isNotEmpty()
        if (isLogin && nimUserInfo != null) {
            val isGoddess = NimUserInfoHelper.getGoddessStatus(nimUserInfo)
            val isRealName = NimUserInfoHelper.getRealStatus(nimUserInfo)
            val isVip = NimUserInfoHelper.getVipStatus(nimUserInfo)
            val userTitle = UserInfoHelper.getUserTitleName(ex.accId, SessionTypeEnum.P2P)
            // A null profile avatar falls back to ex.userIcon.
            avatar.load(nimUserInfo.avatar ?: ex.userIcon)
            userBasicInfo.setUserName(userTitle)
            userBasicInfo.isVip(isVip)
            // ex.sex == 0 is passed as the first status flag in both branches, so the sex always
            // comes from ex even when the profile is used.
            userBasicInfo.setStatus(ex.sex == 0, isRealName, isGoddess)
        } else {
            avatar.load(ex.userIcon)
            userBasicInfo.setUserName(ex.userName)
            userBasicInfo.isVip(ex.vipStatus)
            userBasicInfo.setStatus(ex.sex == 0, ex.realStatus, ex.goddessStatus)
        }
    }
}
