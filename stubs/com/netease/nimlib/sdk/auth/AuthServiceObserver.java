// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.NimBackend;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {

    /** Reports each later change of NIMClient.getStatus(); register false removes the observer. */
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimBackend.observe(NimBackend.get().statusObservers, observer, register);
    }
}
