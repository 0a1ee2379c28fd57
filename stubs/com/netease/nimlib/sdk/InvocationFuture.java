// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk;

/** Handle of an SDK request; the callback gets its outcome. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
