/*
 * Working platform. Each public operation first checks the stored SDK-enabled setting and, if it
 * is on, hands the request to an SDK service started with the application context. Beacon events
 * fan out to registered listeners. The object registers itself with both the SDK component and the
 * process lifecycle, so it hears app foreground and background changes. Its dependency fields are
 * assigned from outside through ProxiFieldInjector.
 */
package cloud.priravo;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import cloud.priravo.sdk.ConversionEvent;
import cloud.priravo.analytics.Analytics;
import cloud.priravo.sdk.ProxiSdk;
import cloud.priravo.sdk.location.GeofenceManager;
import cloud.priravo.sdk.resolver.Resolver;
import cloud.priravo.sdk.settings.PreferencesHolder;
import cloud.priravo.sdk.settings.SettingsManager;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.resolver.BeaconEvent;
import cloud.priravo.sdk.resolver.BeaconEventListener;
import cloud.priravo.sdk.services.HostApplicationInBackgroundService;
import cloud.priravo.sdk.services.HostApplicationInForegroundService;
import cloud.priravo.sdk.services.NotifyConversionStatusService;
import cloud.priravo.sdk.services.PermissionService;
import cloud.priravo.sdk.services.ReportEventService;
import cloud.priravo.sdk.services.SetAdvertisingIdentifierService;
import cloud.priravo.sdk.services.SetLoggingService;


import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ProxiSdkPlatform extends ProxiPlatform {
    /**
     * Listeners for beacon events. Because this is a HashSet, registering the same listener twice
     * keeps one entry, and the call order is not fixed.
     */
    protected final Set listeners = new HashSet();
    SettingsManager sdkConfig;
    Resolver resolver;
    ProxiSdk beaconService;
    GeofenceManager locationService;
    Analytics analytics;
    ProxiSdkSettings settings;
    PreferencesHolder fileHelper;

    /**
     * Order matters: initialize stores the context, then initSdk builds the component that getSdk
     * returns, and only then can this object be set as its foreground listener.
     */
    ProxiSdkPlatform(Context ctx, String authentication) {
        ProxiPlatform.initialize(ctx);
        ProxiPlatform.initSdk(ctx, authentication);
        ProxiPlatform.getSdk().setForegroundListener(this);
        registerLifecycleObserver();
    }

    private void registerLifecycleObserver() {
        // With the SDK disabled, no lifecycle observer is added, so the process lifecycle sends no
        // foreground or background callbacks.
        if (!settings.isSdkEnabled())
            return;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundObserver(this));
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

    /**
     * Unlike the other operations, logging changes are passed on even when the SDK is disabled.
     */
    @Override
    public void setLoggingEnabled(boolean enabled) {
        SetLoggingService.setLogging(ProxiPlatform.appContext, enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (!settings.isSdkEnabled())
            return;
        // The enable state goes only to analytics, and only when the setting already allows the
        // SDK.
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
        // Events are dropped while the SDK is disabled. Otherwise every registered listener gets
        // the same event, in set iteration order.
        if (settings.isSdkEnabled()) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((BeaconEventListener) it.next()).onBeaconEvent(event);
            }
        }
    }

    public void registerEventListener(BeaconEventListener listener) {
        listeners.add(listener);
    }

    public void unregisterEventListener(BeaconEventListener listener) {
        listeners.remove(listener);
    }
}
