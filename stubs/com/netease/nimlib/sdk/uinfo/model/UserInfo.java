// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/** Display data of an account. */
public interface UserInfo extends Serializable {

    String getAccount();

    String getName();

    String getAvatar();
}
