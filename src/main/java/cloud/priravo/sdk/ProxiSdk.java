/*
 * Listens to every trigger source: beacon ScanEvents from the Scanner, geofence transitions and
 * Wi-Fi spot changes all end in onScanEventDetected, the latter two wrapped as events under fixed
 * ids. Each event is tracked in analytics and then resolved on the handler thread by
 * Transport.getBeacon. Each returned Action goes through deliver, which records it as a
 * BeaconEvent and hands it on at once, after a handler delay, or, for long non-silent delays,
 * through LocationCallbacks.scheduleMessage. prepareScanner must attach the listeners before
 * events can arrive, and startScanning calls it first. Several entry points return early when
 * config reports the SDK disabled.
 */
package cloud.priravo.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.wifi.ScanResult;

import app.device.PermissionChecker;
import app.platform.MobileServices;

import ble.BleScanner;

import cloud.priravo.AppProcessReceiver;
import cloud.priravo.JsonSerializer;
import cloud.priravo.LocationCallbacks;
import cloud.priravo.ProxiPlatform;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.analytics.Analytics;
import cloud.priravo.analytics.model.ActionConversion;
import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.geo.LocationConsentReporter;
import cloud.priravo.sdk.geo.ProxiCloudGeofenceData;
import cloud.priravo.sdk.internal.interfaces.BeaconResponseHandler;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.interfaces.Platform;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.jobs.HandleMessageWork;
import cloud.priravo.sdk.location.GeofenceListener;
import cloud.priravo.sdk.location.GeofenceManager;
import cloud.priravo.sdk.location.GeoHashLocation;
import cloud.priravo.sdk.location.GeofenceRepository;
import cloud.priravo.sdk.location.LocationProvider;
import cloud.priravo.sdk.location.LocationRecorder;
import cloud.priravo.sdk.model.BeaconId;
import cloud.priravo.sdk.resolver.BeaconEvent;
import cloud.priravo.sdk.resolver.Resolver;
import cloud.priravo.sdk.scanner.ScanEvent;
import cloud.priravo.sdk.scanner.Scanner;
import cloud.priravo.sdk.scanner.ScannerListener;
import cloud.priravo.sdk.settings.SettingsManager;
import cloud.priravo.sdk.wifi.WiFiLocationManager;
import cloud.priravo.sdk.wifi.WifiScanListener;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import notifications.NotificationManager;

/**
 * The SDK at work: collects triggers (beacons from the Scanner, geofences, Wi-Fi spots), records
 * them, asks the backend for their actions and delivers those to the host application and as
 * notifications. Its collaborators are set by ProxiSdkInjector.
 */
public class ProxiSdk implements GeofenceManagerProvider, ScannerListener, GeofenceListener, WifiScanListener, BleScanner.StateListener {
    /**
     * Fixed beacon-id uuids under which geofence and Wi-Fi triggers are reported, so analytics and
     * the backend handle them like beacon sightings; changing them changes the ids that are sent.
     */
    static final String GEOFENCE_UUID = "00000000000000000000000000000000geofence";
    static final String WIFI_UUID = "00000000000000000000000000000000wifispot";
    /**
     * The mac passed for geofence and Wi-Fi events, which have no sending radio device.
     */
    private static final String PLACEHOLDER_MAC = "00:00:00:00:00:00";
    /**
     * Delays above this (60 000 ms) are scheduled through LocationCallbacks instead of the
     * in-process handler; see deliver.
     */
    private static final long LONG_DELAY_MILLIS = 60 * 1000L;

    Scanner scannerManager;
    SettingsManager settingsManager;
    Analytics analytics;
    Context context;
    FileManager fileManager;
    PermissionChecker permissionChecker;
    LocationProvider locationProvider;
    SharedPreferences sharedPreferences;
    /**
     * This and locationStore are the background and foreground geofence candidates;
     * getGeofenceManager picks between them, and either one is ignored if it does not implement
     * GeofenceManager.
     */
    LocationRecorder locationRecorder;
    Gson gson;
    Gson cacheGson;
    Platform platform;
    BleScanner bleScanner;
    LocationConsentReporter geoManager;
    JsonSerializer proxiApi;
    LocationRecorder locationStore;
    ProxiSdkSettings config;
    WiFiLocationManager wifiLocationManager;
    NotificationManager notificationManager;
    MobileServices mobileServices;
    SdkCore sdkCore;
    GeofenceRepository geofenceStore;

    protected Transport transport;
    protected HandlerManager handlerManager;
    protected Clock clock;
    protected BluetoothPlatform bluetoothPlatform;
    protected Resolver resolver;

    /**
     * Created on first use by getLocationCallbacks and reused after that.
     */
    private LocationCallbacks locationCallbacks;
    /**
     * Set by the first prepareScanner call, so the listeners are registered only once.
     */
    private boolean prepared;

    public ProxiSdk(Gson gson, SharedPreferences preferences) {
        this.gson = gson;
        this.sharedPreferences = preferences;
    }

    protected ProxiSdk() {
    }

    /**
     * A null config counts as enabled, so the SDK runs when no config has been injected.
     */
    private boolean enabled() {
        return config == null || config.isSdkEnabled();
    }

    public boolean isEnabled() {
        return enabled();
    }

    public void setTrackingEnabled(boolean enabled) {
        analytics.setEnabled(enabled);
    }

    public void setApiKey(String apiKey) {
        resolver.setApiKey(apiKey);
        transport.setApiKey(apiKey);
    }

    /**
     * After a reboot or an update: scanning, geofences and the heartbeat are set up again.
     */
    public void restart() {
        if (!enabled()) {
            return;
        }
        // With the required permissions, startScanning also starts geofence monitoring; without
        // them, only the existing geofence registrations are renewed. The heartbeat below runs in
        // both cases.
        if (permissionChecker.hasRequiredPermissions()) {
            startScanning();
        } else {
            GeofenceManager geofenceManager = getGeofenceManager();
            if (geofenceManager != null) {
                geofenceManager.reregister();
            }
        }
        getLocationCallbacks().onHeartbeat();
    }

    /**
     * The background geofence manager when it can work (background location granted), else the
     * foreground one.
     */
    @Override
    public GeofenceManager getGeofenceManager() {
        // If the background manager is ready, it is chosen. If it is not ready and there is no
        // foreground manager, it is still chosen. If it is not ready and a foreground manager
        // exists, the foreground one is chosen. If neither implements GeofenceManager, the result
        // is null, which each caller in this class checks.
        GeofenceManager background = locationRecorder instanceof GeofenceManager ? (GeofenceManager) locationRecorder : null;
        GeofenceManager foreground = locationStore instanceof GeofenceManager ? (GeofenceManager) locationStore : null;
        if (background != null && (background.isReady() || foreground == null)) {
            return background;
        }
        return foreground;
    }

    /**
     * Synchronized so that two threads cannot create and inject two instances; injection finishes
     * before the instance is first returned.
     */
    public synchronized LocationCallbacks getLocationCallbacks() {
        if (locationCallbacks == null) {
            locationCallbacks = new LocationCallbacks();
            ProxiPlatform.getSdk().inject(locationCallbacks);
        }
        return locationCallbacks;
    }

    /**
     * Connects the SDK to its trigger sources; later calls do nothing.
     */
    public synchronized void prepareScanner() {
        // The flag is set before the registrations, and the method is synchronized, so repeated or
        // concurrent calls add each listener at most once.
        if (prepared) {
            return;
        }
        prepared = true;
        // The scanner gets its own dependencies injected before this SDK subscribes to it.
        ProxiPlatform.getSdk().inject(scannerManager);
        scannerManager.addScannerListener(this);
        if (locationRecorder instanceof GeofenceManager) {
            ((GeofenceManager) locationRecorder).setListener(this);
        }
        if (locationStore instanceof GeofenceManager) {
            ((GeofenceManager) locationStore).setListener(this);
        }
        wifiLocationManager.addListener(this);
        wifiLocationManager.loadSsids();
        bleScanner.setStateListener(this);
        SdkLogger.logger.debug("SDK prepared (" + mobileServices + ")");
    }

    public void startScanning() {
        if (!enabled()) {
            return;
        }
        // The listeners are attached before the scanner starts, so no early event misses this
        // class.
        prepareScanner();
        scannerManager.start();
        GeofenceManager geofenceManager = getGeofenceManager();
        if (geofenceManager != null) {
            geofenceManager.startMonitoring();
        }
        // Wi-Fi scanning uses the interval, exit timeout and minimum battery level from the
        // current settings; updateSettings changes only the SSIDs and does not reschedule the
        // scan.
        wifiLocationManager.scheduleScan(settingsManager.getWifiScanIntervalMillis(), settingsManager.getWifiExitTimeoutMillis(), settingsManager.getWifiMinBatteryLevel());
    }

    public void stopScanning() {
        // Only the beacon scanner and the Wi-Fi schedule stop; geofence monitoring keeps running,
        // and there is no enabled check.
        scannerManager.stop();
        wifiLocationManager.unscheduleScan();
    }

    public void enterForeground() {
        // The foreground flag is stored and the scanner leaves background mode even when the SDK
        // is disabled; scanning starts only when the SDK is enabled and the permissions are
        // granted.
        sdkCore.setForeground(true);
        scannerManager.setBackgroundMode(false);
        if (enabled() && permissionChecker.hasRequiredPermissions()) {
            startScanning();
        }
        geoManager.reportConsent();
        getLocationCallbacks().onHeartbeat();
    }

    public void enterBackground() {
        sdkCore.setForeground(false);
        scannerManager.setBackgroundMode(true);
        // Queued analytics are pushed on every move to the background, without checking enabled().
        analytics.upload();
    }

    public void setLogging(boolean enabled) {
        // Switches the SDK's own log lines and the transport's logging together.
        SdkLogger.logger.setEnabled(enabled);
        transport.setLoggingEnabled(enabled);
    }

    /**
     * Loads the settings and passes the new geofences and Wi-Fi networks on.
     */
    public void updateSettings() {
        // The settings load first, so the geofence list and the SSIDs read next are the new ones.
        // Registrations are renewed only while monitoring, so a stopped manager is not started
        // here.
        settingsManager.updateSettings();
        List<String> geofences = settingsManager.getGeofences();
        geofenceStore.updateGeofences(geofences);
        wifiLocationManager.setSsids(settingsManager.getWifiSsids());
        GeofenceManager geofenceManager = getGeofenceManager();
        if (geofenceManager != null && geofenceManager.isMonitoring()) {
            geofenceManager.reregister();
        }
    }

    public void uploadAnalytics() {
        analytics.upload();
    }

    public void reportConversion(ActionConversion conversion) {
        // The current location fills the geohash only when the conversion has none; if a geohash
        // is already set or no location is known, the conversion is tracked unchanged.
        Location location = locationProvider.getCurrentLocation();
        if (location != null && conversion.geohash == null) {
            conversion.geohash = new GeoHashLocation(location).getGeohash();
        }
        analytics.trackConversion(conversion);
    }

    /**
     * Called on each heartbeat broadcast: runs the due periodic jobs.
     */
    public void onHeartbeat() {
        // Unlike restart, this does nothing while the SDK is disabled.
        if (enabled()) {
            getLocationCallbacks().onHeartbeat();
        }
    }

    public void onLocationChanged(Location location) {
        // The location goes to whichever manager getGeofenceManager picks and is dropped when
        // there is none; there is no enabled check.
        GeofenceManager geofenceManager = getGeofenceManager();
        if (geofenceManager != null) {
            geofenceManager.onLocationChanged(location);
        }
    }

    @Override
    public void onBluetoothStateChanged(boolean on) {
        // Turning Bluetooth on runs everything startScanning covers, and startScanning checks
        // enabled itself; turning it off stops only the beacon scanner, so geofences and Wi-Fi
        // scans keep running.
        if (on) {
            startScanning();
        } else {
            scannerManager.stop();
        }
    }

    @Override
    public void onScanEventDetected(final ScanEvent scanEvent) {
        if (!enabled()) {
            return;
        }
        // The sighting is recorded synchronously on the caller's thread, whether or not the
        // backend lookup later succeeds.
        analytics.trackEvent(scanEvent);
        handlerManager.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> headers = new HashMap<>();
                // The trigger goes as text in the X-Trigger header with the lookup request.
                headers.put("X-Trigger", String.valueOf(scanEvent.getTrigger()));
                transport.getBeacon(scanEvent, headers, new BeaconResponseHandler() {
                    @Override
                    public void onSuccess(List<Action> actions) {
                        // Each returned action is delivered on its own; an empty list delivers
                        // nothing.
                        for (Action action : actions) {
                            deliver(action, scanEvent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable cause) {
                        // A failed lookup is only logged: the event is not retried and no action
                        // is delivered.
                        SdkLogger.logger.logWarning("Could not resolve " + scanEvent.getBeaconId(), cause);
                    }
                });
            }
        });
    }

    @Override
    public void onGeofenceEvent(ProxiCloudGeofenceData geofenceData, boolean entered, Location location, String visitId) {
        // A geofence transition becomes a ScanEvent under GEOFENCE_UUID with the geofence id as
        // the second id part, carrying the reported location and visit id, so it takes the beacon
        // path above.
        onScanEventDetected(new ScanEvent(new BeaconId(GEOFENCE_UUID, geofenceData.getGeofenceId()), clock.now(), entered, PLACEHOLDER_MAC, 0, 0, location, visitId));
    }

    @Override
    public void onSpotStateChanged(String ssid, boolean onEnter) {
        // A Wi-Fi spot uses WIFI_UUID with the SSID and the location known at this moment; it has
        // no visit id.
        onScanEventDetected(new ScanEvent(new BeaconId(WIFI_UUID, ssid), clock.now(), onEnter, PLACEHOLDER_MAC, 0, 0, locationProvider.getCurrentLocation(), null));
    }

    @Override
    public void onScanResults(List<ScanResult> scanResults) {
        // Raw Wi-Fi results are only logged here.
        SdkLogger.logger.debug("WiFi - " + scanResults.size() + " networks around");
    }

    /**
     * Records the action and hands it to the host application (AppProcessReceiver) and, for
     * message actions, to HandleMessageWork; delayed actions wait on the handler thread.
     */
    void deliver(final Action action, final ScanEvent scanEvent) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                // The BeaconEvent is built when the runnable runs, so its time is the delivery
                // time and not the time the trigger was detected.
                BeaconEvent event = new BeaconEvent(action, scanEvent.getBeaconId(), clock.now(), scanEvent.getTrigger(), scanEvent.getGeohash());
                analytics.trackAction(event);
                // Only the three message types get a message job, with the action serialized to
                // JSON; other types skip it but are still broadcast below.
                switch (action.getType()) {
                    case MESSAGE_URI:
                    case MESSAGE_WEBSITE:
                    case MESSAGE_IN_APP:
                        HandleMessageWork.enqueueMessage(context, proxiApi.toJson(action));
                        break;
                    default:
                        break;
                }
                Intent intent = new Intent(context, AppProcessReceiver.class).putExtra("BEACON_EVENT", event);
                // setPackage limits the broadcast to the host application's own package.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        };
        // A message action with a 90 000 ms delay exceeds 60 000, so it is recorded now and
        // scheduled for now + 90 000 through LocationCallbacks, and the runnable above is not
        // used. A SILENT action with the same delay goes to postDelayed instead. A 30 000 ms delay
        // also uses postDelayed, and a delay of 0 or less is posted at once.
        if (action.getDelayTime() > LONG_DELAY_MILLIS && action.getType() != cloud.priravo.sdk.action.ActionType.SILENT) {
            // Long delays are stored, so the message survives the process; the heartbeat shows it.
            analytics.trackAction(new BeaconEvent(action, scanEvent.getBeaconId(), clock.now(), scanEvent.getTrigger(), scanEvent.getGeohash()));
            getLocationCallbacks().scheduleMessage(action, clock.now() + action.getDelayTime());
        } else if (action.getDelayTime() > 0) {
            handlerManager.postDelayed(delivery, action.getDelayTime());
        } else {
            handlerManager.post(delivery);
        }
    }
}
