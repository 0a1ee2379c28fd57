/*
 * Abstract base for custom attachments that keeps the integer type passed up by subclasses; toJson
 * returns null whatever the send flag.
 */
package com.netease.nim.uikit.business.session.viewholder.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }
}
