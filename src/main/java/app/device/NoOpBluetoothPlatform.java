package app.device;

import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.scanner.LeScanCallback;

/**
 * Used when the SDK is disabled or permissions are missing: no Bluetooth at all.
 */
public class NoOpBluetoothPlatform implements BluetoothPlatform {
    @Override
    public boolean isBluetoothLowEnergyDeviceTurnedOn() {
        return false;
    }

    @Override
    public boolean isBluetoothLowEnergySupported() {
        return false;
    }

    @Override
    public void startLeScan(LeScanCallback c) {
    }

    @Override
    public void stopLeScan() {
    }

    @Override
    public boolean isLeScanRunning() {
        return false;
    }
}
