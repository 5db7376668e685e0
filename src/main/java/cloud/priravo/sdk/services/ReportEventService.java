/*
 * Records a custom analytics event off the main thread. reportEvent queues a pid and a message.
 * onHandleWork wraps them in a ScanEvent that goes to the injected Analytics.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.analytics.Analytics;
import cloud.priravo.sdk.location.LocationProvider;
import cloud.priravo.sdk.model.BeaconId;
import cloud.priravo.sdk.scanner.ScanEvent;

public class ReportEventService extends JobIntentService {

    private static final String PID = "PID";
    private static final String MESSAGE = "MESSAGE";

    Analytics analytics;

    LocationProvider locationProvider;

    public static void reportEvent(Context context, String pid, String message) {
        Intent i = new Intent();
        i.putExtra(PID, pid);
        i.putExtra(MESSAGE, message);

        String id = ReportEventService.class.getName();
        JobIntentService.enqueueWork(context, ReportEventService.class,
                id.hashCode(), i);
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        String pid = intent.getStringExtra(PID);
        String message = intent.getStringExtra(MESSAGE);

        // The first identifier part is a fixed all-zero string, so only the pid differs between
        // these events.
        BeaconId identifier = new BeaconId("0000000000000000000000000000000000000000", pid);
        // Only the time, the location and the message vary; the address, the signal value and the
        // remaining numeric field are fixed constants, and a null locationProvider throws here.
        ScanEvent event = new ScanEvent(identifier, System.currentTimeMillis(), true, "00:00:00:00:00:00", -127, 0, locationProvider.getCurrentLocation(), message);

        analytics.trackEvent(event);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProxiPlatform.initialize(getApplicationContext());
        ProxiPlatform.getSdk().inject(this);
    }
}
