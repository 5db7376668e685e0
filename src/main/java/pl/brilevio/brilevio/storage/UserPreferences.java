/*
 * Persists the signed-in user's profile, login identifiers, push-token flags, onboarding flags and
 * GDPR consent state as key/value pairs in the SharedPreferences file ".user", reading and writing
 * through the inherited get and save helpers of BasePreferences. getInstance lazily creates one
 * instance for the process and hands the same object to every later call, so all callers share one
 * store. GDPR consent is kept twice, as a local value and a server value. setLocalGdprAccepted
 * raises a sync-pending flag, so isEnabled reports the local value until that flag is cleared.
 * clearAll resets only the identity and profile fields.
 */
package pl.brilevio.brilevio.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.Set;

public class UserPreferences extends BasePreferences implements GdprState, ToggleSource {
    /**
     * Created on the first getInstance call and then reused for the life of the process, wrapping
     * the SharedPreferences it was built with.
     */
    private static UserPreferences instance;

    private UserPreferences(SharedPreferences preferences) {
        super(preferences);
    }

    // Returns null when no positive value is stored under the key.
    private Long getPositiveLong(String key) {
        long value = getLong(key, 0L);
        if (value > 0) {
            return value;
        }
        return null;
    }

    /**
     * Written by setServerGdprAccepted; isEnabled consults it only while no local choice is
     * waiting to be synced.
     */
    private boolean isServerGdprAccepted() {
        return getBoolean("serverGdprAccepted", false);
    }

    public static UserPreferences getInstance(Context context) {
        if (instance == null) {
            // Mode 0 is Context.MODE_PRIVATE; only the context passed on the very first call is
            // used, and later contexts are ignored.
            instance = new UserPreferences(context.getSharedPreferences(".user", 0));
        }
        return instance;
    }

    private void setSessionsCountForCart(int i) {
        saveInt("sessionsCountForCartOnboarding", i);
    }

    /**
     * Topics are stored as one JSON string written by setTopics and parsed back into a
     * HashSet<String> with Gson; a missing key yields a new empty set rather than null.
     */
    public Set getTopics() {
        String string = getString2("topics", (String) null);
        if (string == null) {
            return new HashSet(0);
        }
        return (Set) new GsonBuilder().create().fromJson(string, new TypeToken<HashSet<String>>() {
        }.getType());
    }

    public String getUserBirthday() {
        return getString2("userBirthday", (String) null);
    }

    public int getUserCoins() {
        return getInt("userCoins", (int) 0);
    }

    public String getEmail() {
        return getString2("email", (String) null);
    }

    public String getUserId2() {
        return getString2("userId", (String) null);
    }

    public String getUserLastName() {
        return getString2("userLastName", (String) null);
    }

    public String getUserName() {
        return getString2("userName", (String) null);
    }

    public String getUserPhoto() {
        return getString2("userPhoto", (String) null);
    }

    public void incrementSessionsCountForCart() {
        // Read-modify-write on the stored counter: with nothing stored the read gives 0, so the
        // first call stores 1 and the next stores 2.
        setSessionsCountForCart(getSessionsCountForCart() + 1);
    }

    public boolean isFcmTokenToCleverTapPending() {
        return getBoolean("shouldSendFcmTokenToCleverTap", false);
    }

    public boolean isFcmTokenPending() {
        return getBoolean("shouldSendFcmToken", false);
    }

    public boolean isLocalGdprAccepted() {
        return getBoolean("localGdprAccepted", false);
    }

    public boolean isInstallReferrerHandled() {
        return getBoolean("installReferrerHandled", false);
    }

    public boolean isOnboardingSeen() {
        return getBoolean("userSawOnboarding", false);
    }

    /**
     * Tri-state: null means the value was never saved; the true default passed to getBoolean is
     * never reached because contains is checked first.
     */
    public Boolean getUserIsMale() {
        if (contains("userIsMale")) {
            return getBoolean("userIsMale", true);
        }
        return null;
    }

    public void setDeviceId(String str) {
        saveString("deviceId", str);
    }

    public void setFbId(String str) {
        saveString("fbId", str);
    }

    public void setFbToken(String str) {
        saveString("fbToken", str);
    }

    public void setGcmId(String str) {
        saveString("gcmId", str);
    }

    public void setGdprAcceptanceSyncPending(boolean value) {
        saveBoolean("gdprAcceptanceSyncPending", value);
    }

    public void setGdprPromptSeenTimestamp(long timestamp) {
        saveLong("gdprPromptSeenTimestamp", timestamp);
    }

    public void recordGdprUserChoiceTime() {
        // Stores the current wall-clock time in milliseconds since the epoch, so a later read
        // through getPositiveLong is positive and not null.
        saveLong("gdprUserChoiceMadeTimestamp", System.currentTimeMillis());
    }

    public void setGdprUserChoiceWasMade(boolean value) {
        saveBoolean("gdprUserChoiceWasMade", value);
    }

    public void setGPlusId(String str) {
        saveString("g+Id", str);
    }

    // While a local choice is still waiting to be synced, it takes precedence over the server's.
    @Override
    public boolean isEnabled() {
        if (shouldSendGdpr()) {
            return isLocalGdprAccepted();
        }
        return isServerGdprAccepted();
    }

    public void setGPlusToken(String str) {
        saveString("g+Token", str);
    }

    public void markFolderOnboardingExecuted() {
        saveBoolean("wasFolderOnboardingAlreadyExecuted", true);
    }

    @Override
    public Long getUserId() {
        return getPositiveLong("gdprUserChoiceMadeTimestamp");
    }

    public void markInstallReferrerHandled() {
        saveBoolean("installReferrerHandled", true);
    }

    @Override
    public boolean hasPendingConsent() {
        return getBoolean("gdprUserChoiceWasMade", false);
    }

    public void setUserIsMale(boolean value) {
        saveBoolean("userIsMale", value);
    }

    @Override
    public boolean shouldSendGdpr() {
        return getBoolean("gdprAcceptanceSyncPending", false);
    }

    public void setLocalGdprAccepted(boolean value) {
        saveBoolean("localGdprAccepted", value);
        // Every local change also raises the sync-pending flag, so isEnabled answers with this
        // local value until setGdprAcceptanceSyncPending(false) is saved; for example,
        // setLocalGdprAccepted(false) while the server value is true makes isEnabled return false.
        setGdprAcceptanceSyncPending(true);
    }

    public void setUserSawOnboarding(boolean value) {
        saveBoolean("userSawOnboarding", value);
    }

    public void setShouldSendFcmTokenToCleverTap(boolean value) {
        saveBoolean("shouldSendFcmTokenToCleverTap", value);
    }

    public void setShouldSendFcmToken(boolean value) {
        saveBoolean("shouldSendFcmToken", value);
    }

    public void setServerGdprAccepted(boolean value) {
        saveBoolean("serverGdprAccepted", value);
    }

    @Override
    public void clearAll() {
        // Saves null for each identity and profile string and 0 for coins, while gcmId, topics,
        // GDPR values, onboarding flags and token-pending flags keep their stored values.
        setEmail(null);
        setFbId(null);
        setFbToken(null);
        setGPlusId(null);
        setGPlusToken(null);
        setUserId(null);
        setDeviceId(null);
        setUserPhoto(null);
        setUserName(null);
        setUserLastName(null);
        setUserBirthday(null);
        setUserCoins(0);
    }

    public void setShouldValidateDeviceId(boolean value) {
        saveBoolean("SHOULD_VALIDATE_DEVICE_ID", value);
    }

    public void setTopics(Set set) {
        // Gson turns the set into the JSON string that getTopics parses back, and the whole set
        // replaces whatever was stored before.
        saveString("topics", new GsonBuilder().create().toJson((Object) set));
    }

    public void setUserBirthday(String str) {
        saveString("userBirthday", str);
    }

    public void setUserCoins(int i) {
        saveInt("userCoins", i);
    }

    public void setEmail(String str) {
        saveString("email", str);
    }

    public void setUserId(String str) {
        saveString("userId", str);
    }

    public void setUserLastName(String str) {
        saveString("userLastName", str);
    }

    public void setUserName(String str) {
        saveString("userName", str);
    }

    public void setUserPhoto(String str) {
        saveString("userPhoto", str);
    }

    public String getDeviceId() {
        return getString2("deviceId", (String) null);
    }

    public boolean shouldValidateDeviceId() {
        // Defaults to true, so device-id validation stays on until
        // setShouldValidateDeviceId(false) has been saved.
        return getBoolean("SHOULD_VALIDATE_DEVICE_ID", true);
    }

    public String getGcmId() {
        return getString2("gcmId", (String) null);
    }

    public boolean isFolderOnboardingExecuted() {
        return getBoolean("wasFolderOnboardingAlreadyExecuted", false);
    }

    public Long getGdprPromptSeenTimestamp() {
        // Null until a positive timestamp is saved; a stored 0 or negative value also reads back
        // as null.
        return getPositiveLong("gdprPromptSeenTimestamp");
    }

    public String getGPlusId() {
        return getString2("g+Id", (String) null);
    }

    public String getGPlusToken() {
        return getString2("g+Token", (String) null);
    }

    public int getSessionsCountForCart() {
        return getInt("sessionsCountForCartOnboarding", (int) 0);
    }
}
