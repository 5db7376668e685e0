package app.location.permission3;

import dagger.internal.InstanceFactory;
import N5.f_2;

/**
 * Adapts LocationViewModelProviders to the factory interface that the dialog uses.
 */
public final class LocationViewModelFactoryProvider implements LocationPermissionViewModel.LocationViewModelFactory {

    private final LocationViewModelProviders factory;

    public static final f_2 create(LocationViewModelProviders factory) {
        return InstanceFactory.a(new LocationViewModelFactoryProvider(factory));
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
