// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg.constant;

/** Sending state of an outgoing message, read state of an incoming one. */
public enum MsgStatusEnum {
    sending, success, fail, unread, read
}
