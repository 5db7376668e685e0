/*
 * Adapts a pending favourite leaflet to LikeAction. Like and dislike calls go to the leaflet
 * endpoints with the user id and newspaper id, and the pinned flag decides which of them the sync
 * manager sends.
 */
package app.likes;

import app.catalog.FavoriteNewspaper;

import pl.brilevio.api.services.LikeService;

import retrofit2.Call;

public class LeafletLikeAction implements LikeAction {
    private FavoriteNewspaper leaflet;
    private LikeService likeService;
    private String userId;

    public LeafletLikeAction(FavoriteNewspaper leaflet, String userId, LikeService likeService) {
        this.leaflet = leaflet;
        this.userId = userId;
        this.likeService = likeService;
    }

    @Override
    public Call createDislikeCall() {
        return this.likeService.dislikeLeaflet(this.userId, this.leaflet.getNewspaperId());
    }

    @Override
    public Call createLikeCall() {
        return this.likeService.likeLeaflet(this.userId, this.leaflet.getNewspaperId());
    }

    @Override
    public boolean isLiked() {
        return this.leaflet.isPinned();
    }

    /**
     * Deletes the local record. The sync manager calls this after a dislike is accepted or already
     * applied, and also after a like meets an ignorable error.
     */
    @Override
    public void onActionFailed() {
        this.leaflet.delete();
    }

    @Override
    public void onActionSucceeded() {
        // After a successful like, the leaflet stays favourite and is no longer to be sent.
        this.leaflet.setEnabled(false);
        this.leaflet.update();
    }
}
