// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.business.session.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/** Message summaries, attachment state and revoke tips. */
public final class MessageHelper {

    private MessageHelper() {
    }

    /**
     * One-line summary of a session's latest message, for lists. message is that message when
     * the caller has it, else null and the session's own copy of its fields is used.
     */
    public static String descOfMsg(RecentContact recent, IMMessage message) {
        if (message != null) {
            return getMsgDesc(message);
        }
        return describe(recent.getMsgType(), recent.getContent(), recent.getAttachment());
    }

    public static String getMsgDesc(IMMessage message) {
        return describe(message.getMsgType(), message.getContent(), message.getAttachment());
    }

    /** Custom messages are summed up by the app's own attachment (InteractiveAttachment). */
    private static String describe(MsgTypeEnum type, String content, MsgAttachment attachment) {
        if (attachment instanceof InteractiveAttachment && ((InteractiveAttachment) attachment).customBean != null) {
            return ((InteractiveAttachment) attachment).customBean.getRecentDisplayString();
        }
        if (type == MsgTypeEnum.image) {
            return "[图片]";
        }
        if (type == MsgTypeEnum.video) {
            return "[视频]";
        }
        if (type == MsgTypeEnum.location) {
            return "[位置]";
        }
        if (type == MsgTypeEnum.text || type == MsgTypeEnum.tip) {
            return content == null ? "" : content;
        }
        return "[未知消息]";
    }

    public static boolean isOriginImageHasDownloaded(IMMessage message) {
        return message.getAttachment() instanceof ImageAttachment && hasLocalFile(message);
    }

    public static boolean isOriginVideoHasDownloaded(IMMessage message) {
        return message.getAttachment() instanceof VideoAttachment && hasLocalFile(message);
    }

    private static boolean hasLocalFile(IMMessage message) {
        return message.getAttachStatus() == AttachStatusEnum.transferred
                && !TextUtils.isEmpty(((FileAttachment) message.getAttachment()).getPath());
    }

    /** Leaves a local tip where a message was revoked, worded for who revoked it. */
    public static void onRevokeMessage(IMMessage item, String revokeAccount) {
        IMMessage tip = MessageBuilder.createTipMessage(item.getSessionId(), item.getSessionType());
        boolean byMe = revokeAccount != null && revokeAccount.equals(NimUIKit.getAccount());
        tip.setContent(byMe ? "你撤回了一条消息" : "对方撤回了一条消息");
        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
    }
}
