/*
 * Loads follow or fan lists filtered by a search text that the screen pushes into a StateFlow.
 * Follow and unfollow requests are forwarded to UserInfoRepository. The query reads the flow's
 * current value, so the new text applies only after setSearchContent has stored it.
 */
package com.weldaren.cpfate.lib_common.vm

import androidx.lifecycle.viewModelScope

import com.weldaren.cpfate.lib_common.bean.response.FollowOrFansBean
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FollowOrFansListViewModel : BaseViewModel() {
    private val userInfoRepository: UserInfoRepository by lazy { UserInfoRepository() }

    private val _searchContentFlow = MutableStateFlow("")
    /**
     * Points at the same object as the private field but is typed as mutable, so outside code can
     * also set the search value directly.
     */
    var searchContentFlow: MutableStateFlow<String> = _searchContentFlow

    fun setSearchContent(content: String) {
        viewModelScope.launch {
            // StateFlow keeps only values that differ from the current one, so setting the same
            // text twice notifies collectors once.
            _searchContentFlow.emit(content)
        }
    }

    //查看用户关注列表
    suspend fun queryUserFollowList(followType: Int, pageNum: Int, pageSize: Int): BaseResponse<List<FollowOrFansBean>> =
        userInfoRepository.queryUserFollowList(followType, _searchContentFlow.value, pageNum, pageSize)

    //关注用户
    suspend fun followUser(userId: String) = userInfoRepository.followUser(userId)

    //取消关注用户
    suspend fun cancelUserFollow(userId: String) = userInfoRepository.cancelUserFollow(userId)
}
