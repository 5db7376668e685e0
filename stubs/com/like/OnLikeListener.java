package com.like;

/**
 * Stand-in for LikeButton's (com.github.jd-alexander:LikeButton, not served) OnLikeListener:
 * told when the user turns the button on or off.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
