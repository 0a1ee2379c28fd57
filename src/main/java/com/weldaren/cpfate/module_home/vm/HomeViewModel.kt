/*
 * Turns the repository's activity-list flow into a StateFlow for the home screen, and sends
 * popup-window records. The list is collected only while someone subscribes, and subscribers see
 * an empty list until the first response arrives.
 */
package com.weldaren.cpfate.module_home.vm

import androidx.lifecycle.viewModelScope
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.ApiSuccessResponse
import com.weldaren.cpfate.module_home.bean.AppActivityBean
import com.weldaren.cpfate.module_home.repository.ActivityRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * Although lazy, it is created during construction, because the activityList initializer reads
     * it.
     */
    private val homeRepository: ActivityRepository by lazy {
        ActivityRepository()
    }

    // Failed responses and missing data both become an empty list
    val activityList: StateFlow<ArrayList<AppActivityBean>> = homeRepository.fetchActivityList()
        .map {
            when (it) {
                is ApiSuccessResponse -> it.result.data
                else -> ArrayList()
            } ?: ArrayList()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            ArrayList()
        )

    fun addPopupWindowRecord(activityModuleWindowId: Int) {
        // The empty collect() only drives the flow so the request runs; its result is ignored, and
        // the request is cancelled with viewModelScope.
        viewModelScope.launch {
            homeRepository.addPopupWindowRecord(activityModuleWindowId = activityModuleWindowId)
                .collect()
        }
    }
}
