/*
 * Shows the messages of one source account, mAccId, as a pull-to-refresh list.
 * InteractiveViewModel supplies the list as a flow and InteractiveAdapter displays it. Taps on a
 * row, its avatar or its right-hand picture open a route through ARouter or UrlHelper, chosen by
 * the attachment's messageType. While the screen is resumed, mAccId is set as the SDK's current
 * chatting account, and it is cleared on pause. A receive-message observer is registered in
 * initData and removed in onDestroy, and every incoming batch reloads the list.
 */
package com.netease.nim.uikit.im.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment
import com.netease.nim.uikit.databinding.ActivityInteractiveBinding
import com.netease.nim.uikit.im.IMServiceManager
import com.netease.nim.uikit.im.adapter.InteractiveAdapter
import com.netease.nim.uikit.im.model.IMMessageEntity
import com.netease.nim.uikit.im.vm.InteractiveViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.itemChildClick
import com.weldaren.cpfate.lib_common.extend.itemClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.page.MediaGalleryActivity
import com.weldaren.cpfate.lib_common.web.UrlHelper
import kotlinx.coroutines.flow.collect

class InteractiveActivity : ViewBindingActivity<ActivityInteractiveBinding>() {

        companion object {
            /**
             * Intent extra key that the autowired injector reads to replace the default mAccId.
             */
            const val KEY_INTENT = "InteractiveActivity.ACCID"
        }

        private val mViewModel: InteractiveViewModel by viewModels()

        //消息来源id
        @JvmField
        var mAccId = ImConst.INTERACTIVE

        override fun getViewBinding(layoutInflater: LayoutInflater): ActivityInteractiveBinding {
            return ActivityInteractiveBinding.inflate(layoutInflater)
        }

        override fun initView(savedInstanceState: Bundle?) {
            // This runs before initUI because initUI starts the first load.
            mViewModel.mAccId = mAccId
            initUI()
        }

        override fun initData() {
            // Pairs with registerObservers(false) in onDestroy.
            registerObservers(true)
        }


        private fun initUI() {
            // Any id not listed here falls through to the generic title.
            mBinding.llTitle.tvTitle.text = when (mAccId) {
                ImConst.INTERACTIVE -> "互动中心"
                ImConst.WALLET -> "钱包"
                ImConst.SYSTEM -> "系统"
                else ->  "消息列表"
            }
            mBinding.llTitle.btnBack.fastClick {
                onBackPressed()
            }

            // A pull starts the whole fetch again, and getMessage's collector stops the spinner.
            mBinding.srlInteractive.setOnRefreshListener {
                getMessage()
            }

            // The adapter starts with no data and is filled by setList. Expand state is kept in
            // the view model, not the adapter.
            interactiveAdapter = InteractiveAdapter(null).apply {
                mExpandStatusCallback = { key, isExpand ->
                    mViewModel.updateExpandStatus(key, isExpand)
                }

                itemChildClick { adapter, view, position ->
                    val nimMessage = (interactiveAdapter.data[position] as IMMessageEntity).message
                    val attachMent = nimMessage.attachment
                    if (attachMent is InteractiveAttachment) {
                        val customBean = attachMent.customBean
                        // Only the avatar and right-picture child ids are handled. A messageType
                        // missing from the matching when does nothing.
                        if(view.id == R.id.iv_msg_avatar){

                            when(customBean.messageType){
                                1,2,4,7,9,23,55,11,12,13,61,62,63 -> ARouter.getInstance().build("/personal/person/details/act")
                                    .withString("key_user_identification",customBean.ex.userIdentification)
                                    .navigation()

                                72 -> {
                                    //跳转至某个页面
                                    customBean.ex.apply {
                                        // The label is needed because inside apply, this refers to
                                        // ex.
                                        UrlHelper.jumpPage(this@InteractiveActivity,jumpType,msgHref, "",0)
                                    }
                                }
                            }

                        }else if(view.id == R.id.iv_right_picture){

                            when(customBean.messageType){
                                1,2,4,9,12 ->  ARouter.getInstance().build("/dynamic/detail/act")
                                    .withString("piecesId",customBean.ex.pieceId)
                                    .navigation()
                                // Opens the gallery at index 0 of a one-photo list.
                                7 -> MediaGalleryActivity.go(0,arrayListOf(customBean.ex.photoUrl))
                            }
                        }
                    }
                }

                // Row taps route differently from child taps. Type 72 jumps through UrlHelper from
                // both the row and the avatar. Type 7 does nothing as a row tap and only opens the
                // gallery from its right picture.
                itemClick { _, _, position ->

                    val nimMessage = (interactiveAdapter.data[position] as IMMessageEntity).message
                    val attachMent = nimMessage.attachment
                    if (attachMent is InteractiveAttachment) {
                        val customBean = attachMent.customBean
                        when (customBean.messageType) {
                            1,2,4,9,12 -> ARouter.getInstance().build("/dynamic/detail/act") //动态详情
                                .withString("piecesId", customBean.ex.pieceId)
                                .navigation()

                            15, 16 -> ARouter.getInstance().build("/personal/account/balance/act").navigation() //余额 提现

                            26,59 -> ARouter.getInstance().build("/personal/vip/act").navigation() //VIP卡片

                            71,72 ->  customBean.ex.apply {
                                UrlHelper.jumpPage(this@InteractiveActivity,jumpType,msgHref, "",0)
                            }//查看详情
                        }
                    }
                }
            }

            mBinding.rcvInteractive.apply {
                removeAnimator()
                divider {
                    setColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_f0f0f0))
                    setDivider(1,true)
                    setMargin(26,26,true)
                }
                adapter = interactiveAdapter
            }

            // First load, made once the adapter is attached.
            getMessage()
        }

        /**
         * Assigned in initUI. Reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var interactiveAdapter: InteractiveAdapter


        private fun getMessage(){
            // Each call launches a new coroutine. The block only runs while the activity is
            // resumed and suspends otherwise.
            lifecycleScope.launchWhenResumed {
                // collect suspends until the flow completes. The user-info refresh below therefore
                // runs only after that, and never if the flow keeps emitting.
                mViewModel.getMessageList(mAccId).collect {
                    // This is called on every emission, so the spinner stops at the first result.
                    mBinding.srlInteractive.finishRefresh()
                    interactiveAdapter.setList(it)
                }
                // 拉取最新用户资料后刷新列表
                IMServiceManager.updateLocalUserInfoFromRemote(object : SimpleCallback<List<NimUserInfo>> {
                    override fun onResult(success: Boolean, result: List<NimUserInfo>?, code: Int) {
                        if (success) {
                            // The list data is unchanged and the rows are only rebound. On failure
                            // nothing happens.
                            interactiveAdapter.notifyDataSetChanged()
                        }
                    }
                })
            }
        }

        /**============================================================收发信息=================================================**/


        override fun onResume() {
            super.onResume()
            // 设置当前会话
            NIMClient.getService(MsgService::class.java).setChattingAccount(mAccId, SessionTypeEnum.P2P)
        }

        override fun onPause() {
            super.onPause()
            // 清空当前会话
            NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        }

        override fun onDestroy() {
            super.onDestroy()
            // Removes the observer added in initData.
            registerObservers(false)
        }

        /**
         * Kept as one field so the same instance is passed when registering and when
         * unregistering.
         */
        private val incomingMessageObserver = Observer<List<IMMessage>> { messages -> onMessageIncoming(messages) }

        private fun onMessageIncoming(messages: List<IMMessage>) {
            // The messages are not inspected. Any received batch, whatever its sender, triggers a
            // full reload.
            getMessage()
        }

        private fun registerObservers(register: Boolean) {
            // true adds the observer and false removes it.
            NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingMessageObserver, register)
        }

}
