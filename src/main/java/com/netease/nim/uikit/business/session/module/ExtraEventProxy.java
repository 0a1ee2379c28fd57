/*
 * Defines the callbacks a message list uses to report a tapped question and a tapped
 * question-reply show-more row.
 */
package com.netease.nim.uikit.business.session.module;

import com.netease.nim.uikit.business.session.viewholder.custom.CustomQuestionBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ExtraEventProxy {
    void onQuestionClick(CustomQuestionBean customQuestionBean);

    void onShowMoreQuestionReplyClick(IMMessage imMessage);
}
