/*
 * Callbacks fired when a LikeButton is switched to liked or to unliked.
 */
package app.like.model;

import com.like.LikeButton;

public interface LikeListener {
    void onLike(LikeButton likeButton);

    void onUnlike(LikeButton likeButton);
}
