/*
 * Static setters that write a LocationHandler into the fragment's versionValidator field and a
 * LocationViewModel.Factory into its viewModelFactory field.
 */
package app.location.permission2;

import system.LocationHandler;

public abstract class LocationInjector {
    public static void injectHandler(LocationPermissionDialogFragment fragment, LocationHandler handler) {
        fragment.versionValidator = handler;
    }

    public static void injectFactory(LocationPermissionDialogFragment fragment, LocationViewModel.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
