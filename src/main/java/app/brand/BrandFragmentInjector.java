/*
 * Static setters that assign the five package-private service fields of a BrandFragment, one
 * method per field. Each overwrites the field as given, with no null check, so they must run
 * before the fragment reads the services in setupFeedView or its lifecycle methods.
 */
package app.brand;

import app.history.BrowsingHistory;
import app.core.FavoriteStateManager;
import events.EventBus;
import likes.count.LikesCounter;
import subscriptions.RequestManagers;

public abstract class BrandFragmentInjector {
    public static void setBrandService(BrandFragment instance, BrowsingHistory brandService) {
        instance.brandService = brandService;
    }

    public static void setCityService(BrandFragment instance, LikesCounter cityService) {
        instance.cityService = cityService;
    }

    public static void setFavoriteService(BrandFragment instance, FavoriteStateManager favoriteService) {
        instance.favoriteService = favoriteService;
    }

    public static void setAnalytics(BrandFragment instance, EventBus analytics) {
        instance.analytics = analytics;
    }

    public static void setTracker(BrandFragment instance, RequestManagers tracker) {
        instance.tracker = tracker;
    }
}
