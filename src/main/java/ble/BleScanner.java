/*
 * Keeps a broadcast receiver for Bluetooth adapter state changes registered on the application
 * context while a listener is set, and passes only the on and off states to that listener;
 * isBluetoothEnabled reads the current state directly instead. setStateListener registers the
 * receiver once, for the first non-null listener, and swapping one listener for another keeps the
 * same receiver, which reads the listener field each time a broadcast arrives.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the Bluetooth adapter: tells its listener when Bluetooth is switched on or off, so beacon
 * scanning can follow.
 */
public class BleScanner {
    /**
     * Told when the adapter is switched on (true) or off (false).
     */
    public interface StateListener {
        void onBluetoothStateChanged(boolean enabled);
    }

    private final Context context;
    private StateListener listener;
    private BroadcastReceiver receiver;

    public BleScanner(Context context) {
        // Keeping the application context lets the registration outlive the screen that made the
        // scanner; a context without one is kept as given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isBluetoothEnabled() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * A null listener stops watching.
     */
    public synchronized void setStateListener(StateListener stateListener) {
        this.listener = stateListener;
        if (stateListener != null && receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    // Copied to a local so the null check and the call below use the same listener
                    // even if it is swapped meanwhile.
                    StateListener current = listener;
                    if (current == null) {
                        return;
                    }
                    // Transitional states (turning on, turning off) and a missing extra, read as
                    // ERROR, match neither branch and tell nothing.
                    if (state == BluetoothAdapter.STATE_ON) {
                        current.onBluetoothStateChanged(true);
                    } else if (state == BluetoothAdapter.STATE_OFF) {
                        current.onBluetoothStateChanged(false);
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        } else if (stateListener == null && receiver != null) {
            // Unregistered only once, and only after a matching registration, because the field is
            // cleared right after.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
