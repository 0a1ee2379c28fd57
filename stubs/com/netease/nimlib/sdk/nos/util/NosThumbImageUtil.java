// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.nos.util;

import com.netease.nimlib.sdk.nos.model.NosThumbParam;

public final class NosThumbImageUtil {

    private NosThumbImageUtil() {
    }

    /** Adds the image-view thumbnail query (e.g. "?imageView&thumbnail=80y80" for Crop) to url. */
    public static String makeImageThumbUrl(String url, NosThumbParam.ThumbType type, int width, int height) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        String op;
        if (type == NosThumbParam.ThumbType.Crop) {
            op = "y";
        } else if (type == NosThumbParam.ThumbType.External) {
            op = "z";
        } else {
            op = "x";
        }
        return url + (url.contains("?") ? "&" : "?") + "imageView&thumbnail=" + width + op + height;
    }
}
