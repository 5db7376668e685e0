/*
 * Records three kinds of rows, BeaconScan, BeaconAction and ActionConversion, each through its own
 * DAO of AnalyticsDatabase. The track methods check the enabled flag and build the row on the
 * caller's thread, then post only the insert to the handler. upload reads all three tables on the
 * handler, hands them to the transport in one publishHistory call, and on success posts the
 * deletion of the lists the transport returns and stores the upload time. The enabled flag lives
 * in SharedPreferences and defaults to true, so recording goes on until setEnabled(false).
 */
package cloud.priravo.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.analytics.database.AnalyticsDatabase;
import cloud.priravo.analytics.model.ActionConversion;
import cloud.priravo.analytics.model.BeaconAction;
import cloud.priravo.analytics.model.BeaconScan;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.internal.transport.interfaces.TransportHistoryCallback;
import cloud.priravo.sdk.resolver.BeaconEvent;
import cloud.priravo.sdk.scanner.ScanEvent;

import com.google.gson.Gson;

import java.util.List;

/**
 * Records scans, shown actions and conversions in the analytics database and uploads them as one
 * history; uploaded rows are deleted. Database work runs on the SDK handler thread. While disabled
 * nothing is recorded.
 */
public class Analytics {
    private static final String KEY_ENABLED = "PROXI_CLOUD_ANALYTICS_ENABLED";

    private final Transport transport;
    private final Clock clock;
    private final HandlerManager handlerManager;
    private final SharedPreferences preferences;
    private final Gson gson;
    private final AnalyticsDatabase database;
    private final Context context;

    public Analytics(Transport transport, Clock clock, HandlerManager handlerManager, SharedPreferences preferences, Gson gson, AnalyticsDatabase database, Context context) {
        this.transport = transport;
        this.clock = clock;
        this.handlerManager = handlerManager;
        this.preferences = preferences;
        this.gson = gson;
        this.database = database;
        this.context = context;
    }

    public boolean isEnabled() {
        return preferences.getBoolean(KEY_ENABLED, true);
    }

    /**
     * Disabling also drops what was recorded and not yet uploaded.
     */
    public void setEnabled(boolean enabled) {
        // apply writes to disk later but changes the in-memory value at once, so the next
        // isEnabled call already sees it.
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
        if (!enabled) {
            handlerManager.post(new Runnable() {
                @Override
                public void run() {
                    database.beaconScanDao().deleteAll();
                    database.beaconActionDao().deleteAll();
                    database.actionConversionDao().deleteAll();
                }
            });
        }
    }

    public void trackEvent(final ScanEvent event) {
        if (!isEnabled()) {
            return;
        }
        // The beacon id must be non-null here, whereas trackAction tolerates a missing one and
        // stores a null pid.
        final BeaconScan scan = new BeaconScan(event.getBeaconId().getPid(), event.getTrigger(), event.getEventTime(),
                event.getGeohash(), event.getHardwareAdress(), event.getRssi(), event.getFrequency(), event.getPairingId());
        handlerManager.post(new Runnable() {
            @Override
            public void run() {
                database.beaconScanDao().insert(scan);
            }
        });
    }

    public void trackAction(final BeaconEvent event) {
        // Both uuids of the row come from the action, so an event without one has nothing to
        // record.
        if (!isEnabled() || event.getAction() == null) {
            return;
        }
        final BeaconAction action = new BeaconAction(event.getAction().getUuid(), event.getPresentationTime(), event.getTrigger(),
                event.getBeaconId() != null ? event.getBeaconId().getPid() : null, event.getGeohash(), event.getAction().getInstanceUuid());
        handlerManager.post(new Runnable() {
            @Override
            public void run() {
                database.beaconActionDao().insert(action);
            }
        });
    }

    public void trackConversion(final ActionConversion conversion) {
        // A conversion not tied to an action instance is dropped.
        if (!isEnabled() || conversion.actionInstanceUuid == null) {
            return;
        }
        handlerManager.post(new Runnable() {
            @Override
            public void run() {
                database.actionConversionDao().insert(conversion);
            }
        });
    }

    /**
     * Sends everything recorded so far; on success exactly the sent rows are deleted.
     */
    public void upload() {
        handlerManager.post(new Runnable() {
            @Override
            public void run() {
                List<BeaconScan> scans = database.beaconScanDao().getAll();
                List<BeaconAction> actions = database.beaconActionDao().getAll();
                List<ActionConversion> conversions = database.actionConversionDao().getAll();
                // With all three tables empty no request is sent and the last-upload time stays
                // unchanged.
                if (scans.isEmpty() && actions.isEmpty() && conversions.isEmpty()) {
                    return;
                }
                // Deleting the lists handed back to onSuccess, rather than re-reading the tables,
                // keeps rows inserted while the request was in flight; they go out with the next
                // upload.
                transport.publishHistory(scans, actions, conversions, new TransportHistoryCallback() {
                    @Override
                    public void onSuccess(final List<BeaconScan> history, final List<BeaconAction> sentActions, final List<ActionConversion> conversionList) {
                        // The callback may arrive on another thread, so the deletes are posted
                        // back to the handler like every other database access here.
                        handlerManager.post(new Runnable() {
                            @Override
                            public void run() {
                                database.beaconScanDao().delete(history);
                                database.beaconActionDao().delete(sentActions);
                                database.actionConversionDao().delete(conversionList);
                                // Only a successful upload moves this time, and it is taken when
                                // the deletes run, not when the request was sent.
                                preferences.edit().putLong("PROXI_CLOUD_LAST_UPLOAD", clock.now()).apply();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Exception cause) {
                        // The rows stay in the database, so the next upload sends them again
                        // together with anything new.
                        SdkLogger.logger.logWarning("Analytics upload failed", cause);
                    }
                });
            }
        });
    }

    public long getLastUpload() {
        // 0 until the first successful upload.
        return preferences.getLong("PROXI_CLOUD_LAST_UPLOAD", 0L);
    }
}
