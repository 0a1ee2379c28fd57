// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.api.model.main;

/** Online-state text of an account: short form for lists, long form for the chat title. */
public interface OnlineStateContentProvider {

    String getSimpleDisplay(String account);

    String getDetailDisplay(String account);
}
