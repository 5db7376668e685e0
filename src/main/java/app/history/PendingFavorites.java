/*
 * Holds the three lists of favorite rows that FavoritesSync.getPendingFavorites reads.
 */
package app.history;

import java.util.List;

import app.catalog.FavoriteFolder;
import app.catalog.FavoriteNewspaper;
import app.catalog.FavoriteQpon;

public final class PendingFavorites {

    private final List<FavoriteFolder> pendingFolders;

    private final List<FavoriteNewspaper> pendingNewspapers;

    private final List<FavoriteQpon> pendingQpons;

    /**
     * The parameter order is qpons, folders, newspapers, unlike the field order. The lists are
     * stored as given, so later changes to them show through the getters.
     */
    public PendingFavorites(List<FavoriteQpon> pendingQpons, List<FavoriteFolder> pendingFolders, List<FavoriteNewspaper> pendingNewspapers) {
        this.pendingQpons = pendingQpons;
        this.pendingFolders = pendingFolders;
        this.pendingNewspapers = pendingNewspapers;
    }

    public final List<FavoriteFolder> getPendingFolders() {
        return this.pendingFolders;
    }

    public final List<FavoriteNewspaper> getPendingNewspapers() {
        return this.pendingNewspapers;
    }

    public final List<FavoriteQpon> getPendingQpons() {
        return this.pendingQpons;
    }

}
