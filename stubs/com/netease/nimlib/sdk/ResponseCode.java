// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk;

/** Result codes handed to RequestCallback.onFailed / RequestCallbackWrapper.onResult. */
public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Login refused: empty account or token, or a token other than the account's first one. */
    public static final int RES_EPASSWORD = 302;
    /** The message or file asked for does not exist. */
    public static final int RES_ENONEXIST = 404;
    /** A required argument is missing. */
    public static final int RES_EPARAM = 414;
    /** Local exception; RequestCallbackWrapper reports onException with this code. */
    public static final int RES_EXCEPTION = 1000;
    /** The request needs a logged-in account. */
    public static final int RES_EUNLOGIN = 1001;

    private ResponseCode() {
    }
}
