// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

/**
 * Outcome of a request the in-memory backend has already carried out. As the SDK does, setCallback
 * delivers it later on the caller's looper thread (at once on a thread without a looper); abort()
 * drops it if no callback has had it yet.
 */
public final class NimFuture<T> implements AbortableFuture<T> {

    private final int code;
    private final T result;
    private final Throwable exception;
    private boolean done;

    private NimFuture(int code, T result, Throwable exception) {
        this.code = code;
        this.result = result;
        this.exception = exception;
    }

    public static <T> NimFuture<T> success(T result) {
        return new NimFuture<>(ResponseCode.RES_SUCCESS, result, null);
    }

    public static <T> NimFuture<T> failed(int code) {
        return new NimFuture<>(code, null, null);
    }

    public static <T> NimFuture<T> error(Throwable exception) {
        return new NimFuture<>(ResponseCode.RES_EXCEPTION, null, exception);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        synchronized (this) {
            if (done || callback == null) {
                return;
            }
            done = true;
        }
        android.os.Looper looper = android.os.Looper.myLooper();
        if (looper != null) {
            new android.os.Handler(looper).post(() -> deliver(callback));
        } else {
            deliver(callback);
        }
    }

    private void deliver(RequestCallback<T> callback) {
        if (exception != null) {
            callback.onException(exception);
        } else if (code == ResponseCode.RES_SUCCESS) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }

    @Override
    public synchronized boolean abort() {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }
}
