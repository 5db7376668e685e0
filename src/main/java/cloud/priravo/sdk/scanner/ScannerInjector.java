/*
 * Lets code outside the scanner package fill the package-private fields of any Scanner subclass;
 * each setter only assigns, so the calls can come in any order.
 */
package cloud.priravo.sdk.scanner;

import android.content.SharedPreferences;

import ble.BleScanner;

import cloud.priravo.sdk.location.LocationProvider;

/**
 * Static setters for the package-private fields of Scanner.
 */
public abstract class ScannerInjector {
    public static void setBleScanner(Scanner scanner, BleScanner bleScanner) {
        scanner.bleScanner = bleScanner;
    }

    public static void setLocationProvider(Scanner scanner, LocationProvider locationProvider) {
        // getLocationProvider returns whatever was last set here, and null until this is called.
        scanner.locationProvider = locationProvider;
    }

    public static void setSharedPreferences(Scanner scanner, SharedPreferences sharedPreferences) {
        scanner.sharedPreferences = sharedPreferences;
    }
}
