/*
 * Builds LocationViewModel instances from three injected providers, one each for the flow
 * refresher, the permission state updater and the event bus. get resolves all three on every call
 * and passes them to newInstance, which calls the constructor directly.
 */
package app.location.permission2;

import app.location.permission.LocationPermissionStateUpdater;
import app.location.permission.Refreshable;

import events.EventBus;

import javax.inject.Provider;

public final class LocationViewModelFactory {

    private final Provider refresherProvider;
    private final Provider permissionProvider;
    private final Provider trackerProvider;

    public LocationViewModelFactory(Provider refresherProvider, Provider permissionProvider, Provider trackerProvider) {
        this.refresherProvider = refresherProvider;
        this.permissionProvider = permissionProvider;
        this.trackerProvider = trackerProvider;
    }

    public static LocationViewModelFactory create(
            Provider refresherProvider, Provider permissionProvider, Provider trackerProvider) {
        return new LocationViewModelFactory(refresherProvider, permissionProvider, trackerProvider);
    }

    /**
     * Builds a view model from dependencies that are already resolved, without touching any stored
     * provider.
     */
    public static LocationViewModel newInstance(
            Refreshable refresher, LocationPermissionStateUpdater permissionUpdater, EventBus tracker) {
        return new LocationViewModel(refresher, permissionUpdater, tracker);
    }

    /**
     * Each call pulls a value from every provider and returns a new view model. A provider that
     * yields an object of the wrong type fails here with a ClassCastException.
     */
    public LocationViewModel get() {
        return newInstance(
                ((Refreshable) (refresherProvider.get())),
                (LocationPermissionStateUpdater) (permissionProvider.get()),
                (EventBus) (trackerProvider.get())
        );
    }
}
