// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg;

import android.graphics.BitmapFactory;

import com.netease.nimlib.MessageImpl;
import com.netease.nimlib.NimBackend;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/** Builds outgoing messages of the logged-in account, to hand to MsgService.sendMessage. */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    private static MessageImpl create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, long time) {
        NimBackend backend = NimBackend.get();
        String me = backend.getAccount();
        return MessageImpl.outgoing(me, me == null ? null : backend.user(me).getName(), sessionId, type, msgType, time);
    }

    /** A blank message at the given time, used as the anchor of history queries; never sent. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        return create(sessionId, type, MsgTypeEnum.undef, time);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        MessageImpl msg = create(sessionId, type, MsgTypeEnum.text, System.currentTimeMillis());
        msg.setContent(text);
        return msg;
    }

    /** Image from a local file; its size is read from the file's header. */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        ImageAttachment attachment = new ImageAttachment();
        describe(attachment, file, displayName);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        attachment.setWidth(Math.max(bounds.outWidth, 0));
        attachment.setHeight(Math.max(bounds.outHeight, 0));
        return withFile(create(sessionId, type, MsgTypeEnum.image, System.currentTimeMillis()), attachment);
    }

    /** Video from a local file; duration in milliseconds. */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum type, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        describe(attachment, file, displayName);
        attachment.setDuration(duration);
        attachment.setWidth(width);
        attachment.setHeight(height);
        return withFile(create(sessionId, type, MsgTypeEnum.video, System.currentTimeMillis()), attachment);
    }

    /** A notice line in a session (set its content); kept locally with MsgService.saveMessageToLocal. */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum type) {
        return create(sessionId, type, MsgTypeEnum.tip, System.currentTimeMillis());
    }

    /** App-defined payload; the receiver rebuilds it with the registered MsgAttachmentParser. */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        MessageImpl msg = create(sessionId, type, MsgTypeEnum.custom, System.currentTimeMillis());
        msg.setAttachment(attachment);
        return msg;
    }

    private static void describe(FileAttachment attachment, File file, String displayName) {
        String name = displayName != null ? displayName : file.getName();
        int dot = name.lastIndexOf('.');
        attachment.setPath(file.getAbsolutePath());
        attachment.setSize(file.length());
        attachment.setDisplayName(name);
        attachment.setExtension(dot >= 0 ? name.substring(dot + 1) : "");
    }

    /** The file is local, so the sender's copy counts as transferred. */
    private static IMMessage withFile(MessageImpl msg, FileAttachment attachment) {
        msg.setAttachment(attachment);
        msg.setAttachStatus(AttachStatusEnum.transferred);
        return msg;
    }
}
