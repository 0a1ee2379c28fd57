// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.R;

/** Options given to NimUIKit.init. */
public class UIKitOptions {

    /** Bubble drawables of received and sent messages. */
    public int messageLeftBackground = R.drawable.nim_message_left_bg;
    public int messageRightBackground = R.drawable.nim_message_right_bg;
}
