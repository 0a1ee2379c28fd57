// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg.constant;

/** Out: sent by the owner of the copy; In: received. */
public enum MsgDirectionEnum {
    Out, In
}
