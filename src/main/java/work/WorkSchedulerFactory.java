/*
 * Dagger factory that, on each get(), asks the provider for its current SharedPreferences and
 * wraps them in a fresh WorkScheduler; create only wraps the provider in a new factory.
 */
package work;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WorkScheduler on each get(); SdkComponent keeps one in a DoubleCheck.
 */
public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
    private final Provider<SharedPreferences> preferencesProvider;

    public WorkSchedulerFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static WorkSchedulerFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new WorkSchedulerFactory(preferencesProvider);
    }

    @Override
    public WorkScheduler get() {
        return new WorkScheduler(preferencesProvider.get());
    }
}
