// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.NimBackend;
import com.netease.nimlib.sdk.InvocationFuture;

/** Per-account notification switches for the logged-in account's contacts. */
public class FriendService {

    /** True unless the logged-in account turned notifications for this contact off. */
    public boolean isNeedMessageNotify(String account) {
        return NimBackend.get().isNeedMessageNotify(account);
    }

    /** Fails with RES_EUNLOGIN when no account is logged in, RES_EPARAM for an empty account. */
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        return NimBackend.get().setMessageNotify(account, notify);
    }
}
