// Stand-in for the Baidu face liveness SDK, which no package registry serves. Here it only
// keeps the last face configuration it is given; nothing reads it since no capture runs.
package com.baidu.idl.facelive.api;

import com.baidu.idl.facelive.api.entity.FaceLiveConfig;

public class FaceLiveManager {

    private static final FaceLiveManager INSTANCE = new FaceLiveManager();

    private FaceLiveConfig faceConfig;

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public void setFaceConfig(FaceLiveConfig config) {
        this.faceConfig = config;
    }
}
