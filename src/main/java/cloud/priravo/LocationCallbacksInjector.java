/*
 * Lets code outside the cloud.priravo package fill the package-private dependency fields of a
 * LocationCallbacks, one static setter per field. Nothing here checks or orders the calls, so the
 * fields onHeartbeat reads (settings, workManager, sdkCore, jobScheduler, eventScheduler) must all
 * be set before the first heartbeat, or it throws a NullPointerException.
 */
package cloud.priravo;

import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.SdkCore;

import events.EventScheduler;

import jobs.JobScheduler;

import notifications.NotificationManager;

import work.WorkScheduler;

/**
 * Static setters for the package-private fields of LocationCallbacks.
 */
public abstract class LocationCallbacksInjector {
    public static void setNotificationManager(LocationCallbacks callbacks, NotificationManager notificationManager) {
        callbacks.notificationManager = notificationManager;
    }

    public static void setJobScheduler(LocationCallbacks callbacks, JobScheduler jobScheduler) {
        callbacks.jobScheduler = jobScheduler;
    }

    public static void setEventScheduler(LocationCallbacks callbacks, EventScheduler eventScheduler) {
        callbacks.eventScheduler = eventScheduler;
    }

    public static void setWorkManager(LocationCallbacks callbacks, WorkScheduler workScheduler) {
        callbacks.workManager = workScheduler;
    }

    public static void setSdkCore(LocationCallbacks callbacks, SdkCore sdkCore) {
        callbacks.sdkCore = sdkCore;
    }

    public static void setSettings(LocationCallbacks callbacks, ProxiSdkSettings settings) {
        callbacks.settings = settings;
    }

    public static void setSdkContext(LocationCallbacks callbacks, ProxiSdk sdk) {
        callbacks.sdkContext = sdk;
    }
}
