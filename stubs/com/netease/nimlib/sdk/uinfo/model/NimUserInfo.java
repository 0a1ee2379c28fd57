// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import java.util.Map;

/** IM profile of an account, with the app's own fields in the extension map. */
public interface NimUserInfo extends UserInfo {

    GenderEnum getGenderEnum();

    /** App-defined fields; null when the profile has none. */
    Map<String, Object> getExtensionMap();
}
