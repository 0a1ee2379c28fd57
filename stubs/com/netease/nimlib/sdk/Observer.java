// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives events from the observer services (AuthServiceObserver, MsgServiceObserve, ...). */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
