package injection;

import dependencies.DependencyProvider;
import dependencies.Preconditions;
import categories.CategoryStore;
import schedulers.SchedulerProvider;
import app.filter.UsageCalculator;
import subscriptions.CategoryRequestManager;

public abstract class ProvideControllerFactory implements DependencyProvider {

    public static CategoryRequestManager provideController(ComponentModule module, SchedulerProvider schedulerProvider, UsageCalculator usageCalculator, CategoryStore categoryStore) {
        // A new CategoryRequestManager is constructed from the given scheduler, calculator and
        // store on every call.
        return (CategoryRequestManager) Preconditions.singletonOf(module.provideController(schedulerProvider, usageCalculator, categoryStore));
    }
}
