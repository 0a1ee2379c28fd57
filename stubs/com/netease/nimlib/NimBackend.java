// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory IM server and local store shared by the services: login state, each account's
 * copies of its messages, per-account switches, known profiles and the observer lists.
 * Observers run on the main thread (events raised on another thread are posted to it) and
 * callbacks on the calling thread, after the state has changed.
 */
public final class NimBackend {

    private static final NimBackend INSTANCE = new NimBackend();

    public static NimBackend get() {
        return INSTANCE;
    }

    public final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    public final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    public final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    public final List<Observer<RevokeMsgNotification>> revokeObservers = new CopyOnWriteArrayList<>();
    public final List<Observer<List<RecentContact>>> recentContactObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<Boolean>> initObservers = new CopyOnWriteArrayList<>();

    private boolean initialized;
    // Kept as set; this stand-in posts no status-bar notifications.
    private StatusBarNotificationConfig notificationConfig;
    private boolean notificationOn;

    private StatusCode status = StatusCode.UNLOGIN;
    /** Logged-in account, null when logged out. */
    private String account;
    /** Token each account first logged in with. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Each account's copies of its messages, in delivery order. */
    private final Map<String, List<IMMessage>> messages = new HashMap<>();
    /** Per account: contacts whose messages should not notify. */
    private final Map<String, Set<String>> mutedContacts = new HashMap<>();
    /** Accounts whose pushes hide the message text. */
    private final Set<String> pushNoDetail = new HashSet<>();
    private final Map<String, NimUserInfoImpl> users = new LinkedHashMap<>();
    private String chattingAccount;
    private MsgAttachmentParser attachmentParser;

    private NimBackend() {
    }

    public static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    private static <T> void dispatch(List<Observer<T>> observers, T event) {
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (!main.isCurrentThread()) {
            new android.os.Handler(main).post(() -> dispatch(observers, event));
            return;
        }
        for (Observer<T> observer : observers) {
            observer.onEvent(event);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // region SDK lifecycle

    public void init() {
        synchronized (this) {
            initialized = true;
        }
        dispatch(initObservers, Boolean.TRUE);
    }

    public void observeInit(Observer<Boolean> observer, boolean register) {
        observe(initObservers, observer, register);
        boolean ready;
        synchronized (this) {
            ready = initialized;
        }
        if (register && ready && observer != null) {
            observer.onEvent(Boolean.TRUE);
        }
    }

    public synchronized void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public synchronized void setNotificationOn(boolean on) {
        notificationOn = on;
    }

    // endregion

    // region login

    public synchronized StatusCode getStatus() {
        return status;
    }

    public synchronized String getAccount() {
        return account;
    }

    /**
     * The first login of an account fixes its token; later logins must bring the same one.
     * Logging in as another account ends the current session first.
     */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount())) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        String newAccount = info.getAccount();
        String current;
        synchronized (this) {
            if (newAccount.equals(account) && status == StatusCode.LOGINED) {
                return NimFuture.success(info);
            }
            current = account;
        }
        if (current != null) {
            logout();
        }
        setStatus(StatusCode.LOGINING);
        boolean accepted;
        synchronized (this) {
            String known = tokens.get(newAccount);
            accepted = !isEmpty(info.getToken()) && (known == null || known.equals(info.getToken()));
            if (accepted) {
                tokens.put(newAccount, info.getToken());
                account = newAccount;
                user(newAccount);
            }
        }
        if (!accepted) {
            setStatus(StatusCode.PWD_ERROR);
            return NimFuture.failed(ResponseCode.RES_EPASSWORD);
        }
        setStatus(StatusCode.LOGINED);
        return NimFuture.success(info);
    }

    public void logout() {
        synchronized (this) {
            account = null;
            chattingAccount = null;
        }
        setStatus(StatusCode.UNLOGIN);
    }

    /** The server ends the current session (the account logged in on another device). */
    public void kickOut() {
        synchronized (this) {
            account = null;
            chattingAccount = null;
        }
        setStatus(StatusCode.KICKOUT);
    }

    private void setStatus(StatusCode newStatus) {
        synchronized (this) {
            if (status == newStatus) {
                return;
            }
            status = newStatus;
        }
        dispatch(statusObservers, newStatus);
    }

    // endregion

    // region messages

    public synchronized void setAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /** The owner's copies, oldest first; the list is a snapshot, the messages are the stored ones. */
    public synchronized List<IMMessage> messagesOf(String owner) {
        List<IMMessage> stored = messages.get(owner);
        List<IMMessage> result = stored == null ? new ArrayList<>() : new ArrayList<>(stored);
        Collections.sort(result, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        return result;
    }

    /**
     * Server side of sending: keeps msg as the sender's copy (status success) and, for P2P,
     * stores a received copy for the other party, unread unless that party is logged in here
     * and chatting with the sender. Observers of whichever side is logged in are told. Also the
     * way to bring in a message from another account (build it with MessageImpl.outgoing).
     */
    public void deliver(IMMessage msg) {
        String from = msg.getFromAccount();
        String to = msg.getSessionId();
        MsgAttachment attachment = msg.getAttachment();
        if (attachment instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) attachment;
            if (file.getUrl() == null && file.getPath() != null) {
                // "Uploaded": the receiver fetches it from the sender's file.
                file.setUrl(new File(file.getPath()).toURI().toString());
            }
        }
        msg.setStatus(MsgStatusEnum.success);
        boolean p2p = msg.getSessionType() == SessionTypeEnum.P2P && !from.equals(to);
        MsgAttachment received = p2p ? receivedAttachment(msg.getMsgType(), attachment) : null;
        MessageImpl copy = null;
        String me;
        synchronized (this) {
            me = account;
            store(from, msg);
            user(from);
            user(to);
            if (p2p) {
                boolean reading = to.equals(me)
                        && (from.equals(chattingAccount) || MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount));
                // The server stamps the sender's profile name (empty when it has none).
                String nick = msg.getFromNick() != null ? msg.getFromNick() : user(from).getName();
                copy = MessageImpl.received(msg, nick == null ? "" : nick, reading ? MsgStatusEnum.read : MsgStatusEnum.unread, received);
                store(to, copy);
            }
        }
        if (from.equals(me)) {
            dispatch(msgStatusObservers, msg);
            notifyContact(me, to, msg.getSessionType());
        }
        if (copy != null && to.equals(me)) {
            dispatch(receiveObservers, Collections.<IMMessage>singletonList(copy));
            notifyContact(me, from, copy.getSessionType());
        }
    }

    /**
     * A custom message that the app's server sends from one account to another: json is its
     * attachment as the app's parser reads it, on both sides.
     */
    public void deliverCustom(String from, String to, String json) {
        MessageImpl msg = MessageImpl.outgoing(from, null, to, SessionTypeEnum.P2P, MsgTypeEnum.custom, System.currentTimeMillis());
        msg.setAttachment(receivedAttachment(MsgTypeEnum.custom, send -> json));
        deliver(msg);
    }

    /** File attachments get a copy without local paths; custom ones go through the parser. */
    private MsgAttachment receivedAttachment(MsgTypeEnum type, MsgAttachment attachment) {
        if (attachment instanceof FileAttachment) {
            FileAttachment copy = ((FileAttachment) attachment).copy();
            copy.setPath(null);
            copy.setThumbPath(null);
            return copy;
        }
        MsgAttachmentParser parser;
        synchronized (this) {
            parser = attachmentParser;
        }
        if (type == MsgTypeEnum.custom && attachment != null && parser != null) {
            String json = attachment.toJson(true);
            MsgAttachment parsed = json == null ? null : parser.parse(json);
            if (parsed != null) {
                return parsed;
            }
        }
        return attachment;
    }

    private void store(String owner, IMMessage msg) {
        List<IMMessage> list = messages.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(owner, list);
        }
        removeUuid(list, msg.getUuid());
        list.add(msg);
    }

    private static IMMessage removeUuid(List<IMMessage> list, String uuid) {
        if (list == null) {
            return null;
        }
        for (Iterator<IMMessage> it = list.iterator(); it.hasNext(); ) {
            IMMessage m = it.next();
            if (m.getUuid().equals(uuid)) {
                it.remove();
                return m;
            }
        }
        return null;
    }

    /**
     * Keeps msg in the logged-in account's own history only, nothing is sent (e.g. a tip);
     * notify also hands it to the receive observers.
     */
    public void saveLocal(IMMessage msg, boolean notify) {
        String me;
        synchronized (this) {
            me = account;
            if (me == null) {
                return;
            }
            msg.setStatus(MsgStatusEnum.success);
            store(me, msg);
        }
        if (notify) {
            dispatch(receiveObservers, Collections.<IMMessage>singletonList(msg));
        }
        notifyContact(me, msg.getSessionId(), msg.getSessionType());
    }

    /** Drops the logged-in account's own copy of a message; the other side keeps theirs. */
    public void deleteLocal(IMMessage msg) {
        String me;
        synchronized (this) {
            me = account;
            if (me == null || removeUuid(messages.get(me), msg.getUuid()) == null) {
                return;
            }
        }
        notifyContact(me, msg.getSessionId(), msg.getSessionType());
    }

    /**
     * Removes both copies of a message, given the sender's copy; the receiver, if logged in
     * here, gets a revoke notification. Fails with RES_ENONEXIST when the sender holds no such message.
     */
    public InvocationFuture<Void> revoke(IMMessage msg) {
        String from = msg.getFromAccount();
        String to = msg.getSessionId();
        IMMessage receiverCopy;
        String me;
        synchronized (this) {
            if (removeUuid(messages.get(from), msg.getUuid()) == null) {
                return NimFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            receiverCopy = to.equals(from) ? null : removeUuid(messages.get(to), msg.getUuid());
            me = account;
        }
        if (me != null && me.equals(to) && receiverCopy != null) {
            dispatch(revokeObservers, new RevokeMsgNotification(receiverCopy, from));
            notifyContact(me, from, receiverCopy.getSessionType());
        } else if (me != null && me.equals(from)) {
            notifyContact(me, to, msg.getSessionType());
        }
        return NimFuture.success(null);
    }

    /**
     * Fetches a file attachment from its url (a file: URL or an absolute path; this stand-in has
     * no network) into path, or thumbPath when thumb is set. The message's attach status becomes
     * transferred or fail, and the message-status observers are told either way.
     */
    public AbortableFuture<Void> download(IMMessage msg, boolean thumb) {
        if (!(msg.getAttachment() instanceof FileAttachment)) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        FileAttachment file = (FileAttachment) msg.getAttachment();
        File source = localFile(file.getUrl());
        boolean found = source != null && source.isFile();
        if (found) {
            if (thumb) {
                file.setThumbPath(source.getAbsolutePath());
            } else {
                file.setPath(source.getAbsolutePath());
            }
        }
        msg.setAttachStatus(found ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
        dispatch(msgStatusObservers, msg);
        return found ? NimFuture.<Void>success(null) : NimFuture.<Void>failed(ResponseCode.RES_ENONEXIST);
    }

    private static File localFile(String url) {
        if (isEmpty(url)) {
            return null;
        }
        if (url.startsWith("file:")) {
            try {
                return new File(URI.create(url));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return url.startsWith("/") ? new File(url) : null;
    }

    // endregion

    // region sessions and unread counts

    /** The owner's sessions, latest first, each with its unread incoming messages counted. */
    public synchronized List<RecentContact> recentContacts(String owner) {
        Map<String, IMMessage> latest = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (IMMessage m : messagesOf(owner)) {
            String key = m.getSessionType() + "/" + m.getSessionId();
            latest.put(key, m);
            int count = unread.containsKey(key) ? unread.get(key) : 0;
            if (m.getDirect() == MsgDirectionEnum.In && m.getStatus() == MsgStatusEnum.unread) {
                count++;
            }
            unread.put(key, count);
        }
        List<RecentContact> result = new ArrayList<>();
        for (Map.Entry<String, IMMessage> e : latest.entrySet()) {
            result.add(new RecentContactImpl(e.getValue(), unread.get(e.getKey())));
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    private RecentContact recentContact(String owner, String sessionId, SessionTypeEnum type) {
        for (RecentContact contact : recentContacts(owner)) {
            if (contact.getContactId().equals(sessionId) && contact.getSessionType() == type) {
                return contact;
            }
        }
        return null;
    }

    private void notifyContact(String owner, String sessionId, SessionTypeEnum type) {
        RecentContact contact = recentContact(owner, sessionId, type);
        if (contact != null) {
            dispatch(recentContactObservers, Collections.singletonList(contact));
        }
    }

    /** Unread messages of the logged-in account; excludeMuted skips contacts set not to notify. */
    public int totalUnreadCount(boolean excludeMuted) {
        String me = getAccount();
        if (me == null) {
            return 0;
        }
        int total = 0;
        for (RecentContact contact : recentContacts(me)) {
            if (!excludeMuted || isNeedMessageNotify(contact.getContactId())) {
                total += contact.getUnreadCount();
            }
        }
        return total;
    }

    /** Marks the logged-in account's unread messages of a session read. */
    public void clearUnreadCount(String sessionId, SessionTypeEnum type) {
        String me;
        boolean changed = false;
        synchronized (this) {
            me = account;
            if (me == null || sessionId == null) {
                return;
            }
            List<IMMessage> list = messages.get(me);
            if (list != null) {
                for (IMMessage m : list) {
                    if (m.getDirect() == MsgDirectionEnum.In && m.getStatus() == MsgStatusEnum.unread
                            && sessionId.equals(m.getSessionId()) && m.getSessionType() == type) {
                        m.setStatus(MsgStatusEnum.read);
                        changed = true;
                    }
                }
            }
        }
        if (changed) {
            notifyContact(me, sessionId, type);
        }
    }

    /**
     * The session on screen (an account, MSG_CHATTING_ACCOUNT_ALL or MSG_CHATTING_ACCOUNT_NONE):
     * its unread messages are cleared now, and new ones arrive read.
     */
    public void setChattingAccount(String sessionId, SessionTypeEnum type) {
        String me;
        synchronized (this) {
            chattingAccount = sessionId;
            me = account;
        }
        if (me == null || sessionId == null) {
            return;
        }
        if (MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(sessionId)) {
            for (RecentContact contact : recentContacts(me)) {
                clearUnreadCount(contact.getContactId(), contact.getSessionType());
            }
        } else {
            clearUnreadCount(sessionId, type);
        }
    }

    // endregion

    // region per-account switches

    public synchronized boolean isNeedMessageNotify(String contact) {
        Set<String> muted = account == null ? null : mutedContacts.get(account);
        return muted == null || !muted.contains(contact);
    }

    public synchronized InvocationFuture<Void> setMessageNotify(String contact, boolean notify) {
        if (account == null) {
            return NimFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        if (isEmpty(contact)) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        Set<String> muted = mutedContacts.get(account);
        if (muted == null) {
            muted = new HashSet<>();
            mutedContacts.put(account, muted);
        }
        if (notify) {
            muted.remove(contact);
        } else {
            muted.add(contact);
        }
        return NimFuture.success(null);
    }

    public synchronized boolean isPushShowNoDetail() {
        return account != null && pushNoDetail.contains(account);
    }

    public synchronized InvocationFuture<Void> setPushShowNoDetail(boolean showNoDetail) {
        if (account == null) {
            return NimFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        if (showNoDetail) {
            pushNoDetail.add(account);
        } else {
            pushNoDetail.remove(account);
        }
        return NimFuture.success(null);
    }

    // endregion

    // region profiles

    /** The profile record of an account, created empty on first use. */
    public synchronized NimUserInfoImpl user(String account) {
        NimUserInfoImpl info = users.get(account);
        if (info == null) {
            info = new NimUserInfoImpl(account);
            users.put(account, info);
        }
        return info;
    }

    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public synchronized List<NimUserInfo> getAllUserInfo() {
        return new ArrayList<NimUserInfo>(users.values());
    }

    // endregion
}
