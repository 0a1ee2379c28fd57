// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.NimBackend;
import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {

    /** Logs in (replacing any other account); status goes LOGINING, then LOGINED or PWD_ERROR. */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return NimBackend.get().login(info);
    }

    /** Ends the session; status becomes UNLOGIN. The account's data stays for its next login. */
    public void logout() {
        NimBackend.get().logout();
    }
}
