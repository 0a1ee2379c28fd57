// Stand-in for the Baidu face liveness SDK, which no package registry serves. The kinds of
// liveness check a FaceLiveConfig can ask for.
package com.baidu.idl.facelive.api.entity;

public enum FaceLivenessType {
    COLORLIVENESS,
    ACTIONLIVENESS,
    SILENTLIVENESS
}
