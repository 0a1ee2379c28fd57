/*
 * An input-panel action showing the greeting-recommendation icon that, on click, passes the tag
 * "RecommendMsgAction" to the hosting MessageFragment's onFunctionActionClick; clicks under other
 * proxy types do nothing.
 */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.module.ModuleProxy;

public class RecommendMsgAction extends BaseAction{
    public RecommendMsgAction() {
        super(R.drawable.ic_recommend_hello_word, R.string.input_recommend_hello_word);
    }

    @Override
    public void onClick() {
        ModuleProxy proxy = getContainer().proxy;
        if (proxy instanceof MessageFragment){
            ((MessageFragment) proxy).onFunctionActionClick("RecommendMsgAction");
        }
    }
}
