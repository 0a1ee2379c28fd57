// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.NimBackend;
import com.netease.nimlib.sdk.Observer;

public class SdkLifecycleObserver {

    /** Gets true once NIMClient.initSDK() has run; at once when registering after that. */
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        NimBackend.get().observeInit(observer, register);
    }
}
