// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Rebuilds a custom attachment from its wire form (MsgAttachment.toJson) on the receiving side. */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
