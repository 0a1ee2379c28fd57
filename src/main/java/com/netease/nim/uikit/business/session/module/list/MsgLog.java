/*
 * Formats the key fields of a chat message into a single brace-wrapped line of comma-separated
 * name: value pairs, for use in logs.
 */
package com.netease.nim.uikit.business.session.module.list;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgLog {
    /**
     * Reads every field straight from the message, so the message must be non-null. Status and
     * direction must also be non-null, because name() is called on them. Other fields are
     * concatenated as-is, so a null content or nick prints as the text null.
     */
    public static String coverMsg(IMMessage message) {
        String log;
        log = "{"
                + "Uuid: " + message.getUuid() + ","
                + "Time: " + message.getTime() + ","
                + "Content: " + message.getContent() + ","
                + "SessionId: " + message.getSessionId() + ","
                + "SessionType: " + message.getSessionType() + ","
                + "FromNick: " + message.getFromNick() + ","
                + "MsgType: " + message.getMsgType() + ","
                + "SubType: "+ message.getSubtype()  + ","
                + "State: " + message.getStatus().name() + ","
                + "Direct: " + message.getDirect().name() + ","
                + "FromAccount: " + message.getFromAccount() + ","
                + "FromNick: " + message.getFromNick() + ","
                + "needMsgAck: " + message.needMsgAck() + ","
                + "isInBlackList: " + message.isInBlackList() + "}";
        return log;
    }
}
