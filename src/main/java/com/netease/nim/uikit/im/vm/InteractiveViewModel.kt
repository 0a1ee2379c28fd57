/*
 * Loads a peer-to-peer chat's history from the NIM message service and turns its
 * interactive-attachment messages into list entities. getMessageList wraps the callback query in a
 * flow that emits one list and then closes, while convertEntity filters the messages and picks
 * their item types. Expand state lives in a map keyed by message uuid that outlasts each load, so
 * a state stored through updateExpandStatus is restored on the next fetch.
 */
package com.netease.nim.uikit.im.vm

import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment
import com.netease.nim.uikit.im.model.IMMessageEntity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 说明：交互消息ViewModel
 */
class InteractiveViewModel : BaseViewModel() {

    var mAccId = ""

    //展开/收起状态缓存
    private val mCacheExpandStatus: HashMap<String, Boolean> = HashMap()

    /**
     * 获取消息列表
     */
    fun getMessageList(account: String): Flow<List<IMMessageEntity>> = callbackFlow {
        // An empty message stamped with the current time serves as the anchor, so the query
        // fetches up to 100 messages older than now.
        val message =
            MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, System.currentTimeMillis())
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, 100, false)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>?) {
                    // A null result, an empty result, a failure and an exception all end the same
                    // way: one empty list is sent and the flow closes, so a collector always gets
                    // a single list.
                    if (result.isNullOrEmpty()) {
                        trySend(emptyList())
                    } else {
                        trySend(convertEntity(result))
                    }
                    close()
                }

                override fun onFailed(code: Int) {
                    trySend(emptyList())
                    close()
                }

                override fun onException(exception: Throwable?) {
                    trySend(emptyList())
                    close()
                }

            })
        // Keeps the producer suspended until a callback calls close(). Without it, callbackFlow
        // fails with an exception.
        awaitClose()
    }

    /**
     * 包装数据
     */
    private fun convertEntity(message: List<IMMessage>): List<IMMessageEntity> {
        val result = arrayListOf<IMMessageEntity>()
        for (item in message) {
            if (item.attachment is InteractiveAttachment) {
                val bean = (item.attachment as InteractiveAttachment).customBean
                // Checks run in order, so a messageType match wins over the session check. For
                // example, type 68 in the ImConst.SYSTEM session becomes 3, while type 71 and
                // unmatched types from other sessions both become 1.
                val itemType = when {
                    bean.messageType == 68 -> {
                        3
                    }
                    bean.messageType == 49 ||
                            bean.messageType == 50 ||
                            bean.messageType == 51 ||
                            bean.messageType == 52 -> {
                        4
                    }
                    bean.messageType == 71 -> {
                        1
                    }
                    item.sessionId == ImConst.SYSTEM -> {
                        2   //系统消息
                    }
                    else -> {
                        1
                    }
                }
                result.add(
                    IMMessageEntity(itemType, item, getExpandStatus(item.uuid))
                )
            }
        }
        return result
    }

    /**
     * 找到当前消息的展开状态
     */
    private fun getExpandStatus(key: String): Boolean {
        return if (mCacheExpandStatus.containsKey(key)) {
            mCacheExpandStatus[key] ?: false
        } else {
            false
        }
    }

    /**
     * 更新消息展开状态
     */
    fun updateExpandStatus(key: String, isExpand: Boolean) {
        mCacheExpandStatus[key] = isExpand
    }
}
