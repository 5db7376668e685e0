/*
 * Stores and reads one user id string through a PreferenceModifier under a fixed key, as a
 * UserIdProvider; getUserId falls back to null when nothing is stored.
 */
package app.user;

import app.preferences.PreferenceModifier;
import app.registration.UserIdProvider;

public final class SavedUserIdStore implements UserIdProvider {
    public static final Companion COMPANION = new Companion();
    private final PreferenceModifier modifier;

    public SavedUserIdStore(PreferenceModifier modifier) {
        this.modifier = modifier;
    }

    @Override // app.registration.UserIdProvider
    public void setUserId(String userId) {
        this.modifier.putString("savedUserId", userId);
    }

    @Override // app.registration.UserIdProvider
    public String getUserId() {
        return this.modifier.getString("savedUserId", null);
    }

    /**
     * Has a private constructor and no members, so COMPANION is its only instance and carries no
     * state.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
