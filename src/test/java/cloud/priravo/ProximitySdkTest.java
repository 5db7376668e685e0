/*
 * Checks that the proximity SDK starts with the app and turns geofence, beacon and Wi-Fi triggers
 * into notifications and analytics rows. A shadow of the job scheduler, RecordingJobScheduler,
 * appends every enqueued job and its work item to the static WORK list. runJobs drains that list
 * in order: for each entry it creates the JobIntentService, calls onHandleWork on its own thread,
 * and idles all loopers between jobs. The trigger tests run under PhoneWithLocation with Play
 * services reported present. Each one feeds a trigger in, runs the jobs, then reads the newest
 * notification's title and the rows in the analytics database. WORK is emptied after every test
 * and again when PhoneWithLocation starts.
 */
package cloud.priravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.JobIntentService;
import androidx.room.Room;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.Geofence;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cloud.priravo.analytics.database.AnalyticsDatabase;
import cloud.priravo.analytics.model.BeaconAction;
import cloud.priravo.analytics.model.BeaconScan;
import cloud.priravo.sdk.location.GeofenceReceiver;
import cloud.priravo.sdk.services.PermissionService;
import pl.brilevio.brilevio.TestBrilevioApplication;
import pl.brilevio.brilevio.activity.MainActivity;

/**
 * The proximity SDK started by the app, and its triggers (a geofence entered, a beacon seen, a
 * Wi-Fi network in range) turned into the notifications its server (the stand-in) defines, with the events stored in its
 * analytics database. The SDK's jobs run as Android's job scheduler would run them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProximitySdkTest.RecordingJobScheduler.class)
public class ProximitySdkTest {

    @After
    public void forgetJobs() {
        // WORK is static, so without this, work left over from one test would be run by the next.
        RecordingJobScheduler.WORK.clear();
    }

    @Test
    public void sdkStartsWithTheAppAndGetsItsGraph() {
        // ProxiPlatform.instance is read straight after the default application starts, with no
        // jobs run.
        ProxiSdkPlatform platform = (ProxiSdkPlatform) ProxiPlatform.instance;
        assertNotNull(platform);
        assertNotNull(platform.settings);
        assertNotNull(platform.analytics);
        assertNotNull(platform.sdkConfig);
        assertNotNull(platform.resolver);
        assertNotNull(platform.beaconService);
        assertNotNull(platform.locationService);
        assertNotNull(platform.fileHelper);
        // The app handed over its location privilege: none yet for a new user.
        JobWorkItem work = RecordingJobScheduler.take(PermissionService.class);
        assertNotNull(work);
        // The default of -1 makes a missing FLAG_TYPE extra fail the assertion.
        assertEquals(PermissionService.FLAG_PERMISSION_DENIED, work.getIntent().getIntExtra("FLAG_TYPE", -1));
    }

    @Test
    @Config(application = PhoneWithLocation.class, shadows = PlayServicesPresent.class,
            instrumentedPackages = "com.google.android.gms.common")
    public void geofenceEntryPostsTheServersMessage() throws Exception {
        Context app = startApp();
        // Play services reports the entry into the stand-in's geofence to the PendingIntent the SDK
        // registered its geofences with.
        String geofenceId = "u3qcjujw000150";
        Parcelable geofence = (Parcelable) new Geofence.Builder().setRequestId(geofenceId)
                .setCircularRegion(52.2301, 21.0027, 150).setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        // The geofence goes in as its marshalled Parcel bytes, in a list under the geofence_list
        // extra. marshall returns a byte array, so the parcel can be recycled straight after.
        Parcel parcel = Parcel.obtain();
        geofence.writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        parcel.recycle();
        Location location = new Location("fused");
        location.setLatitude(52.2301);
        location.setLongitude(21.0027);
        Intent event = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", location);
        // send() merges the event's extras into the PendingIntent's intent, so GeofenceReceiver
        // gets the transition, the geofence list and the location.
        GeofenceReceiver.createGeofencePendingIntent(app).send(app, 0, event);
        runJobs();

        assertEquals("Welcome to Złote Tarasy", lastNotificationTitle(app));
        // A geofence is stored with its request id as the pid.
        assertStored(app, geofenceId, "b1a7e0c2-8d1f-4c4e-9a51-000000000001");
    }

    @Test
    @Config(application = PhoneWithLocation.class, shadows = PlayServicesPresent.class,
            instrumentedPackages = "com.google.android.gms.common")
    public void beaconSeenPostsTheServersMessage() throws Exception {
        Context app = startApp();
        // An iBeacon (UUID 73676723-7400-0000-ffff-0000ffff0007, major 1, minor 2) comes in range.
        byte[] record = {2, 1, 6, 26, (byte) 0xff, 0x4c, 0x00, 0x02, 0x15,
                0x73, 0x67, 0x67, 0x23, 0x74, 0x00, 0x00, 0x00, (byte) 0xff, (byte) 0xff, 0x00, 0x00, (byte) 0xff, (byte) 0xff, 0x00, 0x07,
                0x00, 0x01, 0x00, 0x02, (byte) 0xc5};
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The arguments are the remote device, the parsed advertisement, a signal strength of -60
        // and a timestamp of 0.
        ScanResult result = new ScanResult(adapter.getRemoteDevice("C0:FF:EE:00:00:01"), ScanRecord.parseFromBytes(record), -60, 0L);
        // The callbacks are copied into a list, and exactly one is expected: the SDK's own scan,
        // which receives the result directly.
        List<ScanCallback> scans = new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks());
        assertEquals(1, scans.size());
        scans.get(0).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        runJobs();

        assertEquals("Fresh offers at the entrance", lastNotificationTitle(app));
        // The first argument is the pid the beacon's scan is expected to be stored under.
        assertStored(app, "7367672374000000ffff0000ffff00070000100002", "b1a7e0c2-8d1f-4c4e-9a51-000000000003");
    }

    @Test
    @Config(application = PhoneWithLocation.class, shadows = PlayServicesPresent.class,
            instrumentedPackages = "com.google.android.gms.common")
    public void wifiSpotInRangePostsTheServersMessage() throws Exception {
        Context app = startApp();
        // The stand-in's Wi-Fi network shows up in the next periodic scan, a minute later.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The scan result carries the network name, BSSID, capabilities, a level of -50 and a
        // frequency of 2412.
        shadowOf(wifi).setScanResults(Collections.singletonList(ShadowScanResult.newInstance("Brilevio-Store", "c0:ff:ee:00:00:02", "[WPA2]", -50, 2412)));
        // Moves the main looper's clock 60 seconds on, so a scan timer due within that minute
        // runs.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // The broadcast says new scan results are ready, which lets the SDK read the results set
        // above.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        runJobs();

        assertEquals("You are in the Brilevio store", lastNotificationTitle(app));
        assertStored(app, "Brilevio-Store", "b1a7e0c2-8d1f-4c4e-9a51-000000000002");
    }

    /** The user opens the app; the SDK's start-up and foreground jobs run. */
    private static Context startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setup() takes MainActivity through create, start and resume, and runJobs then runs
        // whatever work that enqueued.
        Robolectric.buildActivity(MainActivity.class).setup();
        runJobs();
        return app;
    }

    private static String lastNotificationTitle(Context app) {
        List<Notification> notifications = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Play services, present but not reachable here, posts its own "get Play services" notice.
        notifications.removeIf(n -> "com.google.android.gms.availability".equals(n.getChannelId()));
        assertTrue("no notification", !notifications.isEmpty());
        // The last notification in the list is taken to be the one most recently posted.
        Notification last = notifications.get(notifications.size() - 1);
        // Android refuses a notification without a small icon.
        assertNotNull(last.getSmallIcon());
        return last.extras.getString(Notification.EXTRA_TITLE);
    }

    private static void assertStored(Context app, String pid, String actionId) {
        // The name has to match the SDK's database file for this to read its rows.
        // allowMainThreadQueries is needed because the queries run on the test thread.
        AnalyticsDatabase db = Room.databaseBuilder(app, AnalyticsDatabase.class, "cloud_priravo_analytics_db").allowMainThreadQueries().build();
        try {
            boolean scanned = false;
            for (BeaconScan scan : db.beaconScanDao().getAll()) {
                // Any stored scan with this pid is enough.
                scanned |= pid.equals(scan.pid);
            }
            boolean acted = false;
            for (BeaconAction action : db.beaconActionDao().getAll()) {
                // An action only counts when both its action id and its pid match.
                acted |= actionId.equals(action.actionId) && pid.equals(action.pid);
            }
            assertTrue("scan not stored", scanned);
            assertTrue("action not stored", acted);
        } finally {
            db.close();
        }
    }

    /** Lets the main and the SDK's threads finish, then runs the enqueued jobs until none is left. */
    static void runJobs() throws Exception {
        // At most 30 jobs run. Work that a job enqueues is added at the end of WORK and picked up
        // in a later round.
        for (int round = 0; round < 30; round++) {
            // Idling first lets callbacks that were posted but not yet run enqueue their work
            // before WORK is checked.
            idle();
            if (RecordingJobScheduler.WORK.isEmpty()) {
                return;
            }
            // The entry is removed before it runs, so a job that enqueues more work does not see
            // itself again.
            Object[] next = RecordingJobScheduler.WORK.remove(0);
            JobInfo job = (JobInfo) next[0];
            // The service class comes from the job's component name, and create() runs its
            // onCreate before any work is handled.
            JobIntentService service = Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(JobIntentService.class)).create().get();
            // onHandleWork is protected in JobIntentService, so it is called through reflection.
            Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            handle.setAccessible(true);
            // JobIntentService hands its work to a background thread.
            Throwable[] failure = new Throwable[1];
            Thread worker = new Thread(() -> {
                try {
                    handle.invoke(service, ((JobWorkItem) next[1]).getIntent());
                } catch (ReflectiveOperationException e) {
                    // getCause() gives the exception that onHandleWork itself threw, not the
                    // reflection wrapper.
                    failure[0] = e.getCause();
                }
            });
            worker.start();
            // join() waits for the job to finish and makes the worker's write to failure[0]
            // visible to this thread.
            worker.join();
            if (failure[0] != null) {
                throw new AssertionError(job.getService().getShortClassName() + " failed", failure[0]);
            }
        }
    }

    private static void idle() throws InterruptedException {
        // Three passes, each running the main looper and then every other live looper, give
        // callbacks that bounce between threads time to settle. The 50 ms sleep lets plain
        // background threads post their results.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Android's job scheduler: keeps the work JobIntentService enqueues so the test can run it. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class RecordingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * The list is synchronized because SDK threads may enqueue work while the test thread
         * reads it.
         */
        static final List<Object[]> WORK = java.util.Collections.synchronizedList(new ArrayList<>());

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem work) {
            // The work is recorded first, and the call is then passed on so the parent shadow
            // keeps its own bookkeeping.
            WORK.add(new Object[] {job, work});
            return super.enqueue(job, work);
        }

        static JobWorkItem take(Class<?> service) {
            for (Object[] next : WORK) {
                if (((JobInfo) next[0]).getService().getClassName().equals(service.getName())) {
                    // Removing an entry inside the for-each is safe only because the method
                    // returns straight afterwards, before the iterator moves on.
                    WORK.remove(next);
                    return (JobWorkItem) next[1];
                }
            }
            return null;
        }
    }

    /** Play services as on a phone that has them up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            // SUCCESS lets the SDK take its Play-services code paths, such as registering
            // geofences.
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * A phone with Play services on which the user has given the app location (also in the
     * background), Bluetooth scanning and Wi-Fi access, Bluetooth on.
     */
    public static class PhoneWithLocation extends TestBrilevioApplication {
        @Override
        public void onCreate() {
            // Clears WORK before super.onCreate, so only the jobs this start-up enqueues remain.
            RecordingJobScheduler.WORK.clear();
            // Permissions, the Bluetooth LE feature and an enabled adapter are set before
            // super.onCreate, so the SDK finds them when it starts with the app.
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.INTERNET);
            shadowOf(getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
            shadowOf(((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
            super.onCreate();
        }
    }
}
