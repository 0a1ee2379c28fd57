// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.NimBackend;
import com.netease.nimlib.sdk.InvocationFuture;

/** Vendor-push preferences of the logged-in account. */
public class MixPushService {

    /** true: pushes show no message text. Fails with RES_EUNLOGIN when nobody is logged in. */
    public InvocationFuture<Void> setPushShowNoDetail(boolean showNoDetail) {
        return NimBackend.get().setPushShowNoDetail(showNoDetail);
    }

    /** false (details shown) until the logged-in account sets it. */
    public boolean isPushShowNoDetail() {
        return NimBackend.get().isPushShowNoDetail();
    }
}
