/*
 * Shows a text reply to a question as a chat bubble with an optional show-more row.
 * inflateContentView caches the bubble root, the body text view and the show-more container into
 * fields, and bindContentView relies on them being set first. On each bind it sets the background
 * by message direction, renders getDisplayText with emoticons, and enables link taps, item clicks
 * and long-press. It then hides the show-more row and wires its tap to the adapter's extra event
 * listener, passing the whole message to onShowMoreQuestionReplyClick.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.MessageCustomBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class MsgViewHolderQuestionReplyText extends MsgViewHolderBase {

    /**
     * Holds the reply text; it is protected so subclasses can restyle it.
     */
    protected TextView bodyTextView;
    private LinearLayout mContentRoot;
    /**
     * Row that reports a show-more tap for this message. bindContentView hides it on every bind.
     */
    protected LinearLayout mLlShowMore;

    public MsgViewHolderQuestionReplyText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_question_reply;
    }

    @Override
    public void inflateContentView() {
        // These lookups must run before bindContentView, which dereferences all three fields
        // without checks.
        mContentRoot = findViewById(R.id.content_root);
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
        mLlShowMore = (LinearLayout) findViewById(R.id.ll_showMore);
    }

    @Override
    public void bindContentView() {
        // Direction is applied first, so the background and text color are in place before the
        // text is rendered.
        layoutDirection();
        bodyTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick();
                    }
                }
        );

        String displayText = getDisplayText();
        // Converts emoticon codes in the text to images aligned to the text's bottom edge, then
        // puts the result into bodyTextView.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, displayText, ImageSpan.ALIGN_BOTTOM);
        // Without LinkMovementMethod, clickable spans in the text would not respond to taps.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Uses the long-click handler inherited from the base holder, so long-press behaves like
        // other message types.
        bodyTextView.setOnLongClickListener(longClickListener);
        MsgAttachment attachment = message.getAttachment();
        MessageCustomBean bean = null;
        if (attachment instanceof InteractiveAttachment) {
            bean = ((InteractiveAttachment) attachment).customBean;
        }
        // Reset to GONE on every bind so a recycled view does not keep a visible row from an
        // earlier message. The click handler only fires once something makes the row visible.
        mLlShowMore.setVisibility(View.GONE);
        mLlShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must supply a non-null extra event listener, otherwise this tap
                // throws.
                getMsgAdapter().getExtraEventListener().onShowMoreQuestionReplyClick(message);
            }
        });
    }

    /**
     * 消息方向，包括接收和发送
     */
    private void layoutDirection() {
        // Both branches set the same text color; only the bubble background differs between
        // received and sent messages.
        if (isReceivedMessage()) {
            mContentRoot.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            bodyTextView.setTextColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        } else {
            mContentRoot.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            bodyTextView.setTextColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        }
    }

    /**
     * Returns the plain message content whatever the attachment type. It is protected so
     * subclasses can supply different text.
     */
    protected String getDisplayText() {
        MsgAttachment attachment = message.getAttachment();
        MessageCustomBean bean = null;
        if (attachment instanceof InteractiveAttachment) {
            bean = ((InteractiveAttachment) attachment).customBean;
        }
        return message.getContent();
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
