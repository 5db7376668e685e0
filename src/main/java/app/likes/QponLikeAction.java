/*
 * Adapts a pending favourite qpon to LikeAction. Like and dislike calls go to the qpon endpoints
 * with the user id and qpon id, and the pinned flag decides which of them the sync manager sends.
 */
package app.likes;

import app.catalog.FavoriteQpon;

import pl.brilevio.api.services.LikeService;

import retrofit2.Call;

public class QponLikeAction implements LikeAction {
    private LikeService likeService;
    private FavoriteQpon qpon;
    private String userId;

    public QponLikeAction(FavoriteQpon qpon, String userId, LikeService likeService) {
        this.qpon = qpon;
        this.userId = userId;
        this.likeService = likeService;
    }

    @Override
    public Call createDislikeCall() {
        return this.likeService.dislikeQpon(this.userId, this.qpon.getQponId());
    }

    @Override
    public Call createLikeCall() {
        return this.likeService.likeQpon(this.userId, this.qpon.getQponId());
    }

    @Override
    public boolean isLiked() {
        return this.qpon.isPinned();
    }

    /**
     * Deletes the local record. The sync manager calls this after a dislike is accepted or already
     * applied, and also after a like meets an ignorable error.
     */
    @Override
    public void onActionFailed() {
        this.qpon.delete();
    }

    @Override
    public void onActionSucceeded() {
        // After a successful like, the qpon stays favourite and is no longer to be sent.
        this.qpon.setEnabled(false);
        this.qpon.update();
    }
}
