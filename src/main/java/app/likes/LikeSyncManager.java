/*
 * Sends locally pending favourite changes to the like service and refreshes the stored favourites
 * from it. syncLikes wraps each pending qpon, folder and leaflet in its LikeAction. processAction
 * then sends a like or dislike call synchronously and maps the response to a result code, which
 * decides whether the local record is kept, disabled or deleted. refreshFavorites replaces the
 * local favourites with the server's list. Both methods do nothing without a user id.
 */
package app.likes;

import java.io.IOException;
import java.util.List;

import app.catalog.FavoriteFolder;
import app.catalog.FavoriteNewspaper;
import app.catalog.FavoriteQpon;
import app.core.UserSession;
import app.history.FavoritesSync;
import app.history.PendingFavorites;
import app.network.ResponseUtils;
import app.util2.StringUtils;

import pl.brilevio.api.data.data.FavoriteElementsIds;
import pl.brilevio.api.services.LikeService;
import pl.brilevio.api.v2.data.StandardError;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;
import pl.brilevio.brilevio.service.favoritesync.FavoriteSyncChangeIntentService;

import retrofit2.Call;
import retrofit2.Response;

public class LikeSyncManager {
    private FavoritesSync favoritesRepository;
    private LikeService likeService;
    private UserSession userSession;
    public static final String TAG = FavoriteSyncChangeIntentService.class.getSimpleName();
    // API error codes after which a 404 counts as an already applied change
    private static final int[] IGNORED_ERROR_CODES = {10, 19, 54, 55};

    public LikeSyncManager(FavoritesSync favoritesRepository, UserSession userSession, LikeService service) {
        this.favoritesRepository = favoritesRepository;
        this.userSession = userSession;
        this.likeService = service;
    }

    /**
     * Runs the call on the calling thread. A network IOException maps to 2, the same as an
     * unhandled error, so the change stays pending.
     */
    private int executeCall(Call call) {
        try {
            return toResultCode(call.execute());
        } catch (IOException ignored) {
            return 2;
        }
    }

    /**
     * For a pinned item, a like result of 0 disables and saves the record, 1 deletes it, and 2
     * leaves it for the next sync. For an unpinned item, a dislike result of 0 or 1 deletes the
     * record and 2 keeps it.
     */
    private void processAction(LikeAction likeAction) {
        if (likeAction.isLiked()) {
            int likeResult = executeCall(likeAction.createLikeCall());
            if (likeResult == 0) {
                likeAction.onActionSucceeded();
                return;
            } else if (likeResult == 1) {
                likeAction.onActionFailed();
                return;
            } else {
                return;
            }
        }
        int dislikeResult = executeCall(likeAction.createDislikeCall());
        if (dislikeResult == 0 || dislikeResult == 1) {
            likeAction.onActionFailed();
        }
    }

    private boolean isIgnorableError(StandardError standardError) {
        for (int i : IGNORED_ERROR_CODES) {
            if (standardError.getCode() == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Result codes are 0 for any successful response and 1 for a 404 whose error body carries one
     * of the listed codes. Everything else is 2, including a 404 with another code.
     */
    private int toResultCode(Response response) {
        if (response.isSuccessful()) {
            return 0;
        }
        if (response.code() == 404 && isIgnorableError(ResponseUtils.parseStandardError(response))) {
            return 1;
        }
        return 2;
    }

    private void processFolders(List<FavoriteFolder> list, String str, LikeService service) {
        for (FavoriteFolder favoriteFolder : list) {
            processAction(new FolderLikeAction(favoriteFolder, str, service));
        }
    }

    private void processLeaflets(List<FavoriteNewspaper> list, String str, LikeService service) {
        for (FavoriteNewspaper favoriteNewspaper : list) {
            processAction(new LeafletLikeAction(favoriteNewspaper, str, service));
        }
    }

    private void processQpons(List<FavoriteQpon> list, String str, LikeService service) {
        for (FavoriteQpon favoriteQpon : list) {
            processAction(new QponLikeAction(favoriteQpon, str, service));
        }
    }

    /**
     * Qpons are sent first, then folders, then leaflets, with one call per item.
     */
    public void syncLikes() {
        PendingFavorites pendingFavorites = this.favoritesRepository.getPendingFavorites();
        String userId = this.userSession.getUserId();
        if (StringUtils.isNotEmpty(userId)) {
            processQpons(pendingFavorites.getPendingQpons(), userId, this.likeService);
            processFolders(pendingFavorites.getPendingFolders(), userId, this.likeService);
            processLeaflets(pendingFavorites.getPendingNewspapers(), userId, this.likeService);
        }
    }

    public void refreshFavorites() {
        try {
            String userId = this.userSession.getUserId();
            if (StringUtils.isNotEmpty(userId)) {
                // An IOException or ErrorResponseException leaves the stored favourites unchanged.
                this.favoritesRepository.replaceFavorites((FavoriteElementsIds) ResponseUtils.getBodyOrThrow(this.likeService.getLikedElements(userId).execute()));
            }
        } catch (IOException | ErrorResponseException ignored) {
        }
    }
}
