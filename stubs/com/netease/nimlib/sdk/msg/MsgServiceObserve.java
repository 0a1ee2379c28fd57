// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimBackend;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.List;

/** Events of the logged-in account; register false removes an observer registered before. */
public class MsgServiceObserve {

    /** Messages that reached the logged-in account. */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimBackend.observe(NimBackend.get().receiveObservers, observer, register);
    }

    /** Own messages once sent, and messages whose attachment download ended. */
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimBackend.observe(NimBackend.get().msgStatusObservers, observer, register);
    }

    /** Received messages their sender took back. */
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        NimBackend.observe(NimBackend.get().revokeObservers, observer, register);
    }

    /** Sessions whose latest message or unread count changed. */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimBackend.observe(NimBackend.get().recentContactObservers, observer, register);
    }
}
