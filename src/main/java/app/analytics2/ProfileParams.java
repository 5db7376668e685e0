package app.analytics2;

/**
 * The values the CleverTap profile starts with (built once in app.di3.AnalyticsModule): the
 * user's consent, the ad server's user id and the advertising id.
 */
public final class ProfileParams {

    private final boolean consent;
    private final String adServerUserId;
    private final String adId;

    public ProfileParams(boolean consent, String adServerUserId, String adId) {
        this.consent = consent;
        this.adServerUserId = adServerUserId;
        this.adId = adId;
    }

    public boolean getConsent() {
        return consent;
    }

    public String getAdServerUserId() {
        return adServerUserId;
    }

    public String getAdId() {
        return adId;
    }
}
