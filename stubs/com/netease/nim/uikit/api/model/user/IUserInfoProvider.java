// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/** Where the UIKit reads the profiles it shows (names, avatars). */
public interface IUserInfoProvider<T extends UserInfo> {

    /** null when the account is not known yet. */
    T getUserInfo(String account);

    /** Profiles of the given accounts that could be had; the callback may run at once. */
    void getUserInfoAsync(List<String> accounts, SimpleCallback<List<T>> callback);
}
