// Stand-in for JVerification (cn.jiguang.sdk:jverification), the one-click carrier login SDK; not served here.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/** Click callback of a custom view placed on the authorisation page. */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
