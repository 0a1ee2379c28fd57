package com.weldaren.cpfate.lib_common.nimkit

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.msg.MsgService
import com.weldaren.cpfate.lib_common.utils.AccountHelper

/**
 * Session of the signed-in user: logout, and the unread-message count the home tabs show.
 */
object UserManager {

    /** The IM unread total (muted contacts left out), posted on every updateMsgCount(). */
    val msgCountUpdate = MutableLiveData<Int>()

    fun updateMsgCount() {
        val count = NIMClient.getService(MsgService::class.java).getTotalUnreadCount(true)
        if (Looper.myLooper() == Looper.getMainLooper()) msgCountUpdate.value = count
        else msgCountUpdate.postValue(count)
    }

    /** Ends the IM session and clears the stored account; the caller opens the login page. */
    fun logout() {
        NIMClient.getService(AuthService::class.java).logout()
        AccountHelper.clear()
        updateMsgCount()
    }
}
