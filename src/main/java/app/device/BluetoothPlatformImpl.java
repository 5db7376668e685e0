/*
 * Implements the SDK's Bluetooth LE scanning over the platform BluetoothLeScanner. One scan at a
 * time is tracked through the stored ScanCallback: startLeScan creates it, stopLeScan hands it to
 * stopScan and clears it, and isLeScanRunning reports whether it is set. The three are
 * synchronized on the instance so they see that field consistently. The adapter is looked up again
 * on every call, and permission or state exceptions from the platform are logged or turned into
 * false rather than thrown.
 */
package app.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;

import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.scanner.LeScanCallback;

import java.util.Collections;

/**
 * Bluetooth LE scanning through the platform BluetoothLeScanner. Built only when the required
 * permissions are granted.
 */
@SuppressLint("MissingPermission")
public class BluetoothPlatformImpl implements BluetoothPlatform {
    private final PermissionChecker permissionChecker;
    private final Context context;
    /**
     * Non-null exactly while this object believes a scan is running; it is also the handle
     * stopScan needs to end that scan.
     */
    private ScanCallback scanCallback;

    public BluetoothPlatformImpl(PermissionChecker permissionChecker) {
        this.permissionChecker = permissionChecker;
        this.context = permissionChecker.getContext();
    }

    /**
     * Null when the system has no Bluetooth service or adapter, and every caller checks for that.
     */
    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    @Override
    public boolean isBluetoothLowEnergyDeviceTurnedOn() {
        BluetoothAdapter adapter = adapter();
        // isEnabled can throw SecurityException when Bluetooth permissions are missing; that case
        // counts as turned off.
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public boolean isBluetoothLowEnergySupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @Override
    public synchronized void startLeScan(final LeScanCallback c) {
        // A second start while a scan runs is ignored, and so is any start without the required
        // permissions.
        if (scanCallback != null || !permissionChecker.hasRequiredPermissions()) {
            return;
        }
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            return;
        }
        // Each result is forwarded as its device, its RSSI and its raw advertisement bytes, or
        // null bytes when the result has no scan record.
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                c.onLeScan(result.getDevice(), result.getRssi(), result.getScanRecord() != null ? result.getScanRecord().getBytes() : null);
            }

            @Override
            public void onScanFailed(int errorCode) {
                SdkLogger.logger.warn("Bluetooth LE scan failed: " + errorCode);
            }
        };
        try {
            // An empty filter list lets every advertisement through, and low-power mode trades how
            // fast devices are found for less battery use.
            scanner.startScan(Collections.emptyList(), new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build(), scanCallback);
        } catch (SecurityException | IllegalStateException e) {
            SdkLogger.logger.logWarning("Bluetooth LE scan could not start", e);
            // Clearing the callback after a failed start keeps isLeScanRunning false and lets a
            // later start try again.
            scanCallback = null;
        }
    }

    @Override
    public synchronized void stopLeScan() {
        if (scanCallback == null) {
            return;
        }
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        // When the scanner is gone (for example Bluetooth was turned off), nothing is stopped, but
        // the callback is still cleared below so a new scan can start.
        try {
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        } catch (SecurityException | IllegalStateException e) {
            SdkLogger.logger.logWarning("Bluetooth LE scan could not stop", e);
        }
        scanCallback = null;
    }

    @Override
    public synchronized boolean isLeScanRunning() {
        return scanCallback != null;
    }
}
