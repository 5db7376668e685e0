/*
 * Abstracts Bluetooth Low Energy support and power checks, plus starting, stopping and querying an
 * LE scan that reports to a LeScanCallback.
 */
package cloud.priravo.sdk.internal.interfaces;

import android.annotation.TargetApi;
import android.os.Build;

import cloud.priravo.sdk.scanner.LeScanCallback;

public interface BluetoothPlatform {

    boolean isBluetoothLowEnergyDeviceTurnedOn();

    boolean isBluetoothLowEnergySupported();

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    void startLeScan(LeScanCallback c);

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    void stopLeScan();

    boolean isLeScanRunning();
}
