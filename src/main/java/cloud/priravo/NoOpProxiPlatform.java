/*
 * Platform used outside the main process. Every operation is accepted and ignored, so callers can
 * use the platform without checking which process they run in.
 */
package cloud.priravo;

import cloud.priravo.sdk.ConversionEvent;
import cloud.priravo.sdk.resolver.BeaconEvent;

public class NoOpProxiPlatform extends ProxiPlatform {

    /**
     * Needs no context or SDK setup, unlike ProxiSdkPlatform, since nothing here does any work.
     */
    NoOpProxiPlatform() {
    }

    @Override
    public void notifyConversionStatus(String string, ConversionEvent conversionEvent) {

    }

    @Override
    public void onBeaconEvent(BeaconEvent beaconEvent) {

    }

    @Override
    public void reportEvent(String string, String string1) {

    }

    @Override
    public void requestPermission(int i) {

    }

    @Override
    public void setAdvertisingIdEnabled(boolean b) {

    }

    @Override
    public void setLoggingEnabled(boolean b) {

    }

    @Override
    public void setEnabled(boolean b) {

    }

    @Override
    public void hostApplicationInBackground() {

    }

    @Override
    public void hostApplicationInForeground() {

    }
}
