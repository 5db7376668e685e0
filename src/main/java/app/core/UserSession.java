/*
 * Holds the user's profile as a single process-wide instance, and each setter mirrors its field
 * into UserPreferences. init must run before getToken or any setter, because they use storage,
 * which stays null until init. init loads every field, resolves the device token and can enqueue
 * an anonymous registration whose reply sets the user id. updateFromUser copies a server User into
 * memory and storage; clearSession wipes e-mail, social login data and birth date.
 */
package app.core;

import hashing.HashUtils;
import validation.PasswordValidator;

import cache.CacheManager;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.util2.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import network.callback.RetrofitCallback;
import network.ApiClientProvider;
import pl.brilevio.api.data.User;
import pl.brilevio.brilevio.stats.StatsManager;
import pl.brilevio.brilevio.storage.UserPreferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import logging.AppLogger;

public class UserSession implements TokenProvider {
    private final static UserSession INSTANCE = new UserSession();

    private String token;
    /**
     * Only a body of exactly 40 lowercase hex characters is accepted as the new user id; other
     * replies and failures are ignored.
     */
    private Callback anonymousCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if (response.isSuccessful() && ((String)response.body()).matches("^[0-9a-f]{40}$")) {
                UserSession.getInstance().setUserId((String)response.body());
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

        }
    };

    private UserPreferences storage;

    private Boolean male;
    private String locale;
    private int coins;
    private String email;
    private String userId;
    private String lastName;
    private String firstName;
    private String birthDate;
    private String referralCode;
    private String simOperatorName;
    private Integer transactionsCount;
    private String manufacturer;
    private int productsToRateCount;

    private UserSession() {
    }

    /**
     * Only an exact "M" counts as male; any other value, or null, gives false.
     */
    private boolean isMale(User user) {
        return "M".equals(user.getGender());
    }

    /**
     * Prefers the account e-mail, then the Facebook one, then the Google one, which may itself be
     * empty or null.
     */
    private String resolveEmail(User user) {
        if (StringUtils.isNotEmpty(user.getEmail())) {
            return user.getEmail();
        }

        if (StringUtils.isNotEmpty(user.getFacebookEmail())) {
            return user.getFacebookEmail();
        }

        return user.getGoogleEmail();
    }

    /**
     * Registers only when no id is stored or the stored one fails PasswordValidator; the reply
     * arrives later through anonymousCallback.
     */
    private void registerAnonymousUser() {
        if (userId == null || !PasswordValidator.isValid(userId)) {
            ApiClientProvider.getInstance().getApiCallFactory().getAuthService().registerAnonymous(token).enqueue(new RetrofitCallback(anonymousCallback));
        }
    }

    private void storeEmail(String email) {
        storage.setEmail(email);
        this.email = email;
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public void setReferralCode(String referralCode) {
        // Saved in the user-photo preference, the same slot init reads back into referralCode.
        storage.setUserPhoto(referralCode);
        this.referralCode = referralCode;
    }

    @Override
    public String getToken() {
        // The stored device id serves as the token; the first call without one creates and
        // persists a new one, so later calls return that same value.
        String deviceId = storage.getDeviceId();

        if(deviceId != null) {
            return deviceId;
        } else {
            return generateToken();
        }
    }

    /**
     * Clears the stored e-mail, social login data and birth date, then clears the cache.
     */
    public void clearSession() {
        storeEmail(null);

        storage.setFbId(null);
        storage.setFbToken(null);

        storage.setGPlusId(null);
        storage.setGPlusToken(null);

        setBirthDateText(null);

        CacheManager.getInstance().clear();
    }

    public String generateToken() {
        // A hash of a random UUID; the should-validate flag is set alongside it in storage.
        String generated = HashUtils.hash(UUID.randomUUID().toString());

        storage.setDeviceId(generated);
        storage.setShouldValidateDeviceId(true);

        return generated;
    }

    public String getLocale() {
        return locale;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSimOperatorName2() {
        return simOperatorName;
    }

    /**
     * Null when no birth date is stored or it cannot be parsed. E.g. born 10/05/2000, on
     * 01/03/2024: 2024 − 2000 = 24, minus 1 because the birthday's month and day are not reached,
     * gives 23.
     */
    public Integer getAge() {
        if (birthDate == null) {
            return null;
        }

        // setBirthDate writes an unpadded day and month such as "5/3/2000", which this pattern
        // still parses.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar birthDateCalendar = Calendar.getInstance();

        try {
            birthDateCalendar.setTime(formatter.parse(birthDate));
        } catch (ParseException e) {
            AppLogger.logException(e, birthDate);
            return null;
        }

        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birthDateCalendar.get(Calendar.YEAR);

        if (now.get(Calendar.MONTH) < birthDateCalendar.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birthDateCalendar.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birthDateCalendar.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        return age;
    }

    public String getEmail() {
        return email;
    }

    public String getUserId() {
        return userId;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns the first name when it is non-empty, and otherwise the e-mail.
     */
    public String getPreferredEmail() {
        if (StringUtils.isNotEmpty(firstName)) {
            return firstName;
        }

        return email;
    }

    public UserPreferences getStorage() {
        return storage;
    }

    public void init(Context context, boolean anonymous) {
        storage = UserPreferences.getInstance(context);

        // token must be assigned before registerAnonymousUser runs below, because the registration
        // request sends it.
        token = getToken();
        userId = storage.getUserId2();
        email = storage.getEmail();
        referralCode = storage.getUserPhoto();

        firstName = storage.getUserName();
        lastName = storage.getUserLastName();
        male = storage.getUserIsMale();
        birthDate = storage.getUserBirthday();
        coins = storage.getUserCoins();
        // locale is loaded from the GCM-id preference, the slot setLocale writes.
        locale = storage.getGcmId();

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        simOperatorName = telephonyManager.getSimOperatorName();

        manufacturer = Build.MANUFACTURER;

        if (anonymous) {
            registerAnonymousUser();
        }
    }

    public void setLocale(String locale) {
        storage.setGcmId(locale);
        this.locale = locale;
    }

    public void setMale(boolean isMale) {
        storage.setUserIsMale(isMale);
        male = isMale;
    }

    /**
     * Every profile field is also written to storage, except the transaction and products-to-rate
     * counts, which are kept in memory only.
     */
    public void updateFromUser(User remoteUser) {
        storeEmail(resolveEmail(remoteUser));
        setFirstName(remoteUser.getFirstName());
        setLastNameValue(remoteUser.getLastName());
        setMale(isMale(remoteUser));
        setBirthDate(remoteUser.getBirthDate());
        setCoins(remoteUser.getCoins());

        transactionsCount = remoteUser.getTransactionsCount();
        productsToRateCount = remoteUser.getProductsToRateCount();

        storage.setServerGdprAccepted(remoteUser.isGdprConsent());
    }

    /**
     * Converts epoch millis to "d/M/yyyy" text in the device's default time zone; for example,
     * millis for 5 March 2000 give "5/3/2000". Null clears the stored value.
     */
    public void setBirthDate(Long birthDate) {
        String timeString = null;

        if (birthDate != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(birthDate);

            // Calendar.MONTH is zero-based, the stored "dd/MM/yyyy" text is not
            timeString = c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        }

        storage.setUserBirthday(timeString);
        this.birthDate = timeString;
    }

    public void setBirthDateText(String birthDate) {
        storage.setUserBirthday(birthDate);
        this.birthDate = birthDate;
    }

    public void setCoins(int coins) {
        storage.setUserCoins(coins);
        this.coins = coins;
    }

    public void setUserId(String userId) {
        storage.setUserId(userId);
        this.userId = userId;

        // The new id is also passed to StatsManager for its trackers.
        StatsManager.getInstance().setUserIdOnTrackersIfInitialized(userId);
    }

    public void setLastNameValue(String lastName) {
        storage.setUserLastName(lastName);
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        storage.setUserName(firstName);
        this.firstName = firstName;
    }
}
