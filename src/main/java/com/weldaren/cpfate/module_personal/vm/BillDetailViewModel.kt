/*
 * Fetches paged billing records through a repository and flattens recharge, income and consumption
 * records into one display entity, with itemType telling the rows apart. Callers fetch a page
 * first, then pass its list to the matching convert method. For income or consumption, they pass
 * the same type value to both calls so that the rows are tagged the same way the server filtered
 * them.
 */
package com.weldaren.cpfate.module_personal.vm

import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.BillDetailEntity
import com.weldaren.cpfate.module_personal.bean.IncomeOrConsumeBean
import com.weldaren.cpfate.module_personal.bean.RechargeRecordBean
import com.weldaren.cpfate.module_personal.repository.AccountRepository

class BillDetailViewModel: BaseViewModel() {

    /**
     * Lazy, so the repository is created on the first fetch and reused for every later call on
     * this view model.
     */
    private val accountRepository by lazy { AccountRepository() }

    /**
     * 获取充值记录列表
     */
    suspend fun fetchRechargeRecords(
        currentPage: Int,
        pageSize: Int
    ): BaseResponse<BasePageBean<RechargeRecordBean>> {
        // This passes the call straight through with no try or catch, so any exception the
        // repository throws reaches the caller's coroutine.
        return accountRepository.getRechargeRecords(currentPage, pageSize)
    }

    /**
     * 获取消费明细/收益明细
     * @param type 1=收益明细，其他=消费明细
     */
    suspend fun fetchIncomeOrConsumeRecords(
        currentPage: Int,
        pageSize: Int,
        type: Int
    ): BaseResponse<BasePageBean<com.weldaren.cpfate.module_personal.bean.IncomeOrConsumeBean>> {
        return accountRepository.getIncomeOrConsumeDetails(currentPage, pageSize, type)
    }

    /**
     * 转换充值记录数据为 BillDetailEntity 列表
     */
    fun convertRechargeRecords(list: List<RechargeRecordBean>): List<BillDetailEntity> {
        // Recharge rows use itemType 1. diamondCount takes the sourceStr text rather than a
        // numeric count, and payMoney is converted to an Int before being turned into a string.
        return list.map { item ->
            BillDetailEntity(
                itemType = 1,
                time = item.createTime,
                diamondCount = item.sourceStr,
                price = item.payMoney.toInt().toString()
            )
        }
    }

    /**
     * 转换收益明细/消费明细数据为 BillDetailEntity 列表
     */
    fun convertIncomeOrConsumeRecords(
        list: List<com.weldaren.cpfate.module_personal.bean.IncomeOrConsumeBean>,
        type: Int
    ): List<BillDetailEntity> {
        // Only type 1 gives income rows, with itemType 0 and an avatar. Any other value gives
        // consumption rows, with itemType 2 and no avatar.
        return list.map { item ->
            if (type == 1) {
                // 收益明细
                BillDetailEntity(
                    itemType = 0,
                    avatarUrl = item.relationUserIcon,
                    desc = item.sourceStr,
                    time = item.createTime,
                    diamondCount = item.diamondNum.toInt().toString(),
                    userIdentification = item.relationUserIdentification,
                    orderStatus = item.orderStatus,
                    balanceType = item.balanceType
                )
            } else {
                // 消费明细
                BillDetailEntity(
                    itemType = 2,
                    desc = item.sourceStr,
                    time = item.createTime,
                    diamondCount = item.diamondNum.toInt().toString(),
                    userIdentification = item.relationUserIdentification,
                    orderStatus = item.orderStatus,
                    balanceType = item.balanceType
                )
            }
        }
    }

}
