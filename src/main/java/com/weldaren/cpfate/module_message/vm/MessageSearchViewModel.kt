/*
 * Searches the IM SDK's recent contacts and message history for a keyword and publishes the
 * results as display entities through a shared flow. The caller sets searchKeyword, searchType
 * and, for a single-session search, sessionId and sessionName, then calls search. Each query wraps
 * one asynchronous SDK call in a callbackFlow that emits a single list and then closes, which lets
 * the All kind combine the contact and chat-record flows into one list. The build functions turn
 * SDK records into entities with keyword highlighting, and sendResult swaps an empty outcome for a
 * one-entry placeholder before emitting.
 */
package com.weldaren.cpfate.module_message.vm

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.viewModelScope
import com.netease.nim.uikit.business.session.helper.MessageHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MsgSearchOption
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.search.model.MsgIndexRecord
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.module_message.entity.MessageSearchEntity
import com.weldaren.cpfate.module_message.entity.MessageSearchType
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MessageSearchViewModel : BaseViewModel() {

    /**
     * The callbacks and highlightKeyword read this when the SDK answers, not when search is
     * called, so filtering and highlighting use whatever value it holds at that moment.
     */
    var searchKeyword = ""
    /**
     * Used only by the single-session search, as the P2P account to search and as the sessionId of
     * the holderType 3 entry.
     */
    var sessionId = ""
    /**
     * Shown as the nickname of the holderType 3 entry built by buildMessageEntities.
     */
    var sessionName = ""
    var searchType: MessageSearchType = MessageSearchType.All

    /**
     * The flow is created with no replay and no buffer, so a list emitted while nothing collects
     * results is dropped. Collectors must subscribe before search runs.
     */
    private val resultChannel = MutableSharedFlow<List<MessageSearchEntity>>()
    val results = resultChannel.asSharedFlow()

    /**
     * An empty keyword skips every query. sendResult then emits an empty list, because it also
     * sees the empty keyword. Each call starts its own coroutine in viewModelScope.
     */
    fun search() {
        if (searchKeyword.isEmpty()) {
            sendResult(emptyList())
            return
        }
        when (searchType) {
            MessageSearchType.All -> {
                viewModelScope.launch {
                    // combine runs the lambda once both flows have emitted. Each flow emits
                    // exactly one list and completes, so the lambda runs once and one merged list
                    // is sent.
                    combine(searchContact(), searchChatRecord()) { c, r ->
                        if (c.isNotEmpty()) {
                            if(r.isNotEmpty()){
                                // These flags are set only when both sections have entries. For
                                // example, contacts [label, A] and records [label, X] give
                                // A.hideDivider = true and needMargin = true on the record label,
                                // and the result is [label, A, label, X].
                                c.lastOrNull()?.hideDivider = true
                                r.firstOrNull()?.needMargin = true
                            }
                            c + r
                        } else {
                            r
                        }
                    }.collect {
                        sendResult(it)
                    }
                }
            }

            MessageSearchType.Contact -> {
                viewModelScope.launch {
                    searchContact().collect {
                        sendResult(it)
                    }
                }
            }

            MessageSearchType.ChatRecord -> {
                viewModelScope.launch {
                    searchChatRecord().collect {
                        sendResult(it)
                    }
                }
            }

            MessageSearchType.ChatRecordForSingle -> {
                viewModelScope.launch {
                    searchChatRecordForSingle().collect {
                        sendResult(it)
                    }
                }
            }
        }
    }

    /**
     * Fetches all recent contacts and filters them locally by display name. The keyword is never
     * sent to the SDK for this query.
     */
    private fun searchContact() = callbackFlow {
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object :
                RequestCallbackWrapper<MutableList<RecentContact>?>() {
                override fun onResult(
                    code: Int,
                    result: MutableList<RecentContact>?,
                    exception: Throwable?
                ) {
                    // Code 200 is the only path that builds entities. Other codes, onFailed and
                    // onException all send an empty list, so combine still gets a value. Every
                    // path calls close after sending, which ends the flow after one emission.
                    if (code == 200) {
                        if (result.isNullOrEmpty()) {
                            trySend(emptyList())
                        } else {
                            val filterData = result.filter {
                                // Newlines are removed before a case-sensitive substring test. For
                                // example, the name "Li\nMing" matches the keyword "LiMing".
                                UserInfoHelper.getUserTitleName(
                                    it.contactId,
                                    SessionTypeEnum.P2P
                                ).replace("\n", "").contains(searchKeyword)
                            }
                            if (filterData.isNotEmpty()) {
                                trySend(buildContactEntities(filterData))
                            } else {
                                trySend(emptyList())
                            }
                        }
                    } else {
                        trySend(emptyList())
                    }
                    close()
                }

                override fun onFailed(code: Int) {
                    super.onFailed(code)
                    trySend(emptyList())
                    close()
                }

                override fun onException(exception: Throwable?) {
                    super.onException(exception)
                    trySend(emptyList())
                    close()
                }
            })
        // awaitClose suspends the producer until a callback calls close(). Without it,
        // callbackFlow fails with an IllegalStateException as soon as the block returns.
        awaitClose()
    }

    private fun searchChatRecord() = callbackFlow {
        // Full-text search across all sessions, with 10000 passed as the result limit.
        NIMSDK.getMsgService().searchAllSession(searchKeyword, 10000)
            .setCallback(object :
                RequestCallbackWrapper<MutableList<MsgIndexRecord>?>() {
                override fun onResult(
                    code: Int,
                    result: MutableList<MsgIndexRecord>?,
                    exception: Throwable?
                ) {
                    // The same success, empty and failure handling as in searchContact, without
                    // any local filtering.
                    if (code == 200) {
                        if (result.isNullOrEmpty()) {
                            trySend(emptyList())
                        } else {
                            trySend(buildChatRecordEntities(result))
                        }
                    } else {
                        trySend(emptyList())
                    }
                    close()
                }

                override fun onFailed(code: Int) {
                    super.onFailed(code)
                    trySend(emptyList())
                    close()
                }

                override fun onException(exception: Throwable?) {
                    super.onException(exception)
                    trySend(emptyList())
                    close()
                }
            })
        awaitClose()
    }

    private fun searchChatRecordForSingle() = callbackFlow {
        // The time range runs from 0 to the current time, so the search covers the session's whole
        // history up to the moment the option is built.
        val searchOption = MsgSearchOption().apply {
            searchContent = searchKeyword
            limit = 10000
            startTime = 0
            endTime = System.currentTimeMillis()
        }
        // Always searches as a P2P session identified by sessionId.
        NIMSDK.getMsgService()
            .searchMessage(
                SessionTypeEnum.P2P, sessionId, searchOption
            )
            .setCallback(object :
                RequestCallbackWrapper<MutableList<IMMessage>?>() {
                override fun onResult(
                    code: Int,
                    result: MutableList<IMMessage>?,
                    exception: Throwable?
                ) {
                    if (code == 200) {
                        if (result.isNullOrEmpty()) {
                            trySend(emptyList())
                        } else {
                            trySend(buildMessageEntities(result))
                        }
                    } else {
                        trySend(emptyList())
                    }
                    close()
                }

                override fun onFailed(code: Int) {
                    super.onFailed(code)
                    trySend(emptyList())
                    close()
                }

                override fun onException(exception: Throwable?) {
                    super.onException(exception)
                    trySend(emptyList())
                    close()
                }
            })
        awaitClose()
    }

    /**
     * Emission happens in a separate coroutine, so sendResult returns before the list reaches
     * collectors.
     */
    private fun sendResult(data: List<MessageSearchEntity>) {
        viewModelScope.launch {
            val actualData = if (data.isEmpty()) {
                // A non-empty keyword with no matches yields one holderType 2 entry that carries
                // the keyword in searchNickname. An empty keyword yields an empty list.
                if (searchKeyword.isNotEmpty()) {
                    listOf(
                        MessageSearchEntity(
                            holderType = 2,
                            searchNickname = searchKeyword,
                        )
                    )
                } else {
                    emptyList()
                }
            } else {
                data
            }
            resultChannel.emit(actualData)
        }
    }

    /**
     * Produces a holderType 1 entry with a fixed label whenever the list is non-empty, followed by
     * one holderType 0 entry per MsgIndexRecord. The nickname is resolved by treating the record's
     * sessionId as a P2P account.
     */
    private fun buildChatRecordEntities(list: List<MsgIndexRecord>): List<MessageSearchEntity> {
        val entities = arrayListOf<MessageSearchEntity>()
        if (list.isNotEmpty()) {
            entities += MessageSearchEntity(holderType = 1, message = "聊天记录")
        }
        list.forEach {
            val count = it.count
            entities += MessageSearchEntity(
                holderType = 0,
                sessionId = it.sessionId,
                nickname = UserInfoHelper.getUserTitleName(
                    it.sessionId,
                    SessionTypeEnum.P2P
                ).replace("\n", ""),
                message = if (count > 1) {
                    "${count}条相关聊天记录"
                } else {
                    // Only a record with a count of 1 shows its content with the keyword
                    // highlighted. For count > 1 the message is the count text, for example
                    // "4条相关聊天记录" when count is 4, and hideTime is true.
                    val content = it.record.content
                    highlightKeyword(content)
                },
                time = TimeUtil.getTimeShowString(it.time, true),
                hideTime = count > 1
            )
        }
        return entities
    }

    /**
     * Same layout as the chat-record builder, but here the keyword highlight is applied to the
     * nickname. The message text comes from MessageHelper.descOfMsg for the contact.
     */
    private fun buildContactEntities(list: List<RecentContact>): List<MessageSearchEntity> {
        val entities = arrayListOf<MessageSearchEntity>()
        if (list.isNotEmpty()) {
            entities += MessageSearchEntity(holderType = 1, message = "联系人")
        }
        list.forEach {
            val nickname = UserInfoHelper.getUserTitleName(
                it.contactId,
                SessionTypeEnum.P2P
            ).replace("\n", "")
            entities += MessageSearchEntity(
                holderType = 0,
                sessionId = it.contactId,
                nickname = highlightKeyword(nickname),
                message = MessageHelper.descOfMsg(it, null),
                time = TimeUtil.getTimeShowString(it.time, true)
            )
        }
        return entities
    }

    /**
     * An empty input returns an empty list. Otherwise the order is a holderType 3 entry for the
     * current session, a labelled holderType 1 entry with needMargin, then one holderType 0 entry
     * per message with the sender's account and nick.
     */
    fun buildMessageEntities(messages: List<IMMessage>): List<MessageSearchEntity> {
        val entities = arrayListOf<MessageSearchEntity>()
        if (messages.isNotEmpty()) {
            entities += MessageSearchEntity(
                holderType = 3,
                sessionId = sessionId,
                nickname = sessionName
            )
            entities += MessageSearchEntity(
                holderType = 1,
                message = "相关聊天记录",
                needMargin = true,
            )
            messages.forEach {
                entities += MessageSearchEntity(
                    holderType = 0,
                    sessionId = it.fromAccount,
                    nickname = it.fromNick,
                    message = highlightKeyword(it.content),
                    time = TimeUtil.getTimeShowString(it.time, true)
                )
            }
        }
        return entities
    }

    /**
     * Returns a SpannableStringBuilder with one colour span per match. Regex ranges are inclusive
     * and spans are end-exclusive, hence range.last + 1. For example, keyword "ab" in "xabyab"
     * gives ranges 1..2 and 4..5 and spans [1,3) and [4,6).
     */
    private fun highlightKeyword(s: String): CharSequence {
        // The keyword is matched literally, as in the contact filter
        val regex = Regex(Regex.escape(searchKeyword))
        // findAll returns non-overlapping matches scanned left to right, so "aa" in "aaa" is
        // highlighted once, at [0,2).
        val matchResult = regex.findAll(s).map { it.range }.toList()
        return SpannableStringBuilder(s).also {
            matchResult.forEach { range ->
                it.setSpan(
                    ForegroundColorSpan(Color.parseColor("#BA944E")),
                    range.first,
                    range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
