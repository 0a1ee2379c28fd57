/*
 * Renders a gift message card in the chat list. All of the work happens in inflateContentView. It
 * reads the gift name and image path from the custom bean of an InteractiveAttachment, and picks
 * the label text, divider color and left or right bubble background from whether the message was
 * received or sent. It then loads the gift picture with Glide. Tapping the card posts on the
 * chatShowSendGiftDialog LiveEventBus key. bindContentView is empty and both background hooks
 * return 0.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.MessageCustomBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 礼物的消息实体
 */
public class MsgViewHolderGift extends MsgViewHolderBase {

    public MsgViewHolderGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_gift;
    }

    @Override
    public void inflateContentView() {
        // A message without an attachment leaves the card views untouched, including the click
        // listener.
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null) {
            return;
        }

        ImageView ivRight = findViewById(R.id.iv_right);
        TextView tvGiftNameLeft = findViewById(R.id.tv_gift_name_left);
        TextView tvInfoBottom = findViewById(R.id.tv_info_bottom);
        View lineLeft = findViewById(R.id.line_left);
        ConstraintLayout cvGift = findViewById(R.id.cv_gift);
        // The payload is an empty string, so observers of this key get no data from the message
        // itself.
        cvGift.setOnClickListener(it -> LiveEventBus.get("chatShowSendGiftDialog").post(""));

        // The code below calls bean.getEx() without a null check. This holder therefore expects an
        // InteractiveAttachment whose customBean and ex are set.
        MessageCustomBean bean = null;
        if (attachment instanceof InteractiveAttachment) {
            bean = ((InteractiveAttachment) attachment).customBean;
        }

        // On a sent message, SpanUtils gives the fixed prefix and the gift name separate
        // foreground colors. The card uses the right-hand bubble background from the UI kit
        // options.
        if (!isReceivedMessage()) {
            tvGiftNameLeft.setText(new SpanUtils()
                    .append("送Ta一个 ")
                    .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_000000))
                    .append(bean.getEx().getGiftName())
                    .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e))
                    .create());
            tvInfoBottom.setText("继续送礼物给Ta");
            lineLeft.setBackgroundResource(com.weldaren.cpfate.lib_common.R.color.color_52_ffffff);
            cvGift.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
        } else {
            // On a received message, the prefix changes and the divider color and bubble side
            // switch to the left-hand variants.
            tvGiftNameLeft.setText(new SpanUtils()
                    .append("送你一个 ")
                    .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_000000))
                    .append(bean.getEx().getGiftName())
                    .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e))
                    .create());
            tvInfoBottom.setText("回送礼物给Ta");
            lineLeft.setBackgroundResource(com.weldaren.cpfate.lib_common.R.color.color_ececec);
            cvGift.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
        }

        // The image only loads if the layout actually contains iv_right.
        String giftPath = bean.getEx().getGiftPath();
        if (ivRight != null) {
            Glide.with(ivRight.getContext()).load(giftPath).into(ivRight);
        }
    }

    /**
     * Intentionally empty: inflateContentView already fills every view for the bound message.
     */
    @Override
    public void bindContentView() {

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
