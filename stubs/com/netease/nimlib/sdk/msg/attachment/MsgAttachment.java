// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Payload of a non-text message. */
public interface MsgAttachment extends Serializable {
    /** Wire form; send is true when it goes to the other side (local paths left out). */
    String toJson(boolean send);
}
