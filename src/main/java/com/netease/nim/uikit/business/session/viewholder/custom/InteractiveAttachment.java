/*
 * Wraps a MessageCustomBean as a message attachment, passing the bean's message type up to the
 * base class as its type.
 */
package com.netease.nim.uikit.business.session.viewholder.custom;

/**
 * 自定义消息附件
 */
public class InteractiveAttachment extends CustomAttachment {

    public MessageCustomBean customBean;

    public InteractiveAttachment(MessageCustomBean customBean) {
        super(customBean.getMessageType());
        this.customBean = customBean;
    }
}
