/*
 * Adapts LocationViewModelProviders to the LocationViewModelFactory interface and wraps that
 * adapter in a Dagger Provider. create passes straight through to get, so each call yields a new
 * view model.
 */
package app.location.permission3;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class LocationViewModelFactoryProvider implements LocationPermissionViewModel.LocationViewModelFactory {

    private final LocationViewModelProviders factory;

    public static final Provider<LocationPermissionViewModel.LocationViewModelFactory> create(LocationViewModelProviders factory) {
        return InstanceFactory.create(new LocationViewModelFactoryProvider(factory));
    }

    LocationViewModelFactoryProvider(LocationViewModelProviders factory) {
        super();
        this.factory = factory;
    }

    @Override
    public LocationPermissionViewModel create() {
        return this.factory.get();
    }
}
