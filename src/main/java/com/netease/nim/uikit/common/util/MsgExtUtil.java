/*
 * Reads block and mask flags attached to IM messages. Three checks look up a Boolean under a fixed
 * key in the message's local extension; one reads the block tag from an InteractiveAttachment's
 * bean; one reads a user id string from the local extension; one tests the remote extension's
 * "shield" entry for the string "1". A missing map or key gives false or an empty string.
 */
package com.netease.nim.uikit.common.util;

import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public class MsgExtUtil {

    public static final String KEY_REMOTE_MASK = "shield";

    public static final String KEY_LOCAL_BLOCK = "messageLocalBlockTag";

    public static final String KEY_I_BLOCK_OTHER = "messageBlackTag";

    public static final String   KEY_OTHER_BLOCK_ME = "InBlackList";


    public static final String   KEY_BLOCK_TEXT_USER_ID = "key_block_text_user_id";

    //当收到的消息咱本地的黑名单列表时返回true
    public static boolean isInLocalBlockList(IMMessage message){
        Map<String, Object> localExt = message.getLocalExtension();
        if (localExt == null) {
            return false;
        }
        Object block = localExt.get(KEY_LOCAL_BLOCK);
        // A value that is present but not a Boolean fails the cast and throws ClassCastException;
        // the same holds in the two methods below.
        if (block != null && (boolean) block) {
            return true;
        }
        return false;
    }

    //返回当前会话是否被拉黑，true被拉黑
    public static boolean isInBlackList(IMMessage message){
        Map<String, Object> localExt = message.getLocalExtension();
        if (localExt == null) {
            return false;
        }
        Object block = localExt.get(KEY_OTHER_BLOCK_ME);
        if (block != null && (boolean) block) {
            return true;
        }
        return false;
    }

    //显示在黑名单列表且本地本地能查出来标志为true的是我拉黑的
    public static boolean isInMyBlackList(IMMessage message){
        Map<String, Object> localExt = message.getLocalExtension();
        if (localExt == null) {
            return false;
        }
        Object block = localExt.get(KEY_I_BLOCK_OTHER);
        if (block != null && (boolean) block) {
            return true;
        }
        return false;
    }

    //读取自定义消息附件中的拉黑标记
    public static boolean isInMyBlackListByRemote(IMMessage message){
        MsgAttachment msgAttachment = message.getAttachment();
        // A null attachment or any other attachment type fails the instanceof test and returns
        // false.
        if (msgAttachment instanceof InteractiveAttachment) {
            InteractiveAttachment attachment = (InteractiveAttachment) msgAttachment;
            return attachment.customBean.getEx().getMessageBlackTag();
        }
        return false;
    }


    public static String getKeyBlockTextUserId(IMMessage message){
        Map<String, Object> localExt = message.getLocalExtension();
        if (localExt == null) {
            return "";
        }
        Object blockUID = localExt.get(KEY_BLOCK_TEXT_USER_ID);
        // Only a String value is returned; any other type under the key gives an empty string.
        if (blockUID instanceof String){
            return (String) blockUID;
        }
        return "";
    }


    public static boolean isRemoteMask(IMMessage message){
        Map<String, Object> msgExt = message.getRemoteExtension();
        if (msgExt == null) {
            return false;
        }
        Object shield = msgExt.get(KEY_REMOTE_MASK);
        if (shield instanceof String){
            // Only the exact string "1" counts as masked; "0", a numeric 1 or any other value
            // gives false.
            return ((String)shield).equals("1");
        }
        return false;
    }

}
