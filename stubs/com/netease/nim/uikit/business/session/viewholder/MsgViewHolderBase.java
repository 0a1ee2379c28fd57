// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.databinding.NimMessageItemBinding;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One row of the message list: the common frame (time, avatars, status) around a content part
 * that subclasses inflate from getContentResId() and fill. On each bind inflateContentView()
 * and then bindContentView() run with message set.
 */
public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected final View.OnLongClickListener longClickListener = v -> onItemLongClick();
    private NimMessageItemBinding frame;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** Bubble of received messages, 0 for none. */
    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    /** Bubble of sent messages, 0 for none. */
    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    /** A centred line without avatars, e.g. a tip. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected void onItemClick() {
    }

    protected boolean onItemLongClick() {
        MsgAdapter.ViewHolderEventListener listener = getMsgAdapter().getEventListener();
        if (listener != null) {
            listener.onMessageLongClick(message);
            return true;
        }
        return false;
    }

    protected final <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    /** Builds the row view: the frame with this holder's content part inside. */
    public final View createView(ViewGroup parent) {
        context = parent.getContext();
        frame = NimMessageItemBinding.inflate(LayoutInflater.from(context), parent, false);
        view = frame.getRoot();
        LayoutInflater.from(context).inflate(getContentResId(), frame.messageItemContent, true);
        return view;
    }

    /**
     * Unlike the UIKit, whose holder is a RecyclerView view holder bound with its position and
     * scroll state, this stub binds from a bare message and a time flag, and its frame sets no
     * nickname or read receipt.
     */
    public final void convert(IMMessage message, boolean showTime) {
        this.message = message;
        bindFrame(showTime);
        inflateContentView();
        bindContentView();
    }

    private void bindFrame(boolean showTime) {
        frame.messageItemTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
        frame.messageItemTime.setText(TimeUtil.getTimeShowString(message.getTime(), false));
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        frame.cvAvatarLeft.setVisibility(!middle && received ? View.VISIBLE : View.GONE);
        frame.cvAvatarRight.setVisibility(!middle && !received ? View.VISIBLE : View.GONE);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) frame.messageItemContainerWithReplyTip.getLayoutParams();
        lp.horizontalBias = middle ? 0.5f : received ? 0f : 1f;
        frame.messageItemContainerWithReplyTip.setLayoutParams(lp);
        if (!middle) {
            // This stub loads the sender's avatar into both portraits, the hidden one too, where
            // the UIKit loads only the side that is shown.
            frame.messageItemPortraitLeft.loadBuddyAvatar(message.getFromAccount());
            frame.messageItemPortraitRight.loadBuddyAvatar(message.getFromAccount());
        }
        View.OnClickListener avatarClick = v -> {
            SessionEventListener listener = NimUIKit.getSessionListener();
            if (listener != null) {
                listener.onAvatarClicked(context, message);
            }
        };
        View.OnLongClickListener avatarLongClick = v -> {
            SessionEventListener listener = NimUIKit.getSessionListener();
            if (listener != null) {
                listener.onAvatarLongClicked(context, message);
            }
            return listener != null;
        };
        for (View avatar : new View[]{frame.messageItemPortraitLeft, frame.messageItemPortraitRight}) {
            avatar.setOnClickListener(avatarClick);
            avatar.setOnLongClickListener(avatarLongClick);
        }

        int bubble = middle ? 0 : received ? leftBackground() : rightBackground();
        if (bubble != 0) {
            frame.messageItemContent.setBackgroundResource(bubble);
        } else {
            frame.messageItemContent.setBackground(null);
        }
        frame.messageItemContent.setOnClickListener(v -> onItemClick());
        frame.messageItemContent.setOnLongClickListener(longClickListener);

        MsgStatusEnum status = message.getStatus();
        boolean mine = !received && !middle;
        frame.messageItemProgress.setVisibility(mine && status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        frame.messageItemAlert.setVisibility(mine && status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        frame.messageItemAlert.setOnClickListener(v -> {
            MsgAdapter.ViewHolderEventListener listener = getMsgAdapter().getEventListener();
            if (listener != null) {
                listener.onFailedBtnClick(message);
            }
        });
    }
}
