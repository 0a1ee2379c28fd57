// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk;

/** A request whose outcome can still be dropped; abort() returns false once it was delivered. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
