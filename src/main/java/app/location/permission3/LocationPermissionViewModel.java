/*
 * Drives a location permission screen. UI actions and the permission result arrive through the on*
 * methods, which post tracking events to the EventBus, refresh stored state and push one-off
 * signals into SingleLiveEvent sources. The screen observes those signals only through the
 * LiveData getters. The getters return the same objects typed as LiveData, whose setValue is
 * protected, so observers cannot publish. A permission result decides whether the screen is hidden
 * or permission is requested again.
 */
package app.location.permission3;

import app.location.permission.LocationPermissionStateUpdater;
import app.location.permission.Refreshable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.SingleLiveEvent;

import events.EventBus;

import location.AllowLocationPressedStateUpdater;

import nc.PermissionStep;

import app.permissionevents.AllowLocationClickedEvent;
import app.permissionevents.DeniedPermissionStep;
import app.permissionevents.FullPermissionStep;
import app.permissionevents.NotNowClickedEvent;
import app.permissionevents.PartialPermissionStep;
import app.permissionevents.ScreenShownEvent;

public final class LocationPermissionViewModel extends ViewModel {

    /**
     * Each SingleLiveEvent source is paired with a LiveData field that points at the same object,
     * and only this class writes to the source.
     */
    private final SingleLiveEvent locationSelectionSource;
    private final LiveData locationSelection;
    private final SingleLiveEvent allowLocationSource;
    private final LiveData allowLocation;
    private final SingleLiveEvent openSettingsSource;
    private final LiveData openSettings;
    private final SingleLiveEvent permissionStateSource;
    private final LiveData permissionState;
    private final SingleLiveEvent requestPermissionSource;
    private final LiveData requestPermission;
    private final SingleLiveEvent hideLocationSource;
    private final LiveData hideLocation;
    private final Refreshable lastLocationFlowSeenUpdater;
    private final AllowLocationPressedStateUpdater allowLocationPressedStateUpdater;
    private final VersionValidator versionValidator;
    private final LocationPermissionStateUpdater locationPermissionStateRefresher;
    private final EventBus mainAppTracker;

    /**
     * Maps the result to a tracking step. Granted with rationale gives Full, granted without it
     * gives Partial, and not granted gives Denied whatever showRationale is; for example, (false,
     * true) yields DeniedPermissionStep.
     */
    private final PermissionStep createLocationEvent(boolean granted, boolean showRationale) {
        return (granted && showRationale) ? new FullPermissionStep() : (granted ? new PartialPermissionStep() : new DeniedPermissionStep());
    }

    public final LiveData getLocationSelection() {
        return this.locationSelection;
    }

    public final LiveData getOpenSettings() {
        return this.openSettings;
    }

    public final LiveData getAllowLocation() {
        return this.allowLocation;
    }

    public final LiveData getHideLocation() {
        return this.hideLocation;
    }

    public final LiveData getPermissionState() {
        return this.permissionState;
    }

    public final LiveData getRequestPermission() {
        return this.requestPermission;
    }

    /**
     * Signals the screen to start the permission flow, tracks the click and records that allow was
     * pressed; the published permission state changes only in onPermissionResult.
     */
    public final void onAllowLocationClicked() {
        this.locationSelectionSource.setValue(LocationPermissionEvent.INSTANCE);
        this.mainAppTracker.post(new AllowLocationClickedEvent());
        this.allowLocationPressedStateUpdater.update();
    }

    /**
     * Tracks the refusal and publishes Denied before the hide signal, so an observer of both sees
     * the state first; no permission request is signalled.
     */
    public final void onNotNowClicked() {
        this.mainAppTracker.post(new NotNowClickedEvent());
        this.permissionStateSource.setValue(LocationState.Denied.INSTANCE);
        this.hideLocationSource.setValue(HideLocationEvent.INSTANCE);
    }

    public final void onOpenSettingsClicked() {
        this.openSettingsSource.setValue(OpenSettingsEvent.INSTANCE);
    }

    /**
     * Steps run in this order: track the step, refresh the stored permission state, emit
     * allowLocation, publish Granted or Denied, then pick the final signal.
     */
    public final void onPermissionResult(boolean granted, boolean showRationale) {
        this.mainAppTracker.post(this.createLocationEvent(granted, showRationale));
        this.locationPermissionStateRefresher.updateState();
        this.allowLocationSource.setValue(AllowLocationEvent.INSTANCE);
        this.permissionStateSource.setValue(granted ? LocationState.Granted.INSTANCE : LocationState.Denied.INSTANCE);
        // From Android 11 on, a partial grant leads to a further permission request.
        if (this.versionValidator.isAndroid11OrNewer() && granted && !showRationale) {
            // Example: on API 30 with granted true and showRationale false, the tracked step is
            // Partial and hideLocation is not emitted.
            this.requestPermissionSource.setValue(RequestPermissionEvent.INSTANCE);
        } else {
            // Ends the flow for a denial, for a grant with rationale, or for any result below API
            // 30.
            this.hideLocationSource.setValue(HideLocationEvent.INSTANCE);
        }

    }

    public LocationPermissionViewModel(Refreshable lastLocationFlowSeenUpdater, AllowLocationPressedStateUpdater allowLocationPressedStateUpdater, VersionValidator versionValidator, LocationPermissionStateUpdater locationPermissionStateRefresher, EventBus mainAppTracker) {
        super();
        this.lastLocationFlowSeenUpdater = lastLocationFlowSeenUpdater;
        this.allowLocationPressedStateUpdater = allowLocationPressedStateUpdater;
        this.versionValidator = versionValidator;
        this.locationPermissionStateRefresher = locationPermissionStateRefresher;
        this.mainAppTracker = mainAppTracker;
        this.locationSelectionSource = new SingleLiveEvent();
        this.locationSelection = this.locationSelectionSource;
        this.allowLocationSource = new SingleLiveEvent();
        this.allowLocation = this.allowLocationSource;
        this.openSettingsSource = new SingleLiveEvent();
        this.openSettings = this.openSettingsSource;
        this.permissionStateSource = new SingleLiveEvent();
        this.permissionState = this.permissionStateSource;
        this.requestPermissionSource = new SingleLiveEvent();
        this.requestPermission = this.requestPermissionSource;
        this.hideLocationSource = new SingleLiveEvent();
        this.hideLocation = this.hideLocationSource;
        // Both calls run on every construction, so each new view model refreshes
        // lastLocationFlowSeenUpdater and counts as one screen view.
        this.lastLocationFlowSeenUpdater.refresh();
        this.mainAppTracker.post(new ScreenShownEvent());
    }

    /**
     * Builds a view model with its dependencies; LocationViewModelFactoryProvider implements it by
     * delegating to LocationViewModelProviders.
     */
    public interface LocationViewModelFactory {

        LocationPermissionViewModel create();
    }
}
