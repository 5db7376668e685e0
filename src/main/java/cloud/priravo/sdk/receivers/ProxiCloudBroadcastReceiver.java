package cloud.priravo.sdk.receivers;

import android.content.BroadcastReceiver;

/**
 * Base of the SDK's broadcast receivers, so they can be told apart from the host application's.
 */
public abstract class ProxiCloudBroadcastReceiver extends BroadcastReceiver {
}
