// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg.constant;

/** Kind of message; undef for an empty (anchor) message, tip for a local notice line. */
public enum MsgTypeEnum {
    undef, text, image, video, location, custom, tip
}
