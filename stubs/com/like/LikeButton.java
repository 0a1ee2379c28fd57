// Stand-in for LikeButton (com.like), which no package registry serves. A toggle image button:
// a tap flips the liked state and tells the listener. The state shows as the view's selected
// state, so an android:src selector drawable follows it; with no src the framework's star icons
// are shown.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {

    private final boolean mDefaultIcons;
    private boolean mLiked;
    private OnLikeListener mOnLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultIcons = getDrawable() == null;
        updateIcon();
        setClickable(true);
        setOnClickListener(v -> {
            setLiked(!mLiked);
            if (mOnLikeListener != null) {
                if (mLiked) {
                    mOnLikeListener.liked(this);
                } else {
                    mOnLikeListener.unLiked(this);
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        mOnLikeListener = onLikeListener;
    }

    /** Sets the state without telling the listener. */
    public void setLiked(boolean liked) {
        mLiked = liked;
        updateIcon();
    }

    public boolean isLiked() {
        return mLiked;
    }

    private void updateIcon() {
        setSelected(mLiked);
        if (mDefaultIcons) {
            setImageResource(mLiked ? android.R.drawable.btn_star_big_on
                    : android.R.drawable.btn_star_big_off);
        }
    }
}
