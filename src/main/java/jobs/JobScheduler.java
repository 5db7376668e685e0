/*
 * Decides whether the analytics upload or the settings update is due and, if so, queues the
 * matching JobIntentService. Each schedule method checks the SDK switches first and then due,
 * which compares the current time with the last start stored under that job's own preference key
 * and records the new start.
 */
package jobs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.JobIntentService;

import cloud.priravo.JsonSerializer;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.analytics.Analytics;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.location.LocationProvider;
import cloud.priravo.sdk.services.UpdateSettingsService;
import cloud.priravo.sdk.services.UploadAnalyticsService;

import notifications.NotificationManager;

/**
 * Starts the SDK's periodic jobs (analytics upload, settings update) when they are due. The time
 * of each last start is kept in the SDK preferences.
 */
public class JobScheduler {
    private static final String KEY_LAST_UPLOAD = "PROXI_JOB_LAST_UPLOAD";
    private static final String KEY_LAST_SETTINGS = "PROXI_JOB_LAST_SETTINGS";

    private final Analytics analytics;
    private final LocationProvider locationProvider;
    private final NotificationManager notificationManager;
    private final SharedPreferences preferences;
    private final Context context;
    private final JsonSerializer jsonSerializer;
    private final ProxiSdkSettings settings;

    public JobScheduler(Analytics analytics, LocationProvider locationProvider, NotificationManager notificationManager, SharedPreferences preferences, Context context, JsonSerializer jsonSerializer, ProxiSdkSettings settings) {
        this.analytics = analytics;
        this.locationProvider = locationProvider;
        this.notificationManager = notificationManager;
        this.preferences = preferences;
        this.context = context;
        this.jsonSerializer = jsonSerializer;
        this.settings = settings;
    }

    /**
     * A key never written reads as 0, so the first check passes. With an interval of 3,600,000 ms,
     * a last start of 1,000,000 and now at 3,000,000, the difference 2,000,000 is below the
     * interval, so the result is false.
     */
    private boolean due(String key, long intervalMillis) {
        long now = System.currentTimeMillis();
        if (now - preferences.getLong(key, 0L) < intervalMillis) {
            return false;
        }
        // Storing the start here makes a second call inside the interval return false; apply
        // updates the in-memory value at once and writes it to disk later.
        preferences.edit().putLong(key, now).apply();
        return true;
    }

    public void scheduleAnalyticsUpload(long intervalMillis) {
        // due comes last in the chain, so no start time is recorded while the SDK or analytics is
        // switched off.
        if (settings.isSdkEnabled() && analytics.isEnabled() && due(KEY_LAST_UPLOAD, intervalMillis)) {
            SdkLogger.logger.debug("Analytics upload due");
            // The job id comes from the service class name, so every enqueue for this service uses
            // the same id, as JobIntentService requires.
            JobIntentService.enqueueWork(context, UploadAnalyticsService.class, UploadAnalyticsService.class.getName().hashCode(), new Intent());
        }
    }

    public void scheduleSettingsUpdate(long intervalMillis) {
        if (settings.isSdkEnabled() && due(KEY_LAST_SETTINGS, intervalMillis)) {
            SdkLogger.logger.debug("Settings update due");
            JobIntentService.enqueueWork(context, UpdateSettingsService.class, UpdateSettingsService.class.getName().hashCode(), new Intent());
        }
    }
}
