package cloud.priravo.sdk.scanner;

import android.bluetooth.BluetoothDevice;

/**
 * Receives each advertisement seen by a BluetoothPlatform scan.
 */
public interface LeScanCallback {
    void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);
}
