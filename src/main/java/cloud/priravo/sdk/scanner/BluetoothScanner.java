/*
 * Turns raw BLE advertisements into beacon entry and exit ScanEvents. The platform scan callback
 * parses each record and posts the sighting to the handler. There onBeaconSeen stamps the
 * last-seen time and reports an entry only for a pid not already inside, while a repeating
 * exitCheck on the same handler drops beacons unseen past the exit timeout and reports them as
 * exits. start and stop pair the platform scan with that check, and the scanning flag lets
 * repeated calls return early. With restoration on, the map is written after each entry and after
 * each check that removed a beacon.
 */
package cloud.priravo.sdk.scanner;

import android.bluetooth.BluetoothDevice;

import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.model.BeaconId;
import cloud.priravo.sdk.settings.SettingsManager;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Scans for iBeacon advertisements through the BluetoothPlatform. A beacon seen for the first
 * time is an entry; one not seen for the settings' exit timeout is an exit. With
 * restoreBeaconStates the beacons inside are kept in a file, so a restart does not repeat entries.
 */
public class BluetoothScanner extends Scanner {
    private static final String STATE_FILE = "proxi_beacon_states.json";
    /**
     * Address used when the callback supplies no device, and for every exit event, since an exit
     * is not tied to a received packet.
     */
    private static final String PLACEHOLDER_MAC = "00:00:00:00:00:00";

    private final SettingsManager settingsManager;
    private final boolean restoreBeaconStates;
    private final Clock clock;
    private final FileManager fileManager;
    private final HandlerManager handlerManager;
    private final BluetoothPlatform bluetoothPlatform;

    /** pid -> last time (clock.now()) the beacon was seen. Touched only on the handler thread. */
    private final HashMap<String, Long> beaconsInside = new HashMap<>();
    /**
     * Maps each pid to the BeaconId last parsed for it. It is not saved, so after a restore it
     * lacks the restored pids.
     */
    private final HashMap<String, BeaconId> beaconIds = new HashMap<>();
    /**
     * Both flags are volatile because start, stop and setBackgroundMode may run on a thread other
     * than the handler that reads them in exitCheck.
     */
    private volatile boolean scanning;
    private volatile boolean backgroundMode;

    private final LeScanCallback scanCallback = new LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            // Non-iBeacon advertisements are dropped here, on the scan callback's thread, before
            // anything is posted.
            final BeaconId beaconId = parseIBeacon(scanRecord);
            if (beaconId == null) {
                return;
            }
            final String address = device != null ? device.getAddress() : PLACEHOLDER_MAC;
            final int txPower = scanRecord.length > 0 ? txPowerOf(scanRecord) : 0;
            // Posting moves the map updates onto the handler thread, where checkExits also runs,
            // so the two maps need no locking.
            handlerManager.post(new Runnable() {
                @Override
                public void run() {
                    onBeaconSeen(beaconId, address, rssi, txPower);
                }
            });
        }
    };

    private final Runnable exitCheck = new Runnable() {
        @Override
        public void run() {
            checkExits();
            if (scanning) {
                // The check reschedules itself only while scanning: every 1 s in the foreground
                // and every 10 s in background mode. In background an exit may therefore be
                // reported up to 10 s after the timeout passes.
                handlerManager.postDelayed(this, backgroundMode ? 10000 : 1000);
            }
        }
    };

    public BluetoothScanner(SettingsManager settingsManager, boolean restoreBeaconStates, Clock clock, FileManager fileManager, HandlerManager handlerManager, BluetoothPlatform bluetoothPlatform) {
        this.settingsManager = settingsManager;
        this.restoreBeaconStates = restoreBeaconStates;
        this.clock = clock;
        this.fileManager = fileManager;
        this.handlerManager = handlerManager;
        this.bluetoothPlatform = bluetoothPlatform;
        // Restored beacons count as inside with their saved last-seen times, so seeing one again
        // gives no new entry. If it stays away, a later exit check reports its exit.
        if (restoreBeaconStates) {
            HashMap<String, Long> saved = fileManager.read(STATE_FILE, new TypeToken<HashMap<String, Long>>() {
            }.getType());
            if (saved != null) {
                beaconsInside.putAll(saved);
            }
        }
    }

    @Override
    public void start() {
        if (scanning) {
            return;
        }
        // Without LE support, or with the adapter off, start returns with scanning still false, so
        // a later call tries again.
        if (!bluetoothPlatform.isBluetoothLowEnergySupported() || !bluetoothPlatform.isBluetoothLowEnergyDeviceTurnedOn()) {
            SdkLogger.logger.debug("Bluetooth LE not available, scanner not started");
            return;
        }
        scanning = true;
        bluetoothPlatform.startLeScan(scanCallback);
        handlerManager.postDelayed(exitCheck, 1000);
        SdkLogger.logger.debug("Beacon scanner started");
    }

    @Override
    public void stop() {
        if (!scanning) {
            return;
        }
        scanning = false;
        bluetoothPlatform.stopLeScan();
        handlerManager.removeCallbacks(exitCheck);
        SdkLogger.logger.debug("Beacon scanner stopped");
    }

    @Override
    public boolean isScanning() {
        // The platform is asked too, so a scan the system stopped reads as false even while the
        // flag is set.
        return scanning && bluetoothPlatform.isLeScanRunning();
    }

    @Override
    public void setBackgroundMode(boolean background) {
        this.backgroundMode = background;
    }

    private void onBeaconSeen(BeaconId beaconId, String address, int rssi, int txPower) {
        long now = clock.now();
        beaconIds.put(beaconId.getPid(), beaconId);
        // put returns the previous timestamp. A repeat sighting only refreshes it, and only a
        // first sighting saves state and emits an entry with the current location, when a location
        // provider is set.
        Long previous = beaconsInside.put(beaconId.getPid(), now);
        if (previous == null) {
            saveStates();
            notifyListeners(new ScanEvent(beaconId, now, true, address, rssi, txPower,
                    getLocationProvider() != null ? getLocationProvider().getCurrentLocation() : null, null));
        }
    }

    private void checkExits() {
        long now = clock.now();
        long exitTimeout = settingsManager.getExitTimeoutMillis();
        boolean changed = false;
        Iterator<Map.Entry<String, Long>> iterator = beaconsInside.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Long> entry = iterator.next();
            // With an exit timeout of 30000 ms and a last sighting at 100000, a check at 130001
            // gives 30001 > 30000 and the beacon exits. At 130000 it stays.
            if (now - entry.getValue() > exitTimeout) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the map.
                iterator.remove();
                changed = true;
                BeaconId beaconId = beaconIds.remove(entry.getKey());
                if (beaconId == null) {
                    // A beacon restored from file has no stored BeaconId, so one is rebuilt using
                    // the first 32 characters of the pid as UUID. For an iBeacon pid those are the
                    // hex UUID.
                    beaconId = new BeaconId(entry.getKey().length() >= 32 ? entry.getKey().substring(0, 32) : entry.getKey(), entry.getKey());
                }
                notifyListeners(new ScanEvent(beaconId, now, false, PLACEHOLDER_MAC, 0, 0,
                        getLocationProvider() != null ? getLocationProvider().getCurrentLocation() : null, null));
            }
        }
        // At most one file write per check, however many beacons left.
        if (changed) {
            saveStates();
        }
    }

    private void saveStates() {
        if (restoreBeaconStates) {
            fileManager.write(STATE_FILE, beaconsInside);
        }
    }

    /**
     * Finds the Apple iBeacon block (0x4C 0x00 0x02 0x15) in the advertisement and reads UUID,
     * major and minor from it. Anything else gives null.
     */
    static BeaconId parseIBeacon(byte[] record) {
        int start = ibeaconStart(record);
        if (start < 0) {
            return null;
        }
        StringBuilder uuid = new StringBuilder(32);
        for (int i = 0; i < 16; i++) {
            // Sixteen bytes become 32 lowercase hex digits. The & 0xff stops bytes above 0x7f from
            // turning negative.
            uuid.append(String.format(Locale.US, "%02x", record[start + i] & 0xff));
        }
        // Values are big-endian: bytes 0x01 0x02 give a major of 258.
        int major = ((record[start + 16] & 0xff) << 8) | (record[start + 17] & 0xff);
        int minor = ((record[start + 18] & 0xff) << 8) | (record[start + 19] & 0xff);
        // With major 1 and minor 2, the pid is the UUID followed by 0000100002.
        return BeaconId.fromIBeacon(uuid.toString(), major, minor);
    }

    private static int txPowerOf(byte[] record) {
        int start = ibeaconStart(record);
        // The power byte after minor is kept signed, so 0xC5 gives -59.
        return start < 0 ? 0 : record[start + 20];
    }

    private static int ibeaconStart(byte[] record) {
        if (record == null) {
            return -1;
        }
        // i + 24 < length keeps the four prefix bytes and the 21 bytes read after them (UUID,
        // major, minor, power) in range.
        for (int i = 0; i + 24 < record.length; i++) {
            if ((record[i] & 0xff) == 0x4c && record[i + 1] == 0x00 && record[i + 2] == 0x02 && record[i + 3] == 0x15) {
                // The returned index points at the first UUID byte, just past the matched prefix.
                return i + 4;
            }
        }
        return -1;
    }
}
