// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg.constant;

/** Kind of session; None means no session. */
public enum SessionTypeEnum {
    None, P2P
}
