/*
 * Adapts a pending favourite folder to LikeAction. Like and dislike calls go to the folder
 * endpoints with the user id and folder id, and the pinned flag decides which of them the sync
 * manager sends.
 */
package app.likes;

import app.catalog.FavoriteFolder;

import pl.brilevio.api.services.LikeService;

import retrofit2.Call;

public class FolderLikeAction implements LikeAction {
    private FavoriteFolder folder;
    private LikeService likeService;
    private String userId;

    public FolderLikeAction(FavoriteFolder folder, String userId, LikeService likeService) {
        this.folder = folder;
        this.userId = userId;
        this.likeService = likeService;
    }

    @Override
    public Call createDislikeCall() {
        return this.likeService.dislikeFolder(this.userId, this.folder.getFolderId());
    }

    @Override
    public Call createLikeCall() {
        return this.likeService.likeFolder(this.userId, this.folder.getFolderId());
    }

    @Override
    public boolean isLiked() {
        return this.folder.isPinned();
    }

    /**
     * Deletes the local record. The sync manager calls this after a dislike is accepted or already
     * applied, and also after a like meets an ignorable error.
     */
    @Override
    public void onActionFailed() {
        this.folder.delete();
    }

    @Override
    public void onActionSucceeded() {
        // After a successful like, the folder stays favourite and is no longer to be sent.
        this.folder.setEnabled(false);
        this.folder.update();
    }
}
