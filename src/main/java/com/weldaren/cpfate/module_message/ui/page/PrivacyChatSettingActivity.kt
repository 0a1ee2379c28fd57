/*
 * Shows one contact's chat privacy settings (hide, block, message notification) and links to that
 * user's profile, report page and chat-record search. ARouter injects the route extras, which set
 * the first state of the hide and block switches. Those two switches change their checked state
 * only in the onSuccess of the view model request, which runs under a loading dialog. The
 * notification switch calls the NIM FriendService directly and broadcasts the result over
 * LiveEventBus.
 */
package com.weldaren.cpfate.module_message.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.business.session.helper.ImAvatarHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.entity.MessageMuteEventBusEntity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.getDpf
import com.weldaren.cpfate.lib_common.extend.interceptClick
import com.weldaren.cpfate.lib_common.extend.setRoundedCornerSizes
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.widget.dialog.OpenVipDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.module_message.databinding.ModuleMessageActivityPrivacyChatSettingBinding
import com.weldaren.cpfate.module_message.vm.PrivacyChatSettingViewModel

// 隐私聊天设置页面
class PrivacyChatSettingActivity : ViewBindingActivity<ModuleMessageActivityPrivacyChatSettingBinding>() {

    private val viewModel: PrivacyChatSettingViewModel by viewModels()

    override fun getViewBinding(layoutInflater: LayoutInflater) =
        ModuleMessageActivityPrivacyChatSettingBinding.inflate(layoutInflater)

    /**
     * Defaults to empty when the route omits the key. It is sent with the hide and block requests
     * and passed to the profile and report pages, while accountId is the key used for the avatar,
     * notification and chat-record calls.
     */
    @JvmField
    @Autowired(name = "key_user_identification")
    var userIdentification: String = ""

    @JvmField
    @Autowired(name = "key_is_hide")
    var isHide: Boolean = false

    @JvmField
    @Autowired(name = "key_is_block")
    var isBlock: Boolean = false

    @JvmField
    @Autowired(name = "key_acc_id")
    var accountId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.btnBack.fastClick {
            finish()
        }

        // These states come only from the route extras and are not queried from the server, so a
        // caller passing stale values shows stale switches.
        mBinding.switchHide.isChecked = isHide
        mBinding.switchBlock.isChecked = isBlock

        mBinding.llGoDetail.fastClick {
            ARouter.getInstance()
                .build("/personal/person/details/act")
                .withString("key_user_identification", userIdentification)
                .navigation()
        }

        mBinding.llReport.fastClick {
            ARouter.getInstance()
                .build("/personal/report/act")
                .withString("key_user_identification", userIdentification)
                .withInt("reportContentType", 1)
                .navigation()
        }

        // Requests the opposite of the current state. Because hideUser sets the switch only in
        // onSuccess, a failed request leaves it unchanged. Users who are not VIP get OpenVipDialog
        // instead, and no request is sent.
        mBinding.switchHide.interceptClick {
            if (AccountHelper.isVip()){
                hideUser(!it.isChecked)
            }else {
                OpenVipDialog(this, 3).show()
            }
        }

        // Searching chat records is also VIP-only and passes the NIM account id rather than
        // userIdentification.
        mBinding.llChatRecord.fastClick {
            if (AccountHelper.isVip()){
                ARouter.getInstance()
                    .build("/search/chat/record/act")
                    .withString("key_acc_id", accountId)
                    .navigation()
            }else {
                OpenVipDialog(this, 8).show()
            }

        }

        // A checked switch means the user is already blocked, so unblocking runs at once. Blocking
        // first asks for confirmation, and only the right button calls blockUser(true).
        mBinding.switchBlock.interceptClick {
            if (it.isChecked) {
                blockUser(false)
            } else {
                SimpleDialog(this,
                    SimpleDialog.SimpleBean(
                        contentText = StringUtils.getString(R.string.module_personal_dialog_black_list_user_content),
                        leftText = "取消", rightText = "拉黑",
                        contentColor = ColorUtils.getColor(R.color.color_000000),
                        leftTextColor = ColorUtils.getColor(R.color.color_999999),
                        rightTextColor = ColorUtils.getColor(R.color.color_ba944e)
                    )
                ) {
                    blockUser(true)
                }.show()
            }
        }

        mBinding.switchMsg.setOnCheckedChangeListener { buttonView, isChecked ->
            setMessageNotify2(accountId, !isChecked) {
                // The posted value is the state after the call: the requested notify value on
                // success, its opposite on failure or exception.
                LiveEventBus.get<MessageMuteEventBusEntity>("message_mute_account").post(MessageMuteEventBusEntity(accountId, it))
            }
        }
        // Holds the result of isNeedMessageNotify. When it is true the switch shows unchecked,
        // which matches the listener's checked-means-muted mapping.
        val mute = NIMClient.getService(FriendService::class.java).isNeedMessageNotify(accountId)
        mBinding.switchMsg.isChecked = !mute
    }

    /**
     * The parameter shadows the injected isHide field and is the state being requested, not the
     * starting one.
     */
    private fun hideUser(isHide: Boolean) {
        scopeWithDialog {
            viewModel.updateHideUser(isHide, userIdentification).asChain()
                .onSuccess {
                    mBinding.switchHide.isChecked = isHide
                }
                .action()
        }
    }

    /**
     * Works the same way as hideUser. The isBlock parameter shadows the field, and the switch
     * changes only on success.
     */
    private fun blockUser(isBlock: Boolean) {
        scopeWithDialog {
            viewModel.updateBlockUser(isBlock, userIdentification).asChain()
                .onSuccess {
                    mBinding.switchBlock.isChecked = isBlock
                }
                .action()
        }
    }

    override fun initData() {
        // Rounds all four corners by 5 dp before NIM loads the buddy avatar for accountId.
        mBinding.ivAvatar.setRoundedCornerSizes(getDpf(5),getDpf(5),getDpf(5),getDpf(5))
        ImAvatarHelper.loadBuddyAvatar(mBinding.ivAvatar, accountId)
    }

    // 设置消息提醒，成功时回调 notify，失败时回调 !notify
    private fun setMessageNotify2(account: String?, notify: Boolean, function: (success: Boolean) -> Unit) {
        val service = NIMClient.getService(
            FriendService::class.java
        )
        // Exactly one of the three callbacks runs, so function is called once with the notify
        // state now in effect. For example, a request with notify = false that fails reports true.
        service.setMessageNotify(account, notify).setCallback(object : RequestCallback<Void?> {
            override fun onSuccess(p0: Void?) {
                function.invoke(notify)
            }

            override fun onFailed(p0: Int) {
                function.invoke(!notify)
            }

            // The setting was not applied, so the caller gets !notify as on failure.
            override fun onException(p0: Throwable?) {
                function.invoke(!notify)
            }

        })
    }
}
