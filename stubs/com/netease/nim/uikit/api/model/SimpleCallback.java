// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.api.model;

/** Result of an asynchronous UIKit request; code is the SDK's response code (200 on success). */
public interface SimpleCallback<T> {

    void onResult(boolean success, T result, int code);
}
