/*
 * Request manager whose requests come from filtering a DetailedItem through an ItemFilter.
 */
package subscriptions;

import app.filter.ItemFilter;

import items.DetailedItem;

import io.reactivex.Single;
import schedulers.SchedulerProvider;

public class ItemRequestManager extends RequestManager {

    private final ItemFilter useCase;

    public ItemRequestManager(SchedulerProvider schedulers,
                              ItemFilter useCase, ResultHandler callback) {
        super(schedulers, callback);
        this.useCase = useCase;
    }

    @Override
    public Single createRequest(Object param) {
        // The parameter must be a DetailedItem, or the cast throws.
        return fetchItem((DetailedItem) param);
    }

    public Single fetchItem(DetailedItem item) {
        return useCase.filter(item);
    }
}
