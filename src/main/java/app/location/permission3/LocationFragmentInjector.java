/*
 * Static helpers that write a version checker and a view-model factory straight into a
 * LocationPermissionDialog's fields; they return nothing.
 */
package app.location.permission3;

import system.LocationHandler;

public abstract class LocationFragmentInjector {

    public static final void injectVersionValidator(LocationPermissionDialog fragment, LocationHandler versionValidator) {
        fragment.versionValidator = versionValidator;
    }

    public static final void injectViewModelFactory(LocationPermissionDialog fragment,
            LocationPermissionViewModel.LocationViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
