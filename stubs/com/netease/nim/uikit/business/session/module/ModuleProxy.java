// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** What the parts of a chat screen (actions, view holders) ask of the screen. */
public interface ModuleProxy {

    /** Sends msg in this session and shows it in the list. */
    boolean sendMessage(IMMessage msg);
}
