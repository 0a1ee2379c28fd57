/*
 * Backs the IM screens by running ImRepository calls in viewModelScope and handing results back
 * through LiveData, caller callbacks, a dialog or toast, or a LiveEventBus post. Search keywords
 * pass through a SharedFlow that the UI collects. Recent contacts come from the NIM MsgService
 * callback, which is bridged into a Flow that can retry. When the ViewModel is cleared, it calls
 * the repository's onCleared.
 */
package com.weldaren.cpfate.lib_common.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.GiftPriceListBean
import com.weldaren.cpfate.lib_common.bean.ImUserInfoBean
import com.weldaren.cpfate.lib_common.flow.QueryRecentContactsResult
import com.weldaren.cpfate.lib_common.repository.ImRepository
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.ApiFailResponse
import com.weldaren.cpfate.lib_core.http.base.ApiRetryException
import com.weldaren.cpfate.lib_core.http.base.ApiSuccessResponse
import com.weldaren.cpfate.lib_core.http.base.collectData
import com.weldaren.cpfate.lib_core.toast.showToast

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

class ImViewModel : BaseViewModel() {

    /**
     * Created on first use; onCleared touches it too, so it gets built there if nothing else used
     * it.
     */
    private val imRepository by lazy { ImRepository() }

    val imUserInfoBeanLiveData = MutableLiveData<ImUserInfoBean>()

    val giftListLiveData = MutableLiveData<GiftPriceListBean>()

    /**
     * No replay and no buffer: a keyword emitted while nothing is collecting is lost, and late
     * collectors never see earlier keywords.
     */
    private val _contactSearchFlow = MutableSharedFlow<String>()

    val contactSearchFlow: SharedFlow<String> = _contactSearchFlow

    fun searchContact(keyword: String){
        viewModelScope.launch {
            _contactSearchFlow.emit(keyword)
        }
    }

    fun queryUserInfo(accId: String) {
        viewModelScope.launch {
            imRepository.queryUserInfo(accId).collectData {
                // Writes through value, which works because viewModelScope runs on the main
                // dispatcher.
                imUserInfoBeanLiveData.value = it
            }
        }
    }

    /**
     * The callback runs once per emitted result and gets true only for ApiSuccessResponse; every
     * other response type reports false.
     */
    fun useVipPrivilegePrivateChat(userId: String, resultBlock: (isSuccess: Boolean) -> Unit) {
        viewModelScope.launch {
            imRepository.useVipPrivilegePrivateChat(
                userId = userId
            ).collect { result ->
                resultBlock(result is ApiSuccessResponse)
            }
        }
    }

    fun userSendIntegralPrivateChat(context: Context, userId: String, resultBlock: (isSuccess : Boolean) -> Unit) {
        viewModelScope.launch {
            imRepository.userSendIntegralPrivateChat(userId).collect { result->
                when(result) {
                    is ApiSuccessResponse -> {
                        resultBlock(true)
                    }
                    is ApiFailResponse -> {
                        // For this code the user gets a non-cancelable dialog whose right button
                        // opens the balance route; any other failure code shows its message as a
                        // toast.
                        if (result.code == 100) {//积分不足
                            SimpleDialog(context, SimpleDialog.SimpleBean(contentText = result.getMsg(), leftText = "取消", rightText = "去充值",
                                leftTextColor = ColorUtils.getColor(R.color.color_999999), rightTextColor = ColorUtils.getColor(R.color.color_ba944e),
                                cancelable = false, contentGravity = 17), onRightClick = {
                                ARouter.getInstance().build("/personal/account/balance/act").navigation()
                            }).show()
                        } else {
                            showToast(result.msg)
                        }
                        // Runs for every ApiFailResponse, after the dialog or toast. Response
                        // types that are neither success nor failure never invoke the callback.
                        resultBlock(false)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    fun updateUserOnline(){
        viewModelScope.launch {
            imRepository.updateUserOnline()
        }
    }

    fun usePrivateChat(accId: String) {
        viewModelScope.launch {
            imRepository.usePrivateChat(accId).collectData{
                // Posts only after collectData hands over data, with an empty string as the
                // payload on the refreshChatInfoBean channel.
                LiveEventBus.get<String>("refreshChatInfoBean").post("")
            }
        }
    }

    /**
     * Each collection runs one NIM query whose callback sends one result and closes the channel.
     * When init is true, Fail and Error are turned into ApiRetryException, and retryWhen allows
     * attempts 0 and 1 to retry. That is at most three queries, and if all fail the caller gets
     * Fail(-1). When init is false, the first Fail or Error passes through unchanged.
     */
    fun queryRecentContactList(init: Boolean): Flow<QueryRecentContactsResult> {
        return callbackFlow {
            //获取最近联系人
            NIMClient.getService(MsgService::class.java)
                .queryRecentContacts()
                .setCallback(object : RequestCallbackWrapper<MutableList<RecentContact>>() {
                    override fun onFailed(code: Int) {
                        super.onFailed(code)
                        trySend(QueryRecentContactsResult.Fail(code))
                        close()
                    }

                    override fun onException(exception: Throwable?) {
                        super.onException(exception)
                        trySend(QueryRecentContactsResult.Error(exception))
                        close()
                    }

                    override fun onResult(
                        code: Int,
                        recents: MutableList<RecentContact>?,
                        exception: Throwable?
                    ) {
                        // Only code 200 counts as success; any other code becomes Fail, even if an
                        // exception was supplied.
                        when (code) {
                            200 -> {
                                trySend(QueryRecentContactsResult.Success(recents))
                            }
                            else -> {
                                trySend(QueryRecentContactsResult.Fail(code))
                            }
                        }
                        // Closing after the single send ends the flow, so each query yields
                        // exactly one item.
                        close()
                    }
                })

            // Keeps callbackFlow suspended until one of the callbacks closes the channel;
            // callbackFlow requires this call.
            awaitClose()
        }.onEach {
            if (init) {
                when (it) {
                    is QueryRecentContactsResult.Fail -> throw ApiRetryException()
                    is QueryRecentContactsResult.Error -> throw ApiRetryException()
                    is QueryRecentContactsResult.Success -> "发射"
                }
            }
        }.retryWhen { cause, attempt ->
            cause is ApiRetryException && attempt <2
        }.catch {
            // This runs once retries are used up; it is the only case where catch emits anything.
            if (it is ApiRetryException)
                emit(QueryRecentContactsResult.Fail(-1))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Lets the repository release its own resources along with the ViewModel.
        imRepository.onCleared()
    }

}
