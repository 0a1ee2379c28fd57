// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.nos.model;

/** Thumbnail options for NosThumbImageUtil. */
public class NosThumbParam {

    /** Internal: fit inside the box; Crop: fill the box and cut; External: cover the box. */
    public enum ThumbType {
        Internal, Crop, External
    }
}
