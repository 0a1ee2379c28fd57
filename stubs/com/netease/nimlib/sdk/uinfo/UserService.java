// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.NimBackend;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/** Profiles known locally: accounts that logged in here or took part in a stored message. */
public class UserService {

    public List<NimUserInfo> getAllUserInfo() {
        return NimBackend.get().getAllUserInfo();
    }

    /** null for an account never seen. */
    public NimUserInfo getUserInfo(String account) {
        return NimBackend.get().getUserInfo(account);
    }
}
