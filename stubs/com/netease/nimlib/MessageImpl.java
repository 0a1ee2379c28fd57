// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The message object of this stand-in; built by MessageBuilder and by NimBackend on delivery. */
public final class MessageImpl implements IMMessage {

    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final long time;
    private final String fromAccount;
    private final String fromNick;
    private final MsgDirectionEnum direct;
    private int subtype;
    private String content;
    private MsgStatusEnum status;
    private MsgAttachment attachment;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private Map<String, Object> localExtension;
    private Map<String, Object> remoteExtension;
    private String pushContent;
    private Map<String, Object> pushPayload;

    private MessageImpl(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                        long time, String fromAccount, String fromNick, MsgDirectionEnum direct,
                        MsgStatusEnum status) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.time = time;
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
        this.direct = direct;
        this.status = status;
    }

    /** A new outgoing message of fromAccount, status sending, with a fresh uuid. */
    public static MessageImpl outgoing(String fromAccount, String fromNick, String sessionId,
                                       SessionTypeEnum sessionType, MsgTypeEnum msgType, long time) {
        return new MessageImpl(UUID.randomUUID().toString(), sessionId, sessionType, msgType, time,
                fromAccount, fromNick, MsgDirectionEnum.Out, MsgStatusEnum.sending);
    }

    /**
     * The receiver's copy of a sent message: same uuid, time, sender and content, the sender's nick
     * as the server gives it; its session is the sender; remote extension and push fields travel
     * along, local extension does not.
     */
    static MessageImpl received(IMMessage sent, String fromNick, MsgStatusEnum status, MsgAttachment attachment) {
        MessageImpl copy = new MessageImpl(sent.getUuid(), sent.getFromAccount(), sent.getSessionType(),
                sent.getMsgType(), sent.getTime(), sent.getFromAccount(), fromNick,
                MsgDirectionEnum.In, status);
        copy.subtype = sent.getSubtype();
        copy.content = sent.getContent();
        copy.attachment = attachment;
        copy.remoteExtension = sent.getRemoteExtension() == null ? null : new HashMap<>(sent.getRemoteExtension());
        copy.pushContent = sent.getPushContent();
        copy.pushPayload = sent.getPushPayload() == null ? null : new HashMap<>(sent.getPushPayload());
        return copy;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    /** This stand-in has no read receipts, so no message asks for one. */
    @Override
    public boolean needMsgAck() {
        return false;
    }

    /**
     * Always false in this stub, while the NIM SDK returns true for a message that was rejected
     * because its sender is on the receiver's blacklist.
     */
    @Override
    public boolean isInBlackList() {
        return false;
    }
}
