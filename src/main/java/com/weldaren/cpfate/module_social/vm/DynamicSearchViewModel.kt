/*
 * Holds search text as a StateFlow that starts empty; setSearchContent emits it in viewModelScope,
 * and re-sending the current text notifies no collector because StateFlow skips equal values.
 */
package com.weldaren.cpfate.module_social.vm

import androidx.lifecycle.viewModelScope
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DynamicSearchViewModel : BaseViewModel() {

    private val _searchContent = MutableStateFlow("")
    val searchContent: StateFlow<String> = _searchContent

    fun setSearchContent(searchContent: String) {
        viewModelScope.launch {
            _searchContent.emit(searchContent)
        }
    }

}
