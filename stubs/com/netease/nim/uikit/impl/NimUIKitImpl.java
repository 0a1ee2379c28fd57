// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;

/** Internal side of NimUIKit. */
public final class NimUIKitImpl {

    private NimUIKitImpl() {
    }

    public static UIKitOptions getOptions() {
        return NimUIKit.getOptions();
    }
}
