package app.location.permission2;

import di.FactoryProvider;
import di.ProviderHelper;

/**
 * Adapts LocationViewModelFactory to the Factory interface. Every create() returns a new view
 * model.
 */
public final class FactoryAdapter implements LocationViewModel.Factory {

    private final LocationViewModelFactory provider;

    FactoryAdapter(LocationViewModelFactory provider) {
        this.provider = provider;
    }

    public static FactoryProvider createProvider(LocationViewModelFactory provider) {
        return ProviderHelper.create(new FactoryAdapter(provider));
    }

    @Override
    public LocationViewModel create() {
        return provider.get();
    }
}
