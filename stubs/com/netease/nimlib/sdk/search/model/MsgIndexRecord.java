// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Full-text search hit for one session: how many messages matched and the latest of them. */
public class MsgIndexRecord {

    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final int count;
    private final IMMessage record;

    public MsgIndexRecord(String sessionId, SessionTypeEnum sessionType, int count, IMMessage record) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.count = count;
        this.record = record;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public int getCount() {
        return count;
    }

    /** Latest matching message of the session. */
    public IMMessage getRecord() {
        return record;
    }

    public long getTime() {
        return record.getTime();
    }
}
