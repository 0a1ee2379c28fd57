/*
 * Shows a location message as plain text holding its address, and opens the map page on tap.
 * bindContentView fills the text; onItemClick routes with the attachment's coordinates.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;

/**
 * 位置消息：显示地址，点击在位置页打开
 */
public class MsgViewHolderLocation extends MsgViewHolderBase {

    public MsgViewHolderLocation(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        TextView body = findViewById(R.id.nim_message_item_text_body);
        // Each message bound here must carry a LocationAttachment; any other attachment makes this
        // cast throw.
        body.setText(((LocationAttachment) message.getAttachment()).getAddress());
    }

    @Override
    protected void onItemClick() {
        LocationAttachment location = (LocationAttachment) message.getAttachment();
        // The extras use the keys that IMLocationActivity$$ARouter$$Autowired reads. No snippet is
        // sent, so that field keeps its own value.
        ARouter.getInstance().build("/uikit/imLocationActivity")
                .withDouble("latitude", location.getLatitude())
                .withDouble("longitude", location.getLongitude())
                .withString("title", location.getAddress())
                .navigation();
    }
}
