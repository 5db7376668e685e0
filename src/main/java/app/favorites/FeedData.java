/*
 * Holds final references to the favorites and brands lists handed to FavoritesListView.setFeed.
 * The constructor rejects a null list through Kotlin's null-check intrinsic and stores each list
 * as given.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeedData {
    private final List brandsFeed;
    private final List favoritesFeed;

    public FeedData(List favoritesFeed, List brandsFeed) {
        Intrinsics.checkNotNullParameter(favoritesFeed, "favoritesFeed");
        Intrinsics.checkNotNullParameter(brandsFeed, "brandsFeed");
        this.favoritesFeed = favoritesFeed;
        this.brandsFeed = brandsFeed;
    }

    public final List getBrandsFeed() {
        return brandsFeed;
    }

    public final List getFavoritesFeed() {
        return favoritesFeed;
    }
}
