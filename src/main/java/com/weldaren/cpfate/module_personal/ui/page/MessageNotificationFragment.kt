/*
 * Shows a list of notification switches, one row per item built by the view model, and sends each
 * toggle to the NIM SDK. A row with an empty accId drives the push-detail setting through
 * MixPushService, where the switch is the inverse of the "show no detail" flag. Any other row sets
 * message notification for that friend account through FriendService. Each request's callback
 * passes back the value that now holds, which is the requested one on success and its inverse
 * otherwise. That value is written into the row's bean, and for friend rows it is also posted on
 * the message_mute_account event bus key.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.weldaren.cpfate.lib_common.entity.MessageMuteEventBusEntity
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentMessageNotificationBinding
import com.weldaren.cpfate.module_personal.vm.MessageNotificationViewModel

class MessageNotificationFragment : ViewBindingFragment<ModulePersonalFragmentMessageNotificationBinding>() {
    private val viewModel: MessageNotificationViewModel by viewModels()

    /**
     * Row model. isSwitchOpen is mutable so request callbacks can record the confirmed state, and
     * an empty accId marks the push-detail row rather than a friend.
     */
    data class MessageNotificationBean(
        val leftText: String,
        var isSwitchOpen: Boolean,
        val accId: String
    )

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentMessageNotificationBinding =
        inflateBinding(inflater)

    fun inflateBinding(inflater: LayoutInflater) =
        ModulePersonalFragmentMessageNotificationBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        // 标题
        (mBinding as ModulePersonalFragmentMessageNotificationBinding).titleLayout.btnBack.fastClick { back() }

        // 通知设置列表
        (mBinding as ModulePersonalFragmentMessageNotificationBinding).messageList.run {
            removeAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            // Light-gray horizontal dividers, inset at both ends, also drawn after the last row.
            divider {
                setColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_e8e8e8))
                setDivider(1, true)
                setMargin(26, 26, true)
                setOrientation(DividerOrientation.HORIZONTAL)
                setEndVisible(true)
            }
            adapter = object :
                BaseQuickAdapter<MessageNotificationBean, BaseViewHolder>(R.layout.module_personal_item_message_notification) {
                override fun convert(holder: BaseViewHolder, item: MessageNotificationBean) {
                    // Only the first row keeps the item layout's background, and later rows have
                    // it cleared.
                    if (holder.layoutPosition > 0) {
                        holder.itemView.setBackgroundResource(0)
                    }

                    holder.setText(R.id.tv_left_text, item.leftText)
                        .getView<SwitchMaterial>(R.id.btn_switch)
                        .apply {
                            // The listener is detached before isChecked is set, so rebinding a
                            // recycled view neither fires the previous item's listener nor sends a
                            // request.
                            setOnCheckedChangeListener(null)
                            isChecked = item.isSwitchOpen
                            // Push row example: turning the switch on sends
                            // setPushShowNoDetail(false). On code 200 the status is false, so
                            // isSwitchOpen becomes true. On any other code the status is true, so
                            // isSwitchOpen becomes false.
                            setOnCheckedChangeListener { _, isChecked ->
                                if (item.accId.isEmpty()) {
                                    // 无 accId：推送详情开关，开关状态与“不显示详情”相反
                                    setPushShowNoDetail2(!isChecked) { status ->
                                        item.isSwitchOpen = !status
                                    }
                                } else {
                                    // 单个好友的消息提醒
                                    setFriendMessageNotify(item.accId, isChecked) { status ->
                                        item.isSwitchOpen = status
                                        // This is posted whether or not the request succeeded,
                                        // carrying the inverse of the requested value on failure,
                                        // so listeners always see the state that now holds.
                                        LiveEventBus.get<MessageMuteEventBusEntity>("message_mute_account")
                                            .post(MessageMuteEventBusEntity(item.accId, status))
                                    }
                                }
                            }
                        }
                }
            }.apply {
                // Rows are loaded from the view model once, while the view is being set up.
                setList(viewModel.buildNotificationItems())
            }

        }
    }

    override fun initData() {

    }

    /**
     * The result reaches data through FriendSwitchCallback: value on success, and !value on
     * failure or exception.
     */
    private fun setFriendMessageNotify(account: String, value: Boolean, data: (Boolean) -> Unit) {
        NIMClient.getService(FriendService::class.java)
            .setMessageNotify(account, value)
            .setCallback(FriendSwitchCallback(data, value))
    }

    /**
     * Here value is the "show no detail" flag, not the switch state. PushSwitchCallback passes it
     * through only for result code 200.
     */
    private fun setPushShowNoDetail2(value: Boolean, data: (Boolean) -> Unit) {
        NIMClient.getService(MixPushService::class.java)
            .setPushShowNoDetail(value)
            .setCallback(PushSwitchCallback(data, value))
    }
}
