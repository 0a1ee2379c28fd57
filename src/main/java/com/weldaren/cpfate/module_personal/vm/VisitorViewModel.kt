/*
 * Loads visit records and turns them into a flat list of date headers and visitor rows for
 * display. A row's visibility depends on whether the account is VIP. Separately, it fetches the
 * newest visit in its own scope and publishes it through read-only LiveData.
 */
package com.weldaren.cpfate.module_personal.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldaren.cpfate.lib_common.bean.response.NewVisitorBean
import com.weldaren.cpfate.lib_common.bean.response.VisitorBean
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.module_personal.bean.VisitorEntity
import kotlinx.coroutines.launch

class VisitorViewModel : BaseViewModel() {

    /**
     * The repository is created once, on first use.
     */
    private val userInfoRepository by lazy {
        UserInfoRepository()
    }

    /**
     * 不是 Vip 的用户最多能查看 3 个
     */
    private val FREE_VISIT_LIMIT = 3

    /**
     * Only queryNewestVisit writes this field. Observers read it through newestVisit.
     */
    private val mutableNewestVisit = MutableLiveData<NewVisitorBean>()

    /**
     * 最新访问记录
     */
    val newestVisit: LiveData<NewVisitorBean> = mutableNewestVisit


    /**
     * The response is returned unchanged. Its page data is the input that buildVisitorEntities
     * expects.
     */
    suspend fun queryVisitRecords(
        belongUserId: Int,
        userId: Int,
        have: Int
    ): BaseResponse<BasePageBean<Map<String, List<VisitorBean>>>> {
        return userInfoRepository.queryUserVisitRecord(belongUserId, userId, have)
    }


    /**
     * The result is flattened in iteration order: each key becomes a header entry, followed by
     * that key's visitor rows. For a non-VIP user with keys A (two visits) and B (two visits), the
     * output is header A, shown, shown, header B, shown, hidden. The free limit counts across all
     * maps and keys, and headers are not counted.
     */
    fun buildVisitorEntities(
        visitors: List<Map<String, List<VisitorBean>>>,
        myVisit: Boolean
    ): MutableList<VisitorEntity> {
        // VIP status is read once, so the whole list uses the same status.
        val isVip = AccountHelper.isVip()
        val visitor = mutableListOf<VisitorEntity>()
        var visitorCount = 0
        visitors.forEach { familyMap: Map<String, List<VisitorBean>> ->
            familyMap.forEach { (key, visits) ->
                // 构建日期 entity, 先不设置是否免费
                visitor.add(VisitorEntity(key, isHeader = true))
                // myVisit chooses which of the two label prefixes goes before the visit count.
                visits.forEach { vistor: VisitorBean ->
                    val visitable = isVip || visitorCount < FREE_VISIT_LIMIT
                    visitor.add(
                        VisitorEntity(
                            record = VisitorEntity.RecordEntity(
                                vistor.userIcon,
                                "${if (myVisit) "访问你" else "访问Ta"}${vistor.otherLookTotal}次",
                                vistor.userName,
                                "${vistor.age} · ${vistor.cityName} · ${vistor.professionName}",
                                vistor.userIdentification
                            ),
                            isShow = visitable,
                            isHeader = false
                        )
                    )
                    // The counter is incremented after the visibility check. As a result, rows 0
                    // to 2 are visible and row 3 onwards are hidden for non-VIP users.
                    visitorCount++
                }
            }
        }
        return visitor
    }

    /**
     * The request is launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
     * Only a success handler is attached, so a failed request leaves newestVisit unchanged.
     */
    fun queryNewestVisit() {
        viewModelScope.launch {
            userInfoRepository
                .queryNewestVisit()
                .asChain()
                .onSuccess {
                    // This runs in viewModelScope's main-thread context, so setting .value
                    // directly is valid.
                    mutableNewestVisit.value = it.data
                }
                .action()
        }
    }
}
