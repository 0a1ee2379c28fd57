package com.weldaren.cpfate.lib_common.nimkit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * IM observers of the main page: incoming messages and session changes refresh the unread
 * count (UserManager.msgCountUpdate) until the owner is destroyed.
 */
class ImMainObserver {

    private var owner: LifecycleOwner? = null

    private val receiveObserver = Observer<List<IMMessage>> { UserManager.updateMsgCount() }

    private val recentContactObserver = Observer<List<RecentContact>> { UserManager.updateMsgCount() }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) register(false)
    }

    /** Safe to call on every login: observers are registered once per owner. */
    fun observerImWithLifeCycle(owner: LifecycleOwner) {
        if (this.owner === owner) return
        if (this.owner != null) register(false)
        this.owner = owner
        register(true)
    }

    private fun register(register: Boolean) {
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeReceiveMessage(receiveObserver, register)
        service.observeRecentContact(recentContactObserver, register)
        if (register) {
            owner?.lifecycle?.addObserver(lifecycleObserver)
        } else {
            owner?.lifecycle?.removeObserver(lifecycleObserver)
            owner = null
        }
    }
}
