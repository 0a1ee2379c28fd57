// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.activity.WatchMessagePictureActivity;
import com.netease.nim.uikit.business.session.activity.WatchVideoActivity;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Image and video messages: a thumbnail (fetched first if this copy has no file yet); a tap opens
 * the picture or plays the video.
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        ImageView thumb = findViewById(R.id.message_item_thumb_thumbnail);
        findViewById(R.id.message_item_thumb_play).setVisibility(isVideo() ? View.VISIBLE : View.GONE);
        FileAttachment file = (FileAttachment) message.getAttachment();
        String local = !TextUtils.isEmpty(file.getThumbPath()) ? file.getThumbPath() : file.getPath();
        if (!TextUtils.isEmpty(local)) {
            Glide.with(context).load(local).placeholder(R.drawable.nim_image_default)
                    .error(R.drawable.nim_image_download_failed).into(thumb);
        } else if (message.getAttachStatus() == AttachStatusEnum.fail) {
            thumb.setImageResource(R.drawable.nim_image_download_failed);
        } else {
            // While the file is fetched this stub shows only the default picture, where the UIKit
            // also lays a progress cover with a percentage over the thumbnail.
            thumb.setImageResource(R.drawable.nim_image_default);
            // Fetched after this bind; the list's status observer rebinds the row when it ends.
            IMMessage pending = message;
            view.post(() -> NIMClient.getService(MsgService.class).downloadAttachment(pending, true));
        }
    }

    private boolean isVideo() {
        return message.getMsgType() == MsgTypeEnum.video;
    }

    @Override
    protected void onItemClick() {
        if (isVideo()) {
            WatchVideoActivity.start(context, message);
        } else {
            WatchMessagePictureActivity.start(context, message);
        }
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
