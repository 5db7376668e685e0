/*
 * Registers a user by fetching an id from RegistrationService and storing it through
 * UserIdProvider. The user counts as registered only when the stored id is non-null and not blank.
 */
package app.registration;

import text.StringChecks;

import java.io.IOException;

public final class UserRegistration {
    private final UserIdProvider userIdProvider;
    private final RegistrationService registrationService;

    public UserRegistration(UserIdProvider userIdProvider, RegistrationService registrationService) {
        this.userIdProvider = userIdProvider;
        this.registrationService = registrationService;
    }

    private void saveUserId(String userId) {
        userIdProvider.setUserId(userId);
    }

    public String getUserId() {
        return userIdProvider.getUserId();
    }

    public void register() throws IOException {
        // If fetchUserId throws, the exception propagates and nothing is stored.
        saveUserId(registrationService.fetchUserId());
    }

    public boolean isRegistered() {
        String userId = getUserId();
        // The null check comes first; a whitespace-only id such as "  " still counts as
        // unregistered.
        return userId != null && !StringChecks.isBlank(userId);
    }
}
