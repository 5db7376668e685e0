/*
 * Immutable login request that bundles credentials, user parameters and a remember-me flag.
 * Credentials and user parameters must be non-null, which is checked at construction.
 */
package login;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPasswordRequest {
    private final Credentials loginPasswordParams;
    private final UserParams userParams;
    private final boolean rememberMe;

    public LoginPasswordRequest(Credentials loginPasswordParams, UserParams userParams, boolean rememberMe) {
        Intrinsics.checkNotNullParameter(loginPasswordParams, "loginPasswordParams");
        Intrinsics.checkNotNullParameter(userParams, "userParams");
        this.loginPasswordParams = loginPasswordParams;
        this.userParams = userParams;
        this.rememberMe = rememberMe;
    }

    public final Credentials getLoginPasswordParams() {
        return loginPasswordParams;
    }

    public final UserParams getUserParams() {
        return userParams;
    }

    public final boolean isRememberMe() {
        return rememberMe;
    }
}
