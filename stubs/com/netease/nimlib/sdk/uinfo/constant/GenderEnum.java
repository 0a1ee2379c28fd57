// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.uinfo.constant;

/** Gender in a user's IM profile. */
public enum GenderEnum {
    UNKNOWN, MALE, FEMALE
}
