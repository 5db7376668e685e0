/*
 * Request manager whose requests come from filtering a FullItem through an ItemFilter.
 */
package subscriptions;

import app.filter.ItemFilter;

import items.FullItem;

import io.reactivex.Single;
import schedulers.SchedulerProvider;

public class ProductRequestManager extends RequestManager {

    private final ItemFilter useCase;

    public ProductRequestManager(SchedulerProvider schedulers,
                                 ItemFilter useCase, ResultHandler resultHandler) {
        super(schedulers, resultHandler);
        this.useCase = useCase;
    }

    @Override
    public Single createRequest(Object param) {
        // The parameter must be a FullItem, or the cast throws.
        return fetchProduct((FullItem) param);
    }

    public Single fetchProduct(FullItem item) {
        return useCase.filter(item);
    }
}
