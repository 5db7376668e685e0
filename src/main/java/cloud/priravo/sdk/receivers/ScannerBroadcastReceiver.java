/*
 * Listens for Bluetooth adapter state broadcasts and, after initialization and injection, forwards
 * only the final on and off states to the SDK.
 */
package cloud.priravo.sdk.receivers;

import android.content.Context;
import android.content.Intent;

import android.bluetooth.BluetoothAdapter;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.ProxiSdk;

/**
 * Follows the Bluetooth adapter: scanning starts when it is switched on and stops when it is off.
 */
public class ScannerBroadcastReceiver extends ProxiCloudBroadcastReceiver {
    ProxiSdk sdk;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiPlatform.initialize(context);
        ProxiPlatform.getSdk().inject(this);
        // Broadcasts with any other action are ignored.
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // TURNING_ON, TURNING_OFF and a missing extra (read as ERROR) are skipped, so the SDK
            // is told once per switch.
            if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                sdk.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
            }
        }
    }
}
