// Stand-in for JVerification (cn.jiguang.sdk:jverification), the one-click carrier login SDK; not served here.
package cn.jiguang.verifysdk.api;

/** Receives the outcome of a login request: a result code, the login token (or a message) and the operator. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
