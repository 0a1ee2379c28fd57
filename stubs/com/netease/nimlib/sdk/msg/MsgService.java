// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimBackend;
import com.netease.nimlib.NimFuture;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sending and the logged-in account's history, sessions and unread counts. Requests made while
 * logged out fail with ResponseCode.RES_EUNLOGIN.
 */
public class MsgService {

    /** For setChattingAccount: every session counts as on screen. */
    public static final String MSG_CHATTING_ACCOUNT_ALL = "all";
    /** For setChattingAccount: no session is on screen. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;

    private static NimBackend backend() {
        return NimBackend.get();
    }

    /** Sends a message built by MessageBuilder while the same account was logged in. */
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        String me = backend().getAccount();
        if (msg == null || msg.getSessionId() == null || msg.getSessionId().isEmpty()) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        if (me == null || !me.equals(msg.getFromAccount())) {
            msg.setStatus(MsgStatusEnum.fail);
            return NimFuture.failed(me == null ? ResponseCode.RES_EUNLOGIN : ResponseCode.RES_EPARAM);
        }
        // A resent message replaces its earlier copies (same uuid).
        backend().deliver(msg);
        return NimFuture.success(null);
    }

    /** Keeps a message in the logged-in account's history without sending it; see NimBackend.saveLocal. */
    public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        if (backend().getAccount() == null) {
            return NimFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        if (msg == null || msg.getSessionId() == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        backend().saveLocal(msg, notify);
        return NimFuture.success(null);
    }

    /** Deletes a message from the logged-in account's history only. */
    public void deleteChattingHistory(IMMessage msg) {
        if (msg != null) {
            backend().deleteLocal(msg);
        }
    }

    /** Takes back one of the logged-in account's own sent messages. */
    public InvocationFuture<Void> revokeMessage(IMMessage msg) {
        String me = backend().getAccount();
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        if (msg == null || msg.getDirect() != MsgDirectionEnum.Out || !me.equals(msg.getFromAccount())) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        return backend().revoke(msg);
    }

    /** Sessions, latest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        String me = backend().getAccount();
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        return NimFuture.success(backend().recentContacts(me));
    }

    /** Unread incoming messages; excludeMuted leaves out contacts set not to notify. */
    public int getTotalUnreadCount(boolean excludeMuted) {
        return backend().totalUnreadCount(excludeMuted);
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        backend().clearUnreadCount(account, sessionType);
    }

    /** The session on screen: its messages are read now and as they arrive. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        backend().setChattingAccount(account, sessionType);
    }

    /**
     * Up to limit messages of the anchor's session, walking from the anchor's time (0: the
     * newest) in the given direction; the anchor itself is left out. asc orders the result
     * oldest first, otherwise newest first.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        return queryHistory(null, anchor, 0, direction, limit, asc);
    }

    /** As queryMessageListEx, only the given types, and not past toTime (0: no bound). */
    public InvocationFuture<List<IMMessage>> queryMessageListByTypes(List<MsgTypeEnum> types, IMMessage anchor,
                                                                     long toTime, QueryDirectionEnum direction,
                                                                     int limit, boolean asc) {
        return queryHistory(types, anchor, toTime, direction, limit, asc);
    }

    private InvocationFuture<List<IMMessage>> queryHistory(List<MsgTypeEnum> types, IMMessage anchor, long toTime,
                                                           QueryDirectionEnum direction, int limit, boolean asc) {
        String me = backend().getAccount();
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        if (anchor == null || direction == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        boolean older = direction == QueryDirectionEnum.QUERY_OLD;
        long from = anchor.getTime();
        List<IMMessage> all = backend().messagesOf(me);
        if (older) {
            Collections.reverse(all);
        }
        List<IMMessage> hits = new ArrayList<>();
        for (IMMessage m : all) {
            if (limit > 0 && hits.size() >= limit) {
                break;
            }
            long t = m.getTime();
            boolean wrongSideOfAnchor = older ? from > 0 && t > from : t < from;
            boolean pastBound = toTime > 0 && (older ? t < toTime : t > toTime);
            if (wrongSideOfAnchor || pastBound || anchor.isTheSame(m) || !inSession(m, anchor.getSessionType(), anchor.getSessionId())
                    || (types != null && !types.contains(m.getMsgType()))) {
                continue;
            }
            hits.add(m);
        }
        sortByTime(hits, asc);
        return NimFuture.success(hits);
    }

    /**
     * Messages of one session whose content contains option's text, within its time window,
     * newest first, at most option's limit.
     */
    public InvocationFuture<List<IMMessage>> searchMessage(SessionTypeEnum sessionType, String sessionId,
                                                           MsgSearchOption option) {
        String me = backend().getAccount();
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        if (option == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        List<IMMessage> all = backend().messagesOf(me);
        Collections.reverse(all);
        List<IMMessage> hits = new ArrayList<>();
        for (IMMessage m : all) {
            if (option.getLimit() > 0 && hits.size() >= option.getLimit()) {
                break;
            }
            long t = m.getTime();
            if (inSession(m, sessionType, sessionId) && t >= option.getStartTime()
                    && (option.getEndTime() <= 0 || t < option.getEndTime())
                    && contains(m, option.getSearchContent())) {
                hits.add(m);
            }
        }
        return NimFuture.success(hits);
    }

    /** Per session, the messages whose content contains keyword: count and latest; latest first. */
    public InvocationFuture<List<MsgIndexRecord>> searchAllSession(String keyword, int limit) {
        String me = backend().getAccount();
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        List<IMMessage> all = backend().messagesOf(me);
        Collections.reverse(all);
        Map<String, IMMessage> latest = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        if (keyword != null && !keyword.isEmpty()) {
            for (IMMessage m : all) {
                if (!contains(m, keyword)) {
                    continue;
                }
                String key = m.getSessionType() + "/" + m.getSessionId();
                if (!latest.containsKey(key)) {
                    latest.put(key, m);
                }
                counts.put(key, counts.containsKey(key) ? counts.get(key) + 1 : 1);
            }
        }
        List<MsgIndexRecord> records = new ArrayList<>();
        for (Map.Entry<String, IMMessage> e : latest.entrySet()) {
            if (limit > 0 && records.size() >= limit) {
                break;
            }
            IMMessage m = e.getValue();
            records.add(new MsgIndexRecord(m.getSessionId(), m.getSessionType(), counts.get(e.getKey()), m));
        }
        return NimFuture.success(records);
    }

    /** Parser that rebuilds custom attachments on the receiving side. */
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        backend().setAttachmentParser(parser);
    }

    /** Fetches the file (thumb: the thumbnail) of a received image or video; see NimBackend.download. */
    public AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb) {
        if (msg == null) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        return backend().download(msg, thumb);
    }

    private static boolean inSession(IMMessage m, SessionTypeEnum sessionType, String sessionId) {
        return m.getSessionType() == sessionType && m.getSessionId().equals(sessionId);
    }

    private static boolean contains(IMMessage m, String text) {
        return m.getContent() != null && m.getContent().contains(text == null ? "" : text);
    }

    private static void sortByTime(List<IMMessage> list, boolean asc) {
        Collections.sort(list, (a, b) -> asc ? Long.compare(a.getTime(), b.getTime())
                : Long.compare(b.getTime(), a.getTime()));
    }
}
