package cloud.priravo.sdk.scanner;

/**
 * Receives the enter and exit events a Scanner detects.
 */
public interface ScannerListener {
    void onScanEventDetected(ScanEvent scanEvent);
}
