// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/** Snapshot of a session: its latest message and the number of unread incoming messages. */
final class RecentContactImpl implements RecentContact {

    private final IMMessage latest;
    private final int unreadCount;

    RecentContactImpl(IMMessage latest, int unreadCount) {
        this.latest = latest;
        this.unreadCount = unreadCount;
    }

    @Override
    public String getContactId() {
        return latest.getSessionId();
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return latest.getSessionType();
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String getRecentMessageId() {
        return latest.getUuid();
    }

    @Override
    public String getFromAccount() {
        return latest.getFromAccount();
    }

    @Override
    public String getFromNick() {
        return latest.getFromNick();
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return latest.getMsgType();
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return latest.getStatus();
    }

    @Override
    public String getContent() {
        return latest.getContent();
    }

    @Override
    public MsgAttachment getAttachment() {
        return latest.getAttachment();
    }

    @Override
    public long getTime() {
        return latest.getTime();
    }
}
