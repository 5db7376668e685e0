package cloud.priravo;

import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.SdkCore;
import cloud.priravo.sdk.action.Action;

import events.EventScheduler;

import jobs.JobScheduler;

import notifications.NotificationManager;

import status.JobStatus;

import work.WorkScheduler;

/**
 * The SDK's periodic work, run on each heartbeat: due uploads and settings updates, stored
 * delayed messages, and keeping the heartbeat alarm itself. Its fields are set by
 * LocationCallbacksInjector.
 */
public class LocationCallbacks {
    static final long HEARTBEAT_INTERVAL_MILLIS = 15 * 60 * 1000L;

    NotificationManager notificationManager;
    JobScheduler jobScheduler;
    EventScheduler eventScheduler;
    WorkScheduler workManager;
    SdkCore sdkCore;
    ProxiSdkSettings settings;
    ProxiSdk sdkContext;

    private final JobStatus status = new JobStatus();

    public void onHeartbeat() {
        if (!settings.isSdkEnabled()) {
            workManager.cancelHeartbeat(ProxiPlatform.appContext);
            return;
        }
        long now = System.currentTimeMillis();
        if (!status.start(now)) {
            return;
        }
        try {
            workManager.scheduleHeartbeat(ProxiPlatform.appContext, HEARTBEAT_INTERVAL_MILLIS);
            // Uploads wait for the background unless the backend asked for frequent uploads.
            jobScheduler.scheduleAnalyticsUpload(sdkCore.isForeground() ? 2 * HEARTBEAT_INTERVAL_MILLIS : HEARTBEAT_INTERVAL_MILLIS);
            jobScheduler.scheduleSettingsUpdate(24 * 60 * 60 * 1000L);
            eventScheduler.flush(now);
        } finally {
            status.finish();
        }
    }

    /**
     * Keeps a message action until dueAt, surviving process death.
     */
    public void scheduleMessage(Action action, long dueAt) {
        eventScheduler.schedule(action, dueAt);
    }
}
