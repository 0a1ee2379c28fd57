/*
 * Turns the JSON body of a custom message into an InteractiveAttachment. Gson maps the text to a
 * MessageCustomBean, a few message types also post an empty event on the "refreshChatInfoBean"
 * LiveEventBus channel, and the bean is then wrapped. Any exception along the way, including a
 * null bean, makes the method return null.
 */
package com.netease.nim.uikit.business.session.viewholder.custom;

import com.blankj.utilcode.util.GsonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器的实现类
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        MessageCustomBean data;
        InteractiveAttachment attachment = null;
        try {
            data = GsonUtils.fromJson(json, MessageCustomBean.class);
            // Types 23, 6, 11, 12 and 13 all post the same empty refresh event before the
            // attachment is built; every other type only builds it.
            switch (data.getMessageType()) {
                case 23:
                case 6:
                    LiveEventBus.get("refreshChatInfoBean").post("");
                    break;
                case 11:
                    LiveEventBus.get("refreshChatInfoBean").post("");
                    break;
                case 12:
                    LiveEventBus.get("refreshChatInfoBean").post("");
                    break;
                case 13:
                    LiveEventBus.get("refreshChatInfoBean").post("");
                    break;
            }
            attachment = new InteractiveAttachment(data);
        } catch (Exception e) {
        }
        return attachment;
    }
}
