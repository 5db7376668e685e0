/*
 * Constructs the request-manager objects for the graph, returning a new instance on every call.
 * Its only state is the DataSourceProvider given at construction, which is passed into each
 * UsageCalculator. The graph reaches these methods through the Provide factories:
 * provideListSource and provideCache feed provideController, whose result feeds
 * provideNavigatorImpl.
 */
package injection;

import app.core.NewItemChecker;
import app.reference.DataSourceProvider;
import app.filter.UsageCalculator;
import app.folder.data.FolderRepository;
import app.history.BrowsingHistory;
import categories.CategoryStore;
import schedulers.SchedulerProvider;
import subscriptions.CategoryRequestManager;
import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;
import subscriptions.RequestManagers;

public class ComponentModule {

    private DataSourceProvider dataSourceProvider;

    public ComponentModule(DataSourceProvider dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    RequestManagers provideNavigatorImpl(ProductRequestManager productRequestManager, ItemRequestManager itemRequestManager, CategoryRequestManager dataSource) {
        return new RequestManagers(productRequestManager, itemRequestManager, dataSource);
    }

    CategoryRequestManager provideController(SchedulerProvider schedulerProvider,
                                             UsageCalculator usageCalculator,
                                             CategoryStore categoryStore) {
        return new CategoryRequestManager(schedulerProvider, usageCalculator, categoryStore);
    }

    UsageCalculator provideListSource(FolderRepository folderRepository,
                                      BrowsingHistory browsingHistory, NewItemChecker newItemChecker) {
        // The argument order differs from the parameter list: the NewItemChecker goes second and
        // the BrowsingHistory third, followed by the stored provider.
        return new UsageCalculator(folderRepository, newItemChecker, browsingHistory, dataSourceProvider);
    }

    CategoryStore provideCache() {
        return new CategoryStore();
    }
}
