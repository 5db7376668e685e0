/*
 * Interface through which the sync manager sends one pending favourite change and then updates its
 * local record.
 */
package app.likes;

import retrofit2.Call;

public interface LikeAction {
    Call createDislikeCall();
    Call createLikeCall();
    boolean isLiked();
    void onActionFailed();
    void onActionSucceeded();
}
