package cloud.priravo.sdk.scanner;

/**
 * Used when the SDK is disabled or Bluetooth permissions are missing: it never scans.
 */
public class NoOpScanner extends Scanner {
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isScanning() {
        return false;
    }

    @Override
    public void setBackgroundMode(boolean background) {
    }
}
