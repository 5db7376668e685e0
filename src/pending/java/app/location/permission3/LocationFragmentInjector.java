package app.location.permission3;

import app.navigation.LocationHandler;

/**
 * Writes dependencies straight into fields of the dialog, so those fields cannot be private.
 */
public abstract class LocationFragmentInjector {

    public static final void injectNavigator(LocationPermissionDialog fragment, LocationHandler navigator) {
        fragment.navigator = navigator;
    }

    public static final void injectViewModelFactory(LocationPermissionDialog fragment,
            LocationPermissionViewModel.LocationViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
