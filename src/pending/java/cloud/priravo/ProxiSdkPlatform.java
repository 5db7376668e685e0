package cloud.priravo;

import android.content.Context;

import androidx.appcompat.app.v_2;
import androidx.lifecycle.z_2;

import cloud.priravo.sdk.ConversionEvent;
import cloud.priravo.sdk.LocationService;
import cloud.priravo.sdk.SdkConfig;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.resolver.BeaconEvent;
import cloud.priravo.sdk.services.HostApplicationInBackgroundService;
import cloud.priravo.sdk.services.HostApplicationInForegroundService;
import cloud.priravo.sdk.services.NotifyConversionStatusService;
import cloud.priravo.sdk.services.PermissionService;
import cloud.priravo.sdk.services.ReportEventService;
import cloud.priravo.sdk.services.SetAdvertisingIdentifierService;
import cloud.priravo.sdk.services.SetLoggingService;

import tracking.AnalyticsTracker;
import preferences.PreferencesHolder;
import resolver.ResolverService;
import beacon.BeaconService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Gates almost every call on settings.isSdkEnabled(); the fields are filled through
 * ProxiFieldInjector.
 */
public class ProxiSdkPlatform extends ProxiPlatform {
    protected final Set listeners = new HashSet();
    SdkConfig sdkConfig;
    ResolverService resolver;
    BeaconService beaconService;
    LocationService locationService;
    AnalyticsTracker analytics;
    ProxiSdkSettings settings;
    PreferencesHolder fileHelper;

    /**
     * Order matters: initialize() sets appContext, initSdk() builds the SdkComponent, and only
     * then can getSdk() return it to register this listener.
     */
    ProxiSdkPlatform(Context ctx, String authentication) {
        ProxiPlatform.initialize(ctx);
        ProxiPlatform.initSdk(ctx, authentication);
        ProxiPlatform.getSdk().setForegroundListener(this);
        registerLifecycleObserver();
    }

    private void registerLifecycleObserver() {
        // The observer is registered only if the SDK is enabled at construction; enabling it later
        // does not register it.
        if (!settings.isSdkEnabled())
            return;
        z_2.l().getLifecycle().a(new ForegroundObserver(this));
    }

    @Override
    public void notifyConversionStatus(String entryReference, ConversionEvent event) {
        if (!settings.isSdkEnabled())
            return;
        NotifyConversionStatusService.startNotifyConversion(ProxiPlatform.appContext, entryReference, event);
    }

    @Override
    public void reportEvent(String eventName, String data) {
        if (!settings.isSdkEnabled())
            return;
        ReportEventService.reportEvent(ProxiPlatform.appContext, eventName, data);
    }

    @Override
    public void requestPermission(int permission) {
        if (!settings.isSdkEnabled())
            return;
        PermissionService.startWithFlag(ProxiPlatform.appContext, permission);
    }

    @Override
    public void setAdvertisingIdEnabled(boolean enabled) {
        if (!settings.isSdkEnabled())
            return;
        SetAdvertisingIdentifierService.startWithConsent(ProxiPlatform.appContext, enabled);
    }

    @Override
    public void setLoggingEnabled(boolean enabled) {
        // Unlike the other calls, logging is changed even while the SDK is disabled.
        SetLoggingService.setLogging(ProxiPlatform.appContext, enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (!settings.isSdkEnabled())
            return;
        // Only the analytics tracker is toggled; the sdk-enabled setting itself is not written
        // here.
        analytics.setEnabled(enabled);
    }

    @Override
    public void hostApplicationInBackground() {
        if (!settings.isSdkEnabled())
            return;
        SdkLogger.logger.log("hostApplicationInBackground");
        HostApplicationInBackgroundService.startInBackground(ProxiPlatform.appContext);
    }

    @Override
    public void hostApplicationInForeground() {
        if (!settings.isSdkEnabled())
            return;
        SdkLogger.logger.log("hostApplicationInForeground");
        HostApplicationInForegroundService.startInForeground(ProxiPlatform.appContext);
    }

    @Override
    public void onBeaconEvent(BeaconEvent event) {
        // Nothing happens while the SDK is disabled or no listener is registered.
        if (settings.isSdkEnabled()) {
            Iterator it = listeners.iterator();
            // Fails on the first registered listener
            if (it.hasNext()) {
                v_2.a(it.next());
                throw null;
            }
        }
    }
}
