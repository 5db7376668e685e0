/*
 * Flips the favourite state of a newspaper, folder or qpon through FavoriteStateManager and
 * announces the change. Each toggle posts a mapped record, listing or entry event on the bus, and
 * adds an AnalyticsEvent only when the item becomes a favourite. Becoming a favourite also marks
 * the last like in RateDialogStorage. Folder and qpon toggles start
 * FavoriteSyncChangeIntentService themselves; toggleNewspaper does not, and toggleNewspaperAndSync
 * wraps it to add the sync.
 */
package app.core;

import android.content.Context;

import analytics.AnalyticsEvent;
import app.convert.EntryMapper;
import app.convert.ListingMapper;
import app.convert.RecordMapper;
import events.EventBus;
import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;
import pl.brilevio.brilevio.service.favoritesync.FavoriteSyncChangeIntentService;
import pl.brilevio.brilevio.storage.RateDialogStorage;

public abstract class FavoriteToggler {
    public static void toggleNewspaper(FavoriteStateManager favoriteStateManager, EventBus bus, RateDialogStorage rateDialogStorage, DetailedItem detailedItem) {
        // The current state is read before the write, and shouldFavorite is its inverse; for
        // example, a newspaper that is already a favourite becomes false and posts no analytics.
        boolean isFavorite = favoriteStateManager.isNewspaperFavorite(detailedItem);
        boolean shouldFavorite = !isFavorite;

        favoriteStateManager.setNewspaperFavorite(detailedItem, shouldFavorite);

        RecordMapper recordMapper = new RecordMapper();
        bus.post(recordMapper.createRecord(detailedItem, shouldFavorite));

        // !isFavorite equals shouldFavorite, so analytics fire only when an item is being added.
        if (!isFavorite) {
            // Newspapers and folders report a price of 0.0; only qpons pass their own price.
            AnalyticsEvent event = new AnalyticsEvent(detailedItem.getTitle(), "newspaper", "PLN", 0.0);
            bus.post(event);
        }

        notifyStorageChanged(rateDialogStorage, shouldFavorite);
    }

    public static void toggleFolder(Context context, FavoriteStateManager favoriteStateManager, EventBus bus, CategoryRequest categoryRequest) {
        boolean isFavorite = favoriteStateManager.isFolderFavorite(categoryRequest);
        boolean shouldFavorite = !isFavorite;

        favoriteStateManager.setFolderFavorite(categoryRequest, shouldFavorite);
        // Sync starts right after the state change, before the bus events are posted.
        FavoriteSyncChangeIntentService.startSync(context);

        ListingMapper listingMapper = new ListingMapper();
        bus.post(listingMapper.createListing(categoryRequest, shouldFavorite));

        if (!isFavorite) {
            AnalyticsEvent event = new AnalyticsEvent(categoryRequest.getTitle(), "folder", "PLN", 0.0);
            bus.post(event);
        }

        RateDialogStorage rateDialogStorage = RateDialogStorage.getInstance(context);
        notifyStorageChanged(rateDialogStorage, shouldFavorite);
    }

    public static void toggleNewspaperAndSync(Context context, FavoriteStateManager favoriteStateManager, EventBus bus, DetailedItem detailed) {
        RateDialogStorage rateDialogStorage = RateDialogStorage.getInstance(context);
        toggleNewspaper(favoriteStateManager, bus, rateDialogStorage, detailed);
        // Here sync starts after the toggle's events have been posted, unlike folder and qpon.
        FavoriteSyncChangeIntentService.startSync(context);
    }

    public static void toggleQpon(Context context, FavoriteStateManager favoriteStateManager, EventBus bus, FullItem detailedQpon) {
        boolean isFavorite = favoriteStateManager.isQponFavorite(detailedQpon);
        boolean shouldFavorite = !isFavorite;

        favoriteStateManager.setQponFavorite(detailedQpon, shouldFavorite);
        FavoriteSyncChangeIntentService.startSync(context);

        EntryMapper entryMapper = new EntryMapper();
        bus.post(entryMapper.createEntry(detailedQpon, shouldFavorite));

        if (!isFavorite) {
            AnalyticsEvent event = new AnalyticsEvent(detailedQpon.getTitle(), "qpon", "PLN", detailedQpon.getPrice());
            bus.post(event);
        }

        RateDialogStorage rateDialogStorage = RateDialogStorage.getInstance(context);
        notifyStorageChanged(rateDialogStorage, shouldFavorite);
    }

    /**
     * Only additions mark the last like; removing a favourite leaves RateDialogStorage alone.
     */
    private static void notifyStorageChanged(RateDialogStorage rateDialogStorage, boolean shouldFavorite) {
        if(shouldFavorite) {
            rateDialogStorage.markLastLike();
        }
    }
}
