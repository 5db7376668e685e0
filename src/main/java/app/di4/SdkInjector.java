/*
 * Declares how the SDK's dependency graph fills objects it does not construct itself, such as
 * receivers, services, work and the platform. Callers pass an instance to one of the inject
 * overloads. Java picks the overload from the argument's compile-time type, and each overload
 * forwards to the one abstract inject method for that type, which an implementation supplies. The
 * injection methods return nothing, so the caller's instance is filled in place and must already
 * exist before the call. registerReceiver is a second route to the HMS geofence injection.
 */
package app.di4;

import cloud.priravo.ProxiSdkPlatform;

/**
 * What the SDK component does for the objects Android creates (services, receivers) and for the
 * platform: fills their dependencies. Each inject(X) overload forwards to the named method.
 */
public interface SdkInjector {
    /**
     * An implementation of each abstract inject method sets the dependencies of the passed
     * instance; whichever overload or alias a caller used, these are the methods that do the work.
     */
    void injectSetAdvertisingIdentifierService(cloud.priravo.sdk.services.SetAdvertisingIdentifierService instance);

    void injectHandleMessageWork(cloud.priravo.sdk.jobs.HandleMessageWork instance);

    void injectSettingsStore(cloud.priravo.sdk.settings.PreferencesHolder instance);

    void injectGeofenceReceiver(cloud.priravo.sdk.location.GeofenceReceiver instance);

    void injectForegroundService(cloud.priravo.sdk.services.HostApplicationInForegroundService instance);

    void injectScannerReceiver(cloud.priravo.sdk.receivers.ScannerBroadcastReceiver instance);

    void injectGsonReceiver(receiver.GsonReceiver instance);

    void injectActionReceiver(cloud.priravo.sdk.notification.ActionReceiver instance);

    void injectBootCompletedReceiver(cloud.priravo.job.v14.OnBootCompletedReceiver instance);

    void injectScanner(cloud.priravo.sdk.scanner.Scanner instance);

    void injectDataReceiver(receiver.DataReceiver instance);

    void injectSyncReceiver(receiver.SyncReceiver instance);

    void injectBackgroundService(cloud.priravo.sdk.services.HostApplicationInBackgroundService instance);

    void injectCloudCodeReceiver(cloud.priravo.sdk.receivers.ProxiCloudCodeReceiver instance);

    void injectUploadAnalyticsService(cloud.priravo.sdk.services.UploadAnalyticsService instance);

    void injectUpdateSettingsService(cloud.priravo.sdk.services.UpdateSettingsService instance);

    void injectAnalytics(cloud.priravo.analytics.Analytics instance);

    void injectLocationCallbacks(cloud.priravo.LocationCallbacks instance);

    void injectPermissionService(cloud.priravo.sdk.services.PermissionService instance);

    /**
     * injectSdk fills a ProxiSdk, while setForegroundListener below takes a ProxiSdkPlatform;
     * these are separate types with separate methods.
     */
    void injectSdk(cloud.priravo.sdk.ProxiSdk instance);

    /**
     * The parameter is notifications.NotificationManager, not the Android system class with the
     * same simple name.
     */
    void injectNotificationManager(notifications.NotificationManager instance);

    void injectHmsGeofenceReceiver(cloud.priravo.sdk.location.HmsGeofenceReceiver instance);

    void injectJobStatus(status.JobStatus instance);

    /**
     * Takes receiver.BroadcastReceiver, not android.content.BroadcastReceiver, so an Android
     * receiver of another class compiles here only if it is a receiver.BroadcastReceiver.
     */
    void injectBroadcastReceiver(receiver.BroadcastReceiver instance);

    void injectConversionService(cloud.priravo.sdk.services.NotifyConversionStatusService instance);

    void injectReportEventService(cloud.priravo.sdk.services.ReportEventService instance);

    void injectSetLoggingService(cloud.priravo.sdk.services.SetLoggingService instance);

    void injectTrackingReceiver(receiver.TrackingReceiver instance);

    void injectHeartbeatReceiver(receiver.HeartbeatReceiver instance);

    /**
     * Fills the platform's fields and registers it for foreground/background changes.
     */
    void setForegroundListener(ProxiSdkPlatform platform);

    /**
     * The overloads differ only in parameter type, so a new injectable type needs both a named
     * method above and an overload here. Without the overload, a call with that type fails to
     * compile or, if one of its supertypes is listed, resolves to that supertype's method.
     */
    default void inject(cloud.priravo.sdk.services.SetAdvertisingIdentifierService instance) {
        injectSetAdvertisingIdentifierService(instance);
    }

    default void inject(cloud.priravo.sdk.jobs.HandleMessageWork instance) {
        injectHandleMessageWork(instance);
    }

    default void inject(cloud.priravo.sdk.settings.PreferencesHolder instance) {
        // The names do not line up here: a PreferencesHolder goes to injectSettingsStore.
        injectSettingsStore(instance);
    }

    default void inject(cloud.priravo.sdk.location.GeofenceReceiver instance) {
        injectGeofenceReceiver(instance);
    }

    default void inject(cloud.priravo.sdk.services.HostApplicationInForegroundService instance) {
        injectForegroundService(instance);
    }

    default void inject(cloud.priravo.sdk.receivers.ScannerBroadcastReceiver instance) {
        injectScannerReceiver(instance);
    }

    default void inject(receiver.GsonReceiver instance) {
        injectGsonReceiver(instance);
    }

    default void inject(cloud.priravo.sdk.notification.ActionReceiver instance) {
        injectActionReceiver(instance);
    }

    default void inject(cloud.priravo.job.v14.OnBootCompletedReceiver instance) {
        injectBootCompletedReceiver(instance);
    }

    default void inject(cloud.priravo.sdk.scanner.Scanner instance) {
        injectScanner(instance);
    }

    default void inject(receiver.DataReceiver instance) {
        injectDataReceiver(instance);
    }

    default void inject(receiver.SyncReceiver instance) {
        injectSyncReceiver(instance);
    }

    default void inject(cloud.priravo.sdk.services.HostApplicationInBackgroundService instance) {
        injectBackgroundService(instance);
    }

    default void inject(cloud.priravo.sdk.receivers.ProxiCloudCodeReceiver instance) {
        injectCloudCodeReceiver(instance);
    }

    default void inject(cloud.priravo.sdk.services.UploadAnalyticsService instance) {
        injectUploadAnalyticsService(instance);
    }

    default void inject(cloud.priravo.sdk.services.UpdateSettingsService instance) {
        injectUpdateSettingsService(instance);
    }

    default void inject(cloud.priravo.analytics.Analytics instance) {
        injectAnalytics(instance);
    }

    default void inject(cloud.priravo.LocationCallbacks instance) {
        injectLocationCallbacks(instance);
    }

    default void inject(cloud.priravo.sdk.services.PermissionService instance) {
        injectPermissionService(instance);
    }

    default void inject(cloud.priravo.sdk.ProxiSdk instance) {
        injectSdk(instance);
    }

    default void inject(notifications.NotificationManager instance) {
        injectNotificationManager(instance);
    }

    default void inject(cloud.priravo.sdk.location.HmsGeofenceReceiver instance) {
        injectHmsGeofenceReceiver(instance);
    }

    default void inject(status.JobStatus instance) {
        injectJobStatus(instance);
    }

    default void inject(receiver.BroadcastReceiver instance) {
        injectBroadcastReceiver(instance);
    }

    default void inject(cloud.priravo.sdk.services.NotifyConversionStatusService instance) {
        // NotifyConversionStatusService is routed to injectConversionService.
        injectConversionService(instance);
    }

    default void inject(cloud.priravo.sdk.services.ReportEventService instance) {
        injectReportEventService(instance);
    }

    default void inject(cloud.priravo.sdk.services.SetLoggingService instance) {
        injectSetLoggingService(instance);
    }

    default void inject(receiver.TrackingReceiver instance) {
        injectTrackingReceiver(instance);
    }

    default void inject(receiver.HeartbeatReceiver instance) {
        injectHeartbeatReceiver(instance);
    }

    /**
     * Gives an HmsGeofenceReceiver the SDK it reads its geofence manager from.
     */
    default void registerReceiver(cloud.priravo.sdk.location.HmsGeofenceReceiver receiver) {
        // Same effect as inject(HmsGeofenceReceiver): both reach injectHmsGeofenceReceiver, so an
        // implementation cannot tell which entry was used.
        injectHmsGeofenceReceiver(receiver);
    }
}
