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
 * The app's API services, one accessor each (network.ApiClientProvider.getApiCallFactory()).
 * GdprService is built per call by app.gdpr.GdprConsentSender and DeviceValidateService by
 * DeviceService, so they have none here.
 */
public interface ApiCallFactory {
    DataService getDataService();

    /** Context feeds and the slider. */
    ContextService getService();

    /** Shake, prizes (and the anonymous registration the shake screen makes). */
    ShakeService getClient();

    SearchService getSearchService();

    LikeService getLikeService();

    /** Anonymous registration, login and the extended registrations. */
    LoginService getAuthService();

    /** Profile, feedback. */
    UserService getUserService();

    /** Device profile (versions, advertising id). */
    MiscellaneousService getProfileApi();
}
