/*
 * Fetches the onboarding brand categories with one blocking data-service call, using the cache
 * flag from LoadParams for the throttle. When the response has no body, it returns an empty list
 * instead of null.
 */
package app.loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nb.ConnectionContext;

import network.ApiClientProvider;

import params.LoadParams;

import pl.brilevio.api.data.data.BrandCategory;

public class OnboardingCategoriesTask extends BaseRequestTask {

    public OnboardingCategoriesTask(ConnectionContext connectionContext, LoadParams loadParams) {
        super(connectionContext, loadParams.isUseCache());
    }

    @Override
    protected List fetchResult() throws IOException {
        List<BrandCategory> categories = (List) ApiClientProvider.getInstance()
                .getApiCallFactory()
                .getDataService()
                .getOnboardingCategoryBrands()
                .execute()
                .body();
        return categories != null ? categories : new ArrayList();
    }
}
