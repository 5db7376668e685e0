/*
 * Builds LocationPermissionViewModel instances from five javax.inject Providers, one per
 * constructor argument. The Providers are stored untyped, so get casts each result to the expected
 * type. A Provider that returns another type therefore fails with ClassCastException, and only
 * when a view model is built. newLocationViewModel bypasses the Providers for callers that already
 * hold the dependencies.
 */
package app.location.permission3;

import app.location.permission.LocationPermissionStateUpdater;
import app.location.permission.Refreshable;

import events.EventBus;

import location.AllowLocationPressedStateUpdater;

import javax.inject.Provider;

public final class LocationViewModelProviders {

    private final Provider lastLocationFlowSeenUpdaterProvider;
    private final Provider allowLocationPressedStateUpdaterProvider;
    private final Provider versionValidatorProvider;
    private final Provider locationPermissionStateRefresherProvider;
    private final Provider mainAppTrackerProvider;

    /**
     * Providers are only stored at this point and are not queried until get runs.
     */
    public static final LocationViewModelProviders newInstance(Provider lastLocationFlowSeenUpdaterProvider, Provider allowLocationPressedStateUpdaterProvider, Provider versionValidatorProvider, Provider locationPermissionStateRefresherProvider, Provider mainAppTrackerProvider) {
        return new LocationViewModelProviders(lastLocationFlowSeenUpdaterProvider, allowLocationPressedStateUpdaterProvider, versionValidatorProvider, locationPermissionStateRefresherProvider, mainAppTrackerProvider);
    }

    /**
     * Each call runs the view-model constructor, which refreshes the last-location updater and
     * posts a ScreenShownEvent, so building one here has those side effects too.
     */
    public static final LocationPermissionViewModel newLocationViewModel(Refreshable lastLocationFlowSeenUpdater, AllowLocationPressedStateUpdater allowLocationPressedStateUpdater, VersionValidator versionValidator, LocationPermissionStateUpdater locationPermissionStateRefresher, EventBus mainAppTracker) {
        return new LocationPermissionViewModel(lastLocationFlowSeenUpdater, allowLocationPressedStateUpdater, versionValidator, locationPermissionStateRefresher, mainAppTracker);
    }

    public LocationViewModelProviders(Provider lastLocationFlowSeenUpdaterProvider, Provider allowLocationPressedStateUpdaterProvider, Provider versionValidatorProvider, Provider locationPermissionStateRefresherProvider, Provider mainAppTrackerProvider) {
        this.lastLocationFlowSeenUpdaterProvider = lastLocationFlowSeenUpdaterProvider;
        this.allowLocationPressedStateUpdaterProvider = allowLocationPressedStateUpdaterProvider;
        this.versionValidatorProvider = versionValidatorProvider;
        this.locationPermissionStateRefresherProvider = locationPermissionStateRefresherProvider;
        this.mainAppTrackerProvider = mainAppTrackerProvider;
    }

    /**
     * Asks every Provider once per call and passes the results in constructor order; whether two
     * view models share a dependency depends on what each Provider returns.
     */
    public LocationPermissionViewModel get() {
        return newLocationViewModel(
                (Refreshable) this.lastLocationFlowSeenUpdaterProvider.get(),
                (AllowLocationPressedStateUpdater) this.allowLocationPressedStateUpdaterProvider.get(),
                (VersionValidator) this.versionValidatorProvider.get(),
                (LocationPermissionStateUpdater) this.locationPermissionStateRefresherProvider.get(),
                (EventBus) this.mainAppTrackerProvider.get());
    }
}
