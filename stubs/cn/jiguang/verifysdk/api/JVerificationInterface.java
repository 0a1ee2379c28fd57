// Stand-in for JVerification (cn.jiguang.sdk:jverification), the one-click carrier login SDK; not served here.
// No carrier gateway can be reached from here, so every login request is answered with a failure
// code and callers take their own fallback (e.g. the SMS/password login page).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** Result code for "no login token could be fetched"; 6000 would be a success. */
    public static final int CODE_NO_GATEWAY = 6001;

    private static JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    /** Nothing to initialise without the carrier SDK. */
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Keeps the page configuration for the next login request. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /**
     * No authorisation page can be shown, so the listener gets CODE_NO_GATEWAY on the main thread,
     * after this call returns, as the SDK would answer asynchronously.
     */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NO_GATEWAY, "no carrier gateway available", null);
            }
        });
    }

    /** No authorisation page is ever open. */
    public static void dismissLoginAuthActivity() {
    }
}
