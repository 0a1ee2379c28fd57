// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;

/** Shortcuts to the services of NIMClient. */
public final class NIMSDK {

    private NIMSDK() {
    }

    public static MsgService getMsgService() {
        return NIMClient.getService(MsgService.class);
    }
}
