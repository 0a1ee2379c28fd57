// Stand-in for LikeButton (com.like), which no package registry serves: told when a tap toggles
// the button.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
