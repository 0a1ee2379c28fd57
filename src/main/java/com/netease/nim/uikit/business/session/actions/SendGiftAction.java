/*
 * An input-panel gift action that hands its click to the hosting MessageFragment by passing the
 * tag "SendGiftAction" to onFunctionActionClick; under any other proxy type the click does
 * nothing.
 */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.module.ModuleProxy;

public class SendGiftAction extends BaseAction{
    public SendGiftAction() {
        super(R.drawable.img_action_gift, R.string.input_panel_send_gift);
    }

    @Override
    public void onClick() {
        ModuleProxy proxy = getContainer().proxy;
        if (proxy instanceof MessageFragment){
            ((MessageFragment) proxy).onFunctionActionClick("SendGiftAction");

        }

    }
}
