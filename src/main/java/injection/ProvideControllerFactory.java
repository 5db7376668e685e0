/*
 * Forwards its arguments to ComponentModule.provideController, passes the result through
 * checkNotNullFromProvides, which throws a NullPointerException on null, and casts it back to
 * CategoryRequestManager.
 */
package injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import categories.CategoryStore;
import schedulers.SchedulerProvider;
import app.filter.UsageCalculator;
import subscriptions.CategoryRequestManager;

public abstract class ProvideControllerFactory implements Factory {

    public static CategoryRequestManager provideController(ComponentModule module, SchedulerProvider schedulerProvider, UsageCalculator usageCalculator, CategoryStore categoryStore) {
        return (CategoryRequestManager) Preconditions.checkNotNullFromProvides(module.provideController(schedulerProvider, usageCalculator, categoryStore));
    }
}
