// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.NimFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;

/** File storage (NOS) helpers. */
public class NosService {

    /**
     * This stand-in stores files where they are and hands out no short links, so every URL is
     * already its origin and comes back unchanged.
     */
    public InvocationFuture<String> getOriginUrlFromShortUrl(String shortUrl) {
        if (shortUrl == null || shortUrl.isEmpty()) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        return NimFuture.success(shortUrl);
    }
}
