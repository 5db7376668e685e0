/*
 * Assigns the analytics sink and the location provider that ReportEventService reads in
 * onHandleWork; the analytics parameter is named sdk but holds an Analytics instance.
 */
package cloud.priravo.sdk.services;

import cloud.priravo.analytics.Analytics;
import cloud.priravo.sdk.location.LocationProvider;

public abstract class ReportEventServiceInjector {

    public static void injectAnalytics(ReportEventService service, Analytics sdk) {
        service.analytics = sdk;
    }

    public static void injectLocationProvider(ReportEventService service, LocationProvider locationProvider) {
        service.locationProvider = locationProvider;
    }
}
