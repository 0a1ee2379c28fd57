/*
 * Exposes a single suspend call that returns the account balance response straight from
 * AccountRepository, with no caching or transformation.
 */
package com.weldaren.cpfate.module_personal.vm

import com.weldaren.cpfate.lib_common.bean.response.AccountBalanceBean
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.repository.AccountRepository

class AccountBalanceViewModel : BaseViewModel() {

    private val accountRepository: AccountRepository by lazy { AccountRepository() }

    private val userInfoRepository: UserInfoRepository by lazy { UserInfoRepository() }

    /**
     * Must be called from a coroutine; the repository is created on first use.
     */
    suspend fun fetchBalance(): BaseResponse<AccountBalanceBean> {
        return accountRepository.getAccountBalance()
    }
}
