// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/** Look and input actions of a chat screen. */
public class SessionCustomization implements Serializable {

    /** Background colour of the message list; 0 keeps the layout's own. */
    public int backgroundColor;

    /** Actions of the input panel; null gives the chat screen's default set. */
    public ArrayList<BaseAction> actions;
}
