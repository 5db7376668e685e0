/*
 * Request manager whose requests come from filtering a CategoryRequest through a UsageFilter.
 */
package subscriptions;

import app.filter.UsageFilter;

import items.CategoryRequest;

import io.reactivex.Single;
import schedulers.SchedulerProvider;

public class CategoryRequestManager extends RequestManager {

    private final UsageFilter useCase;

    public CategoryRequestManager(SchedulerProvider schedulers,
                                  UsageFilter useCase, ResultHandler resultHandler) {
        super(schedulers, resultHandler);
        this.useCase = useCase;
    }

    @Override
    public Single createRequest(Object param) {
        // The parameter must be a CategoryRequest, or the cast throws.
        return fetchCategory((CategoryRequest) param);
    }

    public Single fetchCategory(CategoryRequest item) {
        return useCase.filter(item);
    }
}
