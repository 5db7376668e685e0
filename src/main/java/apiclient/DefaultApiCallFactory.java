/*
 * Hands out the app's API service interfaces by passing each accessor's service class to the
 * injected ApiServiceProvider and returning what it gives back. The factory keeps no state besides
 * that provider, so whether two calls share an object depends only on the provider. The accessor
 * names differ from the service types they return.
 */
package apiclient;

import pl.brilevio.api.services.ContextService;
import pl.brilevio.api.services.DataService;
import pl.brilevio.api.services.LikeService;
import pl.brilevio.api.services.LoginService;
import pl.brilevio.api.services.MiscellaneousService;
import pl.brilevio.api.services.SearchService;
import pl.brilevio.api.services.ShakeService;
import pl.brilevio.api.services.UserService;

/**
 * ApiCallFactory over an ApiServiceProvider: every accessor returns the provider's one instance of
 * that service.
 */
public class DefaultApiCallFactory implements ApiCallFactory {
    /**
     * Set once in the constructor and not checked for null here, so a null provider fails only
     * when the first accessor is called.
     */
    private final ApiServiceProvider services;

    public DefaultApiCallFactory(ApiServiceProvider services) {
        this.services = services;
    }

    @Override
    public DataService getDataService() {
        return services.getService(DataService.class);
    }

    @Override
    public ContextService getService() {
        // This generically named accessor is fixed to ContextService.class.
        return services.getService(ContextService.class);
    }

    @Override
    public ShakeService getClient() {
        // getClient answers with the ShakeService.
        return services.getService(ShakeService.class);
    }

    @Override
    public SearchService getSearchService() {
        return services.getService(SearchService.class);
    }

    @Override
    public LikeService getLikeService() {
        return services.getService(LikeService.class);
    }

    @Override
    public LoginService getAuthService() {
        return services.getService(LoginService.class);
    }

    @Override
    public UserService getUserService() {
        return services.getService(UserService.class);
    }

    @Override
    public MiscellaneousService getProfileApi() {
        // getProfileApi answers with the MiscellaneousService.
        return services.getService(MiscellaneousService.class);
    }
}
