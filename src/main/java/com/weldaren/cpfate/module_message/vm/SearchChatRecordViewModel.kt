/*
 * Builds search-result entries from IM messages and colors every occurrence of the current keyword
 * in each message's content. Highlighting reads the keyword from keywordFlow, which only
 * updateKeyword changes. searchKeyword is a separate field that nothing here reads or writes.
 */
package com.weldaren.cpfate.module_message.vm

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.viewModelScope
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.module_message.entity.SearchChatRecordEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SearchChatRecordViewModel : BaseViewModel() {

    private val mutableKeywordFlow = MutableStateFlow<String>("")
    var keywordFlow: StateFlow<String> = mutableKeywordFlow
        private set

    var searchKeyword = ""


    /**
     * Sets the value inside a coroutine on viewModelScope, not directly on the calling line.
     */
    fun updateKeyword(keyword: String) {
        viewModelScope.launch {
            mutableKeywordFlow.value = keyword
        }
    }

    fun buildSearchEntities(messageList: List<IMMessage>): List<SearchChatRecordEntity> {
        // Produces one entity per message in the same order, with the sender's account and nick
        // and a formatted time.
        return messageList.map { msg ->
            SearchChatRecordEntity(
                0,
                account = msg.fromAccount,
                userName = msg.fromNick,
                content = highlightMatches(msg.content),
                time = TimeUtil.getTimeShowString(msg.time, true)
            )
        }
    }

    // Colors every occurrence of the current keyword in the text
    private fun highlightMatches(text: String): CharSequence {
        // fromLiteral escapes regex symbols, so a keyword such as "a.b" matches only that exact
        // text and not "axb".
        val regex = Regex.fromLiteral(mutableKeywordFlow.value)
        val matches = regex.findAll(text).map { it.range }.toList()
        // Regex ranges have an inclusive last index, so adding 1 gives the exclusive end that
        // setSpan expects. "hi" found in "ohio" has range 1..2 and is spanned from 1 to 3.
        return SpannableStringBuilder(text).also { ssb ->
            matches.forEach { range ->
                ssb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#BA944E")),
                    range.first, range.last + 1, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
