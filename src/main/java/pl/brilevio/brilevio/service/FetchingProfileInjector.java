/*
 * Assigns the three package-private dependency fields of FetchingProfileJobIntentService from
 * outside that class. Because those fields are package-private, this class has to stay in the same
 * package.
 */
package pl.brilevio.brilevio.service;

import pl.brilevio.api.services.UserService;

import app.core.UserSession;

import app.gdpr.ConsentChecker;

public abstract class FetchingProfileInjector {
    public static void setUserService(FetchingProfileJobIntentService service, UserService userService) {
        service.userService = userService;
    }

    public static void setUserSession(FetchingProfileJobIntentService service, UserSession userSession) {
        service.userSession = userSession;
    }

    public static void setProfileRefreshPolicy(FetchingProfileJobIntentService service, ConsentChecker profileRefreshPolicy) {
        service.profileRefreshPolicy = profileRefreshPolicy;
    }
}
