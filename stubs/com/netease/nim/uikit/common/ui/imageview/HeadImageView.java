// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.nim.uikit.business.session.helper.ImAvatarHelper;

/** Avatar view; loads an account's avatar through the app's ImAvatarHelper. */
public class HeadImageView extends ImageView {

    /** Pixel size avatars are requested at. */
    public static final int DEFAULT_AVATAR_THUMB_SIZE = 120;

    public HeadImageView(Context context) {
        this(context, null);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void loadBuddyAvatar(String account) {
        ImAvatarHelper.loadBuddyAvatar(this, account);
    }
}
