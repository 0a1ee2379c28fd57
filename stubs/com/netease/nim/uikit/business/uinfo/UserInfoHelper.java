// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** Display names of accounts. */
public final class UserInfoHelper {

    private UserInfoHelper() {
    }

    /** Title of a session: the profile name of a P2P contact, else the account itself. */
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        if (account == null) {
            return "";
        }
        IUserInfoProvider<NimUserInfo> provider = NimUIKit.getUserInfoProvider();
        NimUserInfo info = sessionType == SessionTypeEnum.P2P && provider != null ? provider.getUserInfo(account) : null;
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : account;
    }
}
