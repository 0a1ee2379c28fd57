/*
 * Builds the rows for a chat-record screen of pictures or videos from IM messages, putting a date
 * header row before each run of messages with the same date label. It also holds the editing and
 * no-data flags as StateFlows for the screen to observe. mediaType must be set before
 * buildRecordEntities runs, since it decides whether rows are built as pictures or videos. Each
 * row copies the editing flag at the moment it is built, so toggling editing later does not change
 * rows already built.
 */
package com.weldaren.cpfate.module_message.vm

import androidx.lifecycle.viewModelScope
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.module_message.entity.ChatRecordPicOrVideoEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChatRecordPicOrMediaViewModel : BaseViewModel() {

    /**
     * Callbacks the view model stores but never invokes itself.
     */
    var onEditCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null
    var mediaType = 0
    private val mutableEditingStatus = MutableStateFlow<Boolean>(false)
    val editingStatus: StateFlow<Boolean> = mutableEditingStatus
    private val mutableNoData = MutableStateFlow<Boolean>(false)
    val noData: StateFlow<Boolean> = mutableNoData
    var currentKeyword = ""


    fun reverseEditingStatus() {
        viewModelScope.launch {
            // Inverts whatever the flag holds when the coroutine runs, so two calls in a row
            // return it to its starting value.
            mutableEditingStatus.emit(mutableEditingStatus.value.not())
        }
    }

    fun updateNoData(isNoData: Boolean) {
        viewModelScope.launch {
            mutableNoData.emit(isNoData)
        }
    }

    fun buildRecordEntities(messages: List<IMMessage>): List<ChatRecordPicOrVideoEntity> {
        var lastDateStr = ""
        val entities = mutableListOf<ChatRecordPicOrVideoEntity>()
        // Works through the messages from last to first, so the output order is the reverse of the
        // input. Messages labelled A, A, B become header A, row, row, header B, row.
        messages.reversed().forEach { item ->
            item?.run {
                val dateStr = TimeUtil.getTimeShowStringForChatRecord(time)
                // Insert a date header whenever the date label changes
                if (lastDateStr != dateStr) {
                    entities.add(
                        ChatRecordPicOrVideoEntity(
                            isHeader = true, originMessage = item, time = dateStr
                        )
                    )
                }
                // A mediaType of 0 gives picture rows. Any other value gives video rows and casts
                // the attachment to VideoAttachment.
                if (mediaType == 0) {
                    entities.add(
                        ChatRecordPicOrVideoEntity(isHeader = false, originMessage = item, type = 0, isEditingStatus = editingStatus.value)
                    )
                } else {
                    // Converts the duration to seconds and rounds to the nearest second before
                    // formatting, so 2600 becomes 2.6 + 0.5 = 3.1, which gives 3.
                    val duration =
                        TimeUtil.secToTime(((getAttachment() as VideoAttachment).duration / 1000.0f + 0.5).toInt())
                    entities.add(
                        ChatRecordPicOrVideoEntity(
                            isHeader = false, originMessage = item, type = 1, duration = duration, isEditingStatus = editingStatus.value
                        )
                    )
                }
                // Stores this label so the next message gets no header unless its label differs.
                lastDateStr = dateStr
            }
        }
        return entities
    }
}
