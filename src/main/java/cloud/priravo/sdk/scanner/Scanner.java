package cloud.priravo.sdk.scanner;

import android.content.SharedPreferences;

import ble.BleScanner;

import cloud.priravo.sdk.location.LocationProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Detects beacon enter and exit events and hands them to its listeners. The fields are filled by
 * ScannerInjector.
 */
public abstract class Scanner {
    BleScanner bleScanner;
    LocationProvider locationProvider;
    SharedPreferences sharedPreferences;

    private final List<ScannerListener> listeners = new CopyOnWriteArrayList<>();

    public void addScannerListener(ScannerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeScannerListener(ScannerListener listener) {
        listeners.remove(listener);
    }

    protected void notifyListeners(ScanEvent event) {
        for (ScannerListener listener : listeners) {
            listener.onScanEventDetected(event);
        }
    }

    protected LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public abstract void start();

    public abstract void stop();

    public abstract boolean isScanning();

    /**
     * Background mode scans less often to save battery.
     */
    public abstract void setBackgroundMode(boolean background);
}
