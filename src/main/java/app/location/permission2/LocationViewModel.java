/*
 * Drives the location permission dialog: building it refreshes the last-seen flow marker and
 * tracks a dialog-show event, and each user step either emits a one-shot event for observers,
 * sends a tracking event, or both. Three SingleLiveEvent objects carry the start-flow,
 * permission-request and permission-result signals, each exposed only through a read-only LiveData
 * getter. The result step also refreshes the stored permission state.
 */
package app.location.permission2;

import app.location.permission.LocationPermissionStateUpdater;
import app.location.permission.Refreshable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.SingleLiveEvent;

import events.EventBus;

import location2.AllowClickEvent;
import location2.DialogShowEvent;
import location2.NotNowClickEvent;
import location2.SetBackgroundEvent;
import location2.SetNoBackgroundEvent;

import nc.PermissionStep;

public final class LocationViewModel extends ViewModel {

    public interface Factory {

        LocationViewModel create();
    }

    private final SingleLiveEvent startFlowMutable;
    private final LiveData startFlow;
    private final SingleLiveEvent permissionMutable;
    private final LiveData permissionState;
    private final SingleLiveEvent resultMutable;
    private final LiveData result;
    private final LocationPermissionStateUpdater permissionRefresher;
    private final EventBus tracker;

    public LocationViewModel(Refreshable lastLocationFlowSeenUpdater,
                             LocationPermissionStateUpdater locationPermissionStateRefresher,
                             EventBus mainAppTracker) {
        this.permissionRefresher = locationPermissionStateRefresher;
        this.tracker = mainAppTracker;
        // Each SingleLiveEvent is kept privately for writing. Observers get the same object typed as
        // read-only LiveData.
        this.startFlowMutable = new SingleLiveEvent();
        this.startFlow = startFlowMutable;
        this.permissionMutable = new SingleLiveEvent();
        this.permissionState = permissionMutable;
        this.resultMutable = new SingleLiveEvent();
        this.result = resultMutable;
        // Runs on every construction, so each view model built through the factory marks the flow
        // as seen and tracks one DialogShowEvent.
        lastLocationFlowSeenUpdater.refresh();
        mainAppTracker.track(new DialogShowEvent());
    }

    /**
     * Maps the result flag to a tracking step: true gives SetBackgroundEvent and false gives
     * SetNoBackgroundEvent.
     */
    private PermissionStep createStep(boolean highlighted) {
        if (highlighted) {
            return new SetBackgroundEvent();
        } else {
            return new SetNoBackgroundEvent();
        }
    }

    public final LiveData getStartFlow() {
        return this.startFlow;
    }

    public final LiveData getPermissionState() {
        return this.permissionState;
    }

    public final LiveData getResult() {
        return this.result;
    }

    /**
     * The start signal is emitted before the Allow click is tracked, so observers of getStartFlow
     * receive FlowStartEvent.INSTANCE even if tracking fails afterwards.
     */
    public final void startFlow() {
        this.startFlowMutable.setValue(FlowStartEvent.INSTANCE);
        this.tracker.track(new AllowClickEvent());
    }

    /**
     * Only tracks a NotNowClickEvent; no LiveData is updated, so no observer is notified.
     */
    public final void onSettingsOpened() {
        this.tracker.track(new NotNowClickEvent());
    }

    public final void onPermissionRequested() {
        this.permissionMutable.setValue(PermissionRequestEvent.INSTANCE);
    }

    /**
     * Order matters: the step is tracked, then the permission state is refreshed, and only then is
     * the result emitted, so anything reacting to getResult runs after updateState has returned.
     */
    public final void onPermissionResult(boolean highlighted) {
        this.tracker.track(createStep(highlighted));
        this.permissionRefresher.updateState();
        this.resultMutable.setValue(PermissionResultEvent.INSTANCE);
    }
}
