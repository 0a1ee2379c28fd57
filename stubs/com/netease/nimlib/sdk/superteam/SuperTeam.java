// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.superteam;

import java.io.Serializable;

/** A large group; this stand-in holds no groups, only the type. */
public interface SuperTeam extends Serializable {

    String getId();

    String getIcon();
}
