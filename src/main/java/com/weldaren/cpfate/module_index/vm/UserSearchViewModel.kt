/*
 * Backs user search by holding the current search text as observable state and passing search and
 * popularity page requests straight to UserRepository. The text flow starts empty and changes only
 * through updateSearchContent. Neither suspend loader reads that flow, so callers pass the text to
 * searchUsers themselves.
 */
package com.weldaren.cpfate.module_index.vm

import androidx.lifecycle.viewModelScope
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_index.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserSearchViewModel : BaseViewModel() {

    private val repository: UserRepository by lazy { UserRepository() }

    private val searchContentFlow = MutableStateFlow("")
    val searchContent: StateFlow<String> = searchContentFlow


    fun updateSearchContent(searchContent: String) {
        viewModelScope.launch {
            // Runs in viewModelScope; collectors of a StateFlow are not notified again when the
            // new text equals the current value.
            searchContentFlow.emit(searchContent)
        }
    }


    suspend fun searchUsers(
        searchType: Int,
        searchContent: String,
        pageNum: Int,
        pageSize: Int
    ): BaseResponse<PageList<UserBean>> {
        return repository.searchUsers(searchType, searchContent, pageNum, pageSize)
    }

    suspend fun loadUserPage(
        pageSize: Int,
        pageNum: Int
    ): BaseResponse<BasePageBean<UserBean>> {
        // This method takes pageSize before pageNum, the reverse of searchUsers.
        return repository.getPopularityList(pageSize, pageNum)
    }
}
