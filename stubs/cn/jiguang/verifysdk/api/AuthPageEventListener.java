// Stand-in for JVerification (cn.jiguang.sdk:jverification), the one-click carrier login SDK; not served here.
package cn.jiguang.verifysdk.api;

/** Told about events of the SDK's authorisation page (its opening, closing, clicks). */
public interface AuthPageEventListener {
    void onEvent(int cmd, String message);
}
