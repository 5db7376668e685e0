/*
 * Adapts a LocationViewModelFactory to the LocationViewModel.Factory interface. createProvider
 * wraps one adapter in a Dagger InstanceFactory, so the provider always hands out that same
 * adapter, while each create call asks the factory for a fresh view model.
 */
package app.location.permission2;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FactoryAdapter implements LocationViewModel.Factory {

    private final LocationViewModelFactory provider;

    FactoryAdapter(LocationViewModelFactory provider) {
        this.provider = provider;
    }

    public static Provider<LocationViewModel.Factory> createProvider(LocationViewModelFactory provider) {
        return InstanceFactory.create(new FactoryAdapter(provider));
    }

    @Override
    public LocationViewModel create() {
        return provider.get();
    }
}
