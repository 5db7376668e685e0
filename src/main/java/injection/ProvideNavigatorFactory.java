/*
 * Calls ComponentModule.provideNavigatorImpl with the product, item and category managers,
 * null-checks the new RequestManagers through checkNotNullFromProvides, and casts it back before
 * returning.
 */
package injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import subscriptions.CategoryRequestManager;
import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;
import subscriptions.RequestManagers;

public abstract class ProvideNavigatorFactory implements Factory {

    public static RequestManagers provideNavigator(ComponentModule module, ProductRequestManager productRequestManager, ItemRequestManager itemRequestManager, CategoryRequestManager dataSource) {
        return (RequestManagers) Preconditions.checkNotNullFromProvides(module.provideNavigatorImpl(productRequestManager, itemRequestManager, dataSource));
    }
}
