package com.weldaren.cpfate.lib_common.flow

import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * One answer of the SDK's recent-contacts query (see ImViewModel.queryRecentContactList).
 */
sealed class QueryRecentContactsResult {

    data class Success(val recents: MutableList<RecentContact>?) : QueryRecentContactsResult()

    data class Fail(val code: Int) : QueryRecentContactsResult()

    data class Error(val exception: Throwable?) : QueryRecentContactsResult()
}
