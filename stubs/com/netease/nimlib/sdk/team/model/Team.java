// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/** A group; this stand-in holds no groups, only the type. */
public interface Team extends Serializable {

    String getId();

    String getIcon();
}
